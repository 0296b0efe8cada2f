/*
 * Binds the note, price and continue-to-pay views of OrderOneYearDialogFragment from the dialog
 * root. It sends continue_to_pay clicks to pay and close clicks to close, each through a
 * debouncing listener. unbind nulls the three fields and removes both listeners, and a second call
 * throws IllegalStateException.
 */
package com.talrovex.video.fragment.audio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class OrderOneYearDialogFragment_ViewBinding implements Unbinder {
  private OrderOneYearDialogFragment target;

  /**
   * Both saved views are kept only so that unbind can detach their listeners.
   */
  private View payView;

  private View closeView;

  @UiThread
  public OrderOneYearDialogFragment_ViewBinding(final OrderOneYearDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // One lookup serves both the continueToPay field and the pay method.
    view = Utils.findRequiredView(source, R.id.continue_to_pay, "field 'continueToPay' and method 'pay'");
    target.continueToPay = Utils.castView(view, R.id.continue_to_pay, "field 'continueToPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    // The close view is bound only for its click method and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOneYearDialogFragment target = this.target;
    // The first unbind clears target, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.price = null;
    target.continueToPay = null;

    // Detaching the listeners keeps the views from calling into the fragment after its view is
    // gone.
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
