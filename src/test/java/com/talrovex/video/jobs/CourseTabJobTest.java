/*
 * Robolectric tests of the main screen's 课程 tab. Both tests switch MainFragment to tab4, take its
 * third child fragment (index 2) as the TabVideoFragment, and wait until its view is shown. They
 * then read its inner pager: the course list on page 0 and, through 小课, the paid video list.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.video.fragment.VideoListFragment;
import com.talrovex.video.video.fragment.course.TabVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M8: the 课程 tab lists the courses (精品课) and, on its second tab, the paid single videos (小课). */
@RunWith(RobolectricTestRunner.class)
public class CourseTabJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void courseTabListsCoursesAndPaidVideos() throws Exception {
        MainActivity activity = StartSupport.startMain();
        MainFragment main = (MainFragment) activity.getMainFragment();
        // Clicks tab4 directly through performClick, while the second test goes through tap; both
        // must end on the same page.
        main.getView().findViewById(R.id.tab_layout).findViewById(R.id.tab4).performClick();
        TabVideoFragment courses = (TabVideoFragment) main.getFragments().get(2);
        // Waits for isShown as well as a view, because the fragment can have a view before its
        // page is visible.
        assertTrue(idleUntil(() -> courses.getView() != null && courses.getView().isShown()));
        View page = courses.getView();

        // Passes all of the page's texts as the message, so a failure shows what the page actually
        // held.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "咖啡入门课") != null));
        // Checked only after a course title is shown, so the list has loaded and the missing 定时发布
        // is a real absence.
        assertFalse(StartSupport.texts(page), StartSupport.shows(page, "定时发布"));
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Turns the pager to its second page in code instead of tapping the 小课 tab.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "摄影构图十讲·第一讲") != null));
        assertFalse(StartSupport.texts(page), StartSupport.shows(page, "原价"));
    }

    @Test
    public void tappingTheEndOfThePaidVideoListOpensNothing() throws Exception {
        MainActivity activity = StartSupport.startMain();
        MainFragment main = (MainFragment) activity.getMainFragment();
        StartSupport.tap(main.getView().findViewById(R.id.tab4));
        TabVideoFragment courses = (TabVideoFragment) main.getFragments().get(2);
        assertTrue(idleUntil(() -> courses.getView() != null && courses.getView().isShown()));
        StartSupport.tap(StartSupport.awaitText(courses.getView(), "小课"));
        // findFirst().get() throws if no VideoListFragment was added, which fails the test at this
        // line.
        Fragment videos = courses.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoListFragment).findFirst().get();
        View end = StartSupport.rowOf(StartSupport.awaitText(videos.getView(), "已加载全部"));
        StartSupport.drawFrame(activity); // the pager turns to 小课 as it draws

        // the list's last row, 已加载全部, is no video: a tap on it keeps the 课程 page
        StartSupport.tap(end);
        // assertSame on the fragment instance proves that no page was pushed over the 课程 page.
        assertSame(main, activity.getLastFragment());
    }
}
