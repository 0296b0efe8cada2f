package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * On success, clears the upvote flag and takes one from the bound comment's upvote count. Nothing
 * changes until the call emits a result.
 */
class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final CommentActionListener listener;

    CancelUpvoteSubscriber(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(final Result<Object> objectResult) {
        super.onNext(objectResult);
        // Row position - 1, because row 0 of the adapter is the header.
        listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(false);
        listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
        listener.productAdapter.notifyDataSetChanged();
    }
}
