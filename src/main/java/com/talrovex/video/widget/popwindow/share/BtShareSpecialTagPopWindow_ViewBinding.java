/*
 * Binds BtShareSpecialTagPopWindow to its layout. Five TextView fields are filled by id from the
 * source view, and debounced listeners on three views route clicks to copyLink, more and
 * sharePicture. The picture view fills no field and is kept only so unbind can remove its
 * listener. unbind clears the five fields and detaches all three listeners, then drops the held
 * views.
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

public class BtShareSpecialTagPopWindow_ViewBinding implements Unbinder {
  private BtShareSpecialTagPopWindow target;

  private View copyLinkView;

  private View moreView;

  private View sharePictureView;

  @UiThread
  public BtShareSpecialTagPopWindow_ViewBinding(BtShareSpecialTagPopWindow target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, and the quoted
    // text names the member in that error.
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
        // The outer-class qualifier reads the binding's target field at click time rather than the
        // constructor parameter.
        BtShareSpecialTagPopWindow_ViewBinding.this.target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BtShareSpecialTagPopWindow_ViewBinding.this.target.more();
      }
    });
    // Only a method is bound to this id, so the view is not cast and no field of the target
    // receives it.
    view = Utils.findRequiredView(source, R.id.share_picture, "method 'sharePicture'");
    sharePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BtShareSpecialTagPopWindow_ViewBinding.this.target.sharePicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtShareSpecialTagPopWindow target = this.target;
    // The guard throws when the target field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareFriends = null;
    target.shareWechat = null;
    target.shareWeibo = null;
    target.copyLink = null;
    target.more = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sharePictureView.setOnClickListener(null);
    sharePictureView = null;
  }
}
