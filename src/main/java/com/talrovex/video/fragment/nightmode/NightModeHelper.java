/*
 * Turns the stored night-mode style into a skin setting and a boolean. NIGHT_MODE_YES passes true
 * to setDayMode and counts as enabled, while NIGHT_MODE_NO, NIGHT_MODE_AUTO and any unrecognised
 * value pass false and count as disabled. saveNightMode stores the style before applying it, which
 * matters because the flag sent to the activity is read back from preferences, not taken from the
 * argument.
 */
package com.talrovex.video.fragment.nightmode;

import static com.talrovex.video.fragment.nightmode.NightModeSettingFragment.NIGHT_MODE_AUTO;
import static com.talrovex.video.fragment.nightmode.NightModeSettingFragment.NIGHT_MODE_NO;
import static com.talrovex.video.fragment.nightmode.NightModeSettingFragment.NIGHT_MODE_YES;

import android.app.Activity;
import android.content.Context;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.util.AppPreferences;
import com.solrito.skin.SkinManager;

public class NightModeHelper {
    public static boolean isNightModeEnabled() {
        String mode = AppPreferences.getInstance().getNightModeStyle();
        // Switching on a null string throws NullPointerException, so the stored style must not be
        // null.
        switch (mode) {
            case NIGHT_MODE_NO:
                return false;
            case NIGHT_MODE_YES:
                return true;
            case NIGHT_MODE_AUTO:
            default:
                return false;
        }
    }

    public static void refreshNightMode(Context context) {
        String mode = AppPreferences.getInstance().getNightModeStyle();
        switch (mode) {
            case NIGHT_MODE_NO:
                SkinManager.getInstance().setDayMode(false);
                break;
            case NIGHT_MODE_YES:
                SkinManager.getInstance().setDayMode(true);
                break;
            case NIGHT_MODE_AUTO:
            default:
                SkinManager.getInstance().setDayMode(false);
                break;
        }
    }

    /**
     * Sets the skin from the given style, then calls applyNightMode on the context, which must be
     * a BaseActivity. That flag comes from isNightModeEnabled, so if this runs without saving
     * first, it reflects the previously stored style.
     */
    public static void applyNightMode2(Context context, String style) {
        switch (style) {
            case NIGHT_MODE_NO:
                SkinManager.getInstance().setDayMode(false);
                break;
            case NIGHT_MODE_YES:
                SkinManager.getInstance().setDayMode(true);
                break;
            case NIGHT_MODE_AUTO:
            default:
                SkinManager.getInstance().setDayMode(false);
                break;
        }
        ((BaseActivity) context).applyNightMode(isNightModeEnabled());
    }

    public static void saveNightMode(String style, Activity activity) {
        AppPreferences.getInstance().setNightModeStyle(style);
        applyNightMode2(activity, style);
    }
}
