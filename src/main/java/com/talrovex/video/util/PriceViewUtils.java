package com.talrovex.video.util;

import android.view.View;
import android.widget.TextView;

/**
 * Count labels beside the like, collect and comment icons: shown only when the count is above
 * zero, otherwise kept invisible so the icons do not move.
 */
public class PriceViewUtils {

    /**
     * Counts above 99 show as "99+".
     */
    public static void setPriceText(TextView view, int count) {
        show(view, count, NumberFormatter.formatCount(count));
    }

    /**
     * Counts from 1000 on show in thousands, e.g. "1.2k".
     */
    public static void setCount(TextView view, int count) {
        show(view, count, NumberFormatter.formatThousands(count));
    }

    private static void show(TextView view, int count, String text) {
        if (view == null) {
            return;
        }
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
