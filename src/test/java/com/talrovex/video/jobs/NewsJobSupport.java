package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.talrovex.video.R;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps of the news-side job tests: start MainActivity, open a screen on its stack, find shown text. */
final class NewsJobSupport {

    private NewsJobSupport() {
    }

    /** Launches MainActivity as the launcher does and waits until MainFragment shows. */
    static MainActivity startMain() throws InterruptedException {
        return startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches MainActivity with the intent (launcher, push, deep link) and waits until MainFragment shows. */
    static MainActivity startMain(Intent intent) throws InterruptedException {
        startServer();
        awaitStartTasks();
        connectAudioService();
        freshClickDebounce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() instanceof MainFragment
                && activity.getMainFragment().isResumed()));
        return activity;
    }

    /**
     * Lets a bind to the background audio service reach that service's own Messenger, as the system does;
     * Robolectric otherwise hands bound clients no binder.
     */
    static void connectAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, BackgroundAudioService.class);
        IBinder binder = Robolectric.buildService(BackgroundAudioService.class, bind).create().get().onBind(bind);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundAudioService.class), binder);
    }

    /**
     * ButterKnife's click debounce is a static flag re-armed by a message on the main looper; Robolectric keeps
     * the flag across tests but drops the message when a test ends, so each start re-arms it as a new process would.
     */
    static void freshClickDebounce() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as a guest: a sign-in left by an earlier test in this JVM is signed out first. */
    static MainActivity startAsGuest() throws InterruptedException {
        MainActivity activity = startMain();
        AppPreferences.getInstance().logout();
        return activity;
    }

    /** Signs in as seed user 林小舟 through the app's login screen. */
    static void signIn(MainActivity activity) throws InterruptedException {
        LoginFragment login = new LoginFragment();
        activity.startFragment(login);
        assertTrue(idleUntil(() -> login.isResumed() && login.getView() != null));
        ((EditText) login.getView().findViewById(R.id.username)).setText("13800000001");
        ((EditText) login.getView().findViewById(R.id.password)).setText("demo123");
        login.getView().findViewById(R.id.login).performClick();
        assertTrue("login did not finish", idleUntil(() -> !login.isAdded()
                && !AppPreferences.getInstance().getUserUniqueKey().isEmpty()));
    }

    /** Pushes the fragment on the activity's stack as the app's own callers do; waits until it is resumed. */
    static <F extends BaseFragment> F open(MainActivity activity, F fragment) throws InterruptedException {
        activity.startFragment(fragment);
        assertTrue(fragment.getClass().getSimpleName() + " did not show",
                idleUntil(() -> fragment.isResumed() && fragment.getView() != null));
        return fragment;
    }

    /** Waits until a fragment of the class is on top of the stack and shown; returns it. */
    static <T extends BaseFragment> T awaitTop(MainActivity activity, Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " is not on top", idleUntil(() -> type.isInstance(activity.getLastFragment())
                && activity.getLastFragment().isResumed() && activity.getLastFragment().getView() != null));
        return type.cast(activity.getLastFragment());
    }

    /** Starts the app and pushes the fragment on its stack as the app's own callers do; waits until it is resumed. */
    static <F extends BaseFragment> F open(F fragment) throws InterruptedException {
        return open(startAsGuest(), fragment);
    }

    /**
     * Reports the page last loaded into the web view as shown and finished, as the web engine does on a device
     * (Robolectric's WebView loads nothing and calls no client back).
     */
    static void pageShown(com.tencent.smtt.sdk.WebView web) {
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        ShadowWebView shadow = Shadows.shadowOf(system);
        String url = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().historyUrl
                : shadow.getLastLoadedUrl();
        shadow.getWebViewClient().onPageCommitVisible(system, url);
        shadow.getWebViewClient().onPageFinished(system, url);
    }

    /** Waits until the article's HTML is in its web view, reports the page shown, and waits for the parts drawn after it. */
    static void awaitArticleDrawn(com.talrovex.video.fragment.ArticleContentFragment article) throws InterruptedException {
        com.tencent.smtt.sdk.WebView web = article.getView().findViewById(R.id.web);
        assertTrue("article not loaded", idleUntil(() ->
                Shadows.shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL() != null));
        pageShown(web);
        assertTrue("article not drawn", idleUntil(() -> article.getView().findViewById(R.id.weibo) != null));
    }

    /** True if a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list whose views show this text, or null. */
    static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** True if a toast with this text was shown in this test. */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }
}
