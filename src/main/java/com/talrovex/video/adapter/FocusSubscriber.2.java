package com.talrovex.video.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * After a successful follow, this sets the followed icon and flag, then raises the stored feed
 * count by one, for example 4 to 5.
 */
class FocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener listener;

    FocusSubscriber(FocusClickListener focusClickListener) {

        this.listener = focusClickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        Drawable d = ContextCompat.getDrawable(listener.adapter.context, 2131231190);
        listener.holder.focus.setImageDrawable(d);
        listener.categories.setIs_current_user_following(true);
        int numberOfVideo = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideo + 1);
        // Posted after the count write so receivers see the new count.
        EventBus.getDefault().post(new NamedText("update_num_feeds"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
