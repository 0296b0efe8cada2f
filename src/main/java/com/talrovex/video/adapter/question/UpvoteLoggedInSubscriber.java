/*
 * Handles a successful vote response on the path without a stored user key. It raises the
 * comment's count and sets its upvoted flag through addUpvote, then records the comment id under
 * "upvote" so the next click sends a cancel.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class UpvoteLoggedInSubscriber extends BaseSubscriber<Result<Object>> {
  final UpvoteClickListener listener;

  UpvoteLoggedInSubscriber(UpvoteClickListener upvoteClickListener) {
    this.listener = upvoteClickListener;
  }

  @Override
  public void onNext(Result<Object> result) {
    super.onNext(result);
    this.listener.adapter.addUpvote(this.listener.ids, this.listener.comment, this.listener.position);
    LocalStore.getInstance(this.listener.adapter.context)
        .insertUniqueValue("upvote", String.valueOf(this.listener.comment.getComment_id()));
  }
}
