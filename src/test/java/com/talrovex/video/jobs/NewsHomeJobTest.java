package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitRows;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.FindFragment;
import com.talrovex.video.fragment.HotArticleFragment;
import com.talrovex.video.fragment.RecommendFragment;
import com.talrovex.video.fragment.data.DataFragment;
import com.talrovex.video.fragment.recommend.AllCategoryFragment;
import com.talrovex.video.fragment.recommend.FirstRecommendFragment;
import com.talrovex.video.fragment.recommend.HomeCategoryFragment;
import com.talrovex.video.util.CacheUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** N8, N9: the news home and the explore page (no path reaches them; opened on the stack as their callers would). */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * N8: the built-in tabs and the server's nav categories show, 推荐 lists the newest articles, and the list is cached;
     * 今日收录 opens the data page and the category button all categories; offline the home comes back from the cache.
     */
    @Test
    public void newsHomeShowsCategoryTabs() throws Exception {
        RecommendFragment home = open(new RecommendFragment());

        assertTrue(idleUntil(() -> shows(home.getView(), "生活方式")));
        assertTrue(shows(home.getView(), "推荐"));
        assertTrue("tabs have no height", StartSupport.shownText(home.getView(), "生活方式").getHeight() > 0);
        StartSupport.awaitText(home.getView().findViewById(R.id.page_strip_viewpager), "城市夜景延时摄影"); // 推荐's rows
        assertTrue(idleUntil(() -> StartSupport.listShows(home.getView(), "夜景摄影的五个误区")));
        assertTrue(CacheUtil.getInstance().readObject("CATEGORY") != null);
        int rows = recommendRows(home, 2);
        assertTrue(idleUntil(() -> CacheUtil.getInstance().readObject("HOME_LIST") != null));
        // 今日收录 opens the data page; back on the home, the category button opens all categories
        StartSupport.tap(home.getView().findViewById(R.id.id_today_total_num));
        StartSupport.awaitTop((MainActivity) home.getActivity(), DataFragment.class);
        home.getActivity().onBackPressed();
        StartSupport.awaitTop((MainActivity) home.getActivity(), RecommendFragment.class);
        StartSupport.tap(home.getView().findViewById(R.id.container));
        StartSupport.awaitTop((MainActivity) home.getActivity(), AllCategoryFragment.class);

        // offline, the home opened again shows the cached categories and 推荐 rows
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecommendFragment offline = open((MainActivity) home.getActivity(), new RecommendFragment());
        assertTrue(idleUntil(() -> shows(offline.getView(), "生活方式")));
        recommendRows(offline, rows);
    }

    /** Waits until the 推荐 tab's list holds at least the given number of rows; the number it holds. */
    private static int recommendRows(RecommendFragment home, int rows) throws InterruptedException {
        View[] tab = new View[1];
        assertTrue(idleUntil(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof FirstRecommendFragment) tab[0] = f.getView();
            }
            return tab[0] != null;
        }));
        return awaitRows(tab[0], R.id.recycler_view, rows).getAdapter().getItemCount();
    }

    /** N8: a category's page (as a category link opens it) lists its articles without the labels rows show only when set. */
    @Test
    public void categoryPageRowsShowNoUnsetLabels() throws Exception {
        HomeCategoryFragment page = open(HomeCategoryFragment.newInstance("4801", "生活方式", false, false));

        StartSupport.awaitText(page.getView(), "夜景摄影的五个误区");
        assertFalse(StartSupport.texts(page.getView()), shows(page.getView(), "置顶") || shows(page.getView(), "换一换"));
        // one 返回, the title bar's, and it closes the page
        assertEquals(1, shownWithId(page.getView(), R.id.back));
        StartSupport.tap(page.getView().findViewById(R.id.title_bar).findViewById(R.id.back));
        assertTrue(idleUntil(() -> !page.isAdded()));
    }

    /** How many shown views under root carry the id. */
    private static int shownWithId(View root, int id) {
        int n = root.getId() == id && root.isShown() ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += shownWithId(((ViewGroup) root).getChildAt(i), id);
        }
        return n;
    }

    /** N9: the explore page shows the server's hot-list module with its articles. */
    @Test
    public void explorePageShowsModules() throws Exception {
        FindFragment find = open(new FindFragment());

        assertTrue(idleUntil(() -> shows(find.getView(), "一杯手冲咖啡的成本账")));
        // the hot list's one 查看更多 opens the week's hot articles
        View group = StartSupport.rowOf(StartSupport.shownText(find.getView(), "热榜"));
        assertEquals(StartSupport.texts(group), 2, StartSupport.texts(group).split("查看更多", -1).length);
        StartSupport.tap(StartSupport.shownText(group, "查看更多"));
        StartSupport.awaitTop((MainActivity) find.getActivity(), HotArticleFragment.class);
    }

    /** N9: offline, the explore page opened again shows the modules of the last load ("FIND_LIST"). */
    @Test
    public void explorePageOfflineShowsCachedModules() throws Exception {
        FindFragment find = open(new FindFragment());
        assertTrue(idleUntil(() -> shows(find.getView(), "一杯手冲咖啡的成本账")));
        assertTrue(idleUntil(() -> CacheUtil.getInstance().readObject("FIND_LIST") != null));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FindFragment offline = open((MainActivity) find.getActivity(), new FindFragment());
        assertTrue(idleUntil(() -> shows(offline.getView(), "一杯手冲咖啡的成本账")));
    }
}
