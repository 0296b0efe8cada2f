/*
 * Turns a tap on a comment's upvote button into a vote or cancel-vote request through
 * CommentService, then hands the result to one of four subscribers. Whether the user has a unique
 * key picks the local subscribers or the logged-in ones. Whether the comment is already upvoted
 * picks vote or cancel. The adapter, comment and position captured here are what those subscribers
 * update.
 */
package com.talrovex.video.adapter.comment;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;

class UpvoteClickListener implements View.OnClickListener {
    final ParentCommentAdapter adapter;
    final Comment comment;
    final int position;

    UpvoteClickListener(ParentCommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            // Here the liked state comes from the local store, matching how onBindViewHolder
            // styled the button.
            if (LocalStore.getInstance(this.adapter.context).hasGuid("upvote", String.valueOf(this.comment.getComment_id()))) {
                Api.createRX(CommentService.class).cancelVote(this.comment.getComment_id()).subscribe(new ParentCommentAdapter$LocalCancelUpvoteSubscriber(this));
            } else {
                Api.createRX(CommentService.class).vote(this.comment.getComment_id()).subscribe(new ParentCommentAdapter$LocalUpvoteSubscriber(this));
            }
        } else if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (this.comment.isIf_current_user_upvoted()) {
                Api.createRX(CommentService.class).cancelVote(this.comment.getComment_id()).subscribe(new ParentCommentAdapter$CancelUpvoteSubscriber(this));
            } else {
                Api.createRX(CommentService.class).vote(this.comment.getComment_id()).subscribe(new ParentCommentAdapter$UpvoteSubscriber(this));
            }
        }
    }
}
