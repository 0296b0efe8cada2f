/*
 * Builds a captcha dialog from the captcha SDK and maps its verify result onto a three-way
 * callback: success with ticket and random string, error, or cancel. A null listener is allowed,
 * and every callback is then skipped.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

public class MessageCaptcha {

    public interface CaptchaResultListener {
        void onSuccess(String ticket,String randStr);

        void onCancel();

        void onError();
    }

    public static TCaptchaDialog createCaptchaDialog(Context context,final CaptchaResultListener resultListener){
        return new TCaptchaDialog(context, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (resultListener!=null){
                    resultListener.onCancel();
                }
            }
        }, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject response) {
                try {
                    // A ret of 0 reports success and -1001 reports an error. Any other value is
                    // passed on as a cancel, the same callback that the dialog's own cancel
                    // listener fires.
                    int ret = response.getInt("ret");
                    if (ret == 0) {
                        if (resultListener!=null){
                            String ticket = response.getString("ticket");
                            String randStr = response.getString("randstr");
                            resultListener.onSuccess(ticket,randStr);
                        }
                    } else if (ret == -1001){
                        if (resultListener!=null){
                            resultListener.onError();
                        }

                    }else {
                        if (resultListener!=null){
                            resultListener.onCancel();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

}
