/*
 * Starts an Alipay payment on a new worker thread and hands the raw result string to a Handler.
 * The Handler parses the string and reacts on its own thread. Depending on the result status, it
 * shows a toast, posts a CountValue event on EventBus, or both. The event number also depends on
 * whether the stored pay source is "charge".
 */
package com.talrovex.video.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.talrovex.video.event.CountValue;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付帮助类
 */
public class AliPayHelper {
    /**
     * Used both to create the PayTask and as the context for the result toasts.
     */
    Activity activity;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj holds the result string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The pay source is read from preferences when the result arrives. Status
                        // "9000" posts 1 for "charge" and 0 otherwise.
                        if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
                            EventBus.getDefault().post(new CountValue(1));
                        } else {
                            EventBus.getDefault().post(new CountValue(0));
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This status shows a toast but posts no event.
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
                        // The event number is one higher for "charge". For example, status "6001"
                        // with pay source "charge" posts CountValue(3).
                        if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
                            EventBus.getDefault().post(new CountValue(3));
                        } else {
                            EventBus.getDefault().post(new CountValue(2));
                        }
                    } else {
                        // Every other status, including null, lands here and posts 5 or 4.
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
                            EventBus.getDefault().post(new CountValue(5));
                        } else {
                            EventBus.getDefault().post(new CountValue(4));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only the activity is stored.
     */
    public AliPayHelper(Activity activity, String payFrom) {
        this.activity = activity;
    }

    public void pay2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // pay blocks until the payment flow returns a result, which is why it runs off the
                // Handler's thread.
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                // The value 1 matches the only case the Handler acts on.
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // Each call starts its own thread, so overlapping calls run independent payments.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
