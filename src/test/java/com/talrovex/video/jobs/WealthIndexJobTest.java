/*
 * One test signs a user in, opens the 财富指数 entry from the 我的 page and waits until the opened coin
 * page shows the total 120.5 and two credit record titles served by the test server.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.coin.CoinFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M13: 我的 → "财富指数" lists the user's credit records from credits/list. */
@RunWith(RobolectricTestRunner.class)
public class WealthIndexJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void coinPageListsTheCreditRecords() throws Exception {
        StartSupport.signIn("13800000001"); // 林小舟
        MainActivity activity = StartSupport.startMain();

        // openFromMine returns the fragment the wealth entry opened; the cast fails the test with
        // a ClassCastException if that entry leads to another page.
        CoinFragment coin = (CoinFragment) StartSupport.openFromMine(activity, R.id.wealth);

        View page = coin.getView();
        // The page's texts are the failure message; all three texts must be shown at once, polled
        // because the records load asynchronously.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "120.5") != null
                && StartSupport.shownText(page, "发布视频") != null && StartSupport.shownText(page, "视频被点赞") != null));
    }
}
