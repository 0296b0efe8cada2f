/*
 * Applies a successful upvote made without a logged-in user: marks the comment upvoted in the
 * adapter's map, raises its count by one, records its id under "upvote" in LocalStore, and
 * refreshes the row.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class GuestUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentActionListener actionListener;

    GuestUpvoteSubscriber(CommentActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(true);
        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() + 1);
        // This record, not the comment's flag, is what guest rows read to draw the liked state.
        LocalStore.getInstance(actionListener.outerAdapter.context).insertUniqueValue("upvote", String.valueOf(actionListener.comment.getComment_id()));
        actionListener.outerAdapter.refreshHolder(((NewCommentListAdapter.ViewHolder) actionListener.holder));

    }

}
