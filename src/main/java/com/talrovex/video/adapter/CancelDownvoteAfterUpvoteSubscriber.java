/*
 * Handles a confirmed cancel-downvote for a row whose upvote tap went through an
 * UpvoteSubscriber.ForCommentListAdapter, reaching the adapter, position and comment through that
 * subscriber's listener. It clears the downvote flag on the list entry, lowers its downvote count,
 * deletes the local "downUpvote" record for the comment id and redraws that one row.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelDownvoteAfterUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final UpvoteSubscriber.ForCommentListAdapter upvoteSubscriber;

    CancelDownvoteAfterUpvoteSubscriber(UpvoteSubscriber.ForCommentListAdapter upvoteSubscriber) {
        this.upvoteSubscriber = upvoteSubscriber;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        // The new count comes from listener.comment, the comment captured when the row was bound;
        // e.g. 3 downvotes there gives 2 on the entry at position.
        upvoteSubscriber.listener.adapter.comments.get(upvoteSubscriber.listener.position).setIf_current_user_downvotes(false);
        upvoteSubscriber.listener.adapter.comments.get(upvoteSubscriber.listener.position).setNumber_of_downvotes(
                upvoteSubscriber.listener.comment.getNumber_of_downvotes() - 1
        );
        LocalStore.getInstance(upvoteSubscriber.listener.adapter.context).deleteArticleByGuid("downUpvote", upvoteSubscriber.listener.comment.getComment_id() + "");
        upvoteSubscriber.listener.adapter.notifyItemChanged(upvoteSubscriber.listener.position);
    }
}
