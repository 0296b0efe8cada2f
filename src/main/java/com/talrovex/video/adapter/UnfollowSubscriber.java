/*
 * Mirrors FollowSubscriber for successful unfollow requests. The outer class restores a tag row's
 * unfollowed look and lowers the stored topic feed count, ForSearchAllGridAdapter swaps a user's
 * icon back and lowers the followings count, and ForSpecialAdapter resets the column header and
 * its follower label. Each stored count is lowered without going below zero, and each path posts
 * the same NamedText keys as its follow counterpart.
 */
package com.talrovex.video.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

class UnfollowSubscriber extends BaseSubscriber<Result<Object>> {
    final TagFollowClickListener clickListener;

    UnfollowSubscriber(TagFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        // The tick is hidden with no animation, unlike on the follow path.
        clickListener.holder.mImg.setVisibility(View.GONE);
        clickListener.holder.mText.setTextColor(ContextCompat.getColor(clickListener.adapter.context, R.color.trc_color_9CA6AE));
        clickListener.holder.mLayout.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.round_rectangle_frame_tag_unfollow));
        // Clearing the flag makes the next tap on this row send a follow request again.
        clickListener.tag.setIsCurrentUserFollowing(false);
        //更新我的页面关注标签数据
        int numTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1;
        // The count is decremented first and then clamped, so 0 stays 0 and a stored -2 becomes 0.
        if (numTopicFeeds < 0) {
            numTopicFeeds = 0;
        }
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numTopicFeeds);
        NamedText updateNumFeeds = new NamedText("update_num_feeds");
        EventBus.getDefault().post(updateNumFeeds);
    }

    static class ForSearchAllGridAdapter extends BaseSubscriber<Result<Object>> {
        final FocusClickListener.ForSearchAllGridAdapter listener;

        ForSearchAllGridAdapter(FocusClickListener.ForSearchAllGridAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);

            listener.holder.focusView.setImageDrawable(
                    ContextCompat.getDrawable(
                            listener.adapter.context,
                            R.drawable.ic_follow));
            listener.user.set_current_user_following(false);
            int num = AppPreferences.getInstance().getNumberOfFollowings();
            // The followings count drops only when it is at least 1, so 0 stays 0 and a negative
            // stored value is left unchanged.
            if (num >= 1) {
                AppPreferences.getInstance().setNumberOfFollowings(num - 1);
            }
            // The count is saved before these events go out, so a receiver that reads it back gets
            // the new value.
            EventBus.getDefault().post(new NamedText("update_focus"));
            EventBus.getDefault().post(new NamedText("refresh_interested"));
        }


    }

    static class ForSpecialAdapter extends BaseSubscriber<Result<Object>> {
        final FollowClickListener listener;

        ForSpecialAdapter(FollowClickListener followClickListener) {
            this.listener = followClickListener;
        }

        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);
            ((SpecialAdapter.TopViewHolder) listener.holder).follow.setImageDrawable(ContextCompat.getDrawable(listener.adapter.context, R.drawable.little_loves_out));
            listener.adapter.column.setIs_current_user_following(false);
            // The label is rebuilt from the new count: for example, 42 becomes 41 followed by the
            // act_subscription string.
            listener.adapter.column.setNumber_of_followers(listener.adapter.column.getNumber_of_followers() - 1);
            ((SpecialAdapter.TopViewHolder) listener.holder).numberOfFollow.setText(listener.adapter.column.getNumber_of_followers() + listener.adapter.context.getResources().getString(R.string.act_subscription));
            // loadFollowers runs only after the column model already reflects the unfollow.
            listener.adapter.loadFollowers();
            // The stored topic feed count drops by one only while it is positive; zero or a
            // negative value is written back as 0.
            if (AppPreferences.getInstance().getNumberOfVideoTopicFeeds() > 0) {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1);
            } else {
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
            }
            EventBus.getDefault().post(new NamedText("update_num_feeds"));
        }

        /**
         * Errors end here without reaching BaseSubscriber, and the header keeps its followed look.
         */
        public void onError(Throwable e) {
        }
    }
}
