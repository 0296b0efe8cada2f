package com.zhuge.analysis.deepshare;

import android.util.Log;

import com.zhuge.analysis.config.DebugConfig;

/**
 * Log message dispatcher.
 */
public class ZhugeLog {

  /**
   * Log debug message by Android's Log class.
   */
  public static int debug(final String tag, final String msg) {
    // Returns 0 without logging when logging is disabled; otherwise returns Log.d's result.
    if (!isEnabled()) return 0;
    return Log.d(tag, msg);
  }

  /**
   * Log an error message by Android's Log class.
   */
  public static int error(final String tag, final String msg) {
    // Errors are logged even when logging is disabled.
    return Log.e(tag, msg);
  }

  /**
   * Get a stack trace of the given {@link Throwable} object.
   *
   * @param tr {@link Throwable} object to get the stack trace of.
   * @return stack trace as string.
   */
  public static String getStackTrace(final Throwable tr) {
    return Log.getStackTraceString(tr);
  }

  /**
   * Log an info message by Android's Log class.
   */
  public static int info(final String tag, final String msg) {
      if (!isEnabled()) return 0;
      return Log.i(tag, msg);
  }

  /**
   * Return if logging enabled.
   */
  private static boolean isEnabled() {
      // Read on every call, so changing the flag takes effect for the next message.
      return DebugConfig.logEnabled;
  }

  /**
   * Log a warning message by Android's Log class.
   */
  public static int warn(final String tag, final String msg) {
      if (!isEnabled()) return 0;
      return Log.w(tag, msg);
  }
}
