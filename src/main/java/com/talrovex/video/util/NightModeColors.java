package com.talrovex.video.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.talrovex.video.fragment.nightmode.NightModeHelper;

/**
 * Colours of title bars that fade in while a page scrolls: alpha 0 to 255 over the day or night
 * base colour.
 */
public class NightModeColors {

    private static final int DAY_BACKGROUND = 0xFFFFFF;
    private static final int NIGHT_BACKGROUND = 0x1F1F1F;
    private static final int DAY_TEXT = 0x333333;
    private static final int NIGHT_TEXT = 0xCCCCCC;

    /**
     * Title bar background: white by day, near black at night.
     */
    public static int getNightBackgroundColor(int alpha) {
        return withAlpha(alpha, NightModeHelper.isNightModeEnabled() ? NIGHT_BACKGROUND : DAY_BACKGROUND);
    }

    /**
     * Title text: dark grey by day, light grey at night.
     */
    public static int getNightAlphaColor(int alpha) {
        return withAlpha(alpha, NightModeHelper.isNightModeEnabled() ? NIGHT_TEXT : DAY_TEXT);
    }

    /**
     * The colour resource with its alpha replaced.
     */
    public static int getColorWithAlpha(int alpha, Context context, int colorRes) {
        return withAlpha(alpha, ContextCompat.getColor(context, colorRes));
    }

    private static int withAlpha(int alpha, int rgb) {
        int a = Math.max(0, Math.min(255, alpha));
        return Color.argb(a, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
    }
}
