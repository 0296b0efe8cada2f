/*
 * Handles a successful follow response for a tag. After the base handling it sets the followed
 * icon and marks the tag as followed. It then raises the stored feed count by one and posts two
 * named events on the default EventBus. It reaches the view, the context and the tag through the
 * listener that sent the request.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.event.NamedText;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class TagFollowSubscriber extends BaseSubscriber<Result<Object>> {
    final TagFocusClickListener listener;

    TagFollowSubscriber(TagFocusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.holder.focusView.setImageDrawable(ContextCompat.getDrawable(listener.adapter.context, R.drawable.ic_followed));
        listener.tag.setIsCurrentUserFollowing(true);

        int num = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(num + 1);

        EventBus.getDefault().post(new NamedText("update_num_feeds"));
        EventBus.getDefault().post(new NamedText("refresh_interested"));
    }

}
