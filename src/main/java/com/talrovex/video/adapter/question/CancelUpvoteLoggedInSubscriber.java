/*
 * Handles a successful cancel-vote response on the path UpvoteClickListener takes when no user
 * unique key is stored. It clears the upvote in the adapter's comment cache and removes the
 * comment id from the local "upvote" records.
 */
package com.talrovex.video.adapter.question;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelUpvoteLoggedInSubscriber extends BaseSubscriber<Result<Object>> {
  final UpvoteClickListener listener;

  CancelUpvoteLoggedInSubscriber(UpvoteClickListener upvoteClickListener) {
    this.listener = upvoteClickListener;
  }

  @Override
  public void onNext(Result<Object> result) {
    super.onNext(result);
    this.listener.adapter.cancelUpvote(this.listener.ids, this.listener.comment,
        this.listener.position);
    LocalStore.getInstance(this.listener.adapter.context)
        .deleteArticleByGuid("upvote", String.valueOf(this.listener.comment.getComment_id()));
  }
}
