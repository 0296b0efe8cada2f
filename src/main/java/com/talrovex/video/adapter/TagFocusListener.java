/*
 * Click handler for the follow icon on a tag row in SubscriptionAdapter. Without a stored user key
 * it starts login verification and sends nothing. Otherwise it calls unFocusTag or focusTag from
 * the tag's current flag and hands the response to a callback that updates the icon, flag, feed
 * count and events.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;

class TagFocusListener implements View.OnClickListener {

  final Tag tag;
  final SubscriptionAdapter adapter;
  final SubscriptionAdapter.ViewHolder holder;

  TagFocusListener(SubscriptionAdapter adapter, Tag follow, SubscriptionAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.tag = follow;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    // An empty or null user key counts as logged out.
    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
      VerifyLoginUtil.initVerify(adapter.context, "订阅");
    } else {
      // The flag changes only in the callbacks' onNext, so repeated taps before a response send
      // the same request.
      if (tag.isCurrentUserFollowing()) {
        // The request is keyed by the tag name from getTag, not by its guid.
        Api.createRX(MineService.class)
          .unFocusTag(tag.getTag())
          .subscribe(new TagUnfollowCallback(this));
      } else {
        Api.createRX(MineService.class)
          .focusTag(tag.getTag())
          .subscribe(new TagFollowCallback(this));
      }
    }
  }
}
