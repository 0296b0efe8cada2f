package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.chat.fragment.CommunityFragment;

import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.LoginService;
import com.talrovex.video.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the media job tests M19-M36: the app started from its launcher, a screen on its stack, sign-in. */
final class MediaRangeSupport {

    private MediaRangeSupport() {
    }

    /** Launches MainActivity and waits until its MainFragment shows. */
    static MainActivity startMain() throws InterruptedException {
        return startMainController().get();
    }

    /** As startMain, keeping the controller to drive the activity's later life (pause, destroy). */
    static ActivityController<MainActivity> startMainController() throws InterruptedException {
        startServer();
        awaitStartTasks();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity activity = controller.get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() != null
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return controller;
    }

    /** Opens the screen on the activity's stack as BaseActivity.startFragment does and waits until it shows. */
    static <T extends BaseFragment> T open(MainActivity activity, T fragment) throws InterruptedException {
        activity.startFragment(fragment);
        return shown(fragment);
    }

    /** Waits until the screen (opened by the app's own launcher) is resumed with its view. */
    static <T extends BaseFragment> T shown(T fragment) throws InterruptedException {
        assertTrue(fragment.getClass().getSimpleName() + " did not show",
                idleUntil(() -> fragment.isResumed() && fragment.getView() != null));
        return fragment;
    }

    /** Signs in with the app's own password login call and keeps the answer as LoginPresenter does. */
    static void login(String username, String password) throws InterruptedException {
        startServer();
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("grant_type", "password");
        LoginMessage[] answer = new LoginMessage[1];
        Api.createRX(LoginService.class).postLogin(params).subscribe(r -> answer[0] = r.getResultData());
        assertTrue("login failed", idleUntil(() -> answer[0] != null));
        AppPreferences.getInstance().saveLoginMessage(answer[0]);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    static TextView shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the looper run until a TextView showing the text appears under the activity's window. */
    static TextView awaitText(MainActivity activity, String text) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        boolean shown = idleUntil(() -> shownText(decor, text) != null);
        assertTrue("\"" + text + "\" not shown; shown: " + texts(decor), shown);
        return shownText(decor, text);
    }

    /** Taps the list row (the RecyclerView's child) that holds the view, as a finger on the row would. */
    static void tapRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Waits until the 知识社区 tab's CommunityFragment shows the text (open the tab first); that text view. */
    static TextView communityText(MainActivity activity, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        boolean shown = idleUntil(() -> {
            for (Fragment f : activity.getMainFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment && f.getView() != null) {
                    found[0] = shownText(f.getView(), text);
                }
            }
            return found[0] != null;
        });
        assertTrue("\"" + text + "\" not shown in 知识社区: " + texts(activity.getWindow().getDecorView()), shown);
        return found[0];
    }

    /** The texts of the shown TextViews under root, for failure messages. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            out.append('[').append(((TextView) root).getText()).append(']');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Waits until the list with the id under root holds at least the given number of rows. */
    static RecyclerView awaitRows(View root, int listId, int rows) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        boolean loaded = idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        assertTrue("list has " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows", loaded);
        return list;
    }
}
