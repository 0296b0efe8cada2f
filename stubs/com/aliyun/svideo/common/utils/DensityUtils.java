// Stand-in for the Aliyun short-video common module's DensityUtils (not served by any registry):
// converts dp to pixels with the screen's density.
package com.aliyun.svideo.common.utils;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
