package com.talrovex.video.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

/**
 * Undoes an upvote on the talk and its holder once the delete request succeeds.
 */
class CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final TalkUpvoteListener listener;

    CancelUpvoteSubscriber(TalkUpvoteListener talkUpvoteListener) {
        listener = talkUpvoteListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.talk.setIf_current_user_upvoted(false);
        // Counts down locally, for example 42 becomes 41. The text shows the plain number rather
        // than NumberFormatter output.
        listener.talk.setLike_num(listener.talk.getLike_num() - 1);

        (( AuctionTalkAdapter.ViewHolder ) listener.holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(listener.adapter.context,2131230891), null, null, null);
        ( ( AuctionTalkAdapter.ViewHolder ) listener.holder ).numberOfUpvote.setText(listener.talk.getLike_num() + "");
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            LocalStore localStore = LocalStore.getInstance(listener.adapter.context);
            // Guests drop the local "upvote" entry so the next bind shows the talk as not upvoted.
            localStore.deleteArticleByGuid("upvote", String.valueOf(listener.talk.getTalk_guid()));
        }
    }
}
