/*
 * Drives logging out, changing the password and changing the bound phone through the running app
 * against the stub server, which is started once for the class. All five tests sign a number in,
 * start MainActivity and reach their page through openSettings or openAccountInfo, which tap a
 * view and wait for the next fragment to be on top. Outcomes are judged by toasts, the stored
 * login, the stored mobile and whether a page is still added. The phone change reads the code the
 * server logs by capturing standard output through sentCode while the captcha step runs, then
 * tries a wrong code before the real one.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.answerCaptcha;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.loggedIn;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.mine.fragment.AccountInfoFragment;
import com.talrovex.video.mine.fragment.ChangePasswordFragment;
import com.talrovex.video.mine.fragment.ChangePhoneFragment;
import com.talrovex.video.mine.fragment.SettingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A8 log out, A9 change password, A10 change the bound phone: 我的 → gear → 设置 (→ 账号与安全). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Taps the gear on the 我的 page and blocks until SettingFragment is the top fragment, so
     * callers can look up its views at once.
     */
    private static SettingFragment openSettings(MainActivity activity) throws InterruptedException {
        openMine(activity).getView().findViewById(R.id.setting_icon).performClick();
        return awaitTop(activity, SettingFragment.class);
    }

    /**
     * Goes through openSettings first, so this path always passes the 设置 page before 账号与安全.
     */
    private static AccountInfoFragment openAccountInfo(MainActivity activity) throws InterruptedException {
        openSettings(activity).getView().findViewById(R.id.account_and_security).performClick();
        return awaitTop(activity, AccountInfoFragment.class);
    }

    /** A8: 退出登录 → confirm → the server ends the session, the login is cleared and settings close. */
    @Test
    public void logoutAfterConfirm() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        SettingFragment settings = openSettings(activity);
        View quit = settings.getView().findViewById(R.id.quit);
        StartSupport.readsDown(settings.getView(), R.id.title_bar, R.id.account_and_security, R.id.quit);
        assertTrue(quit.isShown());

        // askToLogOut hands back the confirm DialogFragment, whose window holds the question and
        // the agree button used below.
        DialogFragment confirm = StartSupport.askToLogOut(settings);
        // the confirm shows its question above its buttons and no placeholder content
        View dialog = confirm.getDialog().getWindow().getDecorView();
        View question = StartSupport.shownText(dialog, "确定退出登录");
        assertNull(StartSupport.shownText(dialog, "提示内容"));
        // The question's bottom edge may not pass the top of the button row, so the text never
        // sits over the buttons.
        assertTrue(question.getBottom() <= dialog.findViewById(R.id.bottom_layout).getTop());
        tap(dialog.findViewById(R.id.agree));

        // The success toast is awaited before loggedIn is read, giving the server's answer time to
        // clear the login.
        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.logout_success))));
        assertFalse(loggedIn());
        assertTrue(idleUntil(() -> !settings.isAdded()));
    }

    /** A9: 账号与安全 → 修改密码: a new password is saved on the server and the screen closes after 3 s. */
    @Test
    public void changePassword() throws Exception {
        // Signs in as 13800000004 rather than PHONE, so the saved password lands on that account.
        signIn("13800000004");
        MainActivity activity = startMain();
        View row = openAccountInfo(activity).getView().findViewById(R.id.first_line);
        assertNotNull(StartSupport.shownText(row, "修改密码"));
        tap(row);
        ChangePasswordFragment page = awaitTop(activity, ChangePasswordFragment.class);
        StartSupport.readsDown(page.getView(), R.id.title_bar, R.id.new_password);

        ((EditText) page.getView().findViewById(R.id.new_password)).setText(StartSupport.PASSWORD);
        page.getView().findViewById(R.id.id_right_text).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.change_success))));
        // The page closes on its own after a delay, so this waits rather than checking at once.
        assertTrue(idleUntil(() -> !page.isAdded()));
    }

    /** A9 rule: a password of only spaces is refused on the phone. */
    @Test
    public void blankPasswordIsRefused() throws Exception {
        signIn("13800000004");
        MainActivity activity = startMain();
        openAccountInfo(activity).getView().findViewById(R.id.first_line).performClick();
        ChangePasswordFragment page = awaitTop(activity, ChangePasswordFragment.class);

        ((EditText) page.getView().findViewById(R.id.new_password)).setText("   ");
        page.getView().findViewById(R.id.id_right_text).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.new_password_null))));
        assertTrue(page.isResumed());
    }

    /**
     * A10: the phone row shows the bound number; after the captcha a code is sent to the new number; the server
     * refuses a wrong code, takes the code it sent, and the row then shows the new number.
     */
    @Test
    public void changePhoneReachesTheServer() throws Exception {
        signIn("13800000002"); // 周一
        MainActivity activity = startMain();
        AccountInfoFragment info = openAccountInfo(activity);
        View row = info.getView().findViewById(R.id.second_line);
        // The bound number is shown with its 86- country prefix in the same row as the 手机号 label.
        assertTrue(StartSupport.shownText(row, "手机号") != null && StartSupport.shownText(row, "86-13800000002") != null);
        tap(row);
        ChangePhoneFragment page = awaitTop(activity, ChangePhoneFragment.class);
        StartSupport.readsDown(page.getView(), R.id.title_bar, R.id.id_phone, R.id.password);

        ((EditText) page.getView().findViewById(R.id.id_phone)).setText("13900000010");
        page.getView().findViewById(R.id.id_get_verify_num).performClick();
        // The captcha step runs inside sentCode so that whatever the server prints while the code
        // is sent is captured.
        String sent = sentCode(() -> {
            answerCaptcha("我不是机器人");
            assertTrue(idleUntil(() -> toasted(activity.getString(R.string.captcha_success))));
        });
        ((EditText) page.getView().findViewById(R.id.password)).setText("123456");
        page.getView().findViewById(R.id.id_right_text).performClick();

        assertTrue(idleUntil(() -> toasted("验证码错误或已失效")));
        assertEquals("13800000002", com.talrovex.video.util.AppPreferences.getInstance().getMobile());

        ((EditText) page.getView().findViewById(R.id.password)).setText(sent);
        page.getView().findViewById(R.id.id_right_text).performClick();

        // The new number is looked for anywhere in the account info view, which is still added
        // under the phone page.
        assertTrue(idleUntil(() -> StartSupport.findText(info.getView(), "13900000010") != null));
    }

    /** The bind code the server texts while the step runs (written to its log): what the app asked for. */
    private static String sentCode(Step step) throws Exception {
        // Keeps the real System.out so the finally block can put it back even when the step
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // An autoflushing PrintStream writes each println straight into the buffer before the log
        // is read.
        System.setOut(new PrintStream(log, true));
        try {
            step.run();
        } finally {
            System.setOut(out);
        }
        // Takes the first "(bind): " followed by exactly six digits; if the server printed none,
        // the assertion fails the test.
        Matcher code = Pattern.compile("\\(bind\\): (\\d{6})").matcher(log.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /**
     * Unlike Runnable, run may throw checked exceptions such as InterruptedException from
     * idleUntil.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** A10 rule: asking for a code with no number asks for the number. */
    @Test
    public void changePhoneCodeNeedsANumber() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        openAccountInfo(activity).getView().findViewById(R.id.second_line).performClick();
        ChangePhoneFragment page = awaitTop(activity, ChangePhoneFragment.class);

        // The number field is left empty, so the page asks for a number instead of showing the
        // captcha.
        page.getView().findViewById(R.id.id_get_verify_num).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.phone_null))));
    }
}
