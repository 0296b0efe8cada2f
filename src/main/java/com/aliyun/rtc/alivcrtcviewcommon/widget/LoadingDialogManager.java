/*
 * Keeps one process-wide loading dialog: getInstance lazily creates the manager, show builds the
 * dialog on first use and then reuses it, dismissDialog only hides it, and release hides it and
 * drops it so that the next show builds a new one.
 */
package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.content.Context;

public class LoadingDialogManager {
    private static LoadingDialogManager instance;
    private LoadingDialog dialog;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    private LoadingDialogManager() {
    }

    /**
     * 释放dialog引用
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.dialog = null;
    }


    /**
     * The context is used only when no dialog exists yet; later calls with another context reuse
     * the existing dialog until release clears it.
     */
    public synchronized void show(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public synchronized void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
