/*
 * Second step of a guest downvote. After DownvoteSubscriber has recorded the downvote and found a
 * local upvote, it runs when the server confirms the cancelled upvote. It clears the upvote flag
 * on the same list entry, lowers its upvote count, deletes the local "upvote" record and redraws
 * the row, reaching everything through the DownvoteSubscriber's listener.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelUpvoteAfterDownvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final DownvoteSubscriber downvoteSubscriber;

    CancelUpvoteAfterDownvoteSubscriber(DownvoteSubscriber downvoteSubscriber) {
        this.downvoteSubscriber = downvoteSubscriber;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        downvoteSubscriber.listener.adapter.comments.get(downvoteSubscriber.listener.position).setIf_current_user_upvoted(false);
        downvoteSubscriber.listener.adapter.comments.get(downvoteSubscriber.listener.position).setNumber_of_upvotes(
                downvoteSubscriber.listener.comment.getNumber_of_upvotes() - 1
        );

        // For guests onBindViewHolder styles the like button from this record, so leaving it would
        // keep the row looking liked after redraw.
        LocalStore.getInstance(downvoteSubscriber.listener.adapter.context).deleteArticleByGuid("upvote", downvoteSubscriber.listener.comment.getComment_id() + "");

        downvoteSubscriber.listener.adapter.notifyItemChanged(downvoteSubscriber.listener.position);
    }
}
