package com.talrovex.video.util;

/**
 * Display switches kept in AppPreferences. "user_info_shown" forces commenters' names and avatars
 * to show even when the user chose to hide them; it is off unless set.
 */
public class DisplaySettings {

    private static final String USER_INFO_SHOWN = "user_info_shown";
    private static final DisplaySettings INSTANCE = new DisplaySettings();

    public static DisplaySettings getInstance() {
        return INSTANCE;
    }

    public boolean isUserInfoShown() {
        return AppPreferences.getInstance().getBooleanValue(USER_INFO_SHOWN);
    }
}
