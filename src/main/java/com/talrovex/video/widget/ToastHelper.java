/*
 * Static toast helper: init stores the application context once, and each show call builds a toast
 * near the bottom of the screen. The toast is shown on the main thread, inline when the caller is
 * already there and posted otherwise.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {
    private static Context appContext;
    /**
     * Keeps the last toast shown; earlier toasts are not cancelled.
     */
    private static Toast currentToast;
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Holding the application context keeps the static field from retaining the caller's own
        // context.
        appContext = context.getApplicationContext();
    }

    public static synchronized void showLongToast(final CharSequence message) {
        // Before init has run, show calls return without showing anything.
        if (appContext == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                currentToast = Toast.makeText(appContext, message, Toast.LENGTH_LONG);
                // Places the toast 170 px above the bottom edge.
                currentToast.setGravity(Gravity.BOTTOM, 0, 170);
                currentToast.show();
            }
        });
    }

    public static synchronized void showShortToast(final CharSequence message) {
        if (appContext == null) {
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                currentToast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
                currentToast.setGravity(Gravity.BOTTOM, 0, 170);
                currentToast.show();
            }
        });
    }

    public static void ShortToast(CharSequence message) {
        showShortToast(message);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
