/*
 * Handles a successful unlike response for the adapters that show upvotes: it clears the item's
 * upvoted flag, lowers its count by one and refreshes the row. Each subscriber keeps the listener
 * that sent the request and reaches through it to the talk or comment, the row position or holder,
 * and the adapter's Context. Changes happen only in onNext, so a request that emits no result
 * leaves the item untouched.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.R;

class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final TalkUpvoteListener listener;

    CancelUpvoteSubscriber(TalkUpvoteListener talkUpvoteListener) {
        listener = talkUpvoteListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        // Flag and count are updated on the talk first so the label set below shows the new count;
        // 12 likes become 11.
        listener.talk.setIf_current_user_upvoted(false);
        listener.talk.setLike_num(listener.talk.getLike_num() - 1);

        (( AuctionTalkAdapter.ViewHolder ) listener.holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(listener.adapter.context,R.drawable.ic_talk_upvote), null, null, null);
        ( ( AuctionTalkAdapter.ViewHolder ) listener.holder ).numberOfUpvote.setText(listener.talk.getLike_num() + "");
        // Matches the logged-out bookkeeping in AuctionTalkAdapter: removing the id keeps the next
        // bind from marking the talk upvoted again.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            LocalStore localStore = LocalStore.getInstance(listener.adapter.context);
            localStore.deleteArticleByGuid("upvote", String.valueOf(listener.talk.getTalk_guid()));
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
            // The new count comes from the listener's comment rather than the list entry, so the
            // entry at the listener's position gets that comment's count minus one.
            listener.adapter.comments.get(listener.position).setIf_current_user_upvoted(false);
            listener.adapter.comments
                    .get(listener.position).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
            // The id is removed here without checking the user key.
            LocalStore.getInstance(listener.adapter.context)
                    .deleteArticleByGuid("upvote", listener.comment.getComment_id() + "");
            // Only that position is rebound, redrawing it from the updated entry.
            listener.adapter.notifyItemChanged(listener.position);
        }
    }

    static class ForNewCommentListAdapter extends BaseSubscriber<Result<Object>> {

        final CommentActionListener actionListener;

        ForNewCommentListAdapter(CommentActionListener commentActionListener) {
            this.actionListener = commentActionListener;
        }


        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);

            // The comment index is the last element of the listener's list; the same lookup is
            // repeated for the count.
            actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setIf_current_user_upvoted(false);
            actionListener.outerAdapter.newComment.getComments().get(actionListener.list.get(actionListener.list.size() - 1)).setNumber_of_upvotes(actionListener.comment.getNumber_of_upvotes() - 1);
            LocalStore.getInstance(actionListener.outerAdapter.context).deleteArticleByGuid("upvote", String.valueOf(actionListener.comment.getComment_id()));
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
            // The product adapter's positions are one ahead of its comments list, so position 4
            // updates comments entry 3.
            listener.productAdapter.comments.get(listener.position - 1).setIf_current_user_upvoted(false);
            listener.productAdapter.comments.get(listener.position - 1).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() - 1);
            // The whole list is redrawn rather than one row.
            listener.productAdapter.notifyDataSetChanged();
        }
    }
}
