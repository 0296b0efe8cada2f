package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies a successful follow locally: filled icon, following flag set, follower count plus one,
 * followers reloaded and the stored feed count raised. Errors are swallowed, leaving header and
 * state unchanged.
 */
class FollowSubscriber extends BaseSubscriber<Result<Object>> {
    final FollowClickListener listener;

    FollowSubscriber(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        ((SpecialAdapter.TopViewHolder) listener.holder).follow.setImageDrawable(ContextCompat.getDrawable(listener.adapter.context, R.drawable.little_loves));
        listener.adapter.column.setIs_current_user_following(true);
        // The count is updated before its text is set, so the label shows the new value.
        listener.adapter.column.setNumber_of_followers(listener.adapter.column.getNumber_of_followers() + 1);
        ((SpecialAdapter.TopViewHolder) listener.holder).numberOfFollow.setText(listener.adapter.column.getNumber_of_followers() + listener.adapter.context.getResources().getString(R.string.act_subscription));
        listener.adapter.loadFollowers();
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() + 1);
        EventBus.getDefault().post(new NamedText("update_num_feeds"));
    }

    public void onError(Throwable e) {
    }
}
