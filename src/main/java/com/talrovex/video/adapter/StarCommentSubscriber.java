/*
 * After a confirmed star, shows a toast, switches the row's button text, marks the comment
 * starred, moves it to the front of the list and shifts the section indices, then clears the
 * selection and refreshes.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.widget.ToastHelper;

class StarCommentSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    StarCommentSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        ToastHelper.showShortToast("加精成功");
        ((CommentListAdapter.ViewHolder) listener.holder).textUp.setText("取消加精");
        listener.comment.setIs_comment_stared(true);
        listener.adapter.comments.remove(listener.comment);
        // Index 0 is where the starred label is drawn, so the new star leads the list.
        listener.adapter.comments.add(0, listener.comment);
        // Both indices move up one because the unstarred section gains a starred entry in front;
        // e.g. stars at 0 and normal from 1, starring index 4 leaves stars at 0 and 1 and normal
        // from 2.
        listener.adapter.latestPosition = listener.adapter.latestPosition + 1;
        listener.adapter.normalStartPosition = listener.adapter.normalStartPosition + 1;
        listener.adapter.selectedPosition = CommentListAdapter.NO_POSITION;
        listener.adapter.notifyDataSetChanged();
    }

}
