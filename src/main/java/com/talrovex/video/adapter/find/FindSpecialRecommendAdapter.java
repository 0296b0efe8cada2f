/*
 * Shows a list of tags as rounded cover images and, on a tap, opens a SpecialFragment for the
 * tapped tag. onCreateViewHolder inflates the item and works out the pixel size of a 155 by 95 dp
 * cover, and each bind passes that size to the image loader. RecyclerView creates a holder before
 * it binds one, so the size is set before first use. setSourceZhuge stores an optional label that
 * each later tap hands to the new fragment.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.SpecialFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐专题Adapter
 */
public class FindSpecialRecommendAdapter extends RecyclerView.Adapter<FindSpecialRecommendAdapter.ViewHolder> {
    /**
     * Holds the list passed to the constructor, not a copy, so the item count and binding follow
     * that list.
     */
    List<Tag> tags = new ArrayList<>();
    Context context;
    /**
     * Zero until the first onCreateViewHolder runs; every later call stores the same two values.
     */
    int imageWidth;
    int imageHeight;


    /**
     * Null or empty means the opened fragment gets no source label.
     */
    private String sourceZhuge = null;

    public FindSpecialRecommendAdapter(RequestManager glideRequest, Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    public FindSpecialRecommendAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this bind's tag; a recycled holder gets a
        // fresh listener on its next bind.
        final Tag tag = tags.get(position);
        GlideUtil.loadRoundedRectanglePic(context, tag.getCoverImageUrl(), holder.image, imageWidth, imageHeight);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments carry the tag name under "tag" and its guid under "column_guid".
                // The cast below needs the adapter's context to be a BaseActivity, or a tap throws
                // ClassCastException.
                SpecialFragment specialFragment = new SpecialFragment();
                Bundle args = new Bundle();
                args.putString("tag", tag.getTag());
                args.putInt("column_guid", tag.getTagGuid());
                specialFragment.setArguments(args);
                if (!TextUtils.isEmpty(sourceZhuge)) {
                    specialFragment.setSourceZhuge(sourceZhuge);
                }
                ((BaseActivity) context).startFragment(specialFragment, "SpecialFragment");
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.promot_special_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        imageWidth = DisplayUtils.intDpToPxViaApp(this.context, 155);
        imageHeight = DisplayUtils.intDpToPxViaApp(this.context, 95);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }
}
