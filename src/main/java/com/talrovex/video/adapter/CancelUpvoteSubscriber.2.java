package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

/**
 * Guest cancel-upvote. It clears the flag and decrements the count. It also removes the id from
 * the LocalStore "upvote" set, so the next bind shows the row as not liked.
 */
class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    CancelUpvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.adapter.comments.get(listener.position).setIf_current_user_upvoted(false);
        listener.adapter.comments
                .get(listener.position).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
        LocalStore.getInstance(listener.adapter.context)
                .deleteArticleByGuid("upvote", listener.comment.getComment_id() + "");
        listener.adapter.notifyItemChanged(listener.position);
    }
}
