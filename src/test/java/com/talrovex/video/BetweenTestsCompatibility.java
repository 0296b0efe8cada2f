package com.talrovex.video;

import android.compat.Compatibility;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCompatibility;

/**
 * Robolectric's Compatibility shadow reads the target SDK of the current application for the changes it tracks (edge
 * to edge, asked for each new window, and telephony features, asked when a system service is missing), and there is
 * no application while the next test of a class sets up; its NullPointerException failed a test on CI. Without an
 * application this answers as the app's own target SDK (29) does: those changes start at SDK 35.
 */
@Implements(value = Compatibility.class, isInAndroidSdk = false)
public class BetweenTestsCompatibility extends ShadowCompatibility {

    @Implementation
    protected static boolean isChangeEnabled(long changeId) {
        try {
            return ShadowCompatibility.isChangeEnabled(changeId);
        } catch (NullPointerException noApplication) {
            return false;
        }
    }
}
