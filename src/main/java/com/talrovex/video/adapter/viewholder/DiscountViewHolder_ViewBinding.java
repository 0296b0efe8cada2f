/*
 * Connects a DiscountViewHolder to its layout. The constructor looks up each required view by id
 * and stores it in the holder's matching public field; unbind sets those fields back to null once.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountViewHolder target;

  @UiThread
  public DiscountViewHolder_ViewBinding(DiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing from source or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTimeHour = Utils.findRequiredViewAsType(source, R.id.time_hour, "field 'mTimeHour'", TextView.class);
    target.mTimeMinute = Utils.findRequiredViewAsType(source, R.id.time_minute, "field 'mTimeMinute'", TextView.class);
    target.mTimeSecond = Utils.findRequiredViewAsType(source, R.id.time_second, "field 'mTimeSecond'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTimeHour = null;
    target.mTimeMinute = null;
    target.mTimeSecond = null;
    target.mImage = null;
    target.mCountDown = null;
  }
}
