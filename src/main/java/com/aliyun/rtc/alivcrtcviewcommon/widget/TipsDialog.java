package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The dialog that shows a CustomTipsView; it is not closed by touches outside it.
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }
}
