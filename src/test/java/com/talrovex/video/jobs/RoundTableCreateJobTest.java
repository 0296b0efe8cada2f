/*
 * Covers the round-table create form through two helpers. openForm signs in a user with the right,
 * opens the community tab and returns the form's view; startNow picks the immediate start in the
 * time chooser. The first test fills a valid form and expects the chat room. The second expects
 * each over-length field to be refused with a toast while the form stays on top. The third expects
 * a user without the right to be sent to CopyWritingActivity instead.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.chat.fragment.ChatRoomFragment;
import com.talrovex.video.chat.fragment.CreateClubHouseFragment;
import com.talrovex.video.copywritting.CopyWritingActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M27: a host with the round-table right creates a table that starts now; the form's length rules; no right. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableCreateJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void hostCreatesATableThatStartsNowAndEntersItsRoom() throws Exception {
        // The description set below is 随便聊聊手冲。, 7 characters repeated 71 times for 497, plus 3
        // more: exactly the 500 the form allows.
        View form = openForm();
        ((EditText) form.findViewById(R.id.title2)).setText("周末咖啡闲聊");
        ((EditText) form.findViewById(R.id.description2)).setText("随便聊聊手冲。".repeat(71) + "真好喝");
        startNow(form);
        // The form's view belongs to the main activity, so casting its context gives the activity
        // whose fragment stack is watched below.
        MainActivity activity = (MainActivity) form.getContext();

        // with a description of the 500 characters allowed, 创建 stays on the window, under the fields
        StartSupport.readsDown(form, R.id.title_layout, R.id.title2, R.id.description2, R.id.time_choose_layout, R.id.create);
        // This is checked before the tap, so a long description that pushes 创建 off the window
        // fails here with a clear assertion.
        assertTrue(StartSupport.wholeOnWindow(form.findViewById(R.id.create)));
        StartSupport.tap(form.findViewById(R.id.create));

        assertTrue("the room did not open", idleUntil(() -> activity.getLastFragment() instanceof ChatRoomFragment));
    }

    @Test
    public void aTitleOverThirtyOrADescriptionOverFiveHundredCharactersIsRefused() throws Exception {
        // The title set next is 一 to 十 three times plus one more 一, 31 characters, one over the 30
        // allowed. The short description is valid, so only the title rule can refuse it.
        View form = openForm();
        ((EditText) form.findViewById(R.id.title2)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        ((EditText) form.findViewById(R.id.description2)).setText("介绍");
        startNow(form);

        form.findViewById(R.id.create).performClick();

        assertTrue(idleUntil(() -> "小圆桌名称30字以内".equals(ShadowToast.getTextOfLatestToast())));
        // The last fragment is still the form, so a refused title does not navigate away.
        assertTrue(((MainActivity) form.getContext()).getLastFragment() instanceof CreateClubHouseFragment);

        ((EditText) form.findViewById(R.id.title2)).setText("周末咖啡闲聊");
        ((EditText) form.findViewById(R.id.description2)).setText("一二三四五".repeat(101));
        idleUntil(() -> true); // the form lays the long description out
        assertTrue(StartSupport.wholeOnWindow(form.findViewById(R.id.create)));
        // The description is now 5 characters × 101 = 505, five over the limit, and the title is
        // back within 30, so only the description rule is left to refuse it.
        StartSupport.tap(form.findViewById(R.id.create));

        assertTrue(idleUntil(() -> "小圆桌介绍500字以内".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(((MainActivity) form.getContext()).getLastFragment() instanceof CreateClubHouseFragment);
    }

    @Test
    public void aUserWithoutTheRightIsShownHowToApply() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000002"); // 周一
        activity.findViewById(R.id.tab2).performClick();
        assertTrue(idleUntil(() -> activity.findViewById(R.id.create_community).isShown()));

        activity.findViewById(R.id.create_community).performClick();

        // A one-element array carries the intent out of the lambda. getNextStartedActivity
        // consumes each intent it returns, so the one found by the wait must be kept.
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(CopyWritingActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("diantv_ChatTable_create_permission", started[0].getStringExtra("key"));
        // The main fragment stays on top: no create form is pushed for a user without the right.
        assertTrue(activity.getLastFragment() instanceof MainFragment);
    }

    /** Signs in as a user with the right, opens 知识社区 and taps its create button; the form's view. */
    private static View openForm() throws InterruptedException {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000001"); // 林小舟
        activity.findViewById(R.id.tab2).performClick();
        // The null check comes first because the create button may not exist until the community
        // tab has been built.
        assertTrue(idleUntil(() -> activity.findViewById(R.id.create_community) != null
                && activity.findViewById(R.id.create_community).isShown()));
        activity.findViewById(R.id.create_community).performClick();
        assertTrue("the form did not open", idleUntil(() -> activity.getLastFragment() instanceof CreateClubHouseFragment));
        BaseFragment form = StartSupport.shown(activity.getLastFragment());
        return form.getView();
    }

    /** Opens the start-time chooser and picks "立即开麦". */
    private static void startNow(View form) throws InterruptedException {
        form.findViewById(R.id.time_choose_layout).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.second_text).performClick();
        // Waiting for the chooser to close confirms the pick was handled before the label is read.
        assertTrue(idleUntil(() -> !chooser.isShowing()));
        assertEquals("立即开麦", ((TextView) form.findViewById(R.id.time_choose)).getText().toString());
    }
}
