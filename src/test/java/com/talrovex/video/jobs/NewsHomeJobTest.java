package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.fragment.FindFragment;
import com.talrovex.video.fragment.RecommendFragment;
import com.talrovex.video.util.CacheUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N8, N9: the news home and the explore page (no path reaches them; opened on the stack as their callers would). */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** N8: the built-in tabs and the server's nav categories show, and the list is cached. */
    @Test
    public void newsHomeShowsCategoryTabs() throws Exception {
        RecommendFragment home = open(new RecommendFragment());

        assertTrue(idleUntil(() -> shows(home.getView(), "生活方式")));
        assertTrue(shows(home.getView(), "推荐"));
        assertTrue("tabs have no height", StartSupport.shownText(home.getView(), "生活方式").getHeight() > 0);
        StartSupport.awaitText(home.getView().findViewById(R.id.page_strip_viewpager), "城市夜景延时摄影"); // 推荐's rows
        assertTrue(CacheUtil.getInstance().readObject("CATEGORY") != null);
    }

    /** N9: the explore page shows the server's hot-list module with its articles. */
    @Test
    public void explorePageShowsModules() throws Exception {
        FindFragment find = open(new FindFragment());

        assertTrue(idleUntil(() -> shows(find.getView(), "一杯手冲咖啡的成本账")));
    }
}
