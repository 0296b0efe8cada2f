// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis:zhugeio, not served by any registry):
// the switch for the SDK's debug logging.
package com.zhuge.analysis.config;

public final class DebugConfig {
    /** Off unless the app turns it on. */
    public static boolean logEnabled = false;

    private DebugConfig() {
    }
}
