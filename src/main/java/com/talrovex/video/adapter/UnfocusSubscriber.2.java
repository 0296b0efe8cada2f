package com.talrovex.video.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * After a successful unfollow, this swaps the icon, clears the flag and lowers the stored feed
 * count by one.
 */
class UnfocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener listener;

    UnfocusSubscriber(FocusClickListener adapter) {

        this.listener = adapter;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        Drawable d = ContextCompat.getDrawable(listener.adapter.context, 2131231876);
        listener.holder.focus.setImageDrawable(d);
        listener.categories.setIs_current_user_following(false);
        int numberOfVideo = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
        // The count never goes below zero: 3 becomes 2, and 0 stays 0.
        if (numberOfVideo > 0) {
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideo - 1);
        } else {
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
        }
        // Both events are posted after the count is written, so receivers read the updated value.
        EventBus.getDefault().post(new NamedText("update_num_feeds"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
