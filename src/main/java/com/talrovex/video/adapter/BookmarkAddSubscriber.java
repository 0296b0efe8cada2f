/*
 * Handles a successful add-bookmark response for one video row. It switches the row's star to the
 * yellow drawable, marks the video as bookmarked so the next tap sends a delete instead, and shows
 * a short toast. The row, video, position and adapter all come from the ItemClickListener that
 * subscribed it.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;

import com.talrovex.video.R;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.widget.ToastHelper;

class BookmarkAddSubscriber extends BaseSubscriber<Result<Object>> {

    final ItemClickListener itemClickListener;

    BookmarkAddSubscriber(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {

        super.onNext(objectResult);

        ((VideoListAdapter.ViewHolder) itemClickListener.recyclerViewHolder).collect.setImageResource(R.drawable.video_detail_star_yellow);
        itemClickListener.video.setIf_current_user_bookmarked(true);
        ToastHelper.showShortToast("收藏成功");

        // Only the first row reports the action, and only when both the stats page and the stats
        // source were set through setStatsInfo.
        if (itemClickListener.position == 0) {
            String statsSource = itemClickListener.adapter.statsSource;
            String statsPage = itemClickListener.adapter.statsPage;
            if (!TextUtils.isEmpty(statsSource) && !TextUtils.isEmpty(statsPage)) {
                QingLanReporter.reportAction(statsPage, String.valueOf(itemClickListener.video.getGuid()), statsSource, "collect");
            }
        }
    }
}
