/*
 * Drives MainActivity through its lifecycle on Robolectric and checks three keep-alive effects:
 * ForegroundService is among the services started at launch, the newest wake lock is held while
 * the screen is resumed and released on pause, and the Wi-Fi sleep policy setting reads 2 while
 * the screen lives and 0 after stop and destroy.
 */
package com.talrovex.video.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.ForegroundService;
import com.talrovex.video.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** M36: keep-alive while the app runs: the foreground service, a wake lock while resumed, Wi-Fi kept awake. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void mainScreenKeepsTheAppAwakeWhileResumedAndRestoresWifiOnExit() throws Exception {
        ActivityController<MainActivity> controller = StartSupport.startController();
        MainActivity activity = controller.get();

        boolean foreground = false;
        // Each call takes one intent off Robolectric's queue of started services; the loop drains
        // the queue, and |= keeps a match found at any position.
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            foreground |= ForegroundService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue("ForegroundService was not started", foreground);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(lock);
        assertTrue(lock.isHeld());
        assertEquals(2, Settings.System.getInt(activity.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, 0));

        controller.pause();
        // Pause alone must release the lock, before stop runs.
        assertFalse(lock.isHeld());
        controller.stop().destroy();
        // getInt returns the 0 default also when the setting is absent, so a removed setting
        // passes as well as one written back to 0.
        assertEquals(0, Settings.System.getInt(activity.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, 0));
    }
}
