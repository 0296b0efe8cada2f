/*
 * Connects a DynamicViewHolder to its row views. The constructor, reached through
 * ButterKnife.bind, looks up the flipper and logo by id and stores them in the holder; unbind
 * nulls both fields and forgets the holder.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class ProTabAdapter2$DynamicViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.DynamicViewHolder target;

  @UiThread
  public ProTabAdapter2$DynamicViewHolder_ViewBinding(ProTabAdapter2.DynamicViewHolder target,
      View source) {
    this.target = target;

    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.id_viewflipper, "field 'viewflipper'", ViewFlipper.class);
    target.dynamicLogo = Utils.findRequiredViewAsType(source, R.id.dynamic_logo, "field 'dynamicLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.DynamicViewHolder target = this.target;
    // A second unbind finds the holder already dropped and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewflipper = null;
    target.dynamicLogo = null;
  }
}
