/*
 * Handles a logged-in upvote tap on a downvoted comment: once the server confirms the cancelled
 * downvote, it clears the downvote flag and lowers the count on the list entry. It then calls
 * toggleUpvote, which sends the vote and redraws the row.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class VoteAfterCancelDownvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    VoteAfterCancelDownvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.adapter.comments.get(listener.position).setIf_current_user_downvotes(false);
        listener.adapter.comments.get(listener.position).setNumber_of_downvotes(
                listener.comment.getNumber_of_downvotes() - 1
        );
        // Runs only after the cancel succeeds; toggleUpvote lowers the downvote count again only
        // if the captured comment still shows a downvote.
        listener.adapter.toggleUpvote(listener.comment, listener.position);
    }
}
