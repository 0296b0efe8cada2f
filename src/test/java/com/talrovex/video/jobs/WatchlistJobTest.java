package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.activity.StockTabFragment;
import com.talrovex.video.stock.market.widget.chart.IndexChart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M32: with an empty watchlist the 自选 page offers hot picks; ticking one and "添加" makes it the watchlist, whose news
 * sheet shows the stocks' mini lines and news.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void pickedHotStockBecomesTheWatchlist() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000003"); // 陈老师
        View tab = StartSupport.open(activity, new StockTabFragment()).getView();
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(0, false);

        View hot = tab.findViewById(R.id.hot_stock_recycler);
        assertTrue(idleUntil(() -> hot.isShown() && StartSupport.shownText(hot, "示例酒业") != null));
        StartSupport.tap(hot.findViewById(R.id.selected_status));
        StartSupport.tap(hot.findViewById(R.id.selected_status)); // ticked again: both hot picks go in
        StartSupport.idleUntil(() -> true);
        StartSupport.tap(tab.findViewById(R.id.one_click_add));

        View optional = tab.findViewById(R.id.optional_stock_layout);
        assertTrue(idleUntil(() -> optional.isShown() && !hot.isShown()));
        assertFalse("hot picks' 一键添加 over the watchlist", tab.findViewById(R.id.one_click_add).isShown());
        assertTrue(idleUntil(() -> StartSupport.shownText(tab.findViewById(R.id.optional_stock), "示例") != null));

        // the news sheet opens over the stocks' mini lines (/v2/kLine/min/{code}) and their news
        StartSupport.tap(tab.findViewById(R.id.optional_stock_news_layout));
        StartSupport.awaitText(tab.findViewById(R.id.optional_stock_news), "示例银行召开股东大会"); // the picked 示例银行
        RecyclerView mini = tab.findViewById(R.id.optional_stock_mini);
        assertTrue("mini line not drawn", idleUntil(() -> mini.getChildCount() > 0
                && ((IndexChart) mini.getChildAt(0).findViewById(R.id.stock_mini_chart)).getData().getEntryCount() > 0));

        // 置顶 (the popup's left third) on the second row; 删除 then on the row shown first removes that stock
        RecyclerView rows = tab.findViewById(R.id.optional_stock);
        String pinned = ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stock_name)).getText().toString();
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        touch(StartSupport.latestPopup().getContentView().findViewById(R.id.pop_bg), 1 / 6f);
        assertTrue(idleUntil(() -> StartSupport.toasted("置顶成功")));
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        touch(StartSupport.latestPopup().getContentView().findViewById(R.id.pop_bg), 5 / 6f);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2 && StartSupport.shownText(rows, pinned) == null));
        assertTrue(!StartSupport.serverGet("/v1/kegu/company/subscription/list").toString().contains(pinned));
    }

    private static void touch(View view, float x) throws InterruptedException {
        assertTrue(idleUntil(() -> view.isShown() && view.getWidth() > 0));
        StartSupport.touch(view, view.getWidth() * x);
    }
}
