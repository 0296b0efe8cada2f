/*
 * Holds one tips dialog for the process plus the texts and listener used to fill its content view.
 * Setters only store values; show copies them into a CustomTipsView when it creates one, then sets
 * it as the dialog's content and shows it. dismissDialog keeps the dialog but drops the view, so
 * the next show builds a view from the current values; clearReferences also drops the dialog and
 * the listener.
 */
package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.content.Context;

import com.aliyun.rtc.alivcrtcviewcommon.listener.OnTipsDialogListener;
import com.aliyun.rtc.alivcrtcviewcommon.view.CustomTipsView;

/**
 * 提示dialog
 */
public class TipsDialogManager {
    private static TipsDialogManager instance;
    private TipsDialog dialog;
    private CustomTipsView tipsView;
    private OnTipsDialogListener tipsDialogListener;
    private String title;
    private String tipsTitle;
    private String confirmText;
    private String cancelText;

    public static TipsDialogManager getInstance() {
        if (instance == null) {
            synchronized (TipsDialogManager.class) {
                if (instance == null) {
                    instance = new TipsDialogManager();
                }
            }
        }
        return instance;
    }

    private TipsDialogManager() {
    }

    /**
     * 重置提示按钮
     */
    public void resetTips() {
        // No-op when no view exists, for example after dismissDialog.
        if (tipsView != null) {
            tipsView.resetTips();
        }
    }

    public void updateTips() {
        if (tipsView != null) {
            tipsView.updateTips();
        }
    }

    /**
     * 是否已经显示
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 移除引用
     */
    public void clearReferences() {
        // The stored strings survive; only the dialog, view and listener are cleared, so a later
        // show needs the listener set again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        tipsView = null;
        tipsDialogListener = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    /**
     * Values set while a view already exists are not applied until it is rebuilt, and the context
     * is used only for objects created in this call.
     */
    public void show(Context mContext) {
        if (dialog == null) {
            dialog = new TipsDialog(mContext);
        }
        if (tipsView == null) {
            tipsView = new CustomTipsView(mContext);
            tipsView.setOnTipsDialogListener(tipsDialogListener);
            tipsView.setTitle(title);
            tipsView.setTipsTitle(tipsTitle);
            tipsView.setConfirmText(confirmText);
            tipsView.setCancelText(cancelText);
        }
        dialog.setContentView(tipsView);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dialog object stays for reuse, but the view is rebuilt on the next show.
        tipsView = null;
    }

    public void setOnTipsDialogListener(OnTipsDialogListener onTipsDialogListener) {
        tipsDialogListener = onTipsDialogListener;
    }
}
