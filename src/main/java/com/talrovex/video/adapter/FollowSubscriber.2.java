package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.event.NamedText;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies a follow locally after the request succeeds: it swaps the icon, sets the flag,
 * increments the count and notifies listeners.
 */
class FollowSubscriber extends BaseSubscriber<Result<Object>> {
    final  FocusClickListener listener;

    FollowSubscriber( FocusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.holder.focusView.setImageDrawable(
                ContextCompat.
                        getDrawable(listener.adapter.context,
                                2131231190));
        listener.user.set_current_user_following(true);

        int num = AppPreferences.getInstance().getNumberOfFollowings();
        // There is no upper clamp, so 5 becomes 6.
        AppPreferences.getInstance().setNumberOfFollowings(num + 1);

        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }

}
