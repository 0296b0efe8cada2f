/*
 * Handles a successful cancel-vote response on the path in VoteClickListener that tracks votes
 * locally: it clears the upvote on the shown row, then deletes the stored "upvote" record so the
 * next tap on this comment sends a vote again.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelVoteRecordSubscriber extends BaseSubscriber<Result<Object>> {
    final VoteClickListener voteClickListener;

    CancelVoteRecordSubscriber(VoteClickListener voteClickListener) {
        this.voteClickListener = voteClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        voteClickListener.adapter.cancelUpvote(voteClickListener.list, voteClickListener.comment, voteClickListener.holder.getAdapterPosition());
        LocalStore.getInstance(voteClickListener.adapter.context).deleteArticleByGuid("upvote", String.valueOf(voteClickListener.comment.getComment_id()));
    }
}
