/*
 * Handles a tap on a comment's like button by sending a vote or cancel-vote request and passing
 * the response to one of four subscribers, which update the row through the adapter. Users without
 * a stored unique key have their votes remembered in LocalStore under "upvote"; other users rely
 * on the comment's own upvoted flag.
 */
package com.talrovex.video.adapter.question;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;

import java.util.List;

class VoteClickListener implements View.OnClickListener {
    final ColumnAudioDetailManuAdapter adapter;
    final Comment comment;
    /**
     * The row's thread id list. Its last entry is the key the adapter uses to find the comment to
     * update.
     */
    final List list;
    /**
     * Kept so the subscribers can read the row's position when the response arrives, not when the
     * tap happened.
     */
    final RecyclerView.ViewHolder holder;

    VoteClickListener(ColumnAudioDetailManuAdapter adapter, Comment comment, List list, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (LocalStore.getInstance(adapter.context).hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
                Api.createRX(CommentService.class).cancelVote(comment.getComment_id())
                        .subscribe(new CancelVoteRecordSubscriber(this));
            } else {
                Api.createRX(CommentService.class).vote(comment.getComment_id())
                        .subscribe(new VoteRecordSubscriber(this));
            }
        } else {
            if (comment.isIf_current_user_upvoted()) {
                Api.createRX(CommentService.class).cancelVote(comment.getComment_id())
                        .subscribe(new CancelVoteSubscriber(this));
            } else {
                Api.createRX(CommentService.class).vote(comment.getComment_id())
                        .subscribe(new VoteSubscriber(this));
            }
        }
    }
}
