/*
 * Success handler for an album follow request. On each onNext it shows the followed icon on the
 * tapped row and marks the album as followed. It then raises the stored feed count by one and
 * posts update_num_feeds so listeners can refresh the count.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class AlbumFollowCallback extends BaseSubscriber<Result<Object>> {

  final AlbumFocusListener focusListener;

  AlbumFollowCallback(AlbumFocusListener focusListener) {
    this.focusListener = focusListener;
  }

  @Override public void onNext(Result<Object> result) {
    // The base class handling runs first, then the updates below run for every delivered result
    // without inspecting its content.
    super.onNext(result);

    focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_followed));
    focusListener.album.set_current_user_following(true);
    int numberOfVideoTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
    // Example: a stored count of 4 becomes 5, with no upper clamp.
    AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideoTopicFeeds + 1);
    EventBus.getDefault().post(new NamedText("update_num_feeds"));
  }
}
