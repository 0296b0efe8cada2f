/*
 * Click handler for the follow icon on an album row in SubscriptionAdapter. When no user key is
 * stored, it starts login verification and sends no request. Otherwise it follows or unfollows the
 * album on the server, choosing the call from the album's current flag. The result goes to a
 * callback that updates the row icon, the album flag and the stored feed count.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.fm.FmAlbum;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.util.AppPreferences;

class AlbumFocusListener implements View.OnClickListener {

  final FmAlbum album;
  final SubscriptionAdapter adapter;
  final SubscriptionAdapter.ViewHolder holder;

  AlbumFocusListener(SubscriptionAdapter adapter, FmAlbum album, SubscriptionAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.album = album;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    // An empty or null user key counts as logged out, and the album state is left unchanged.
    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
      VerifyLoginUtil.initVerify(adapter.context, "订阅");
    } else {
      // The flag is flipped only in the callback's onNext, so until a response arrives every tap
      // picks the same request.
      if (album.is_current_user_following()) {
        Api.createRX(UsuallyService.class)
          .deleteSubscribe(album.getGuid())
          .subscribe(new AlbumUnfollowCallback(this));
      } else {
        Api.createRX(UsuallyService.class)
          .postSubscribe(album.getGuid())
          .subscribe(new AlbumFollowCallback(this));

      }
    }
  }
}
