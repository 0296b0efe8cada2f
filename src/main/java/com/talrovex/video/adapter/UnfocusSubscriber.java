package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on a successful unfollow response and updates the row and user that the click listener
 * captured.
 */
class UnfocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener clickListener;

    UnfocusSubscriber(FocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> o) {
        super.onNext(o);
        // The row is changed in place without notifying the adapter, so the icon flips at once.
        clickListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.ic_app_follow_green_unselected));
        clickListener.user.set_current_user_following(false);
        int numberOfFollowings = AppPreferences.getInstance().getNumberOfFollowings();
        // The stored count never goes below 0, so at 0 it stays 0.
        if (numberOfFollowings >= 1) {
            AppPreferences.getInstance().setNumberOfFollowings(numberOfFollowings - 1);

        }
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
