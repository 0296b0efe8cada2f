/*
 * Success handler for an album unfollow request. It shows the follow icon, clears the album's
 * following flag, lowers the stored feed count and posts update_num_feeds.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class AlbumUnfollowCallback extends BaseSubscriber<Result<Object>> {

  final AlbumFocusListener focusListener;

  AlbumUnfollowCallback(AlbumFocusListener focusListener) {
    this.focusListener = focusListener;
  }

  @Override public void onNext(Result<Object> result) {
    super.onNext(result);

    focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_follow));
    focusListener.album.set_current_user_following(false);
    int numberOfVideoTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
    // The count never goes below zero: 3 becomes 2, while 0 or any negative stored value is
    // written back as 0.
    if (numberOfVideoTopicFeeds > 0) {
      AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideoTopicFeeds - 1);
    } else {
      AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
    }
    // Listeners get the same event as after a follow, so one handler can refresh the count either
    // way.
    EventBus.getDefault().post(new NamedText("update_num_feeds"));
  }
}
