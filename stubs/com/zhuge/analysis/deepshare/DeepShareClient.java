// Stand-in for the Zhuge SDK's DeepShare client (not served by any registry; see the class comment).
package com.zhuge.analysis.deepshare;

import android.content.Context;
import android.net.Uri;

import com.zhuge.analysis.listeners.ZhugeInAppDataListener;

/**
 * Stand-in for the Zhuge SDK's DeepShare client, as DeepShareLauncher uses it: it remembers
 * whether the app has been launched through it. The DeepShare service itself is not available
 * here, so no in-app data is fetched for the opening link and the listener is never called.
 */
public class DeepShareClient {

    private boolean launched;

    public DeepShareClient(Context context, String key) {
    }

    /**
     * True once onLaunch has run.
     */
    public synchronized boolean hasLaunched() {
        return launched;
    }

    public synchronized void onLaunch(ZhugeInAppDataListener listener, boolean isFirstLaunch, Uri uri, String extra) {
        launched = true;
    }
}
