/*
 * Handles a successful delete-bookmark response. It switches the row's star back to the white
 * drawable, clears the video's bookmarked flag so the next tap posts a new bookmark, and shows a
 * short toast; unlike the add path, it reports nothing.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.R;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.widget.ToastHelper;

class BookmarkRemoveSubscriber extends BaseSubscriber<Result<Object>> {

    final ItemClickListener itemClickListener;

    BookmarkRemoveSubscriber(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {

        super.onNext(objectResult);

        ((VideoListAdapter.ViewHolder) itemClickListener.recyclerViewHolder).collect.setImageResource(R.drawable.video_detail_star_white);
        itemClickListener.video.setIf_current_user_bookmarked(false);
        ToastHelper.showShortToast("取消收藏");
    }
}
