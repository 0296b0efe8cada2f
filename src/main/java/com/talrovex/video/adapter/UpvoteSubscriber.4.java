package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * On success, marks the tapped comment as upvoted and adds one upvote. If it was downvoted, that
 * downvote is removed, so a comment holds at most one of the two.
 */
class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final CommentActionListener listener;

    UpvoteSubscriber(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(final Result<Object> objectResult) {
        super.onNext(objectResult);
        // Counts start from listener.comment as bound, and the list entry at position - 1 is the
        // one written.
        listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(true);
        listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() + 1);
        // Example: 5 up and 2 down with an active downvote become 6 up and 1 down.
        if (listener.comment.isIf_current_user_downvotes()) {
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(false);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() - 1);
        }
        listener.productAdapter.notifyDataSetChanged();
    }
}
