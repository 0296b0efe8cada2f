/*
 * Handles a successful unfollow response for a tag, mirroring the follow case. After the base
 * handling it restores the follow icon and clears the tag's flag. It then lowers the stored feed
 * count and posts the same two named events.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.event.NamedText;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class TagUnfollowSubscriber extends BaseSubscriber<Result<Object>> {
    final TagFocusClickListener listener;

    TagUnfollowSubscriber(TagFocusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        listener.holder.focusView.setImageDrawable(
                ContextCompat.getDrawable(
                        listener.adapter.context,
                        R.drawable.ic_follow));
        listener.tag.setIsCurrentUserFollowing(false);

        int num = AppPreferences.getInstance().
                getNumberOfVideoTopicFeeds();
        // The count never goes below zero: 3 becomes 2, while 0 or a negative stored value becomes
        // 0.
        if(num >0){
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(num -1);
        } else{
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
        }

        EventBus.getDefault().post(new NamedText("update_num_feeds"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }

}
