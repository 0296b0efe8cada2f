/*
 * Binds BtTransactionPopWindow's payment time, order number and cancel fields to views in the
 * source layout and clears them on unbind. Each id is required and cast to its field type, so a
 * missing or mismatched view fails at bind time. A second unbind throws.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtTransactionPopWindow_ViewBinding implements Unbinder {
  private BtTransactionPopWindow target;

  @UiThread
  public BtTransactionPopWindow_ViewBinding(BtTransactionPopWindow target, View source) {
    this.target = target;

    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtTransactionPopWindow target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled so this binding keeps no link to the window.
    this.target = null;

    target.mPayTime = null;
    target.mOrderNum = null;
    target.mCancel = null;
  }
}
