/*
 * Binds the section-list share popup to a layout. It fills its three platform views and finds the
 * copy-link and more views, storing them in the popup and routing their clicks to copyLink and
 * more. The views that carry listeners are kept, so unbind can detach them. Unbind clears all five
 * view fields in the popup and removes both listeners.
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

public class BtShareCourseSectionListPopupWindow_ViewBinding implements Unbinder {
  private BtShareCourseSectionListPopupWindow target;

  private View copyLinkView;

  private View moreView;

  @UiThread
  public BtShareCourseSectionListPopupWindow_ViewBinding(final BtShareCourseSectionListPopupWindow target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so binding fails as a
    // whole on a mismatched layout.
    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.bt_sharefriends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.bt_sharewechat, "field 'mShareWechat'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.bt_weibo, "field 'mShareWeibo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copylink, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.tv_copylink, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
    // Debounced: clicks arriving before the main thread re-enables the listener are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mMore' and method 'more'");
    target.mMore = Utils.castView(view, R.id.tv_more, "field 'mMore'", TextView.class);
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
    BtShareCourseSectionListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareWeibo = null;
    target.mCopyLink = null;
    target.mMore = null;

    // Detaching the listener stops this view from reaching the popup's copyLink after unbind.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
