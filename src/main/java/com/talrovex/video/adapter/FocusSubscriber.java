/*
 * Handles a successful follow response by bringing local state in line with the server. The outer
 * class, used for user rows, switches the icon to followed, sets the user's flag, raises the
 * stored following count by one and posts two refresh events. The nested ForTopicAdapter does the
 * same for a category: it sets the category flag, raises the stored topic-feed count and posts its
 * own update event.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;

class FocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener clickListener;

    FocusSubscriber(FocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> o) {
        // The base class runs first, and the local state is changed only after it.
        super.onNext(o);
        clickListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.ic_followed_green));
        clickListener.user.set_current_user_following(true);
        // A read-then-write of the stored count. For example, 4 becomes 5, and there is no upper
        // bound.
        int numberOfFollowings = AppPreferences.getInstance().getNumberOfFollowings();
        AppPreferences.getInstance().setNumberOfFollowings(numberOfFollowings + 1);
        // Other screens listening on EventBus for these names refresh their follow count and their
        // interested list.
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }

    /**
     * The topic version uses the ic_followed icon rather than the green user icon.
     */
    static class ForTopicAdapter extends BaseSubscriber<Result<Object>> {
        final FocusClickListener.ForTopicAdapter listener;

        ForTopicAdapter(FocusClickListener.ForTopicAdapter focusClickListener) {

            this.listener = focusClickListener;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);
            Drawable d = ContextCompat.getDrawable(listener.adapter.context, R.drawable.ic_followed);
            listener.holder.focus.setImageDrawable(d);
            listener.categories.setIs_current_user_following(true);
            // For example, a stored topic-feed count of 2 becomes 3.
            int numberOfVideo = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideo + 1);
            EventBus.getDefault().post(new NamedText("update_num_feeds"));
            EventBus.getDefault().post(new NamedText("refresh_interested"));
        }
    }
}
