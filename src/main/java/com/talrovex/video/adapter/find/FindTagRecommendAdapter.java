/*
 * Shows recommended tags as rounded images, each captioned "# name #", and opens an AllTagFragment
 * for the tapped tag. Each bind loads the image, sets the caption and sets margins by position, so
 * the first and last items get a wider outer gap. The click listener is attached once per holder
 * and reads the holder's current position at tap time. setTags swaps the list's contents in place
 * and leaves notifying the RecyclerView to the caller.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.RoundConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐标签Adapter
 */
public class FindTagRecommendAdapter extends RecyclerView.Adapter<FindTagRecommendAdapter.ViewHolder> {
    /**
     * With the two- and three-argument constructors, this holds the caller's own list, which
     * setTags then clears and refills.
     */
    List<Tag> tags = new ArrayList<>();
    Context context;

    private String sourceZhuge = null;
    /**
     * Converted to pixels once, when the adapter is built.
     */
    private int edgeMargin = DisplayUtils.intDpToPx(15);
    private int itemMargin = DisplayUtils.intDpToPx(10);

    public FindTagRecommendAdapter(Context context) {
        this.context = context;
    }

    public FindTagRecommendAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    public FindTagRecommendAdapter(RequestManager glideRequest, Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = tags.get(position).getTagImageUrl();
        GlideUtil.loadRoundedRectanglePic(context, path, holder.image);
        holder.tag.setText("# " + tags.get(position).getTag() + " #");

        // Children of a RecyclerView carry RecyclerView.LayoutParams, so this cast holds.
        ViewGroup.MarginLayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Example with 3 tags: item 0 gets left 15 dp and right 0; item 1 gets left 10 dp and
        // right 0; item 2 gets left 10 dp and right 15 dp. Every branch sets both sides, so a
        // recycled view keeps no old margin. A single tag takes only the first branch.
        if (tags != null && tags.size() > 0) {
            if (position == 0) {
                itemLayoutParams.leftMargin = edgeMargin;
                itemLayoutParams.rightMargin = 0;
            } else if (position == (tags.size() - 1)) {
                itemLayoutParams.leftMargin = itemMargin;
                itemLayoutParams.rightMargin = edgeMargin;
            } else {
                itemLayoutParams.leftMargin = itemMargin;
                itemLayoutParams.rightMargin = 0;
            }

            holder.itemView.setLayoutParams(itemLayoutParams);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_promot_item_layout, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tags != null && tags.size() > 0) {
                    // NO_POSITION means the item was removed or the data changed before the next
                    // layout, so the tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The guid is passed as a string built by concatenation.
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(tags.get(position).getTagGuid() + "", sourceZhuge, "tag");
                    ((BaseActivity) context).startFragment(fragment, AllTagFragment.class.getName());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLayout)
        RoundConstraintLayout imageLayout;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tag)
        TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Mutates the held list, which is the caller's list if one was passed in; callers must notify
     * the adapter afterwards.
     */
    public void setTags(List<Tag> tagList) {
        tags.clear();
        tags.addAll(tagList);
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }
}
