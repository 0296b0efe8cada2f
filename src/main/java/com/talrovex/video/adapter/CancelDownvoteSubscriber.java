/*
 * Update a comment row after the server confirms a cancelled downvote. The outer class serves
 * CommentListAdapter through a CommentItemClickListener and also deletes the local "downUpvote"
 * record that marks a guest's downvote. The nested ForProductAdapter makes the same flag and count
 * change for CommentActionListener.ForProductAdapter but keeps no local record.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

class CancelDownvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    CancelDownvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.adapter.comments.get(listener.position).setIf_current_user_downvotes(false);
        listener.adapter.comments.get(listener.position).setNumber_of_downvotes(
                listener.comment.getNumber_of_downvotes() - 1
        );
        // Removing the record matters for guests: CommentItemClickListener decides between cancel
        // and downvote from this record, so the next tap sends a fresh downvote.
        LocalStore.getInstance(listener.adapter.context).deleteArticleByGuid("downUpvote", listener.comment.getComment_id() + "");
        listener.adapter.notifyItemChanged(listener.position);
    }

    static class ForProductAdapter extends BaseSubscriber<Result<Object>> {
        final CommentActionListener.ForProductAdapter listener;

        ForProductAdapter(CommentActionListener.ForProductAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(final Result<Object> objectResult) {
            super.onNext(objectResult);
            // This subscriber reads the product adapter's comments at position - 1, so a listener
            // position of 3 updates the entry at index 2.
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(false);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() - 1);
            // Refreshes every row, where the outer class redraws only the changed one.
            listener.productAdapter.notifyDataSetChanged();
        }
    }
}
