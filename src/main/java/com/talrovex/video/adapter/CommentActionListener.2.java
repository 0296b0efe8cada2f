package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.AppPreferences;

/**
 * Handles clicks on a comment row and on its action buttons. position is the adapter row, so the
 * comment is comments.get(position - 1).
 */
class CommentActionListener implements View.OnClickListener {
    final ProductAdapter productAdapter;
    final Comment comment;
    final int position;

    CommentActionListener(ProductAdapter productAdapter, Comment comment, int position) {
        this.productAdapter = productAdapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every click clears the expanded row first. Only the default case, a tap on the row
        // itself, sets it again.
        productAdapter.expandedPosition = -1;
        switch (v.getId()) {
            case R.id.layout_conversation:
                final String name = comment.getFather_commentator_username();
                // A conversation is fetched only for replies, meaning a non-empty parent name
                // other than the text "null".
                if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                    Api.createRX(CommentService.class).getConversation(comment.getComment_id())
                            .subscribe(new ConversationSubscriber(this));
                }

                break;
            // This numeric id is the like button's, the same one ViewHolder binds to the like
            // field.
            case 2131362756:
                // The current flag picks vote or cancelVote. Flags and counts change only when the
                // server call succeeds.
                if (!comment.isIf_current_user_upvoted()) {
                    Api.createRX(WoZaoService.class).vote(comment.getComment_id())
                            .subscribe(new UpvoteSubscriber(this));
                } else {
                    Api.createRX(WoZaoService.class).cancelVote(comment.getComment_id())
                            .subscribe(new CancelUpvoteSubscriber(this));
                }
                break;
            case R.id.layout_reply:
                // Replying needs a non-empty stored user key. The comment screen opens for the
                // product's guid, not the comment's.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()))
                    VerifyLoginUtil.initVerify(productAdapter.context, "评论时");
                else {
                    ((BaseActivity) productAdapter.context).startFragment(CommentFragment.newInstance(productAdapter.product.getGuid()), "comment_fragment");
                }
                break;
            case R.id.layout_step:
                if (!comment.isIf_current_user_downvotes()) {
                    Api.createRX(WoZaoService.class).downvote(comment.getComment_id())
                            .subscribe(new DownvoteSubscriber(this));
                } else {
                    Api.createRX(WoZaoService.class).cancelDownvote(comment.getComment_id())
                            .subscribe(new CancelDownvoteSubscriber(this));
                }
                break;
            default:
                // A tap on the row body records this row. Redrawing then flips its action layout
                // in getView.
                productAdapter.expandedPosition = position;
                productAdapter.notifyDataSetChanged();
                break;
        }
    }
}
