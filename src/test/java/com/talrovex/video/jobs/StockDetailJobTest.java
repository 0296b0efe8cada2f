package com.talrovex.video.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M34: a stock's detail page shows its name, code and price from /v1/volatility/{code}, and its 财务数据 tab the figures. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void stockDetailShowsTheQuote() throws Exception {
        MainActivity activity = StartSupport.startMain();

        StockDetailFragment.Companion.start4(activity, "600519");

        assertTrue(StartSupport.shown(activity.getLastFragment()) instanceof StockDetailFragment);
        StartSupport.awaitText(activity, "示例酒业");
        StartSupport.awaitText(activity, "1688.00");
        View page = activity.getLastFragment().getView();
        StartSupport.awaitText(page, "日K"); // the K-line part's tabs
        page.findViewById(R.id.share).performClick(); // a picture of the quote to share
        assertTrue("share not shown", StartSupport.latestPopup() != null && StartSupport.latestPopup().isShowing());

        View root = activity.getWindow().getDecorView();
        StartSupport.findText(root, "财务数据").performClick();

        // 主要指标 opens on the year's first report (2025-03-31) from /v2/finance/{code}; its rows, bound as on screen
        View finance = ((StockDetailFragment) activity.getLastFragment()).getFragments().get(3).getView();
        assertTrue("finance figures not shown", StartSupport.idleUntil(() -> StartSupport.shownText(finance, "营业收入") != null));
        assertTrue(StartSupport.shownText(finance, "30.0亿") != null);
    }
}
