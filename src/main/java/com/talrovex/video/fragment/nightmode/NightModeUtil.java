package com.talrovex.video.fragment.nightmode;

/**
 * Whether the app currently shows night mode, as stored by NightModeHelper.
 */
public class NightModeUtil {

    public static boolean isNightMode() {
        return NightModeHelper.isNightModeEnabled();
    }
}
