package com.talrovex.video.jobs;

import static org.junit.Assert.assertNotNull;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.activity.StockTabFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M31: the 行情 screen opens on 市场 and shows the indexes from /v2/shares/index. */
@RunWith(RobolectricTestRunner.class)
public class StockMarketJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void marketTabShowsTheIndexes() throws Exception {
        MainActivity activity = StartSupport.startMain();

        StartSupport.open(activity, new StockTabFragment());

        assertNotNull(StartSupport.awaitText(activity, "上证指数"));
        assertNotNull(StartSupport.awaitText(activity, "3105.82"));
    }
}
