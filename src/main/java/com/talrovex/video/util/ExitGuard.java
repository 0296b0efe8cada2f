package com.talrovex.video.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Says when the back key must not quit the app from its main screen. MainActivity then skips its
 * "press back twice within 2000 ms to quit" handling.
 */
public class ExitGuard {

    /**
     * True while the app is pinned to the screen (lock task mode), where the user cannot leave it.
     */
    public static boolean blocksExit(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }
}
