/*
 * Two Robolectric tests drive the page of topic "2101" against a test server started once for the
 * class. A signed-in user sees the topic's title and at least two videos in its list, taps 订阅, and
 * the follower count and the server's subscription list both change. A guest tapping the same
 * button is taken to the login page instead. Page content loads asynchronously, so every check
 * polls with idleUntil rather than asserting at once.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.VideoTopicFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: a topic page shows the topic and lists its videos; a signed-in user subscribes and the server lists it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTopicJobTest {

    /**
     * Runs once before either test, since both load the topic and its videos from this server.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void topicPageShowsItsVideosAndSubscribes() throws Exception {
        // The login is set up before the activity starts, at the same point where the guest test
        // clears the token.
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        VideoTopicFragment.Companion.start(activity, "2101");
        // Both conditions are needed: a fragment's getView() stays null until its view is created,
        // and the next line reads it.
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoTopicFragment
                && activity.getLastFragment().getView() != null));
        View page = activity.getLastFragment().getView();
        // the topic's two videos are in the page's list
        boolean shown = idleUntil(() -> StartSupport.shownText(page, "周末慢生活") != null
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 2);
        // The failure message joins the page's texts with the raw detail and video-list responses,
        // so a failed wait shows whether the server or the page lacked the data.
        assertTrue(StartSupport.texts(page) + StartSupport.serverGet("/v1/video_topic/2101/detail?fields=number_of_followers;is_current_user_following;share_link")
                + StartSupport.serverGet("/v1/video/list/video_topic/2101"), shown);

        // Neither placeholder text may appear anywhere on the loaded page.
        assertFalse("placeholder texts", StartSupport.shows(page, "图片示例") || StartSupport.shows(page, "赞赏"));

        // the description lies whole on the window and 订阅 on it, as laid out
        TextView des = page.findViewById(R.id.des);
        // The description must hold its real text and also lie whole on the window, so text that
        // is present but cut off still fails.
        assertTrue("description cut off", des.getText().toString().contains("城市散步")
                && StartSupport.wholeOnWindow(des));
        StartSupport.tap(page.findViewById(R.id.follow));

        // After the tap the count text must become "6 已订阅"; the page redraws asynchronously, so it
        // is polled.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "6 已订阅") != null));
        // Checks the server side too, so a change that only updated the screen fails.
        assertTrue(StartSupport.serverGet("/v1/video_topic/subscription/list").toString().contains("周末慢生活"));
    }

    @Test
    public void guestSubscribeOpensLogin() throws Exception {
        // Clearing the token before startMain makes the page open as seen by a guest.
        AppPreferences.getInstance().clearLoginToken();
        MainActivity activity = StartSupport.startMain();
        VideoTopicFragment.Companion.start(activity, "2101");
        // Waiting for the title means the page has loaded before 订阅 is tapped.
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoTopicFragment
                && StartSupport.shownText(activity.getLastFragment().getView(), "周末慢生活") != null));

        StartSupport.tap(activity.getLastFragment().getView().findViewById(R.id.follow));

        // A guest's tap pushes the login page on top instead of subscribing.
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
