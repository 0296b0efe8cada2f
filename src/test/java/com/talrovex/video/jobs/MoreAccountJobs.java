package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the account job tests A21–A40: start the app, sign in as a seed user, find shown text. */
final class MoreAccountJobs {

    private MoreAccountJobs() {
    }

    /**
     * Lets AppPreferences open this test's preferences: its singleton outlives a test in the shared sandbox and would
     * keep the previous test's application's preferences (and so its login).
     */
    static void freshPreferences() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches MainActivity as the launcher does and waits until MainFragment shows. */
    static MainActivity startMain() throws InterruptedException {
        startServer();
        awaitStartTasks();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() instanceof MainFragment
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return activity;
    }

    /** Puts the fragment on the activity's stack and waits until it shows. */
    static <T extends BaseFragment> T open(MainActivity activity, T fragment) throws InterruptedException {
        activity.startFragment(fragment);
        assertTrue(fragment.getClass().getSimpleName() + " did not show",
                idleUntil(() -> fragment.isResumed() && fragment.getView() != null));
        return fragment;
    }

    /** Waits until the fragment on top of the stack is of the given class and shown; returns it. */
    static <T extends BaseFragment> T awaitTop(MainActivity activity, Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " is not on top", idleUntil(() -> type.isInstance(activity.getLastFragment())
                && activity.getLastFragment().isResumed() && activity.getLastFragment().getView() != null));
        return type.cast(activity.getLastFragment());
    }

    /**
     * Signs in as seed user 3001 (林小舟, identity 摄影爱好者) with the same request the login screen sends, and stores
     * the answer as the login screen does (AppPreferences.saveLoginMessage).
     */
    static void signIn() throws Exception {
        signIn("13800000001");
    }

    /** Signs in as the seed user with this phone number (seed users' password is demo123), as signIn() does. */
    static void signIn(String phone) throws Exception {
        startServer();
        FormBody form = new FormBody.Builder().add("username", phone).add("password", "demo123")
                .add("login_method", "mobile").add("grant_type", "password").build();
        Request request = new Request.Builder()
                .url(System.getProperty(StartSupport.SERVER_PROPERTY) + "/v1/account/login").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            AppPreferences.getInstance().saveLoginMessage(
                    new Gson().fromJson(body.get("resultData"), LoginMessage.class));
        }
    }

    /** The body of a v1 GET as the signed-in user (the token the app stored), or "" on failure. */
    static String serverGet(String path) {
        String sep = path.contains("?") ? "&" : "?";
        Request request = new Request.Builder().url(System.getProperty(StartSupport.SERVER_PROPERTY) + "/v1/" + path
                + sep + "access_token=" + AppPreferences.getInstance().getAccessToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The popup window shown last, or null. */
    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first TextView under root whose text equals text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
