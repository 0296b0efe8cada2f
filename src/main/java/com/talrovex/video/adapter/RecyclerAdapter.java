/*
 * Shows a list of messages as a RecyclerView of images, one row per message, loading each
 * message's URL into the row's image with GlideUtil. setMessages can swap the list, and counting
 * and binding read whichever list is current, so it must not be null.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.Message;
import com.talrovex.video.network.glide.GlideUtil;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    private Context context;
    private List<Message> messages;


    public RecyclerAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry clears the image, so a recycled holder does not keep the image it last showed.
        if (messages.get(position) != null) {
            GlideUtil.loadPic(context, messages.get(position).getUrl(), holder.mImage);
        } else {
            holder.mImage.setImageDrawable(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters on the row layout's root are not
        // applied from the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, null);
        return new ViewHolder(view);
    }

    /**
     * Only replaces the reference; nothing here tells the RecyclerView that the data changed.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Not private, because RecyclerAdapter$ViewHolder_ViewBinding assigns this field directly.
         */
        @BindView(R.id.image)
        public ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
