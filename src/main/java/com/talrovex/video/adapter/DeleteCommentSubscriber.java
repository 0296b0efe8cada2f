/*
 * After a confirmed delete, shows a toast, removes the comment object through List.remove(Object)
 * rather than the entry at the bound position, clears the selection and refreshes the whole list.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.widget.ToastHelper;

class DeleteCommentSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    DeleteCommentSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        ToastHelper.showShortToast("评论删除成功");
        listener.adapter.comments.remove(listener.comment);
        listener.adapter.selectedPosition = CommentListAdapter.NO_POSITION;
        listener.adapter.notifyDataSetChanged();
    }
}
