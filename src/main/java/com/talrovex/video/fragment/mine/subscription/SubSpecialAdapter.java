/*
 * Adapter that shows one row layout for two kinds of subscribed items, special columns and special
 * tags, held together in a single list of Object. onBindViewHolder checks each item's runtime
 * type, fills the banner, title, follower count and post count from the matching getters, and sets
 * a click that opens AllTagFragment with that item's guid and a type string. The list is the one
 * handed in by the caller, so the caller fills it and calls notifyDataSetChanged.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SubSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, so the empty list made here is not the one the adapter
     * reads.
     */
    List<Object> items = new ArrayList<>();
    Context context;


    public SubSpecialAdapter(Context context, List<Object> mList) {
        this.context = context;
        this.items = mList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items that are neither type get no binding at all, so the holder is left as it was.
        Object obj = items.get(position);
        if (obj instanceof SpecialColumn) {
            SpecialColumn mSubContent = (SpecialColumn) obj;
            GlideUtil.loadPic(context, mSubContent.getColumnCoverImageUrl(), ((ViewHolder) holder).banner);
            ((ViewHolder) holder).title.setText(mSubContent.getColumn_title());
            ((ViewHolder) holder).numberOfFocus.setText(mSubContent.getNumber_of_followers() + "人关注" + " / ");
            ((ViewHolder) holder).numberOfPosts.setText(mSubContent.getNumber_of_posts() + "篇文章");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The column guid is turned into a String for newInstance; the cast of context
                    // to BaseActivity throws ClassCastException if the adapter was built with any
                    // other kind of context.
                    AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(mSubContent.getColumn_guid()), "", "specialColumn");
                    ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                }
            });
        } else if (obj instanceof TagSpecial) {
            TagSpecial mSubContent = (TagSpecial) obj;
            // For tags the banner is loaded only when a background URL exists.
            if (mSubContent.getTagSpecialBackgroundImageUrl() != null) {
                GlideUtil.loadPic(context, mSubContent.getTagSpecialBackgroundImageUrl(), ((ViewHolder) holder).banner);
            }
            ((ViewHolder) holder).title.setText(mSubContent.getTag());
            ((ViewHolder) holder).numberOfFocus.setText(mSubContent.getNumberOfFollowers() + "人关注" + " / ");
            ((ViewHolder) holder).numberOfPosts.setText(mSubContent.getNumberOfPosts() + "篇文章");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(mSubContent.getGuid(), "", "specialTag");
                    ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                }
            });
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View item = LayoutInflater.from(context).inflate(R.layout.item_subspecial, parent, false);
        return new SubSpecialAdapter.ViewHolder(item);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.numberOfFocus)
        TextView numberOfFocus;
        @BindView(R.id.numberOfPosts)
        TextView numberOfPosts;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
