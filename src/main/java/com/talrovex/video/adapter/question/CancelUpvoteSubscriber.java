/*
 * Handles a successful cancel-vote response when a user unique key is stored. It clears the
 * comment's upvote and lowers its count in the adapter's cache, then the row is refreshed; unlike
 * the key-less path, nothing is written to LocalStore.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {
  final UpvoteClickListener listener;

  CancelUpvoteSubscriber(UpvoteClickListener upvoteClickListener) {
    this.listener = upvoteClickListener;
  }

  @Override
  public void onNext(Result<Object> result) {
    super.onNext(result);
    this.listener.adapter.cancelUpvote(this.listener.ids, this.listener.comment,
        this.listener.position);
  }
}
