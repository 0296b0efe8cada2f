package com.talrovex.video.jobs;

import static org.junit.Assert.assertTrue;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M34: a stock's detail page shows its name, code and price from /v1/volatility/{code}. */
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
    }
}
