/*
 * Copies the views of the card recharge layout into the fields of CardChargeMoneyFragment and
 * routes clicks on four views to its charge, knowMore, finish and close methods. Each clickable
 * view is also kept in this object's own fields, including close, which has no field on the
 * fragment, so unbind can detach its listener. Lookups fail at once if a required view is missing
 * or has the wrong type. unbind nulls all eight fragment fields and all four listeners, and throws
 * if it is called after the bindings have already been cleared.
 */
package com.talrovex.video.fragment.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CardChargeMoneyFragment_ViewBinding implements Unbinder {
  private CardChargeMoneyFragment target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can remove its listener.
   */
  private View chargeView;

  private View knowMoreView;

  private View chargeFinishView;

  private View closeView;

  @UiThread
  public CardChargeMoneyFragment_ViewBinding(final CardChargeMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mChargeLayout = Utils.findRequiredViewAsType(source, R.id.charge_layout, "field 'mChargeLayout'", LinearLayout.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'mInputPassword'", EditText.class);
    // charge is both a field and a click target, so it is found once as a View, cast into mCharge
    // and kept in chargeView.
    view = Utils.findRequiredView(source, R.id.charge, "field 'mCharge' and method 'charge'");
    target.mCharge = Utils.castView(view, R.id.charge, "field 'mCharge'", TextView.class);
    chargeView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click is
    // handled, so one rapid double tap sends a single card request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charge();
      }
    });
    // Found once, cast into mKnowMore and kept in knowMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.know_more, "field 'mKnowMore' and method 'knowMore'");
    target.mKnowMore = Utils.castView(view, R.id.know_more, "field 'mKnowMore'", TextView.class);
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.knowMore();
      }
    });
    target.mChargeSuccessLayout = Utils.findRequiredViewAsType(source, R.id.charge_success_layout, "field 'mChargeSuccessLayout'", LinearLayout.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'mRechargeAmount'", TextView.class);
    // The finish button binds the same way, with a field, a kept view and a click that calls
    // finish.
    view = Utils.findRequiredView(source, R.id.charge_finish, "field 'mChargeFinish' and method 'finish'");
    target.mChargeFinish = Utils.castView(view, R.id.charge_finish, "field 'mChargeFinish'", TextView.class);
    chargeFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // close has a handler but no field on the fragment, so the view is kept only in closeView.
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
    CardChargeMoneyFragment target = this.target;
    // A repeated unbind finds target null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargeLayout = null;
    target.mInputPassword = null;
    target.mCharge = null;
    target.mKnowMore = null;
    target.mChargeSuccessLayout = null;
    target.mBalance = null;
    target.mRechargeAmount = null;
    target.mChargeFinish = null;

    // Removing the four listeners drops the anonymous classes that capture the fragment.
    chargeView.setOnClickListener(null);
    chargeView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
    chargeFinishView.setOnClickListener(null);
    chargeFinishView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
