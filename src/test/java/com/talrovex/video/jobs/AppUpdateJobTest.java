/*
 * Starts MainActivity with storage writing granted and waits for its update dialog, found by the
 * tag "update_version" through dialog(). After draining the services MainActivity started by
 * itself, tapping 立即更新 must dismiss the dialog and start DownAPKService with the server's apk URL.
 * The service is then run by hand, and the test expects the 下载失败 toast and no install activity.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.widget.service.DownAPKService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * M20: the idle update check offers the newer version and "立即更新" starts DownAPKService, which downloads the file from the
 * server and refuses it, as it is not signed like the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void newerVersionIsOfferedAndUpdateNowStartsTheDownload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = StartSupport.startMain();

        // The fragment can be added before its view exists, so both are awaited before its texts
        // are read.
        assertTrue("no update dialog", idleUntil(() -> dialog(activity) != null && dialog(activity).getView() != null));
        DialogFragment dialog = dialog(activity);
        assertEquals("发现新版本3.2.0", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        TextView now = dialog.getView().findViewById(R.id.agree);
        assertEquals("立即更新", now.getText().toString());
        // Pops every queued service intent, so the next one read after the tap is the one the tap
        // started.
        while (shadowOf(activity).getNextStartedService() != null) { } // the services MainActivity started itself

        now.performClick();

        assertTrue(idleUntil(() -> !dialog.isAdded()));
        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownAPKService.class.getName(), started.getComponent().getClassName());
        assertEquals(System.getProperty(StartSupport.SERVER_PROPERTY) + "/media/app-3.2.0.apk", started.getStringExtra("apk_url"));

        // Robolectric does not run services a test starts, so the service is built from the
        // captured intent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(DownAPKService.class, started).create().startCommand(0, 1);

        assertTrue(idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null
                || !Intent.ACTION_VIEW.equals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction()));
    }

    /**
     * Returns null until a fragment with that tag is added.
     */
    private static DialogFragment dialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update_version");
    }
}
