package com.talrovex.video.activities;

import static android.os.Looper.getMainLooper;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.letTimePass;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.UsualDialogWithImgFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * N2 / A26: MainFragment shows the privacy-policy summary (utilities/copywriting
 * diantv_user_privacy_policy_summary) until it is accepted; 同意 stores its version in pref "privacy_pop_version".
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySummaryTest {
    /** The version of diantv_user_privacy_policy_summary the server replacement serves (stubs/server/data/seed.json). */
    private static final String SERVED_VERSION = "1.0";

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void summaryStaysUntilAcceptedAndKeepsItsVersion() throws Exception {
        AppPreferences.getInstance().setPrivacyPopVersion("");
        MainActivity activity = startMain();

        assertTrue(idleUntil(() -> privacyDialog(activity) != null && privacyDialog(activity).getDialog() != null
                && privacyDialog(activity).getDialog().isShowing()));
        UsualDialogWithImgFragment summary = privacyDialog(activity);
        Dialog dialog = summary.getDialog();

        // back does not close it
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // 不同意: a toast, the dialog stays, nothing stored
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(idleUntil(() -> "若不同意，碘视频将无法为您提供服务".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
        assertEquals("", AppPreferences.getInstance().getPrivacyPopVersion());
        // the declined network copy is cached under the key the offline path reads
        assertEquals(SERVED_VERSION, AppUtils.getCopyWriting(null, "diantv_user_privacy_policy_summary").getVersion());

        // 同意: the dialog goes and the served version is kept
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(idleUntil(() -> privacyDialog(activity) == null));
        assertFalse(dialog.isShowing());
        assertEquals(SERVED_VERSION, AppPreferences.getInstance().getPrivacyPopVersion());
    }

    @Test
    public void olderAcceptedVersionShowsTheSummaryAgain() throws Exception {
        AppPreferences.getInstance().setPrivacyPopVersion("0.9");
        ActivityController<MainActivity> controller = StartSupport.startController();

        assertTrue(idleUntil(() -> privacyDialog(controller.get()) != null));
        // after a configuration change each summary then shown closes on 同意
        controller.recreate();
        MainActivity activity = controller.get();
        assertTrue(idleUntil(() -> privacyDialog(activity) != null && privacyDialog(activity).getDialog() != null));
        for (int i = 0; i < 3 && privacyDialog(activity) != null; i++) {
            StartSupport.tap(privacyDialog(activity).getDialog().findViewById(R.id.agree));
            letTimePass(Duration.ofSeconds(1));
        }
        assertNull(privacyDialog(activity));
    }

    @Test
    public void acceptedVersionIsNotAskedAgain() throws Exception {
        AppPreferences.getInstance().setPrivacyPopVersion(SERVED_VERSION);
        MainActivity activity = startMain();

        // nothing to wait for: give the copywriting request a few seconds to come back, then look
        letTimePass(Duration.ofSeconds(3));
        assertNull(privacyDialog(activity));
    }

    @Test
    public void offlineTheBundledSummaryIsShownAndAcceptedTheSameWay() throws Exception {
        AppPreferences.getInstance().setPrivacyPopVersion("");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = startMain();

        assertTrue(idleUntil(() -> privacyDialog(activity) != null && privacyDialog(activity).getDialog() != null
                && privacyDialog(activity).getDialog().isShowing()));
        // the bundled copy reads in Chinese like the rest of the app
        StartSupport.awaitText(privacyDialog(activity).getDialog().getWindow().getDecorView(), "隐私政策概要");
        StartSupport.tap(privacyDialog(activity).getDialog().findViewById(R.id.agree));

        assertTrue(idleUntil(() -> privacyDialog(activity) == null));
        // the version of the copy bundled in src/main/assets/copyWritings.txt
        assertEquals("1.0", AppPreferences.getInstance().getPrivacyPopVersion());
    }

    private static UsualDialogWithImgFragment privacyDialog(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("privacy_pop");
        return fragment instanceof UsualDialogWithImgFragment && fragment.isAdded()
                ? (UsualDialogWithImgFragment) fragment : null;
    }
}
