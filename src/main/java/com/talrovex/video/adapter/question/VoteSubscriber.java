/*
 * Handles a successful vote response for a user with a stored unique key by adding the upvote to
 * the row at its position when the response arrives; no local record is kept.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class VoteSubscriber extends BaseSubscriber<Result<Object>> {
    final VoteClickListener voteClickListener;

    VoteSubscriber(VoteClickListener voteClickListener) {
        this.voteClickListener = voteClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        voteClickListener.adapter.addUpvote(voteClickListener.list, voteClickListener.comment, voteClickListener.holder.getAdapterPosition());
    }
}
