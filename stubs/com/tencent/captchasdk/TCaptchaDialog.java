// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk, not served by any registry): a plain
// challenge in place of the captcha page. Its pass button answers the listener as the SDK does for a
// solved captcha ("ret" 0 with a ticket and randstr), its close button as for a closed one ("ret" 2);
// both close the dialog.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {

    /** The "ret" of a solved captcha. */
    private static final int RET_SOLVED = 0;
    /** The "ret" of a captcha the user closed. */
    private static final int RET_CLOSED = 2;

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
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText("请完成安全验证");
        box.addView(message);
        box.addView(button("我不是机器人", RET_SOLVED));
        box.addView(button("关闭", RET_CLOSED));
        setContentView(box);
    }

    private Button button(String text, int ret) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> answer(ret));
        return button;
    }

    private void answer(int ret) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", ret);
            response.put("appid", appId);
            if (ret == RET_SOLVED) {
                response.put("ticket", UUID.randomUUID().toString());
                response.put("randstr", "@" + UUID.randomUUID().toString().substring(0, 8));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dismiss();
        if (listener != null) {
            listener.onVerifyCallback(response);
        }
    }
}
