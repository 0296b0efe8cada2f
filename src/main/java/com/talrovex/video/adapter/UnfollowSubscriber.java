package com.talrovex.video.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * On a successful unfollow, hides the tick, restores the unfollowed style and clears the tag's
 * flag. The adapter is not notified.
 */
class UnfollowSubscriber extends BaseSubscriber<Result<Object>> {
    final TagFollowClickListener clickListener;

    UnfollowSubscriber(TagFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        clickListener.holder.mImg.setVisibility(View.GONE);
        clickListener.holder.mText.setTextColor(ContextCompat.getColor(clickListener.adapter.context, R.color.trc_color_9CA6AE));
        clickListener.holder.mLayout.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.round_rectangle_frame_tag_unfollow));
        clickListener.tag.setIsCurrentUserFollowing(false);
        //更新我的页面关注标签数据
        int numTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1;
        if (numTopicFeeds < 0) {
            numTopicFeeds = 0;
        }
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numTopicFeeds);
        NamedText updateNumFeeds = new NamedText("update_num_feeds");
        EventBus.getDefault().post(updateNumFeeds);
    }
}
