/*
 * Handles a successful unfollow response by reversing the local state that a follow set. The outer
 * class, used for user rows, restores the unfollowed icon, clears the user's flag, lowers the
 * stored following count without going below zero and posts two refresh events. The nested
 * ForTopicAdapter does the same for a category, using the topic-feed count and its own update
 * event.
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

class UnfocusSubscriber extends BaseSubscriber<Result<Object>> {
    final FocusClickListener clickListener;

    UnfocusSubscriber(FocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> o) {
        // The base class runs first, and local state changes only after it.
        super.onNext(o);
        clickListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.ic_app_follow_green_unselected));
        clickListener.user.set_current_user_following(false);
        int numberOfFollowings = AppPreferences.getInstance().getNumberOfFollowings();
        // The count is lowered only from 1 or more. For example, 3 becomes 2, while a stored 0 is
        // left unchanged.
        if (numberOfFollowings >= 1) {
            AppPreferences.getInstance().setNumberOfFollowings(numberOfFollowings - 1);

        }
        EventBus.getDefault().post(new NamedText("update_focus"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }

    /**
     * The topic version restores the ic_follow icon, not the green user icon.
     */
    static class ForTopicAdapter extends BaseSubscriber<Result<Object>> {
        final FocusClickListener.ForTopicAdapter listener;

        ForTopicAdapter(FocusClickListener.ForTopicAdapter adapter) {

            this.listener = adapter;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);
            Drawable d = ContextCompat.getDrawable(listener.adapter.context, R.drawable.ic_follow);
            listener.holder.focus.setImageDrawable(d);
            listener.categories.setIs_current_user_following(false);
            int numberOfVideo = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
            // Values of 0 or less are reset to 0. For example, 1 becomes 0, and -2 becomes 0.
            if (numberOfVideo > 0) {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideo - 1);
            } else {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
            }
            EventBus.getDefault().post(new NamedText("update_num_feeds"));
            EventBus.getDefault().post(new NamedText("refresh_interested"));
        }
    }
}
