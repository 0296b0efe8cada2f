package com.talrovex.video.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talrovex.video.StartSupport.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.stock.market.activity.StockTabFragment;
import com.talrovex.video.stock.market.fragment.board.BoardDetailFragment;
import com.talrovex.video.stock.market.widget.chart.IndexChart;
import com.talrovex.video.stock.market.widget.chart.PositiveNegativeBarChart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * M31: the 行情 screen opens on 市场 and shows the indexes from /v2/shares/index with their day's line, the 沪深
 * hot-board grid and its picks, the fund-flow bars each named by its board, and the 个股 headlines; a 港股 board opens
 * with its stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMarketJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void marketTabShowsTheIndexes() throws Exception {
        MainActivity activity = StartSupport.startMain();

        View market = StartSupport.open(activity, new StockTabFragment()).getView();

        assertNotNull(StartSupport.awaitText(activity, "上证指数"));
        assertNotNull(StartSupport.awaitText(activity, "3105.82"));
        // out of trading hours the board pages open on 美股: the user taps 沪深
        StartSupport.tap(StartSupport.awaitText(market, "沪深"));
        ViewPager pages = market.findViewById(R.id.view_pager);
        assertTrue(idleUntil(() -> pages.getCurrentItem() == 0));
        View hushen = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView();
        // 热门板块: the first six boards of /v1/board/hot/A by change, 医药生物 (+2.3%) first
        RecyclerView grid = StartSupport.awaitRows(hushen, R.id.grid_index_layout, 6);
        assertEquals(6, grid.getAdapter().getItemCount());
        StartSupport.awaitText(grid, "医药生物");
        // 精选: kegu/company/list?market=HUSHEN gives the 沪深 picks, each row with its stock number
        assertTrue(idleUntil(() -> StartSupport.listShows(hushen.findViewById(R.id.hot_stock_recyclerview), "600519")));
        // each index card draws its day from /v2/shares/kline; 个股头条 lists the posts of the category the page names
        IndexChart chart = activity.findViewById(R.id.index_recyclerview).findViewById(R.id.chart);
        assertTrue("index line not drawn", idleUntil(() -> chart.getData() != null && chart.getData().getEntryCount() > 0
                && chart.getHeight() > 0));
        // 沪深's fund-flow bars (/v1/board/hot/A inflow) draw with a height
        PositiveNegativeBarChart flow = hushen.findViewById(R.id.pos_neg_bar);
        assertTrue("fund flow not drawn", idleUntil(() -> flow.getData() != null && flow.getData().getEntryCount() > 0
                && flow.getHeight() > 0));
        // each bar is named by its own board (the texts drawn beside the 亿 values), by inflow
        List<String> names = new ArrayList<>();
        flow.draw(new Canvas(Bitmap.createBitmap(flow.getWidth(), flow.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (!text.endsWith("亿")) names.add(text);
            }
        });
        assertEquals(List.of("食品饮料", "医药生物", "电子", "新能源", "汽车", "银行"), names);
        StartSupport.awaitText(activity.findViewById(R.id.kegu_recyclerview), "示例酒业一季度营收增长两成");
        // the headlines' title bar names them; no placeholder title shows
        StartSupport.awaitText(market, "科股头条");
        assertNull(StartSupport.shownText(market, "标题"));
        // 港股's grid: 消费电子 opens its board, whose 成分股 lists the leading stock its tile names
        StartSupport.tap(StartSupport.awaitText(market, "港股"));
        View hk = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1).getView();
        // the pager turns to 港股 as it draws
        assertTrue(idleUntil(() -> { StartSupport.drawFrame(activity); return hk.getLeft() == pages.getScrollX(); }));
        View tile = StartSupport.rowOf(StartSupport.awaitText(StartSupport.awaitRows(hk, R.id.grid_index_layout, 6), "消费电子"));
        StartSupport.tap(StartSupport.reveal(tile)); // the user scrolls down to the grid
        BoardDetailFragment board = StartSupport.awaitTop(activity, BoardDetailFragment.class);
        StartSupport.awaitText(board.getView().findViewById(R.id.recyclerview), "示例科技");
        // the board's timer reloads the list after 5 s (the first step runs the poll, the second takes its answer): the stock stays
        StartSupport.letTimePass(java.time.Duration.ofSeconds(6));
        StartSupport.letTimePass(java.time.Duration.ofSeconds(1));
        assertTrue(StartSupport.listShows(board.getView().findViewById(R.id.recyclerview), "示例科技"));
    }
}
