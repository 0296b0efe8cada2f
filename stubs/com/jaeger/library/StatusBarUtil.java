// Stand-in for StatusBarUtil (com.jaeger.statusbarutil, not served by any registry): lays the
// window out under a see-through status bar, so a header image shows behind it, and moves the given
// view down once by the status bar height so it is not covered.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    /** Marks a view already moved; the app's own StatusBarUtils marks its offset views the same way. */
    private static final int OFFSET_TAG = -123;
    private static final int MASK_ALPHA = 112;

    private StatusBarUtil() {
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(MASK_ALPHA, 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView == null || Boolean.TRUE.equals(needOffsetView.getTag(OFFSET_TAG))
                || !(needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
        params.topMargin += statusBarHeight(activity);
        needOffsetView.setLayoutParams(params);
        needOffsetView.setTag(OFFSET_TAG, Boolean.TRUE);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
