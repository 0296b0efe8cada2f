// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): there is no push
// server to register with, so no client id is ever assigned and alias requests are refused.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // Nothing to start: no push connection exists in this stand-in.
    }

    /** Null: this device never registered with a push server. */
    public String getClientid(Context context) {
        return null;
    }

    /** False: an alias needs a registered client. */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    /** False: an alias needs a registered client. */
    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return false;
    }
}
