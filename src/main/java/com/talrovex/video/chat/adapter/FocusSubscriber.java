/*
 * Applies a focus response in onNext. After the base handling it switches the row icon to the
 * green drawable, marks the user as followed, adds one to the stored followings count and posts
 * two NamedText events so other listeners refresh. These changes happen only in onNext.
 */
package com.talrovex.video.chat.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

class FocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener focusListener;

    FocusSubscriber(FocusClickListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_recommend_focus_green));
        focusListener.user.set_current_user_following(true);
        int currentNumber = AppPreferences.getInstance().getNumberOfFollowings();
        AppPreferences.getInstance().setNumberOfFollowings(currentNumber + 1);
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }
}
