package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * On success, clears the downvote flag and takes one from the bound comment's downvote count, then
 * redraws the list.
 */
class CancelDownvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final CommentActionListener listener;

    CancelDownvoteSubscriber(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(final Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(false);
        listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() - 1);
        listener.productAdapter.notifyDataSetChanged();
    }
}
