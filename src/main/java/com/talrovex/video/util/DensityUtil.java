package com.talrovex.video.util;

/**
 * dp to px with the system display density, as DisplayUtils converts.
 */
public class DensityUtil {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
