package com.talrovex.video.log;

import android.util.Log;

public class LogPrinter {
    /**
     * Prints long output to the log, splitting the string at 4000 characters
     * because the string cannot completely print.
     *
     * @param logLevel 1 VERBOSE、2 DEBUG、3 INFO、4 WARN、5 ERROR、6 ASSERT
     * @param TAG      TAG
     * @param msg      msg
     */
    public static void printLong(int logLevel, String TAG, final String msg) {
        int len = msg.length();
        // Count of full 4000-character chunks: 9500 characters give 2 chunks, and the
        // 1500-character tail is logged after the loop.
        int logCount = len / 4000;
        int end;
        int start = 0;
        if (logCount > 0) {
            for (int i = 0; i < logCount; i++) {
                end = start + 4000;
                logAtLevel(logLevel, TAG, msg.substring(start, end));
                start = end;
            }
            // Tail after the last full chunk; it is empty when the length is an exact multiple of
            // 4000.
            logAtLevel(logLevel, TAG, msg.substring(start, len));
        } else logAtLevel(logLevel, TAG, msg);
    }

    private static void logAtLevel(int logLevel, String TAG, final String msg) {
        switch (logLevel) {
            case 1:
                Log.v(TAG, msg);
                break;
            case 2:
                Log.d(TAG, msg);
                break;
            case 3:
                Log.i(TAG, msg);
                break;
            case 4:
                Log.w(TAG, msg);
                break;
            case 5:
                Log.e(TAG, msg);
                break;
            case 6:
                Log.wtf(TAG, msg);
                break;
            // Any level outside 1-6 logs nothing.
            default:
                break;
        }
    }



}
