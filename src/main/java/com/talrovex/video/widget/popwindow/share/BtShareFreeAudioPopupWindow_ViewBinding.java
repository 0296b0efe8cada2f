/*
 * Wires a BtShareFreeAudioPopupWindow to its inflated layout. The constructor looks up six
 * TextViews by id in the source view and stores them in the target's fields. It also attaches
 * debounced click listeners to three of them, which forward to shareToQQ, copyLink and more. Those
 * three clicked views are kept here so unbind can detach their listeners later. unbind may run
 * once after construction; it clears the target's view fields and the listeners and drops every
 * held reference.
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

public class BtShareFreeAudioPopupWindow_ViewBinding implements Unbinder {
  private BtShareFreeAudioPopupWindow target;

  private View qqView;

  private View copyLinkView;

  private View moreView;

  @UiThread
  public BtShareFreeAudioPopupWindow_ViewBinding(BtShareFreeAudioPopupWindow target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view has another type,
    // and the quoted string names the field in that error.
    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mShareWechat'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'mShareWeibo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'mShareQQ' and method 'shareToQQ'");
    target.mShareQQ = Utils.castView(view, R.id.share_qq, "field 'mShareQQ'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.copy_link, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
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
    BtShareFreeAudioPopupWindow target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareWeibo = null;
    target.mShareQQ = null;
    target.mCopyLink = null;
    target.mMore = null;

    qqView.setOnClickListener(null);
    qqView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
