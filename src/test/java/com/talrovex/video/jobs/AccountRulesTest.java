package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.PHONE;
import static com.talrovex.video.StartSupport.SERVER_PROPERTY;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.latestPopup;
import static com.talrovex.video.StartSupport.loggedIn;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openFromMine;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.converter.CustomGsonConverterFactory;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.MyCount;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.SocketTimeoutException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * The account-side rules every job rests on: BaseSubscriber's answers to failures (the server's error envelope,
 * offline, timeout, an expired signature), the end of paging, the SMS-code countdown, login refusal, an expired
 * session and the pay sheet's method check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Before
    public void startTasks() throws Exception {
        StartSupport.freshPreferences();
        StartSupport.awaitStartTasks(); // ToastHelper gets its context on the start-up pool
    }

    /** A screen's subscriber as the app writes them: BaseSubscriber's rules, nothing of its own. */
    @SuppressWarnings("rawtypes")
    private static class Screen extends BaseSubscriber<Result> {
    }

    /** A refused request toasts the server's first error message, unless the screen takes it or it is "no ad". */
    @Test
    public void serverErrorMessageIsShownUnlessTheScreenTakesIt() {
        new Screen().onError(refusal(400, "password", "用户名或密码错误"));
        new Screen() {
            @Override
            public boolean onLoadError(String field, String message, JSONObject errorsObj) {
                return "title".equals(field);
            }
        }.onError(refusal(400, "title", "标题已存在"));
        new Screen().onError(refusal(404, "position", "no ad"));
        idle();

        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(ShadowToast.showedToast("标题已存在"));
        assertFalse(ShadowToast.showedToast("no ad"));
    }

    /** A timeout says 网络超时; offline any failure says 网络不可用, unless the screen shows its own offline view. */
    @Test
    public void offlineAndTimeoutAreToldApart() {
        new Screen().onError(new SocketTimeoutException());
        idle();
        assertTrue(ShadowToast.showedToast("网络超时"));
        assertFalse(ShadowToast.showedToast("网络不可用"));

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        new Screen().onError(new SocketTimeoutException());
        idle();
        assertTrue(ShadowToast.showedToast("网络不可用"));

        ShadowToast.reset();
        new Screen() {
            @Override
            public boolean onNetError() {
                return true;
            }
        }.onError(new IOException("offline"));
        idle();
        assertFalse(ShadowToast.showedToast("网络不可用"));
    }

    /** "sign expired" sets the clock difference again from the server's time (signed requests use it). */
    @Test
    public void expiredSignatureResyncsTheServerClock() throws Exception {
        AppPreferences.getInstance().setTimeDifference(System.currentTimeMillis() + 3_600_000L);

        new Screen().onError(refusal(401, "sign expired", "签名已过期"));

        assertTrue(idleUntil(() -> Math.abs(AppPreferences.getInstance().getTimeDifference()) < 60_000L));
    }

    /** A list page that reaches the total (offset + items) ends paging; one short of it does not. */
    @Test
    public void pagingEndsWhenAPageReachesTheTotal() throws IOException {
        int[] ends = {0};
        Screen list = new Screen() {
            @Override
            public void onLoadAll() {
                ends[0]++;
            }
        };

        list.onNext(page("{\"resultData\":[{\"guid\":\"1\"},{\"guid\":\"2\"}],\"cursor\":{\"offset\":0,\"limit\":2,\"total\":3}}"));
        assertEquals(0, ends[0]);
        list.onNext(page("{\"resultData\":[{\"guid\":\"3\"}],\"cursor\":{\"offset\":2,\"limit\":2,\"total\":3}}"));
        assertEquals(1, ends[0]);
    }

    /** The SMS-code button counts the 60 s down in seconds, then reads 获取验证码 again and may be tapped. */
    @Test
    public void codeButtonCountsDownThenOffersANewCode() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setClickable(false);
        new MyCount(60000, 1000, button, () -> button.setClickable(true)).start();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("59秒", button.getText().toString());
        assertFalse(button.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** A3: a wrong password is refused with the server's message; the login screen stays and nobody is signed in. */
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        MainActivity activity = startAsGuest();
        LoginFragment login = open(activity, new LoginFragment());
        ((EditText) login.getView().findViewById(R.id.username)).setText(PHONE);
        ((EditText) login.getView().findViewById(R.id.password)).setText("demo124");

        login.getView().findViewById(R.id.login).performClick();

        assertTrue(idleUntil(() -> toasted("用户名或密码错误")));
        assertTrue(login.isAdded());
        assertFalse(loggedIn());
    }

    /** A2/A11: once the server has ended the session (an expired token), the next request signs the app out. */
    @Test
    public void sessionEndedAtTheServerSignsTheAppOut() throws Exception {
        signIn(PHONE);
        MainActivity activity = startMain();
        endSessionAtServer();

        openFromMine(activity, R.id.subscribe); // 动态: the subscribed topics ask the server with the token

        assertTrue("still signed in", idleUntil(() -> !loggedIn()));
    }

    /** A17: the pay sheet with no pay method chosen asks for one and makes no order. */
    @Test
    public void paySheetWithoutAMethodAsksForOne() throws Exception {
        signIn(PHONE);
        MainActivity activity = startMain();
        View page = openFromMine(activity, R.id.wallet).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).performClick();
        page.findViewById(R.id.charge).performClick();
        PopupWindow sheet = latestPopup();
        assertTrue(sheet != null && sheet.isShowing());

        sheet.getContentView().findViewById(R.id.pay_now).performClick();

        assertTrue(idleUntil(() -> toasted("请选择支付方式")));
        assertTrue(sheet.isShowing());
        assertTrue(AppPreferences.getInstance().getStringValue("order_id").isEmpty());
    }

    /** The server forgets the stored token, as when it expires there (the app is not told). */
    private static void endSessionAtServer() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(SERVER_PROPERTY) + "/v1/account/logout").openConnection();
        c.setRequestMethod("DELETE");
        c.setRequestProperty("Authorization", "Bearer " + AppPreferences.getInstance().getAccessToken());
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's refusal as Retrofit hands it over: {"errors":[{"field","message"}]} with the status. */
    private static HttpException refusal(int status, String field, String message) {
        String body = "{\"errors\":[{\"field\":\"" + field + "\",\"message\":\"" + message + "\"}]}";
        return new HttpException(Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @SuppressWarnings("unchecked")
    private static ResultList<Object> page(String json) throws IOException {
        return (ResultList<Object>) CustomGsonConverterFactory.create().responseBodyConverter(
                new TypeToken<ResultList<Object>>() {
                }.getType(), new Annotation[0], null)
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
    }
}
