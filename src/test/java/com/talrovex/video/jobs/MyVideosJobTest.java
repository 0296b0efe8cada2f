/*
 * Robolectric tests that sign in as a seeded phone number, start the main activity, open the
 * my-videos page from the 我的 tab and check its rows against the local test server's data. The
 * server is started once for the class, before any test runs. Two tests change a video's status on
 * the server through review(), which sends the access token saved by the sign-in, so signIn must
 * come before review. The last test puts its video back to published in a finally block.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.MyVideoFragment;
import com.talrovex.video.video.fragment.VideoFlipFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

/** M15: 我的 → "我的视频" lists the signed-in user's own videos, including one still under review, and the reviewer's advice. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void myVideosListsTheVideoUnderReview() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();

        MyVideoFragment mine = (MyVideoFragment) StartSupport.openFromMine(activity, R.id.publish_video_layout);

        View page = mine.getView();
        // Waits for the title to load; if it never appears, the failure message lists every text
        // shown on the page.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "我的第一支延时视频") != null));
        // Checked only after the list has loaded, so the title's absence is not just a list still
        // empty.
        assertTrue(!StartSupport.listShows(page, "城市夜景延时摄影"));
        // the title bar heads the page, above the tab strip, and names it
        assertTrue(StartSupport.shownText(page.findViewById(R.id.title_bar), "我的视频") != null);
        // Compares layout bounds: the title bar's bottom must be at or above the tab strip's top.
        assertTrue(page.findViewById(R.id.title_bar).getBottom() <= page.findViewById(R.id.magic_indicator).getTop());
        View underReview = StartSupport.rowOf(StartSupport.shownText(page, "我的第一支延时视频"));
        // isShown is false if the view or any ancestor is hidden, so this passes whether the
        // reason view or its container is gone.
        assertFalse("review advice on a video not refused", underReview.findViewById(R.id.refuse_reason).isShown());
    }

    @Test
    public void refusedVideoShowsTheReviewersAdvice() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        // The reason text is URL-encoded because it is Chinese and travels in the query string.
        review("/v1/video/1006/edit?status=refuse&reject_msg=" + URLEncoder.encode("画面抖动", "UTF-8"));
        MainActivity activity = StartSupport.startMain();

        View page = StartSupport.openFromMine(activity, R.id.publish_video_layout).getView();

        // The row is expected to show the refusal reason after the 审核建议： label.
        assertTrue(idleUntil(() -> StartSupport.listShows(page, "审核建议：画面抖动")));
    }

    @Test
    public void tappingAVideoUnderReviewFurtherDownOpensNoPlayer() throws Exception {
        StartSupport.signIn("13800000004"); // 王五, twelve published videos
        // Set before the activity starts, so the page's first load already sees video 1212 under
        // review.
        review("/v1/video/1212/edit?status=review");
        try {
            MainActivity activity = StartSupport.startMain();
            MyVideoFragment mine = (MyVideoFragment) StartSupport.openFromMine(activity, R.id.publish_video_layout);

            // the 全部 page's list, scrolled down to its last video, which is under review
            RecyclerView list = (RecyclerView) StartSupport.rowOf(StartSupport.awaitText(mine.getView(), "牛肉火锅探店·第1站")).getParent();
            // A one-element array lets the lambda below store the found row, since lambdas capture
            // only effectively final locals.
            View[] row = new View[1];
            // Up to five rounds, each scrolling to the adapter's current last position and
            // waiting; the loop stops once the twelfth title is found.
            for (int i = 0; row[0] == null && i < 5; i++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idleUntil(() -> (row[0] = StartSupport.shownText(list, "牛肉火锅探店·第12站")) != null);
            }
            assertTrue(StartSupport.texts(list), row[0] != null);
            assertTrue(StartSupport.shownText(StartSupport.rowOf(row[0]), "审核中") != null);

            StartSupport.tap(StartSupport.rowOf(row[0]));
            // Gives any delayed navigation two seconds to happen before checking that no player
            // was pushed.
            StartSupport.letTimePass(Duration.ofSeconds(2));
            assertFalse("a video under review opened the player", activity.getLastFragment() instanceof VideoFlipFragment);
        } finally {
            // Runs even when an assertion fails, so later tests on this account see all twelve
            // videos published.
            review("/v1/video/1212/edit?status=published");
        }
    }

    /** The reviewer's status change (PUT video/{guid}/edit), sent with the author's token as the edit asks. */
    private static void review(String path) throws Exception {
        // The base URL comes from the system property that names the running test server.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(StartSupport.SERVER_PROPERTY) + path).openConnection();
        c.setRequestMethod("PUT");
        c.setRequestProperty("Authorization", "Bearer " + AppPreferences.getInstance().getAccessToken());
        // Any status other than 200 fails the calling test.
        assertEquals(200, c.getResponseCode());
    }
}
