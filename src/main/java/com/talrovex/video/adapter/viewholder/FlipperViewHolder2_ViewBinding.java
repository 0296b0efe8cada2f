/*
 * Links a FlipperViewHolder2 to its layout by finding the required ViewFlipper by id, and clears
 * that field on unbind.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FlipperViewHolder2_ViewBinding implements Unbinder {
  private FlipperViewHolder2 target;

  @UiThread
  public FlipperViewHolder2_ViewBinding(FlipperViewHolder2 target, View source) {
    this.target = target;

    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.word_view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlipperViewHolder2 target = this.target;
    // Unbinding twice throws, since the target reference is dropped after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
  }
}
