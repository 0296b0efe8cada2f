package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.fragment.stock.IndexDetailFragment;
import com.talrovex.video.stock.network.base.StockApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import retrofit2.Retrofit;

/**
 * M35: an index's detail page shows its name, level and turnover from /v2/shares/index/{code}, a line on each of its
 * five K-line tabs, and its 新闻/公告 tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void indexDetailShowsTheLevel() throws Exception {
        ActivityController<MainActivity> controller = StartSupport.startController();
        MainActivity activity = controller.get();

        IndexDetailFragment.Companion.start3(activity, "000001");

        assertTrue(StartSupport.shown(activity.getLastFragment()) instanceof IndexDetailFragment);
        StartSupport.awaitText(activity, "上证指数");
        StartSupport.awaitText(activity, "3105.82");
        IndexDetailFragment index = (IndexDetailFragment) activity.getLastFragment();
        assertTrue(StartSupport.listShows(index.getView(), "3650亿")); // 成交额
        assertEquals(2, index.getFragments().size()); // 新闻, 公告 of sh000001
        StartSupport.awaitKLines(index.getTopLayoutFragment()); // the index's own series, asked by its code
        controller.pause().resume(); // another screen over the app, then back: the K-lines stay
        assertTrue("K-lines gone", idleUntil(() -> index.getTopLayoutFragment().isResumed()
                && index.getTopLayoutFragment().getView().isShown()));

        // 分享 and 返回 lie on the window as laid out
        StartSupport.tap(index.getView().findViewById(R.id.share_button));
        assertTrue("share not shown", StartSupport.latestPopup() != null && StartSupport.latestPopup().isShowing());
        StartSupport.latestPopup().dismiss();
        StartSupport.tap(index.getView().findViewById(R.id.back_button));
        assertTrue(idleUntil(() -> !(activity.getLastFragment() instanceof IndexDetailFragment)));
        StartSupport.open(activity, IndexDetailFragment.Companion.newInstance("000001")); // and opens again
    }

    @Test
    public void aLevelThatFailedIsAskedForAgain() throws Exception {
        MainActivity activity = StartSupport.startMain();
        Retrofit up = StartSupport.stockServiceOutOfReach(); // at first
        try {
            IndexDetailFragment.Companion.start3(activity, "000001");
            StartSupport.letTimePass(Duration.ofSeconds(1));
            assertNull(StartSupport.shownText(activity.getLastFragment().getView(), "3105.82"));
        } finally {
            StockApi.retrofit = up;
        }
        StartSupport.awaitText(activity, "3105.82"); // the next poll, 5 s on
    }
}
