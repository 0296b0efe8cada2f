package com.talrovex.video;

import android.compat.Compatibility;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCompatibility;

/**
 * Robolectric's Compatibility shadow reads the target SDK of the current application for the changes it tracks (edge
 * to edge, telephony features), and there is no application while the next test of a class sets up; work an earlier
 * test left running (decodes, windows, service lookups) that asks then got a NullPointerException thrown into that
 * test. Without an application this answers as the app's own target SDK (29) does: those changes start at SDK 35.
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
