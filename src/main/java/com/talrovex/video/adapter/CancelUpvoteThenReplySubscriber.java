/*
 * Runs when the server confirms cancelling a logged-in user's upvote that was triggered from the
 * downvote button. It clears the upvote flag, lowers the upvote count on the list entry, redraws
 * the row and then asks the adapter to toggle the downvote.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelUpvoteThenReplySubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    CancelUpvoteThenReplySubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.adapter.comments.get(listener.position).setIf_current_user_upvoted(false);

        listener.adapter.comments.get(listener.position).setNumber_of_upvotes(
                listener.comment.getNumber_of_upvotes() - 1
        );

        //主要是修改踩的状态
        listener.adapter.notifyItemChanged(listener.position);
        // Chained after the cancel succeeds, so the downvote request only goes out once the upvote
        // is gone; toggleDownvote chooses downvote or cancel from the comment's current downvote
        // flag.
        listener.adapter.toggleDownvote((CommentListAdapter.ViewHolder) listener.holder,
                listener.comment, listener.position);
    }
}
