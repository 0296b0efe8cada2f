/*
 * Fills BtShareAudioPopupWindow's two button fields from the inflated view by id, and clears them
 * on unbind; findRequiredViewAsType fails if either view is missing or is not a TextView.
 */
package com.talrovex.video.widget.popwindow.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtShareAudioPopupWindow_ViewBinding implements Unbinder {
  private BtShareAudioPopupWindow target;

  @UiThread
  public BtShareAudioPopupWindow_ViewBinding(BtShareAudioPopupWindow target, View source) {
    this.target = target;

    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mShareWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareAudioPopupWindow target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriends = null;
    target.mShareWechat = null;
  }
}
