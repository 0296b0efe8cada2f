/*
 * Fills the amount field of a CreditChargeFragment and sends confirm-button clicks to confirm
 * through a debounced listener. Unbind clears the field and detaches that listener, and it may run
 * only once.
 */
package com.talrovex.video.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ClearEditText;

public class CreditChargeFragment_ViewBinding implements Unbinder {
  private CreditChargeFragment target;

  private View confirmView;

  @UiThread
  public CreditChargeFragment_ViewBinding(final CreditChargeFragment target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEditText'", ClearEditText.class);
    // The confirm view is looked up only to attach the handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    // Detaching the listener releases its captured reference to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
