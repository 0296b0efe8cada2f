package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.event.NamedText;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies an unfollow locally after the request succeeds: it swaps the icon, clears the flag,
 * decrements the count and notifies listeners.
 */
class UnfollowSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener listener;

    UnfollowSubscriber(FocusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.holder.focusView.setImageDrawable(
                ContextCompat.getDrawable(
                        listener.adapter.context,
                        2131231876));
        listener.user.set_current_user_following(false);
        int num = AppPreferences.getInstance().getNumberOfFollowings();
        // The count never goes below zero, so a stored 0 is left unchanged.
        if (num >= 1) {
            AppPreferences.getInstance().setNumberOfFollowings(num - 1);
        }
        // Events are posted only after the local state has been updated.
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }


}
