/*
 * Creates and shows a TipDialog with the ProgressDialog style and a fixed loading message,
 * returning it so the caller can dismiss it later.
 */
package com.talrovex.video.util;

import android.app.Dialog;
import android.content.Context;

import com.talrovex.video.R;
import com.talrovex.video.widget.TipDialog;

public class LoadingDialogUtil {
    public static Dialog show(Context context) {
        Dialog dialog = new TipDialog(context, R.style.ProgressDialog, "正在加载...");
        dialog.show();
        return dialog;
    }
}
