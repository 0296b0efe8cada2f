/*
 * Handles a confirmed guest downvote from a CommentListAdapter row: it marks the list entry
 * downvoted, raises the count and records the comment id under "downUpvote" in LocalStore. If the
 * store also holds an upvote for the id, it chains a cancel-vote request whose
 * CancelUpvoteAfterDownvoteSubscriber finishes the update and redraws. The nested
 * ForProductAdapter makes the flag and count changes for the product adapter and drops an active
 * upvote in memory only.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.WoZaoService;

class DownvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    DownvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.adapter.comments.get(listener.position).setIf_current_user_downvotes(true);
        // Based on the captured comment, e.g. 2 downvotes become 3.
        listener.adapter.comments.get(listener.position).setNumber_of_downvotes(
                listener.comment.getNumber_of_downvotes() + 1
        );

        // 将点踩的id存入本地,避免未登录后，刷新后看不到点踩
        LocalStore.getInstance(listener.adapter.context).insertUniqueValue("downUpvote", listener.comment.getComment_id() + "");

        // 判断本地之前是否存过点赞
        if (LocalStore.getInstance(listener.adapter.context).hasGuid("upvote", listener.comment.getComment_id() + "")) {
            // The redraw is left to CancelUpvoteAfterDownvoteSubscriber, so the row redraws once
            // with both the downvote and the removed upvote.
            Api.createRX(WoZaoService.class).cancelVote(listener.comment.getComment_id())
                    .subscribe(new CancelUpvoteAfterDownvoteSubscriber(this));//取消点赞
        } else {
            // No local upvote to undo, so the row redraws now.
            listener.adapter.notifyItemChanged(listener.position);
        }
    }

    static class ForProductAdapter extends BaseSubscriber<Result<Object>> {
        final CommentActionListener.ForProductAdapter listener;

        ForProductAdapter(CommentActionListener.ForProductAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(final Result<Object> objectResult) {
            super.onNext(objectResult);
            // Product adapter entries are read at position - 1, as in the other ForProductAdapter
            // subscribers; e.g. position 1 updates index 0.
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(true);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() + 1);
            if (listener.comment.isIf_current_user_upvoted()) {
                listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(false);
                listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
            }
            listener.productAdapter.notifyDataSetChanged();
        }
    }
}
