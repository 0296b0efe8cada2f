/*
 * Checks rules the media screens enforce against the test server: the upload form's charge checks,
 * a guest's tap on a locked course lesson, the empty text of a subscribed-topics list, and the
 * update dialog's reaction to a denied storage permission. The server starts once for the class
 * and preferences are reset before every test, so each test signs in or stays a guest itself
 * before MainActivity starts. The helpers publish and catalogue read the latest toast and find the
 * course's catalogue list for the tests.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitText;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.findText;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openFromMine;
import static com.talrovex.video.StartSupport.rowOf;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.video.bean.LocalVideo;
import com.talrovex.video.video.fragment.UploadVideoInfoFragment;
import com.talrovex.video.video.fragment.VideoCatalogFragment;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The media-side rules the jobs rest on: a charged upload's amount (M14), an unbought course's locked lessons (M9),
 * the empty-list branch the lists share (M7 and every list on the same base).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Runs before each test, unlike the once-per-class server start.
     */
    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /** M14: charging needs an amount, from 1 to 200 coins, and the distribution rules ticked. */
    @Test
    public void chargedVideoNeedsAnAmountFromOneToTwoHundred() throws Exception {
        signIn("13800000002");
        MainActivity activity = startMain();
        UploadVideoInfoFragment.Companion.launch(activity,
                new LocalVideo(Uri.parse("content://media/external/video/media/1"), 60_000, null, 1L, true));
        View form = awaitTop(activity, UploadVideoInfoFragment.class).getView();
        ((EditText) form.findViewById(R.id.title_edit)).setText("城市夜景延时");
        ((EditText) form.findViewById(R.id.des_edit)).setText("从黄昏到深夜的城市灯光变化");
        ((RadioButton) form.findViewById(R.id.original_edit)).setChecked(true);
        ((CompoundButton) form.findViewById(R.id.charge_switch)).setChecked(true);
        EditText amount = form.findViewById(R.id.charge_amount);

        // Each publish runs the checks in turn: empty amount, below 1, above 200; 9.9 passes the
        // range, so with the agreement unticked only its toast is left.
        assertEquals("请输入收费金额", publish(form));
        amount.setText("0.5");
        assertEquals("最低输入1示例币", publish(form));
        amount.setText("201");
        assertEquals("最多输入200示例币", publish(form));
        amount.setText("9.9");
        ((CompoundButton) form.findViewById(R.id.charge_agreement)).setChecked(false);
        assertEquals("开启收费请同意《示例视频分销规则》", publish(form));
    }

    /** M9: in a course nobody bought, a locked lesson in 目录 does not play: it asks to buy (a guest: to log in). */
    @Test
    public void lockedLessonAsksToBuyInsteadOfPlaying() throws Exception {
        MainActivity activity = startAsGuest();
        NewCourseDetailFragment course = open(activity, NewCourseDetailFragment.Companion.newInstance("2001"));
        assertTrue(idleUntil(() -> findText(course.getView(), "目录") != null));
        findText(course.getView(), "目录").performClick();
        // The catalogue is a child fragment that shows only after the tab switch, so its view, its
        // visibility and the lesson row are all awaited.
        assertTrue(idleUntil(() -> catalogue(course) != null && catalogue(course).isShown()
                && findText(catalogue(course), "咖啡入门课·第2节 磨豆与萃取") != null));

        rowOf(findText(catalogue(course), "咖啡入门课·第2节 磨豆与萃取")).performClick();

        // As a guest, the buy path ends at the login screen rather than at playback.
        assertTrue("the lesson did not ask to log in", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** M7: a list the server answers empty shows its own empty text (subscribed topics: 暂无订阅的专题). */
    @Test
    public void emptyListShowsItsEmptyText() throws Exception {
        signIn("13800000004"); // 王五 follows no topic
        MainActivity activity = startMain();

        BaseFragment topics = openFromMine(activity, R.id.subscribe);

        awaitText(topics.getView(), "暂无订阅的专题");
        // The empty text replaces the list rather than sitting over it, so the list must be GONE.
        assertEquals(View.GONE, topics.getView().findViewById(R.id.recyclerview).getVisibility());
    }

    /** M20: 立即更新 asks for storage; a user who denies it is told the update needs it. */
    @Test
    public void updateWithStorageDeniedIsRefused() throws Exception {
        MainActivity activity = startMain();
        // Denied up front, so the app's storage check fails and it must request the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The update dialog appears on its own after start; its view is awaited before the agree
        // button is looked up.
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("update_version") != null
                && activity.getSupportFragmentManager().findFragmentByTag("update_version").getView() != null));
        activity.getSupportFragmentManager().findFragmentByTag("update_version").getView().findViewById(R.id.agree)
                .performClick();
        ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
        // Each getNextStartedActivityForResult call takes one intent off the queue, so earlier
        // non-permission launches are passed over while polling; the array lets the lambda hand
        // the match out.
        assertTrue("no permission screen", idleUntil(() -> (ask[0] = shadowOf(activity)
                .getNextStartedActivityForResult()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(ask[0].intent.getAction())));

        // Answers as the system permission screen does: RESULT_OK with the names and results
        // arrays aligned by index, here one denied storage permission.
        shadowOf(activity).receiveResult(ask[0].intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED}));

        assertTrue(idleUntil(() -> toasted("更新App需要允许此权限")));
    }

    private static String publish(View form) throws InterruptedException {
        // Reset so a toast from the previous publish is not read as this one's.
        ShadowToast.reset();
        form.findViewById(R.id.publish).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The wait's result is ignored: with no toast the text is null, String.valueOf gives
        // "null", and the caller's assertEquals shows it.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView catalogue(NewCourseDetailFragment course) {
        // Returns the first VideoCatalogFragment child that has a view, or null until one exists;
        // callers poll it, and each call scans again.
        for (Fragment f : course.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoCatalogFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
