/*
 * Success handler for a tag unfollow request. It shows the follow icon, clears the tag's following
 * flag and lowers the stored feed count without letting it drop below zero. It then posts
 * update_num_feeds and refresh_interested, so count and interest-list listeners both refresh.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class TagUnfollowCallback extends BaseSubscriber<Result<Object>> {

  final TagFocusListener focusListener;

  TagUnfollowCallback(TagFocusListener focusListener) {
    this.focusListener = focusListener;
  }

  @Override public void onNext(Result<Object> result) {
    // Base class handling runs first; the updates below do not inspect the result.
    super.onNext(result);

    focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_follow));
    focusListener.tag.setIsCurrentUserFollowing(false);
    int numberOfVideoTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
    // Example: 3 becomes 2, while 0 or any negative stored value is written back as 0.
    if (numberOfVideoTopicFeeds > 0) {
      AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideoTopicFeeds - 1);
    } else {
      AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
    }
    EventBus.getDefault().post(new NamedText("update_num_feeds"));
    // Posted after update_num_feeds, as in the follow callback, so both handlers give listeners
    // the same event order.
    EventBus.getDefault().post(new NamedText("refresh_interested"));
  }
}
