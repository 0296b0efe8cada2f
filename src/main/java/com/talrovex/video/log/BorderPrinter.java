package com.talrovex.video.log;

import android.util.Log;

/**
 * Draws the top or bottom border around a formatted log block.
 */
public class BorderPrinter {

    private static final String LINE = "════════════════════════════════════════════════════════════════════════";

    public static void printLine(String tag, boolean isTop) {
        Log.d(tag, (isTop ? "╔" : "╚") + LINE);
    }
}
