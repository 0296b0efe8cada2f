package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.mine.fragment.MineFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the news-side job tests N20-N37: start the app, open a page on its stack, read what shows. */
final class NewsJobs {

    private NewsJobs() {
    }

    /** Launches MainActivity as the launcher does and waits until its main fragment shows. */
    static MainActivity startMain() throws InterruptedException {
        startServer();
        // a device always has an ANDROID_ID (the app's device id falls back to it); Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f3a9c2e7b1d4e60");
        awaitStartTasks();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() != null
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return activity;
    }

    /**
     * Lets bindService reach the app's BackgroundAudioService as on a device (Robolectric hands a bound
     * connection no binder unless one is registered for the component).
     */
    static void connectAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BackgroundAudioService.class);
        BackgroundAudioService service = Robolectric.setupService(BackgroundAudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /** Puts the page on the activity's stack as its launchers do and waits until it shows. */
    static <T extends BaseFragment> T open(MainActivity activity, T page) throws InterruptedException {
        activity.startFragment(page);
        assertTrue(page.getClass().getSimpleName() + " did not show",
                idleUntil(() -> page.isResumed() && page.getView() != null));
        return page;
    }

    /** Taps the 我的 tab and returns the page it shows (MineFragment's view). */
    static View mineTab(MainActivity activity) throws InterruptedException {
        BaseFragment main = activity.getMainFragment();
        main.getView().findViewById(R.id.tab5).performClick();
        Fragment[] mine = new Fragment[1];
        assertTrue("我的 did not show", idleUntil(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed() && f.getView() != null) {
                    mine[0] = f;
                }
            }
            return mine[0] != null;
        }));
        return mine[0].getView();
    }

    /** True once the latest toast had this text. */
    static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The shown text views under the root whose text contains the given text. */
    static List<TextView> shownTexts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    /** The first web view under the root, or null. */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView child) holding the shown text. */
    static View rowWith(View root, String text) {
        View view = shownTexts(root, text).get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static boolean shows(View root, String text) {
        return root != null && !shownTexts(root, text).isEmpty();
    }

    private static void collect(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, out);
            }
        }
    }
}
