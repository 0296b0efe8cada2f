/*
 * Handles a successful vote response when a user unique key is stored. It marks the comment
 * upvoted and raises its count in the adapter's cache; nothing is recorded locally.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {
  final UpvoteClickListener listener;

  UpvoteSubscriber(UpvoteClickListener upvoteClickListener) {
    this.listener = upvoteClickListener;
  }

  @Override
  public void onNext(Result<Object> result) {
    super.onNext(result);
    this.listener.adapter.addUpvote(this.listener.ids, this.listener.comment, this.listener.position);
  }
}
