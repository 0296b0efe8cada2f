package com.aliyun.rtc.alivcrtcviewcommon.listener;

/**
 * The two buttons of the tips dialog.
 */
public interface OnTipsDialogListener {
    void onConfirm();

    void onCancel();
}
