package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Mirror of FollowSubscriber for cancelling: outline icon, flag cleared, follower count minus one,
 * followers reloaded. Errors are swallowed and leave everything unchanged.
 */
class UnfollowSubscriber extends BaseSubscriber<Result<Object>> {
    final FollowClickListener listener;

    UnfollowSubscriber(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        ((SpecialAdapter.TopViewHolder) listener.holder).follow.setImageDrawable(ContextCompat.getDrawable(listener.adapter.context, R.drawable.little_loves_out));
        listener.adapter.column.setIs_current_user_following(false);
        listener.adapter.column.setNumber_of_followers(listener.adapter.column.getNumber_of_followers() - 1);
        ((SpecialAdapter.TopViewHolder) listener.holder).numberOfFollow.setText(listener.adapter.column.getNumber_of_followers() + listener.adapter.context.getResources().getString(R.string.act_subscription));
        listener.adapter.loadFollowers();
        // The stored feed count never goes below zero; at 0 it stays 0.
        if (AppPreferences.getInstance().getNumberOfVideoTopicFeeds() > 0) {
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1);
        } else {
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
        }
        EventBus.getDefault().post(new NamedText("update_num_feeds"));
    }

    public void onError(Throwable e) {
    }
}
