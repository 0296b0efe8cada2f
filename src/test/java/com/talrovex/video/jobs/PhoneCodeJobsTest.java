package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.answerCaptcha;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.loggedIn;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.tap;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.CountryCodeFragment;
import com.talrovex.video.account.fragment.FindPasswordByPhoneFragment;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.account.PlatAfterSignUpFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A4 captcha before an SMS code (the captcha SDK is a stand-in dialog the test passes or closes), A5 country code
 * picker, A6 reset password by phone, A7 complete sign-up after a third-party login.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** A4: asking for A3's login code shows the captcha; once the user passes it the code is sent and the button waits. */
    @Test
    public void codeIsSentAfterTheCaptcha() throws Exception {
        MainActivity activity = startAsGuest();
        View login = open(activity, new LoginFragment()).getView();
        login.findViewById(R.id.login_with_verification_code).performClick();
        ((EditText) login.findViewById(R.id.username)).setText("13900000009");

        login.findViewById(R.id.get_verification_code).performClick();
        answerCaptcha("我不是机器人");

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.captcha_success))));
        assertFalse(login.findViewById(R.id.get_verification_code).isClickable());
    }

    /** A4 rule: closing the captcha sends no code and the button works again. */
    @Test
    public void closedCaptchaSendsNoCode() throws Exception {
        MainActivity activity = startAsGuest();
        View login = open(activity, new LoginFragment()).getView();
        login.findViewById(R.id.login_with_verification_code).performClick();
        ((EditText) login.findViewById(R.id.username)).setText("13900000009");

        login.findViewById(R.id.get_verification_code).performClick();
        answerCaptcha("关闭");
        StartSupport.letTimePass(Duration.ofSeconds(1));

        assertTrue(login.findViewById(R.id.get_verification_code).isClickable());
        assertFalse(toasted(activity.getString(R.string.captcha_success)));
    }

    /** A5: the area code label opens the picker; a tapped row's code comes back to the label and the picker closes. */
    @Test
    public void pickedCountryCodeReturnsToTheLoginScreen() throws Exception {
        MainActivity activity = startAsGuest();
        LoginFragment login = open(activity, new LoginFragment());
        login.getView().findViewById(R.id.login_with_verification_code).performClick();

        login.getView().findViewById(R.id.sign_area_code_tv).performClick();
        CountryCodeFragment picker = awaitTop(activity, CountryCodeFragment.class);
        RecyclerView list = picker.getView().findViewById(R.id.id_recycler_view);
        assertTrue("no country rows: " + StartSupport.texts(picker.getView()),
                idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // second hot row: 中国香港 +852

        assertTrue(idleUntil(() -> activity.getLastFragment() == login && !picker.isAdded()));
        assertEquals("+852", ((TextView) login.getView().findViewById(R.id.sign_area_code_tv)).getText().toString());
    }

    /** A6: 忘记密码 opens the reset screen; a code is sent after the captcha, the form with a wrong code is refused. */
    @Test
    public void resetPasswordFormReachesTheServer() throws Exception {
        MainActivity activity = startAsGuest();
        LoginFragment login = open(activity, new LoginFragment());
        login.getView().findViewById(R.id.verification_mention).performClick();
        View reset = awaitTop(activity, FindPasswordByPhoneFragment.class).getView();
        StartSupport.readsDown(reset, R.id.title_bar, R.id.username, R.id.password, R.id.id_new_password,
                R.id.id_verify_password, R.id.submit);

        ((EditText) reset.findViewById(R.id.username)).setText(StartSupport.PHONE);
        reset.findViewById(R.id.get_verification_code).performClick();
        answerCaptcha("我不是机器人");
        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.captcha_success))));
        ((EditText) reset.findViewById(R.id.password)).setText("123456");
        ((EditText) reset.findViewById(R.id.id_new_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.id_verify_password)).setText("newpass1");
        reset.findViewById(R.id.submit).performClick();

        assertTrue(idleUntil(() -> toasted("验证码错误或已失效")));
        assertTrue(reset.isShown());
    }

    /** A6 rules: 我的 → login → reset: submit waits for a filled form; after the server refuses a code the button asks again. */
    @Test
    public void refusedResetCodeCanBeAskedAgain() throws Exception {
        MainActivity activity = startAsGuest();
        tap(openMine(activity).getView().findViewById(R.id.id_user_name));
        tap(awaitTop(activity, LoginFragment.class).getView().findViewById(R.id.verification_mention));
        View reset = awaitTop(activity, FindPasswordByPhoneFragment.class).getView();
        assertFalse("submit is clickable on the empty form", reset.findViewById(R.id.submit).isClickable());

        ((EditText) reset.findViewById(R.id.username)).setText("13900000099"); // not registered
        View code = reset.findViewById(R.id.get_verification_code);
        tap(code);
        answerCaptcha("我不是机器人");
        assertTrue(idleUntil(() -> toasted("该手机号未注册")));
        assertTrue("the code button stays locked after the refusal", idleUntil(code::isClickable));
        Dialog first = ShadowDialog.getLatestDialog();
        tap(code);
        assertNotSame("no new captcha", first, ShadowDialog.getLatestDialog());
        answerCaptcha("我不是机器人");
    }

    /** A6 rule: asking for a code with no phone number only asks for the number. */
    @Test
    public void resetCodeNeedsAPhoneNumber() throws Exception {
        MainActivity activity = startAsGuest();
        View reset = open(activity, new FindPasswordByPhoneFragment()).getView();

        reset.findViewById(R.id.get_verification_code).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.input_your_phone))));
    }

    /** A7: 完善信息 after a QQ login: a code is sent after the captcha; phone and a wrong code are refused. */
    @Test
    public void signUpAfterQqLoginReachesTheServer() throws Exception {
        MainActivity activity = startAsGuest();
        View page = open(activity, PlatAfterSignUpFragment.newInstance("qq")).getView();
        assertEquals("+86", ((TextView) page.findViewById(R.id.area_code_tv)).getText().toString());
        StartSupport.readsDown(page, R.id.back, R.id.phone, R.id.verify_num, R.id.login);

        ((TextView) page.findViewById(R.id.phone)).setText("13900000007");
        page.findViewById(R.id.get_verify).performClick();
        answerCaptcha("我不是机器人");
        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.get_verify_hint))));
        ((TextView) page.findViewById(R.id.verify_num)).setText("123456");
        page.findViewById(R.id.login).performClick();

        assertTrue(idleUntil(() -> toasted("验证码错误或已失效")));
        assertFalse(loggedIn());
    }

    /** A7 rule: submitting without a phone number asks for it. */
    @Test
    public void signUpNeedsAPhoneNumber() throws Exception {
        MainActivity activity = startAsGuest();
        View page = open(activity, PlatAfterSignUpFragment.newInstance("qq")).getView();

        page.findViewById(R.id.login).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.phone_notice))));
    }
}
