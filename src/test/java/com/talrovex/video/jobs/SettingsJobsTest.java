package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.findText;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.copywritting.CopyWritingActivity;
import com.talrovex.video.mine.fragment.AboutUsFragment;
import com.talrovex.video.mine.fragment.MakeComplaintsFragment;
import com.talrovex.video.mine.fragment.PushSettingFragment;
import com.talrovex.video.mine.fragment.SettingFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** A27 copywriting page, A28 clear cache, A29 push settings, A30 rate/agreement rows, A31 about us,
 *  A32 feedback, A33 check for updates: all from the Mine tab (A34 share the app: ShareAppTest, N35). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /** Opens the Mine tab and taps the row with the given id; returns the activity. */
    private static MainActivity tapMineRow(int rowId) throws Exception {
        MainActivity activity = startMain();
        activity.findViewById(R.id.tab5).performClick();
        assertTrue(idleUntil(() -> activity.findViewById(rowId) != null && activity.findViewById(rowId).isShown()));
        activity.findViewById(rowId).performClick();
        return activity;
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A27: the copywriting page fetches its key's text and shows its title. */
    @Test
    public void copyWritingShowsTheFetchedTitle() throws Exception {
        StartSupport.awaitStartTasks();
        CopyWritingActivity page = Robolectric.buildActivity(CopyWritingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopyWritingActivity.class).putExtra("key", "diantv_user_agreement"))
                .setup().get();

        assertTrue(idleUntil(() -> findText(page.getWindow().getDecorView(), "用户协议") != null));
        assertFalse("placeholder title", StartSupport.shows(page.getWindow().getDecorView(), "详情"));
    }

    /** A28: settings shows the cache size; clearing empties the cache folder and shows 0.00M (the local store part: ClearCacheTest, N37). */
    @Test
    public void clearCacheShowsZeroAndEmptiesTheCacheFolder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        MainActivity activity = tapMineRow(R.id.setting_icon);
        SettingFragment settings = awaitTop(activity, SettingFragment.class);
        TextView size = settings.getView().findViewById(R.id.clear_cache).findViewById(R.id.tv_right);
        assertNotEquals("0.00M", size.getText().toString());

        settings.getView().findViewById(R.id.clear_cache).performClick();

        assertEquals("0.00M", size.getText().toString());
        assertEquals(0, app.getCacheDir().listFiles() == null ? 0 : app.getCacheDir().listFiles().length);
    }

    /** A29: the switch follows the system setting; toggling it opens the system notification settings. */
    @Test
    public void pushSwitchOpensSystemNotificationSettings() throws Exception {
        MainActivity activity = tapMineRow(R.id.setting_icon);
        SettingFragment settings = awaitTop(activity, SettingFragment.class);
        settings.getView().findViewById(R.id.push_set).performClick();
        PushSettingFragment push = awaitTop(activity, PushSettingFragment.class);
        CompoundButton toggle = push.getView().findViewById(R.id.receive_notify_shs);
        assertTrue(toggle.isChecked());

        toggle.performClick();

        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(activity.getPackageName(), intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** A30: row titles come from the server; "rate us" opens the market page and the agreement row its text. */
    @Test
    public void rateAndAgreementRows() throws Exception {
        MainActivity activity = tapMineRow(R.id.setting_icon);
        SettingFragment settings = awaitTop(activity, SettingFragment.class);
        View agreement = settings.getView().findViewById(R.id.user_agreement);
        assertTrue(idleUntil(() -> findText(agreement, "用户服务协议") != null));

        settings.getView().findViewById(R.id.score_for_us).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
        agreement.performClick();
        Intent copy = nextStarted();
        assertEquals(CopyWritingActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals("diantv_user_agreement", copy.getStringExtra("key"));
    }

    /** A31: about us shows the version; its first row opens the about text. */
    @Test
    public void aboutUsShowsVersionAndOpensAboutText() throws Exception {
        MainActivity activity = tapMineRow(R.id.mine_about_us);
        AboutUsFragment about = awaitTop(activity, AboutUsFragment.class);
        assertNotNull(findText(about.getView(), String.format(activity.getString(R.string.app_version), "1.0.0")));

        about.getView().findViewById(R.id.about_introduce_us).performClick();

        Intent copy = nextStarted();
        assertEquals(CopyWritingActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals("diantv_aboutus", copy.getStringExtra("key"));
    }

    /** A32: feedback opens its web page titled 问题反馈 (the feedback site itself is outside). */
    @Test
    public void feedbackOpensItsPage() throws Exception {
        MainActivity activity = tapMineRow(R.id.mine_suggest);
        MakeComplaintsFragment feedback = awaitTop(activity, MakeComplaintsFragment.class);

        assertNotNull(findText(feedback.getView(), activity.getString(R.string.make_complaints)));
        assertTrue(feedback.getView().findViewById(2131361815).isShown());
    }

    /** A33: a newer version on the server shows the update dialog; "later" remembers that version. */
    @Test
    public void newerVersionOffersUpdateAndLaterIsRemembered() throws Exception {
        MainActivity activity = tapMineRow(R.id.mine_update);
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("update_version") != null
                && activity.getSupportFragmentManager().findFragmentByTag("update_version").getView() != null));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update_version");
        assertNotNull(findText(dialog.getView(), "发现新版本3.2.0"));

        findText(dialog.getView(), "下次再说").performClick();

        assertEquals("3.2.0", AppPreferences.getInstance().getJumpVersion());
    }
}
