package com.talrovex.video.activities;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.chat.fragment.CommunityFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.mine.fragment.MineFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.VideoTabFragment;
import com.talrovex.video.video.fragment.course.TabVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N1: the app starts into MainFragment with its tabs; a tap on a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void startShowsTheTabsFilledFromTheServerAndATapShowsItsPage() throws Exception {
        // a value the app never stores, so the test sees the server time's difference arrive
        AppPreferences.getInstance().putLong2(AppPreferences.timeDifferenceKey, Long.MIN_VALUE);
        MainActivity activity = startMain();
        MainFragment main = (MainFragment) activity.getMainFragment();

        // the server time was asked for and its difference to this machine's clock stored
        assertTrue(Math.abs(AppPreferences.getInstance().getTimeDifference()) < 60_000);

        // the five tabs share the bar's width side by side, none over another, each inside the bar (发布, the
        // middle one, under the bump)
        View tabs = main.getView().findViewById(R.id.tab_layout);
        int right = 0;
        for (int id : new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5}) {
            View tab = tabs.findViewById(id);
            assertTrue(tab.isShown() && tab.getLeft() >= right && tab.getWidth() >= tabs.getWidth() / 5 - 1
                    && tab.getBottom() <= tabs.getHeight());
            right = tab.getRight();
        }
        ViewPager pager = main.getView().findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        VideoTabFragment home = (VideoTabFragment) main.getFragments().get(0);
        // the home page's categories came from the server (推荐 + the served ones)
        assertTrue(idleUntil(() -> home.getClassifyList().size() > 1));

        StartSupport.tap(tabs.findViewById(R.id.tab2));
        assertPageShows(activity, pager, 1, CommunityFragment.class);
        StartSupport.tap(tabs.findViewById(R.id.tab4));
        assertPageShows(activity, pager, 2, TabVideoFragment.class);
        StartSupport.tap(tabs.findViewById(R.id.tab5));
        assertPageShows(activity, pager, 3, MineFragment.class);
        StartSupport.tap(tabs.findViewById(R.id.tab1));
        assertPageShows(activity, pager, 0, VideoTabFragment.class);
        // umeng's common SDK found its companion package (asms) and showed no error toast
        assertFalse(StartSupport.toasted("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    private static void assertPageShows(MainActivity activity, ViewPager pager, int index,
                                        Class<? extends Fragment> page) throws InterruptedException {
        MainFragment main = (MainFragment) activity.getMainFragment();
        Fragment fragment = main.getFragments().get(index);
        assertTrue(page.isInstance(fragment));
        // the pager shows that page: it is the primary (user-visible) one and scrolled into the pager's window
        assertTrue(idleUntil(() -> pager.getCurrentItem() == index && fragment.isResumed()
                && fragment.getUserVisibleHint() && fragment.getView() != null && fragment.getView().isShown()
                && fragment.getView().getLeft() == pager.getScrollX()));
    }
}
