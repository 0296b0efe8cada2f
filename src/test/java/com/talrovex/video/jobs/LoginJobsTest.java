package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.loggedIn;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.startAsGuest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A1 one-tap login (falls back to the login screen here), A2 own profile cached after login, A3 account login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** A1: the 发布 tab needs a login; the carrier check answers "not available", so the login screen opens. */
    @Test
    public void gatedTabFallsBackToTheLoginScreen() throws Exception {
        MainActivity activity = startAsGuest();

        StartSupport.tap(activity.findViewById(R.id.tab3));

        LoginFragment login = awaitTop(activity, LoginFragment.class);
        assertTrue(login.getView().findViewById(R.id.username).isShown());
    }

    /**
     * A3 (and A2): the page reads as a login form (mode titles, 用户名, 密码, 忘记密码, 登录, terms) with no unused
     * field; account + password signs in, caches the profile, toasts and closes the login screen.
     */
    @Test
    public void accountAndPasswordSignIn() throws Exception {
        MainActivity activity = startAsGuest();
        LoginFragment login = open(activity, new LoginFragment());
        View page = login.getView();
        assertFalse(page.findViewById(R.id.first_input).isShown() || page.findViewById(R.id.second_input).isShown());
        StartSupport.readsDown(page, R.id.login_with_account, R.id.username, R.id.password, R.id.verification_mention,
                R.id.login, R.id.bottom_view);

        StartSupport.tap(page.findViewById(R.id.username));
        ((EditText) page.findViewById(R.id.username)).setText(StartSupport.PHONE);
        StartSupport.tap(page.findViewById(R.id.password));
        ((EditText) page.findViewById(R.id.password)).setText(StartSupport.PASSWORD);
        StartSupport.tap(page.findViewById(R.id.login));

        assertTrue(idleUntil(() -> !login.isAdded()));
        assertTrue(StartSupport.toasted("登录成功"));
        assertTrue(loggedIn());
        assertSame(activity.getMainFragment(), activity.getLastFragment());
        // A2: users/{key}/info and users/{guid} were fetched and cached
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("3001", prefs.getLastUserGuid());
        assertEquals("林小舟", prefs.getLastUserName());
        assertEquals(StartSupport.PHONE, prefs.getMobile());
        assertEquals(50, (int) prefs.getWallet());
    }

    /** A3 code mode: after the switch the code field is a text field a keyboard can type in. */
    @Test
    public void codeFieldIsATextField() throws Exception {
        MainActivity activity = startAsGuest();
        View page = open(activity, new LoginFragment()).getView();
        StartSupport.tap(page.findViewById(R.id.login_with_verification_code));

        EditText code = page.findViewById(R.id.password);
        assertEquals(InputType.TYPE_CLASS_TEXT, code.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    /** A3 rule: with the password empty nothing is sent and the screen stays. */
    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        MainActivity activity = startAsGuest();
        LoginFragment login = open(activity, new LoginFragment());

        ((EditText) login.getView().findViewById(R.id.username)).setText(StartSupport.PHONE);
        login.getView().findViewById(R.id.login).performClick();
        StartSupport.letTimePass(Duration.ofSeconds(1));

        assertTrue(login.isResumed());
        assertFalse(loggedIn());
    }
}
