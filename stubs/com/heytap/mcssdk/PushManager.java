// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp:push, not served by any registry): push is
// not supported here, so no register id is ever assigned.
package com.heytap.mcssdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** False: no HeyTap push service exists for this stand-in to talk to. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** Null: this device never registered. */
    public String getRegisterID() {
        return null;
    }

    public void requestNotificationPermission() {
        // Push is not supported, so there is nothing to ask permission for.
    }
}
