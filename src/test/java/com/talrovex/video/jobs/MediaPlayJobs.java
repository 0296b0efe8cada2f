package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.util.AppPreferences;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Shared steps of the media job tests: start the app, sign in at the server replacement, ask it questions. */
final class MediaPlayJobs {
    private MediaPlayJobs() {
    }

    /** Launches MainActivity as the launcher does and waits until MainFragment shows. */
    static MainActivity startMain() throws InterruptedException {
        return startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches MainActivity with the intent and waits until MainFragment shows. */
    static MainActivity startMain(Intent intent) throws InterruptedException {
        startServer();
        awaitStartTasks();
        // as on a device, binding the audio service hands out the service's own messenger
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.talrovex.video.audioservice.BackgroundAudioService.class),
                Robolectric.setupService(com.talrovex.video.audioservice.BackgroundAudioService.class).onBind(
                        new Intent(app, com.talrovex.video.audioservice.BackgroundAudioService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() instanceof MainFragment
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return activity;
    }

    /** Pushes the fragment on MainActivity's stack as the app's launchers do and waits until its view shows. */
    static <T extends BaseFragment> T open(MainActivity activity, T fragment) throws InterruptedException {
        activity.startFragment(fragment);
        assertTrue(fragment.getClass().getSimpleName() + " did not show",
                idleUntil(() -> fragment.isResumed() && fragment.getView() != null));
        return fragment;
    }

    /** Signs in as a seeded user at the server and stores the answer as the app's login does. */
    static LoginMessage login(String username) throws IOException {
        startServer();
        String body = "username=" + URLEncoder.encode(username, "UTF-8") + "&password=demo123";
        JsonObject answer = call("POST", "/v1/account/login", body, null);
        LoginMessage message = new Gson().fromJson(answer.get("resultData"), LoginMessage.class);
        AppPreferences.getInstance().saveLoginMessage(message);
        return message;
    }

    /** GET on the server with the app's stored token (if any); the parsed JSON answer. */
    static JsonObject get(String path) throws IOException {
        String token = AppPreferences.getInstance().getAccessToken();
        return call("GET", path, null, token == null || token.isEmpty() ? null : token);
    }

    /** POST of a form on the server with the app's stored token (a step the user took before the test). */
    static JsonObject post(String path, String form) throws IOException {
        return call("POST", path, form, AppPreferences.getInstance().getAccessToken());
    }

    private static JsonObject call(String method, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(StartSupport.SERVER_PROPERTY) + path)
                .openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        in.close();
        return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The first shown TextView under root whose text equals text, or null. */
    static TextView shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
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

    /** The shown texts under root, for failure messages. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The list row (child of a RecyclerView) holding the view, or null. */
    static View rowOf(View v) {
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Waits until the home feed shows and returns it. */
    static com.talrovex.video.video.fragment.VideoRecommendFragment homeFeed(MainActivity activity)
            throws InterruptedException {
        com.talrovex.video.video.fragment.VideoTabFragment home = (com.talrovex.video.video.fragment.VideoTabFragment)
                ((MainFragment) activity.getMainFragment()).getFragments().get(0);
        assertTrue("no home pages", idleUntil(() -> !home.getFragments().isEmpty()));
        com.talrovex.video.video.fragment.VideoRecommendFragment feed =
                (com.talrovex.video.video.fragment.VideoRecommendFragment) home.getFragments().get(0);
        assertTrue("feed: " + texts(home.getView()), idleUntil(() -> feed.getView() != null
                && shownText(feed.getView(), "城市夜景延时摄影") != null));
        return feed;
    }

    /** An int field of the server's answer to GET path (resultData.field). */
    static int number(String path, String field) throws IOException {
        return get(path).getAsJsonObject("resultData").get(field).getAsInt();
    }

    /** Shows the 我的 tab and taps the entry with the given id there; the screen it opens once it shows. */
    static BaseFragment openFromMine(MainActivity activity, int entryId) throws InterruptedException {
        MainFragment main = (MainFragment) activity.getMainFragment();
        main.getView().findViewById(com.talrovex.video.R.id.tab_layout).findViewById(com.talrovex.video.R.id.tab5).performClick();
        androidx.fragment.app.Fragment mine = main.getFragments().get(3);
        assertTrue("mine page", idleUntil(() -> mine.getView() != null && mine.getView().isShown()));
        BaseFragment before = activity.getLastFragment();
        mine.getView().findViewById(entryId).performClick();
        assertTrue("nothing opened", idleUntil(() -> activity.getLastFragment() != before
                && activity.getLastFragment().getView() != null));
        return activity.getLastFragment();
    }

    /** The feed's video card (a row with a like button) showing the title. */
    static View videoCard(View list, String title) {
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(com.talrovex.video.R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(com.talrovex.video.R.id.like) != null && shownText(row, title) != null) return row;
        }
        throw new AssertionError("no video card " + title + ": " + texts(list));
    }

    /**
     * True if a row of a list under root, bound by the list's own adapter as the list would bind it on screen,
     * shows the text. Used where the placeholder layouts leave a list too little height to lay its rows out.
     */
    static boolean listShows(View root, String text) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) root;
            @SuppressWarnings("unchecked")
            androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a =
                    (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) rv.getAdapter();
            for (int i = 0; a != null && i < a.getItemCount(); i++) {
                try {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = a.createViewHolder(rv, a.getItemViewType(i));
                    a.bindViewHolder(holder, i);
                    if (hasText(holder.itemView, text)) return true;
                } catch (RuntimeException e) {
                    // a row type that cannot be bound off screen (footer, loader) is skipped
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (listShows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
