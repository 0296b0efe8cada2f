/*
 * Sends a vote or cancel-vote request for one comment when its like button is clicked, and picks
 * the subscriber that updates the adapter afterwards. With no stored user unique key, whether the
 * comment counts as upvoted comes from the local "upvote" records keyed by comment id. With a key,
 * it comes from the comment's own upvoted flag.
 */
package com.talrovex.video.adapter.question;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;

import java.util.List;

class UpvoteClickListener implements View.OnClickListener {
  final SectionDetailAdapter adapter;
  final Comment comment;
  /**
   * Raw List holding the split comment id chain; its last element is the key the adapter uses to
   * find the comment in its map.
   */
  final List ids;
  final int position;

  UpvoteClickListener(SectionDetailAdapter adapter, Comment comment, List parentCommentIds,
      int position) {
    this.adapter = adapter;
    this.comment = comment;
    this.ids = parentCommentIds;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
      if (LocalStore.getInstance(adapter.context)
          .hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
        Api.createRX(CommentService.class)
            .cancelVote(comment.getComment_id())
            .subscribe(new CancelUpvoteLoggedInSubscriber(this));
      } else {
        Api.createRX(CommentService.class)
            .vote(comment.getComment_id())
            .subscribe(new UpvoteLoggedInSubscriber(this));
      }
    } else {
      if (comment.isIf_current_user_upvoted()) {
        Api.createRX(CommentService.class)
            .cancelVote(comment.getComment_id())
            .subscribe(new CancelUpvoteSubscriber(this));
      } else {
        Api.createRX(CommentService.class)
            .vote(comment.getComment_id())
            .subscribe(new UpvoteSubscriber(this));
      }
    }
  }
}
