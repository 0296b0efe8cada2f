/*
 * Binds a column share popup to its layout. The constructor looks up six views in source by id and
 * stores them in the popup's fields. Clicks on the copy-link, browser and more views are routed to
 * the popup's methods of the same names. The three clickable views are also kept here, so unbind
 * can detach their listeners. Binding runs on the UI thread, and unbind can run once, because it
 * drops the held popup first.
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

public class BtShareColumnPopWindow_ViewBinding implements Unbinder {
  private BtShareColumnPopWindow target;

  private View copyLinkView;

  private View browserOpenView;

  private View moreView;

  @UiThread
  public BtShareColumnPopWindow_ViewBinding(final BtShareColumnPopWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a mismatched layout fails at bind time rather than leaving a null field.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    copyLinkView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs copyLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.browser_open, "field 'browserOpen' and method 'browserOpen'");
    target.browserOpen = Utils.castView(view, R.id.browser_open, "field 'browserOpen'", TextView.class);
    browserOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browserOpen();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareColumnPopWindow target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.browserOpen = null;
    target.more = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    browserOpenView.setOnClickListener(null);
    browserOpenView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
