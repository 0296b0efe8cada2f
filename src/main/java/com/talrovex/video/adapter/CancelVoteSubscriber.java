/*
 * Applies a logged-in user's vote cancellation once the call returns: the comment in the adapter's
 * map loses its upvoted flag and gets a count one below the bound comment's, then the row is
 * refreshed.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelVoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentActionListener actionListener;

    CancelVoteSubscriber(CommentActionListener cancelActionListener) {
        this.actionListener = cancelActionListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        // The map key is the last id of the row's split id chain, the same key the adapter used to
        // bind this comment.
        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(false);
        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() - 1);
        actionListener.outerAdapter.refreshHolder(((NewCommentListAdapter.ViewHolder) actionListener.holder));

    }
}
