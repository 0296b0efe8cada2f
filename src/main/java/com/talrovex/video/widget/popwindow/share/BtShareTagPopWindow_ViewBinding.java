/*
 * Binds BtShareTagPopWindow to its layout. Five TextView fields are looked up by id and assigned
 * into the target, and debounced listeners on three views route clicks to copyLink, more and
 * browserOpen. The browser-open view fills no field and is held only so its listener can be
 * removed. unbind may run once; it clears the fields, detaches all three listeners and releases
 * the held views.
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

public class BtShareTagPopWindow_ViewBinding implements Unbinder {
  private BtShareTagPopWindow target;

  private View copyLinkView;

  private View moreView;

  private View browserOpenView;

  @UiThread
  public BtShareTagPopWindow_ViewBinding(BtShareTagPopWindow target, View source) {
    this.target = target;

    // The platform button fields get no listener here, because the popup attaches its own shared
    // listener after binding. A missing id or a wrong view type throws from these required
    // lookups.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // Bound only to a method, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.browser_open, "method 'browserOpen'");
    browserOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browserOpen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareTagPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the guard above.
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.more = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    browserOpenView.setOnClickListener(null);
    browserOpenView = null;
  }
}
