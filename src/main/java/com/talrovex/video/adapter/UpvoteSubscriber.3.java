package com.talrovex.video.adapter;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * Logged-in upvote: state changes only in onNext. It sets the server flag copy and raises the
 * count without touching the local store.
 */
class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentActionListener actionListener;

    UpvoteSubscriber(CommentActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(true);
        // The count is based on the bind-time comment, e.g. 5 becomes 6.
        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() + 1);
        actionListener.outerAdapter.refreshHolder(((NewCommentListAdapter.ViewHolder) actionListener.holder));

    }

}
