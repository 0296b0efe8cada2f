/*
 * Binds the course share popup to its layout. It stores the three platform views and the copy-link
 * and more views in the popup's fields, and sends clicks on the last two to copyLink and more. The
 * three platform views get no listener here, because the popup's constructor sets its own shared
 * listener on them. The two clickable views are kept, so unbind can detach them.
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

public class BtShareCoursePopupWindow_ViewBinding implements Unbinder {
  private BtShareCoursePopupWindow target;

  private View copyLinkView;

  private View moreView;

  @UiThread
  public BtShareCoursePopupWindow_ViewBinding(final BtShareCoursePopupWindow target, View source) {
    this.target = target;

    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.bt_sharefriends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.bt_sharewechat, "field 'mShareWechat'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.bt_weibo, "field 'mShareWeibo'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_copylink, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.tv_copylink, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
    // Debounced, so a quick double tap copies the link once.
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
    BtShareCoursePopupWindow target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareWeibo = null;
    target.mCopyLink = null;
    target.mMore = null;

    // Only the two listeners set here are removed; the listener the popup set on the platform
    // buttons stays in place.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
