/*
 * Shows a list of news-flash headlines grouped under their release dates, followed by one loading
 * footer. setNewsFlashes replaces the list and redraws everything. getItemCount and
 * getItemViewType place the footer at index size; onCreateViewHolder inflates it as a
 * ProgressBarViewHolder, and onBindViewHolder sets its state from the list size and the
 * RecyclerViewUtil passed to setRecyclerViewUtil. A headline row shows its date only when that
 * date differs from the row above; otherwise it shows a divider.
 */
package com.talrovex.video.adapter.pro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows and no footer are shown until setNewsFlashes is called.
     */
    List<NewsFlash> newsFlashes;
    private RecyclerViewUtil recyclerViewUtil;

    public NewsFlashListAdapter() {
        newsFlashes = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * appear only after another refresh.
     */
    public void setNewsFlashes(List<NewsFlash> newsFlashes) {
        this.newsFlashes = newsFlashes;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // one extra row for the loading footer when there is data
        return newsFlashes.size() > 0 ? newsFlashes.size() + 1 : newsFlashes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The index equal to size is the row after the last item, which is the footer. With 3
        // items, positions 0 to 2 are type 0 and position 3 is type 1.
        if (position == newsFlashes.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderNewsFlash) {
            ViewHolderNewsFlash holder2 = (ViewHolderNewsFlash) holder;
            NewsFlash newsFlash = newsFlashes.get(position);
            String text = newsFlash.getHeadline();
            holder2.contentText.setText(text);

            // The first row always shows its date, because there is no row above it to compare
            // with.
            if (position == 0) {
                holder2.timeText.setText(newsFlash.getDate_released());
                holder2.dividerText.setVisibility(View.GONE);
                holder2.timeText.setVisibility(View.VISIBLE);
            } else {

                // Each date is compared as a string with the row above. For dates A, A, B the rows
                // show A, a divider, then B, so each run of equal dates gets one heading.
                String lastTime = newsFlashes.get(position - 1).getDate_released();
                String time = newsFlash.getDate_released();

                if (!lastTime.equals(time)) {
                    holder2.timeText.setVisibility(View.VISIBLE);
                    holder2.dividerText.setVisibility(View.GONE);
                    holder2.timeText.setText(time);
                } else {
                    holder2.timeText.setVisibility(View.GONE);
                    holder2.dividerText.setVisibility(View.VISIBLE);
                }

                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        } else {
            // Any holder that is not a headline row is the footer, because onCreateViewHolder
            // creates only these two kinds.
            ProgressBarViewHolder finderViewHolder = (ProgressBarViewHolder) holder;
            // The footer gets loading state false when the count is a multiple of 10 and the util
            // does not report the end, as with 20 items. With 23 items, or once no more data is
            // reported, it gets true. recyclerViewUtil must be set before the footer is bound.
            if (newsFlashes.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                finderViewHolder.setLoadingState(false);
            } else {
                finderViewHolder.setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 gets the headline row layout, and any other type gets the loading footer
        // layout.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fragment_news_flash_pro
                    , viewGroup, false);
            return new ViewHolderNewsFlash(view);
        } else {
            View foodViewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_layout, viewGroup, false);
            return new ProgressBarViewHolder(foodViewItem);
        }
    }


    static class ViewHolderNewsFlash extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_news_flash_content)
        TextView contentText;
        @BindView(R.id.text_item_news_flash_dot)
        TextView dividerText;
        @BindView(R.id.text_item_news_flash_time)
        TextView timeText;

        public ViewHolderNewsFlash(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

}
