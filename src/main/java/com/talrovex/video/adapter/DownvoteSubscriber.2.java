package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * On success, marks the comment as downvoted and adds one downvote. An existing upvote is removed,
 * so only one of the two stays set.
 */
class DownvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final CommentActionListener listener;

    DownvoteSubscriber(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(final Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(true);
        listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() + 1);
        // Example: 4 up with an active upvote and 1 down become 3 up and 2 down.
        if (listener.comment.isIf_current_user_upvoted()) {
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(false);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
        }
        listener.productAdapter.notifyDataSetChanged();
    }
}
