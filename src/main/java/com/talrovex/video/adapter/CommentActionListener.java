/*
 * Turns taps inside comment rows into actions. The top-level listener serves NewCommentListAdapter
 * rows: a tap on the comment body opens a reply popup, and a tap on the like control sends a vote
 * or a vote cancellation. That call's subscriber later updates the adapter's comment map and
 * refreshes the row through the fields kept here. The nested ForProductAdapter serves
 * ProductAdapter rows, adding conversation, reply and downvote actions and tracking which row is
 * expanded.
 */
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
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.network.service.WoZaoService;

class CommentActionListener implements View.OnClickListener {

    final NewCommentListAdapter outerAdapter;

    final Comment comment;

    /**
     * Comment ids of the row split on "-"; its last element is the key of this row's comment in
     * the adapter's map, which the subscribers use to update it.
     */
    final List list;

    /**
     * Subscribers cast this to NewCommentListAdapter.ViewHolder, so it must be one.
     */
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
                    // Guests toggle by the LocalStore record: a stored id means the comment was
                    // upvoted on this device, so the tap cancels; otherwise it upvotes and
                    // GuestUpvoteSubscriber stores the id.
                    if (LocalStore.getInstance(outerAdapter.context).hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
                        Api.createRX(CommentService.class).cancelVote(comment.getComment_id()).subscribe(new CancelUpvoteSubscriber.ForNewCommentListAdapter(CommentActionListener.this));
                    } else {
                        Api.createRX(CommentService.class).vote(comment.getComment_id()).subscribe(new GuestUpvoteSubscriber(CommentActionListener.this));
                    }
                } else {
                    if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        // Logged-in users toggle by the comment's own upvoted flag instead; the
                        // upvote subscriber or CancelVoteSubscriber updates the map once the call
                        // returns.
                        if (!comment.isIf_current_user_upvoted()) {
                            Api.createRX(CommentService.class).vote(comment.getComment_id()).subscribe(new UpvoteSubscriber.ForNewCommentListAdapter(CommentActionListener.this));
                        } else {
                            Api.createRX(CommentService.class).cancelVote(comment.getComment_id()).subscribe(new CancelVoteSubscriber(CommentActionListener.this));
                        }
                    }
                }

                break;
        }

    }

    static class ForProductAdapter implements View.OnClickListener {
        final ProductAdapter productAdapter;
        final Comment comment;
        final int position;

        ForProductAdapter(ProductAdapter productAdapter, Comment comment, int position) {
            this.productAdapter = productAdapter;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Every tap first collapses the expanded row; only the default branch re-expands this
            // row and notifies, so the other actions leave the reset to be drawn on the next
            // rebind.
            productAdapter.expandedPosition = -1;
            switch (v.getId()) {
                case R.id.layout_conversation:
                    final String name = comment.getFather_commentator_username();
                    // A conversation is fetched only when the comment answers another user; the
                    // literal text "null" counts as no name.
                    if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                        Api.createRX(CommentService.class).getConversation(comment.getComment_id())
                                .subscribe(new ConversationSubscriber.ForProductAdapter(this));
                    }

                    break;
                case R.id.like:
                    if (!comment.isIf_current_user_upvoted()) {
                        Api.createRX(WoZaoService.class).vote(comment.getComment_id())
                                .subscribe(new UpvoteSubscriber.ForProductAdapter(this));
                    } else {
                        Api.createRX(WoZaoService.class).cancelVote(comment.getComment_id())
                                .subscribe(new CancelUpvoteSubscriber.ForProductAdapter(this));
                    }
                    break;
                case R.id.layout_reply:
                    // Without a user key login verification starts; otherwise the comment screen
                    // for the product's guid opens, which requires the adapter's context to be a
                    // BaseActivity.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()))
                        VerifyLoginUtil.initVerify(productAdapter.context, "评论时");
                    else {
                        ((BaseActivity) productAdapter.context).startFragment(CommentFragment.newInstance(productAdapter.product.getGuid()), "comment_fragment");
                    }
                    break;
                case R.id.layout_step:
                    // Downvotes toggle the same way as upvotes above, keyed by the comment's
                    // downvote flag.
                    if (!comment.isIf_current_user_downvotes()) {
                        Api.createRX(WoZaoService.class).downvote(comment.getComment_id())
                                .subscribe(new DownvoteSubscriber.ForProductAdapter(this));
                    } else {
                        Api.createRX(WoZaoService.class).cancelDownvote(comment.getComment_id())
                                .subscribe(new CancelDownvoteSubscriber.ForProductAdapter(this));
                    }
                    break;
                default:
                    // Taps on any other view expand this row and redraw the whole list.
                    productAdapter.expandedPosition = position;
                    productAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
