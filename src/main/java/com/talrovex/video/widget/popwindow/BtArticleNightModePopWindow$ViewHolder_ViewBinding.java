/*
 * Generated ButterKnife binding for the pop-up's ViewHolder: the constructor finds the required
 * radio button in the source view and stores it on the holder. unbind clears both that field and
 * the stored holder.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtArticleNightModePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private BtArticleNightModePopWindow.ViewHolder target;

  @UiThread
  public BtArticleNightModePopWindow$ViewHolder_ViewBinding(
      BtArticleNightModePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.image_choose_mode, "field 'checkBox'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtArticleNightModePopWindow.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
