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
 * On a successful follow, restyles the holder captured at click time and sets the tag's flag
 * directly, without notifying the adapter.
 */
class FollowSubscriber extends BaseSubscriber<Result<Object>> {
    final TagFollowClickListener clickListener;

    FollowSubscriber(TagFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        clickListener.holder.mImg.setVisibility(View.VISIBLE);
        // Passes 300 here, while onBindViewHolder passes 0.
        clickListener.holder.mImg.startAnimation(300);
        clickListener.holder.mText.setTextColor(ContextCompat.getColor(clickListener.adapter.context, R.color.trc_text_color_black));
        clickListener.holder.mLayout.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.round_rectangle_tag_follow));
        clickListener.tag.setIsCurrentUserFollowing(true);
        //更新我的页面关注标签数据
        int numTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
        // A negative stored count is clamped to 0 before adding one, so -2 becomes 1 and 3 becomes
        // 4.
        if (numTopicFeeds < 0) {
            numTopicFeeds = 0;
        }
        numTopicFeeds = numTopicFeeds + 1;
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numTopicFeeds);
        NamedText updateNumFeeds = new NamedText("update_num_feeds");
        EventBus.getDefault().post(updateNumFeeds);
    }
}
