package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on a successful follow response. It mirrors UnfocusSubscriber with the opposite icon, flag
 * and count change.
 */
class FocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener clickListener;

    FocusSubscriber(FocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> o) {
        super.onNext(o);
        clickListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.ic_followed_green));
        // Flipping the flag makes the next tap on this row send an unfollow.
        clickListener.user.set_current_user_following(true);
        int numberOfFollowings = AppPreferences.getInstance().getNumberOfFollowings();
        // Each successful follow adds exactly one.
        AppPreferences.getInstance().setNumberOfFollowings(numberOfFollowings + 1);
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
