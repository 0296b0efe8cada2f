/*
 * Counterpart of CancelUpvoteSubscriber for a successful like: sets the item's upvoted flag,
 * raises its count by one and refreshes the row, for talks and for three comment adapters. The
 * comment-list variant also records the id locally and, when the comment has a "downUpvote" entry
 * in LocalStore, chains a cancel-downvote request instead of refreshing here. The product variant
 * clears an existing downvote on the entry itself.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.R;

class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final TalkUpvoteListener listener;

    UpvoteSubscriber(TalkUpvoteListener talkUpvoteListener) {
        listener = talkUpvoteListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        // 12 likes become 13; the count is set before the label is written so the text matches.
        listener.talk.setIf_current_user_upvoted(true);
        listener.talk.setLike_num(listener.talk.getLike_num() + 1);

        (( AuctionTalkAdapter.ViewHolder ) listener.holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(listener.adapter.context, R.drawable.ic_talk_upvoted), null, null, null);
        ((AuctionTalkAdapter.ViewHolder) listener.holder).numberOfUpvote.setText(listener.talk.getLike_num() + "");
        // Logged-out likes are recorded under "upvote", which AuctionTalkAdapter reads on the next
        // bind to restore the upvoted icon.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            LocalStore localStore = LocalStore.getInstance(listener.adapter.context);
            localStore.insertUniqueValue("upvote", String.valueOf(listener.talk.getTalk_guid()));
        }
    }

    static class ForCommentListAdapter extends BaseSubscriber<Result<Object>> {

        final CommentItemClickListener listener;

        ForCommentListAdapter(CommentItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);
            // Updates the entry at the listener's position, using the listener's comment count
            // plus one.
            listener.adapter.comments.get(listener.position).setIf_current_user_upvoted(true);
            listener.adapter.comments
                    .get(listener.position).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() + 1);

            // 将点赞后的id存入本地,避免未登录后，刷新后看不到点赞
            LocalStore.getInstance(listener.adapter.context).insertUniqueValue("upvote", listener.comment.getComment_id() + "");

            // A local "downUpvote" entry for this comment triggers a cancelDownvote request that
            // receives this subscriber; in that branch this method does not notify the adapter.
            if (LocalStore.getInstance(listener.adapter.context).hasGuid("downUpvote", listener.comment.getComment_id() + "")) {
                Api.createRX(WoZaoService.class).cancelDownvote(listener.comment.getComment_id())
                        .subscribe(new CancelDownvoteAfterUpvoteSubscriber(this));
            } else {
                listener.adapter.notifyItemChanged(listener.position);
            }
        }
    }

    static class ForNewCommentListAdapter extends BaseSubscriber<Result<Object>> {

        final CommentActionListener actionListener;

        ForNewCommentListAdapter(CommentActionListener listener) {
            this.actionListener = listener;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);

            // The comment index is the last element of the listener's list, looked up again for
            // the count.
            actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(true);
            actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() + 1);
            // Only the tapped holder is redrawn.
            actionListener.outerAdapter.refreshHolder(((NewCommentListAdapter.ViewHolder) actionListener.holder));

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
            // Positions are one ahead of the comments list, so position 2 updates entry 1.
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(true);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() + 1);
            // Liking removes a current downvote on the same entry: the flag is cleared and the
            // downvote count, taken from the listener's comment, drops by one.
            if (listener.comment.isIf_current_user_downvotes()) {
                listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_downvotes(false);
                listener.productAdapter.comments.get(listener.position - 1).setNumber_of_downvotes(listener.comment.getNumber_of_downvotes() - 1);
            }
            // The whole list is redrawn rather than one row.
            listener.productAdapter.notifyDataSetChanged();
        }
    }
}
