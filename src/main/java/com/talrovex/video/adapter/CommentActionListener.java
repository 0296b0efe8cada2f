package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;

import java.util.List;

/**
 * Click handler for one comment row. It is shared by the row body and the like button and
 * dispatches on the clicked view's id.
 */
class CommentActionListener implements View.OnClickListener {

    final NewCommentListAdapter outerAdapter;

    final Comment comment;

    final List list;

    final RecyclerView.ViewHolder holder;

    CommentActionListener(NewCommentListAdapter outerAdapter, Comment comment, List list, RecyclerView.ViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.comment = comment;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_layout:
                BtNewCommentPopWindow btNewCommentPopWindow;
                // When the adapter has an article id, the popup receives it along with the
                // comment.
                if (!TextUtils.isEmpty(outerAdapter.articleId)) {
                    btNewCommentPopWindow = new BtNewCommentPopWindow(outerAdapter.context, comment, outerAdapter.articleId);
                } else {
                    btNewCommentPopWindow = new BtNewCommentPopWindow(outerAdapter.context, comment);
                }
                btNewCommentPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);

                break;
            case R.id.like:
                // without a logged-in user the upvote state is kept locally
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    // Presence of the comment id in the local "upvote" store picks cancel or vote.
                    // This is the same test binding uses, so the button acts on the state shown.
                    if (LocalStore.getInstance(outerAdapter.context).hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
                        // The guest subscribers also add or remove the local store entry. The
                        // logged-in ones below touch only the server flag and count.
                        Api.createRX(CommentService.class).cancelVote(comment.getComment_id()).subscribe(new CancelUpvoteSubscriber(CommentActionListener.this));
                    } else {
                        Api.createRX(CommentService.class).vote(comment.getComment_id()).subscribe(new GuestUpvoteSubscriber(CommentActionListener.this));
                    }
                } else {
                    if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        // The server-side flag picks vote or cancel for a logged-in user.
                        if (!comment.isIf_current_user_upvoted()) {
                            Api.createRX(CommentService.class).vote(comment.getComment_id()).subscribe(new UpvoteSubscriber(CommentActionListener.this));
                        } else {
                            Api.createRX(CommentService.class).cancelVote(comment.getComment_id()).subscribe(new CancelVoteSubscriber(CommentActionListener.this));
                        }
                    }
                }

                break;
        }

    }
}
