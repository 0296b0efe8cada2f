/*
 * Binds the note, price, continue-to-pay and order-one-year views of OrderAudioDialogFragment from
 * the dialog root, and wires three debounced click targets. continue_to_pay calls pay,
 * order_one_year calls setOrderOneYear, and close calls close. unbind nulls the four view fields
 * and removes all three listeners. A second unbind throws IllegalStateException.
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

public class OrderAudioDialogFragment_ViewBinding implements Unbinder {
  private OrderAudioDialogFragment target;

  /**
   * Each of these three saved views exists only so that unbind can detach its listener.
   */
  private View payView;

  private View orderOneYearView;

  private View closeView;

  @UiThread
  public OrderAudioDialogFragment_ViewBinding(final OrderAudioDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails with the quoted description if the id is missing or the view is not a TextView.
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // A single lookup feeds both the field and the click method.
    view = Utils.findRequiredView(source, R.id.continue_to_pay, "field 'continueToPay' and method 'pay'");
    target.continueToPay = Utils.castView(view, R.id.continue_to_pay, "field 'continueToPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_one_year, "field 'orderOneYear' and method 'setOrderOneYear'");
    target.orderOneYear = Utils.castView(view, R.id.order_one_year, "field 'orderOneYear'", TextView.class);
    orderOneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOrderOneYear();
      }
    });
    // The close view has no field on the fragment, only a click method, so it is kept here alone.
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
    OrderAudioDialogFragment target = this.target;
    // target is nulled on the first call, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.price = null;
    target.continueToPay = null;
    target.orderOneYear = null;

    // With the listeners detached, the views no longer call into the fragment after unbinding.
    payView.setOnClickListener(null);
    payView = null;
    orderOneYearView.setOnClickListener(null);
    orderOneYearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
