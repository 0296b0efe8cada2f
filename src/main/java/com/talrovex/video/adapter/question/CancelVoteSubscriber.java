/*
 * Handles a successful cancel-vote response for a user with a stored unique key: it only clears
 * the upvote on the row, reading the row's position when the response arrives, and keeps no local
 * record.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelVoteSubscriber extends BaseSubscriber<Result<Object>> {
    final VoteClickListener voteClickListener;

    CancelVoteSubscriber(VoteClickListener voteClickListener) {
        this.voteClickListener = voteClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        voteClickListener.adapter.cancelUpvote(voteClickListener.list, voteClickListener.comment, voteClickListener.holder.getAdapterPosition());
    }
}
