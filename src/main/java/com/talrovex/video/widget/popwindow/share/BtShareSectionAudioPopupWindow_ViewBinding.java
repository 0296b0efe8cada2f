/*
 * Binds BtShareSectionAudioPopupWindow to its layout. Five TextView fields are looked up by id in
 * the source view and assigned into the target, and two of them get debounced click listeners that
 * call copyLink and more. unbind may run once; it clears those fields, removes both listeners and
 * drops the held views.
 */
package com.talrovex.video.widget.popwindow.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class BtShareSectionAudioPopupWindow_ViewBinding implements Unbinder {
  private BtShareSectionAudioPopupWindow target;

  private View copyLinkView;

  private View moreView;

  @UiThread
  public BtShareSectionAudioPopupWindow_ViewBinding(BtShareSectionAudioPopupWindow target,
      View source) {
    this.target = target;

    // These three fields get no listener here; the popup's constructor attaches its own shared
    // listener to them after binding.
    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mShareWechat'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'mShareWeibo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.copy_link, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs again,
    // so a quick double tap calls copyLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'more'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareSectionAudioPopupWindow target = this.target;
    // Nulling target before the cleanup makes a repeated unbind throw at the guard above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareWeibo = null;
    target.mCopyLink = null;
    target.mMore = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
