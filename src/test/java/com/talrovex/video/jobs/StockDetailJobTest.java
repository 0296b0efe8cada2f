package com.talrovex.video.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.pdfviewer.FileDisplayActivity;
import com.talrovex.video.stock.market.activity.StockTabFragment;
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment;
import com.talrovex.video.stock.network.base.StockApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import retrofit2.Retrofit;

/**
 * M34: a stock opened from its 行情 headline shows its name, code and price from /v1/volatility/{code}, a line on each
 * of its five K-line tabs, and its 财务数据 tab the figures;
 * A40: a report of the tab's grid opens the document viewer on the server's document.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void stockDetailShowsTheQuote() throws Exception {
        ActivityController<MainActivity> controller = StartSupport.startController();
        MainActivity activity = controller.get();
        View market = StartSupport.open(activity, new StockTabFragment()).getView();

        // the stock bar under its 个股 headline opens the stock
        TextView headline = StartSupport.awaitText(market.findViewById(R.id.kegu_recyclerview), "示例酒业一季度营收增长两成");
        StartSupport.tap(((View) headline.getParent()).findViewById(R.id.stock_bar_layout));

        StockDetailFragment stock = StartSupport.awaitTop(activity, StockDetailFragment.class);
        StartSupport.awaitText(activity, "示例酒业");
        StartSupport.awaitText(activity, "1688.00");
        StartSupport.awaitText(activity, "600519");
        assertTrue(StartSupport.listShows(activity.getLastFragment().getView(), "28.6")); // 市盈率
        View page = activity.getLastFragment().getView();
        // a swipe brings the K-line tabs up clear of the tabs' sheet that peeks at the bottom
        View sheet = page.findViewById(R.id.bottom_layout), kTabs = stock.getTopLayoutFragment().getMagicIndicator();
        assertTrue(StartSupport.idleUntil(() -> sheet.getTranslationY() == 0));
        Rect tabs = new Rect(), peek = new Rect();
        StartSupport.reveal(kTabs); // the sheet drops while the page scrolls down, then peeks again
        assertTrue("K-line tabs under the sheet", StartSupport.idleUntil(() -> kTabs.getGlobalVisibleRect(tabs)
                && sheet.getGlobalVisibleRect(peek) && tabs.height() == kTabs.getHeight() && tabs.bottom <= peek.top));
        StartSupport.awaitKLines(stock.getTopLayoutFragment());
        controller.pause().resume(); // another screen over the app, then back: the K-lines stay
        assertTrue("K-lines gone", StartSupport.idleUntil(() -> stock.getTopLayoutFragment().isResumed()
                && stock.getTopLayoutFragment().getView().isShown()));
        StartSupport.tap(page.findViewById(R.id.share)); // a picture of the quote to share
        assertTrue("share not shown", StartSupport.latestPopup() != null && StartSupport.latestPopup().isShowing());
        ImageView badge = StartSupport.latestPopup().getContentView().findViewById(R.id.stock_market); // SH, not the QR code
        assertEquals(R.drawable.icon_market_name_sh, Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());

        StartSupport.latestPopup().dismiss();

        // the tabs' sheet springs in below the quote; its arrow opens it, then 财务数据
        View arrow = page.findViewById(R.id.arrow);
        assertTrue(StartSupport.idleUntil(() -> arrow.getGlobalVisibleRect(new Rect())));
        StartSupport.tap(arrow);
        // 简况 shows the company without a placeholder title
        StartSupport.tap(StartSupport.awaitText(page.findViewById(R.id.magic_indicator2), "简况"));
        View company = stock.getFragments().get(2).getView();
        StartSupport.awaitText(company, "www.example.com");
        assertNull(StartSupport.shownText(company, "标题"));
        StartSupport.tap(StartSupport.awaitText(page.findViewById(R.id.magic_indicator2), "财务数据"));

        // 主要指标 opens on the year's first report (2025-03-31) from /v2/finance/{code}; its rows, bound as on screen
        View finance = ((StockDetailFragment) activity.getLastFragment()).getFragments().get(3).getView();
        assertTrue("finance figures not shown", StartSupport.idleUntil(() -> StartSupport.shownText(finance, "营业收入") != null));
        assertTrue(StartSupport.shownText(finance, "30.0亿") != null);

        // the report grid: a header row, then 2025's 一季报 (position 6) opens FileDisplayActivity with its link
        RecyclerView reports = finance.findViewById(R.id.report_layout);
        assertTrue("no report on screen", StartSupport.idleUntil(() -> {
            StartSupport.drawFrame(activity); // the sheet's pager turns to 财务数据 as it is drawn
            return reports.getChildCount() == 15 && reports.getChildAt(6).getGlobalVisibleRect(new Rect());
        }));
        assertEquals("one 1 px line under the header", 1, reports.getChildAt(5).getTop() - reports.getChildAt(0).getBottom());
        ImageView report = reports.getChildAt(6).findViewById(R.id.image); // the picture a user taps reads 报告
        assertTrue(report.isShown() && StartSupport.draws(report, R.drawable.ph_btn_report));
        assertNotNull(StartSupport.shownText(reports, "暂无报告")); // 2025's 年报 is not out
        StartSupport.tap(reports.getChildAt(6));
        Intent viewer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("url").startsWith(System.getProperty(StartSupport.SERVER_PROPERTY)));
        assertTrue(viewer.getStringExtra("url").endsWith("/media/report-600519-2025-first.pdf"));
        try (InputStream pdf = new URL(viewer.getStringExtra("url")).openStream()) { // the document the viewer downloads
            assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
        }
        // 年报 shows the year's annual figures; the year's placeholder pager keeps pages of its own
        View seasons = finance.findViewById(R.id.season_indicator), annual = StartSupport.awaitText(seasons, "年报");
        assertTrue(StartSupport.idleUntil(() -> { // the sheet's pager settles and the row scrolls the tabs in
            StartSupport.drawFrame(activity);
            seasons.requestRectangleOnScreen(new Rect(0, 0, seasons.getWidth(), seasons.getHeight()), true);
            return StartSupport.wholeOnWindow(annual); }));
        StartSupport.tap(annual);
        assertTrue(StartSupport.idleUntil(() -> StartSupport.shownText(finance, "120.0亿") != null));
        assertTrue("year pager without pages", ((ViewPager) finance.findViewById(R.id.viewPager3)).getChildCount() > 0);
        // 加自选 stands in the title bar on the window as laid out; a guest is asked to log in first
        StartSupport.tap(page.findViewById(R.id.follow));
        StartSupport.awaitTop(activity, LoginFragment.class);
    }

    @Test
    public void aQuoteThatFailedIsAskedForAgain() throws Exception {
        MainActivity activity = StartSupport.startMain();
        Retrofit up = StartSupport.stockServiceOutOfReach(); // at first
        try {
            View page = StartSupport.open(activity, StockDetailFragment.Companion.newInstance("sh600519")).getView();
            StartSupport.letTimePass(Duration.ofSeconds(1));
            assertNull(StartSupport.shownText(page, "1688.00"));
        } finally {
            StockApi.retrofit = up;
        }
        StartSupport.awaitText(activity, "1688.00"); // the next poll, 5 s on
    }
}
