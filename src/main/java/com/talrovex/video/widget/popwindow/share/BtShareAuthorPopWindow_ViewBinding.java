/*
 * Fills BtShareAuthorPopWindow's five TextView fields by id, and connects copy_link and more to
 * its copyLink() and more() through DebouncingOnClickListener, which suppresses rapid repeated
 * clicks. Those two views are kept in fields so that unbind can remove their listeners.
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

public class BtShareAuthorPopWindow_ViewBinding implements Unbinder {
  private BtShareAuthorPopWindow target;

  /**
   * Kept only so unbind can detach the copy-link click listener; viewMore below serves the same
   * purpose.
   */
  private View viewCopyLink;

  private View viewMore;

  @UiThread
  public BtShareAuthorPopWindow_ViewBinding(final BtShareAuthorPopWindow target, View source) {
    this.target = target;

    View view;
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    // One lookup serves both the field assignment and the click wiring; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    viewCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    viewMore = view;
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
    BtShareAuthorPopWindow target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.more = null;

    // Removing the listeners drops their captured reference to the popup along with the view
    // references.
    viewCopyLink.setOnClickListener(null);
    viewCopyLink = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
