// Stand-in for GSYVideoPlayer (not served by any registry): error logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String msg, Exception e) {
        Log.e("GSYVideoPlayer", msg, e);
    }
}
