package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * Guest cancel: state changes only in onNext. It clears the flag, lowers the count and deletes the
 * local record, so the next bind shows the row as not liked.
 */
class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentActionListener actionListener;

    CancelUpvoteSubscriber(CommentActionListener commentActionListener) {
        this.actionListener = commentActionListener;
    }


    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(false);
        // The new count is derived from the comment captured at bind time, e.g. 5 becomes 4.
        actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() - 1);
        LocalStore.getInstance(actionListener.outerAdapter.context).deleteArticleByGuid("upvote", String.valueOf(actionListener.comment.getComment_id()));
        // Only comment rows create the listener, so the holder is always a ViewHolder here.
        actionListener.outerAdapter.refreshHolder(((NewCommentListAdapter.ViewHolder) actionListener.holder));

    }
}
