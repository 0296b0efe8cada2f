package com.talrovex.video.widget;

/**
 * Toasts for the pay pop-ups, shown through ToastHelper's application-wide toast.
 */
public class CustomToast {

    public static void showToast(String message) {
        ToastHelper.showShortToast(message);
    }

    public static void showLongToast(String message) {
        ToastHelper.showLongToast(message);
    }
}
