/*
 * Success handler for a tag follow request. On each onNext it shows the followed icon, marks the
 * tag as followed and raises the stored feed count by one. It then posts update_num_feeds and
 * refresh_interested events.
 */
package com.talrovex.video.adapter;

import androidx.core.content.ContextCompat;

import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

class TagFollowCallback extends BaseSubscriber<Result<Object>> {

  final TagFocusListener focusListener;

  TagFollowCallback(TagFocusListener focusListener) {
    this.focusListener = focusListener;
  }

  @Override public void onNext(Result<Object> result) {
    // Base class handling runs first; the updates below run for every delivered result without
    // inspecting it.
    super.onNext(result);

    focusListener.holder.focus.setImageDrawable(ContextCompat.getDrawable(focusListener.adapter.context, R.drawable.ic_followed));
    focusListener.tag.setIsCurrentUserFollowing(true);
    int numberOfVideoTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
    // Example: a stored count of 4 becomes 5, with no upper limit.
    AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numberOfVideoTopicFeeds + 1);
    EventBus.getDefault().post(new NamedText("update_num_feeds"));
    // refresh_interested is posted only by the tag callbacks, not by the album ones, so listeners
    // for it refresh after tag changes only.
    EventBus.getDefault().post(new NamedText("refresh_interested"));
  }
}
