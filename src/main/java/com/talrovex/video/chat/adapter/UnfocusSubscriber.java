/*
 * Handles an unfocus response, the counterpart of FocusSubscriber. It restores the plain icon,
 * clears the user's followed flag, lowers the stored followings count and posts the same two
 * refresh events.
 */
package com.talrovex.video.chat.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

class UnfocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener focusListener;

    UnfocusSubscriber(FocusClickListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_recommend_focus));
        focusListener.user.set_current_user_following(false);
        int currentNumber = AppPreferences.getInstance().getNumberOfFollowings();
        // The count is lowered only when it is 1 or more, so a stored 0 stays 0 instead of going
        // negative.
        if (currentNumber >= 1)
            AppPreferences.getInstance().setNumberOfFollowings(currentNumber - 1);
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
