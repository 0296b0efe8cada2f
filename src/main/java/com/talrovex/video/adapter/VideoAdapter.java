/*
 * Shows videos as big-image rows from the caller's list, plus one progress footer after the last
 * video once the list is non-empty. The row type is chosen by position: index videos.size() is the
 * footer, and every earlier index is a video. The footer's state comes straight from
 * RecyclerViewUtil.isNoMoreData(). onCreateViewHolder stores the parent's Context and passes it to
 * BigImageViewHolder.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Video;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class VideoAdapter extends RecyclerView.Adapter {
    private List<Video> videos = new ArrayList<>();
    private Context context;
    private static int TYPE_ITEM = 0;
    private static int TYPE_FOOTER = 1;
    private RecyclerViewUtil recyclerViewUtil;
    public VideoAdapter(List<Video> videos, RecyclerViewUtil recyclerViewUtil) {
        // Replaces the empty list from the field initializer. The caller's list is used as is, so
        // changes to it show after a notify.
        this.videos = videos;
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
        // Example: 5 videos give 6 rows, with the footer at index 5. No videos give 0 rows and no
        // footer.
        return videos.size() == 0 ? videos.size() : videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == videos.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each video row is bound with its own video and the whole list.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((BigImageViewHolder) holder).bindVideoWithList(videos.get(position), videos);
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        View itemView;
        if (viewType == TYPE_FOOTER) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);
            // context was set just above, so the holder receives this parent's Context.
            return new BigImageViewHolder(itemView, this.context);
        }

    }
}
