// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk, not served by any registry): the
// captcha page cannot be loaded here, so when shown the dialog answers its listener with an error
// ("ret" -1001, no ticket) and closes.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {

    /** The "ret" of a captcha that could not be loaded. */
    private static final int RET_ERROR = -1001;

    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context, cancelable, cancelListener);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(getContext());
        message.setText("Captcha is not available");
        setContentView(message);
    }

    @Override
    public void show() {
        super.show();
        JSONObject response = new JSONObject();
        try {
            response.put("ret", RET_ERROR);
            response.put("appid", appId);
            response.put("info", "captcha service not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dismiss();
        if (listener != null) {
            listener.onVerifyCallback(response);
        }
    }
}
