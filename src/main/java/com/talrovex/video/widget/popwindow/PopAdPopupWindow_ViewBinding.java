/*
 * Binds PopAdPopupWindow's cancel and main image fields to views in the source layout and clears
 * them on unbind. Both ids are required and must be ImageViews, or binding fails at once. Once
 * cleared, a second unbind throws.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class PopAdPopupWindow_ViewBinding implements Unbinder {
  private PopAdPopupWindow target;

  @UiThread
  public PopAdPopupWindow_ViewBinding(PopAdPopupWindow target, View source) {
    this.target = target;

    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", ImageView.class);
    target.mMainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mMainImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAdPopupWindow target = this.target;
    // Null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mMainImg = null;
  }
}
