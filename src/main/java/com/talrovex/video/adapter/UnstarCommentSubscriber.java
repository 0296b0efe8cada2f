/*
 * After a confirmed unstar, shows a toast, switches the row's button text, clears the star flag,
 * moves the comment to the head of the unstarred section, shifts the section indices down one,
 * clears the selection and refreshes.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.widget.ToastHelper;

class UnstarCommentSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    UnstarCommentSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        ToastHelper.showShortToast("取消加精成功");
        ((CommentListAdapter.ViewHolder) listener.holder).textUp.setText("加精");
        listener.comment.setIs_comment_stared(false);
        listener.adapter.comments.remove(listener.comment);
        // Inserted at normalStartPosition - 1 because removing the starred comment moved that
        // section up one; e.g. stars at 0 and 1 with normal from 2, unstarring index 0 puts it at
        // index 1, the new normalStartPosition.
        listener.adapter.comments.add(listener.adapter.normalStartPosition - 1, listener.comment);
        listener.adapter.normalStartPosition = listener.adapter.normalStartPosition - 1;
        listener.adapter.latestPosition = listener.adapter.latestPosition - 1;
        listener.adapter.selectedPosition = CommentListAdapter.NO_POSITION;
        listener.adapter.notifyDataSetChanged();
    }

}
