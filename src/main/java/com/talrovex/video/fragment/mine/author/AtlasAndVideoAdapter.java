/*
 * Shows a mixed list of atlas, article and video entries as big-image rows, with one extra footer
 * row after them. The footer's view reflects the no-more-data flag of the shared RecyclerViewUtil.
 * The adapter keeps the caller's list reference rather than a copy, so the owner mutates that list
 * and then calls a notify method to refresh the rows. The context is captured when the first
 * holder is created, and the atlas click handler later uses it to open a detail fragment.
 */
package com.talrovex.video.fragment.mine.author;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class AtlasAndVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced by the constructor argument, so the adapter works on the caller's own list and sees
     * every later change the caller makes to it.
     */
    private List<Object> items = new ArrayList<>();
    private RecyclerViewUtil recyclerViewUtil;

    public AtlasAndVideoAdapter(List<Object> items, RecyclerViewUtil recyclerViewUtil) {
        this.items = items;
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
        // The footer exists only when there is content: null or empty gives 0 rows, while 3 items
        // give 4 rows with the footer at position 3.
        return items == null || items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last item is the footer (type 1); every other position is a
        // content row (type 0).
        if (position == items.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        } else {
            BigImageViewHolder viewHolder = (BigImageViewHolder) holder;
            // Rows are dispatched on the item's runtime class; anything that is neither Atlas nor
            // Article is cast to Video.
            if (items.get(position) instanceof Atlas) {
                final Atlas atlas = (Atlas) items.get(position);
                // The atlas is bound even without a cover image, so a recycled row shows none of
                // the previous item's content.
                viewHolder.bindAtlasFull(atlas, "author", "");
                // Opens the atlas detail fragment through the hosting activity, so the captured
                // context must be a BaseActivity.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                        ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                    }
                });
            } else if (items.get(position) instanceof Article) {
                viewHolder.bindArticle((Article) items.get(position));
            } else {
                Video video = (Video) items.get(position);
                viewHolder.bindVideo(video);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The context is cached because the click listeners set during binding need it.
        context = viewGroup.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, viewGroup, false);
            return new ProgressBarViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_big_image_2, viewGroup, false);
            return new BigImageViewHolder(itemView, context);
        }
    }
}
