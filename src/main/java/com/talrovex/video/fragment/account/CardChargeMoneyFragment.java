/*
 * Redeems a prepaid card by sending the entered password to the payment service, then shows the
 * charged amount and the new wallet balance. charge checks the input and posts it. On success it
 * reads recharge_price, adds it to the stored wallet and writes back the rounded total. It then
 * swaps the input layout for the success layout and posts a CountValue event. The remaining click
 * handlers open an information page in a WebViewFragment or dismiss the screen.
 */
package com.talrovex.video.fragment.account;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.event.CountValue;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.payment.network.PaymentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CardChargeMoneyFragment extends BaseFragment {
  @BindView(R.id.charge_layout) LinearLayout mChargeLayout;
  @BindView(R.id.input_password) EditText mInputPassword;

  @BindView(R.id.balance) TextView mBalance;
  @BindView(R.id.recharge_amount) TextView mRechargeAmount;

  @BindView(R.id.charge_success_layout) LinearLayout mChargeSuccessLayout;
  @BindView(R.id.charge) TextView mCharge;
  @BindView(R.id.know_more) TextView mKnowMore;

  @BindView(R.id.charge_finish) TextView mChargeFinish;

  private View mView;

  private void initView() {
    // ORs in the underline flag, so the other paint flags are kept and the "know more" text is
    // drawn underlined.
    mKnowMore.getPaint().setFlags(mKnowMore.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    mKnowMore.getPaint().setAntiAlias(true);
  }

  @OnClick(R.id.charge)
  public void charge() {
    String cardPwd = mInputPassword.getText().toString();

    // With an empty password a toast is shown and no request is sent.
    if (TextUtils.isEmpty(cardPwd)) {
      ToastHelper.showShortToast(getContext().getResources().getString(R.string.input_password_tip));
      return;
    }

    // The request body holds a single entry under the key "cardkey".
    Map<String, String> map = new HashMap<>(1);
    map.put("cardkey", cardPwd);

    Api.createRX(PaymentService.class).postCardPass(map).subscribe(new BaseSubscriber<Result<Object>>() {

      @Override public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);

        // The response data is read as a string map, and its recharge_price entry gives the amount
        // charged.
        LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) objectResult.getResultData();
        String rechargePrice = map.get("recharge_price");

        // If recharge_price cannot be parsed, the amount stays 0.00 and nothing is added to the
        // balance, while the amount text below still shows the raw string.
        Double chargePrice = 0.00;
        try {
          chargePrice = Double.parseDouble(rechargePrice);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }

        // The stored wallet balance is the starting point, so the displayed balance depends on it
        // being current.
        double balance = AppPreferences.getInstance().getWallet();
        balance += chargePrice;
        // For example, a balance of 12.5 plus 30 gives 42.5, which is shown as "42.50" and stored
        // as round(4250) / 100.0F = 42.5f.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        String s = decimalFormat.format(balance);
        mBalance.setText(s);
        // Store the new balance rounded to two decimals
        AppPreferences.getInstance().setWallet(Math.round(balance * 100) / 100.0F);

        mRechargeAmount.setText("本次充值金额为：¥" + rechargePrice);
        mChargeLayout.setVisibility(View.GONE);
        mChargeSuccessLayout.setVisibility(View.VISIBLE);

        // Posts CountValue(1) on the default EventBus so that other subscribers can react to the
        // recharge.
        EventBus.getDefault().post(new CountValue(1));
      }
    });
  }

  @OnClick(R.id.know_more)
  public void knowMore() {
    // Debug mode chooses between the test page and the production page.
    String url = AppPreferences.getInstance().getDebugMode() ? "http://test.site.example/about_72card" : "http://m.site.example/about_72card";
    ((BaseActivity) getActivity()).startFragment(WebViewFragment.newInstance(url), WebViewFragment.class.getName());
  }

  @OnClick(R.id.close)
  public void close() {
    dismiss();
  }

  /**
   * Dismisses the screen, just as close does.
   */
  @OnClick(R.id.charge_finish)
  public void finish() {
    dismiss();
  }

  @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated against container without attaching it; the binding and the underline set-up then
    // run on this view.
    mView = inflater.inflate(R.layout.fragment_account_card_charge_money, container, false);
    ButterKnife.bind(this, mView);
    initView();
    return mView;
  }
}
