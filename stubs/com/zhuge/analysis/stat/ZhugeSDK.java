// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis:zhugeio, not served by any registry):
// nothing is sent anywhere; identify and track calls are written to the local log (when
// DebugConfig.logEnabled) and then dropped.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import com.zhuge.analysis.config.DebugConfig;

import org.json.JSONObject;

public final class ZhugeSDK {

    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private boolean initialized;
    private String userId;

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        initialized = true;
    }

    public synchronized void initWithParam(Context context, ZhugeParam param) {
        initialized = true;
    }

    public synchronized void identify(Context context, String userId, JSONObject properties) {
        this.userId = userId;
        log("identify " + userId + " " + properties);
    }

    /** Ignored before init, as no session exists yet. */
    public synchronized void track(Context context, String eventName, JSONObject properties) {
        if (initialized) {
            log("track " + eventName + " " + properties + " (user " + userId + ")");
        }
    }

    private static void log(String message) {
        if (DebugConfig.logEnabled) {
            Log.d(TAG, message);
        }
    }
}
