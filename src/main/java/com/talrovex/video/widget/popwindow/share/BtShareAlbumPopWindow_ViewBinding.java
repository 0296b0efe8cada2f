/*
 * Connects an inflated share layout to a BtShareAlbumPopWindow. The constructor finds six
 * TextViews by id and stores them in the window's fields. It also routes clicks on three of them
 * to the window's copyLink, browserOpen and more methods through debouncing listeners. unbind
 * undoes all of this once, and a second call throws.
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

public class BtShareAlbumPopWindow_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. There it is set to null, and that null is what marks the bindings as
   * already cleared.
   */
  private BtShareAlbumPopWindow target;

  /**
   * Kept so unbind can detach the copy-link listener later. There is one such field for each view
   * that got a click handler here.
   */
  private View view2131362173;

  private View view2131362055;

  private View view2131362840;

  @UiThread
  public BtShareAlbumPopWindow_ViewBinding(final BtShareAlbumPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. A layout that lacks any bound id therefore fails at bind time, not at first use.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.weckat_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'shareWeibo'", TextView.class);
    // The view is fetched once and then both cast into the field and given the handler, so the
    // field and the listener point at the same widget.
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    view2131362173 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap calls copyLink
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.browser_open, "field 'browserOpen' and method 'browserOpen'");
    target.browserOpen = Utils.castView(view, R.id.browser_open, "field 'browserOpen'", TextView.class);
    view2131362055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131362840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareAlbumPopWindow target = this.target;
    // Guards against a second unbind: target is cleared below, so a repeat call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.browserOpen = null;
    target.more = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view that outlives this binding would otherwise keep the window reachable.
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131362840.setOnClickListener(null);
    view2131362840 = null;
  }
}
