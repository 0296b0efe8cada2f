package com.talrovex.video.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

/**
 * Applies a confirmed upvote to the talk and to the holder captured by the listener.
 */
class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final TalkUpvoteListener listener;

    UpvoteSubscriber(TalkUpvoteListener talkUpvoteListener) {
        listener = talkUpvoteListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.talk.setIf_current_user_upvoted(true);
        // Counts up locally, for example 41 becomes 42, without refetching. The text shows the
        // plain number until the next bind formats it.
        listener.talk.setLike_num(listener.talk.getLike_num() + 1);

        (( AuctionTalkAdapter.ViewHolder ) listener.holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(listener.adapter.context, 2131230892), null, null, null);
        ((AuctionTalkAdapter.ViewHolder) listener.holder).numberOfUpvote.setText(listener.talk.getLike_num() + "");
        // Guests record the vote in the local store so the next bind shows it as upvoted.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            LocalStore localStore = LocalStore.getInstance(listener.adapter.context);
            localStore.insertUniqueValue("upvote", String.valueOf(listener.talk.getTalk_guid()));
        }
    }
}
