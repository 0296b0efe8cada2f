package com.talrovex.video.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.pro.PayOrderInfo;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.payment.fragment.ChargeMoneyFragment;
import com.talrovex.video.payment.network.PaymentService;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Purchase confirmation, wallet payment and the low-balance prompt. Nothing is granted here: a
 * purchase counts only when the server accepts the wallet order, and only then is the caller's
 * event posted ("buy success", or "buy_pro_success" for Pro). A refused order (e.g. "wallet
 * insufficient balance") is reported by BaseSubscriber.
 */
public class PurchaseDialogs {

    public static void showPurchaseDialog(Context context, String goodsGuid, String title, String price) {
        showPurchaseDialog(context, goodsGuid, title, price, "buy success");
    }

    /**
     * Asks to confirm buying the goods; confirming pays from the wallet and posts doneEvent.
     */
    public static void showPurchaseDialog(final Context context, final String goodsGuid, final String title, final String price, final String doneEvent) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            message.append(title);
        }
        if (!TextUtils.isEmpty(price)) {
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append("价格：").append(price);
        }
        new AlertDialog.Builder(context)
                .setTitle("确认购买")
                .setMessage(message.toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("购买", (dialog, which) -> {
                    if (context instanceof FragmentActivity) {
                        pay((FragmentActivity) context, goodsGuid, doneEvent);
                    }
                })
                .show();
    }

    /**
     * Orders one of the goods paid from the wallet (POST payment/generate_order). Title and
     * price are shown only; the server prices the order.
     */
    public static void pay(FragmentActivity activity, String goodsGuid, String title, String price) {
        pay(activity, goodsGuid, "buy success");
    }

    private static void pay(FragmentActivity activity, String goodsGuid, final String doneEvent) {
        Map<String, String> params = new HashMap<>(3);
        params.put("goods_guid", goodsGuid);
        params.put("goods_num", "1");
        params.put("pay_method", "wallet");
        Api.createRX(PaymentService.class).generateOrder(params)
                .subscribe(new BaseSubscriber<Result<PayOrderInfo<Object>>>() {
                    @Override
                    public void onNext(Result<PayOrderInfo<Object>> result) {
                        super.onNext(result);
                        EventBus.getDefault().post(new NamedText(doneEvent));
                    }
                });
    }

    /**
     * Tells the user the wallet balance is too low and offers the top-up page.
     */
    public static void showBalanceDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("余额不足")
                .setMessage("钱包余额不足，请先充值")
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", (dialog, which) -> {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).startFragment(ChargeMoneyFragment.newInstance("charge"), "ChargeMoneyFragment");
                    }
                })
                .show();
    }
}
