/*
 * Connects the share popup's layout views to fields on BtShareWebPopWindow and routes clicks on
 * three of them to its copyLink, more and browserOpen methods. The constructor looks up each view
 * by id and keeps the clickable ones. unbind reverses this by clearing the target's fields and
 * removing the click listeners, and it may run only once.
 */
package com.talrovex.video.widget.popwindow.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BtShareWebPopWindow_ViewBinding implements Unbinder {
  private BtShareWebPopWindow target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View copyLinkView;

  private View moreView;

  private View browserOpenView;

  @UiThread
  public BtShareWebPopWindow_ViewBinding(final BtShareWebPopWindow target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source layout or the view has the wrong
    // type, so layout and field must match.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    copyLinkView = view;
    // Debouncing drops a repeated click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // The browser_open view gets a click handler but no field on the target.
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
    BtShareWebPopWindow target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.refresh = null;
    target.more = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    browserOpenView.setOnClickListener(null);
    browserOpenView = null;
  }
}
