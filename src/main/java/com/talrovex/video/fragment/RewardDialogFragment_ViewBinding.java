/*
 * Connects RewardDialogFragment to its layout. It finds the amount label, the list, three payment
 * radio buttons, the anonymous checkbox, the charge view and an instruction text, and forwards
 * events from three views to the fragment. The question-coin radio reports check changes to
 * questionCoinPayCheckedChange, the charge view calls clickCharge, and the close view calls
 * clickClose. Each of those views is kept in its own field so unbind can detach its listener after
 * clearing the fragment's view fields.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ShadowTextView2;

public final class RewardDialogFragment_ViewBinding implements Unbinder {
  private RewardDialogFragment target;

  private View questionCoinPayView;

  private View payView;

  private View closeView;

  @UiThread
  public RewardDialogFragment_ViewBinding(final RewardDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'rewardAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.alipayRadio = Utils.findRequiredViewAsType(source, R.id.alipay_radio, "field 'alipayRadio'", AppCompatRadioButton.class);
    target.wechatPayRadio = Utils.findRequiredViewAsType(source, R.id.wechat_pay_radio, "field 'wechatPayRadio'", AppCompatRadioButton.class);
    // This view needs both a field and a listener, so it is found once as a plain View and then
    // cast. castView throws if it is not an AppCompatRadioButton.
    view = Utils.findRequiredView(source, R.id.question_coin_pay_radio, "field 'questionCoinPayRadio' and method 'questionCoinPayCheckedChange'");
    target.questionCoinPayRadio = Utils.castView(view, R.id.question_coin_pay_radio, "field 'questionCoinPayRadio'", AppCompatRadioButton.class);
    questionCoinPayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.questionCoinPayCheckedChange(isChecked);
      }
    });
    target.isAnonymous = Utils.findRequiredViewAsType(source, R.id.is_anonymous_checkbox, "field 'isAnonymous'", AppCompatCheckBox.class);
    // The charge view is cast to ShadowTextView2 for the pay field, and its clicks are debounced
    // before reaching clickCharge.
    view = Utils.findRequiredView(source, R.id.charge, "field 'pay' and method 'clickCharge'");
    target.pay = Utils.castView(view, R.id.charge, "field 'pay'", ShadowTextView2.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCharge();
      }
    });
    target.bottomInstructionTwo = Utils.findRequiredViewAsType(source, R.id.instruction_bottom_two, "field 'bottomInstructionTwo'", TextView.class);
    // The close view has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RewardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared.
    this.target = null;

    target.rewardAmount = null;
    target.recyclerView = null;
    target.alipayRadio = null;
    target.wechatPayRadio = null;
    target.questionCoinPayRadio = null;
    target.isAnonymous = null;
    target.pay = null;
    target.bottomInstructionTwo = null;

    ((CompoundButton) questionCoinPayView).setOnCheckedChangeListener(null);
    questionCoinPayView = null;
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
