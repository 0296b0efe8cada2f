/*
 * Connects an inflated share layout to a BtShareArticlePopWindow. The constructor binds five
 * TextViews and routes debounced clicks on copy link and more to the window's methods of the same
 * names. unbind clears those fields and detaches both listeners; it may run only once.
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

public class BtShareArticlePopWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as "already cleared" and throws.
   */
  private BtShareArticlePopWindow target;

  /**
   * Remembered only so unbind can remove the copy-link click listener.
   */
  private View view2131362173;

  private View view2131362840;

  @UiThread
  public BtShareArticlePopWindow_ViewBinding(final BtShareArticlePopWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or not a TextView, so every one of these ids must
    // exist in the layout given as source.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.weckat_friends, "field 'shareFriends'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'shareWechat'", TextView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'shareWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
    target.copyLink = Utils.castView(view, R.id.copy_link, "field 'copyLink'", TextView.class);
    view2131362173 = view;
    // The debounced handler forwards a single tap to target.copyLink and ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyLink();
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
    BtShareArticlePopWindow target = this.target;
    // Makes unbind single-use: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.more = null;

    // Detaching the listeners drops their captured reference to target, so the window can be
    // released with its views.
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362840.setOnClickListener(null);
    view2131362840 = null;
  }
}
