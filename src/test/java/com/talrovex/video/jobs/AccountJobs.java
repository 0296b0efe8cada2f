package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.talrovex.video.R;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.mine.fragment.MineFragment;
import com.talrovex.video.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account job tests (A1–A20): start the app, sign in as a seed user, find views and toasts. */
final class AccountJobs {
    /** Seed user 3001 (林小舟), phone +86 13800000001, password demo123. */
    static final String PHONE = "13800000001";
    static final String PASSWORD = "demo123";

    private AccountJobs() {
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

    /** Launches MainActivity for a user who is not signed in (the prefs of an earlier test in this sandbox are cleared). */
    static MainActivity startMainLoggedOut() throws InterruptedException {
        AppPreferences.getInstance().logout();
        return startMain();
    }

    /** Launches MainActivity and signs in as the seed user with this phone through the login screen. */
    static MainActivity startMainSignedIn(String phone) throws InterruptedException {
        MainActivity activity = startMain();
        LoginFragment login = open(activity, new LoginFragment());
        ((EditText) login.getView().findViewById(R.id.username)).setText(phone);
        ((EditText) login.getView().findViewById(R.id.password)).setText(PASSWORD);
        login.getView().findViewById(R.id.login).performClick();
        assertTrue("sign-in did not finish", idleUntil(() -> !login.isAdded() && loggedIn()));
        return activity;
    }

    /** Taps the 我的 tab and returns the Mine page once it shows. */
    static MineFragment openMine(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tab5).performClick();
        MainFragment main = (MainFragment) activity.getMainFragment();
        MineFragment[] mine = new MineFragment[1];
        assertTrue("Mine page did not show", idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed() && f.getView() != null && f.getView().isShown()) {
                    mine[0] = (MineFragment) f;
                    return true;
                }
            }
            return false;
        }));
        return mine[0];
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

    static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    static boolean loggedIn() {
        String key = AppPreferences.getInstance().getUserUniqueKey();
        return key != null && !key.isEmpty();
    }

    /** Waits until a TextView with the text shows under root; prints the tree when it does not (to see what shows instead). */
    static boolean awaitText(View root, String text) throws InterruptedException {
        if (idleUntil(() -> findText(root, text) != null)) {
            return true;
        }
        dump(root, "");
        return false;
    }

    static void dump(View v) {
        dump(v, "");
    }

    private static void dump(View v, String indent) {
        String id = "";
        try {
            id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = " #" + v.getId();
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() != View.VISIBLE ? " hidden" : "")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null
                ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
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
