package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M9: a free course, opened from 课程, is claimed ("立即领取") through a wallet order and then shows "立即观看", which plays
 * its first lesson; a guest's buy asks for login; 目录 shows the lessons under the tabs and the trial lesson plays.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseBuyJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void signedInUserClaimsAFreeCourse() throws Exception {
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = StartSupport.startMain();
        View page = fromCourseTab(activity, "手机摄影公开课", NewCourseDetailFragment.class).getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即领取".contentEquals(buy.getText())));

        StartSupport.tap(page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_layout));

        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即观看".contentEquals(buy.getText())));
        assertTrue(StartSupport.serverGet("/v1/video_course/2002/detail").getAsJsonObject("resultData").get("is_buy").getAsBoolean());
        // 立即观看 plays the course's lessons from the first
        StartSupport.tap(page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_layout));
        VideoFlipFragment player = StartSupport.awaitTop(activity, VideoFlipFragment.class);
        StartSupport.awaitText(player.getView(), "手机摄影公开课·第1节");
        assertTrue("no play counted", idleUntil(() -> StartSupport.serverInt("/v1/video/1007/detail", "number_of_plays") > 0));
    }

    @Test
    public void guestBuyOpensLogin() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, NewCourseDetailFragment.Companion.newInstance("2001")).getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即购买".contentEquals(buy.getText())));

        StartSupport.tap(page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_layout));

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    @Test
    public void catalogShowsLessonsAndTrialPlays() throws Exception {
        MainActivity activity = StartSupport.startAsGuest();
        View page = fromCourseTab(activity, "咖啡入门课", NewCourseDetailFragment.class).getView();
        StartSupport.tap(StartSupport.awaitText(page, "目录"));
        TextView lesson = StartSupport.awaitText(page, "咖啡入门课·第1节 认识咖啡豆");
        StartSupport.drawFrame(activity); // the pager turns to 目录 as it draws
        Rect shown = new Rect();
        assertTrue("lesson title not wholly shown", lesson.getGlobalVisibleRect(shown) && shown.height() == lesson.getHeight());

        StartSupport.tap(StartSupport.rowOf(lesson));

        VideoFlipFragment player = StartSupport.awaitTop(activity, VideoFlipFragment.class);
        // the course holds no further trial lesson, so its end is asked for and other videos follow
        View pager = StartSupport.awaitText(player.getView(), "咖啡入门课·第1节 认识咖啡豆");
        while (pager.getId() != R.id.viewPager) pager = (View) pager.getParent();
        RecyclerView.Adapter<?> pages = ((ViewPager2) pager).getAdapter();
        assertTrue("nothing follows the trial lesson", idleUntil(() -> pages.getItemCount() > 1));
    }

    /** Taps 课程 (and the tab of the list when given), then the row showing the text; the page it opens. */
    static <T extends BaseFragment> T fromCourseTab(MainActivity activity, String row, Class<T> type, String... tab) throws InterruptedException {
        MainFragment main = (MainFragment) activity.getMainFragment();
        StartSupport.tap(main.getView().findViewById(R.id.tab4));
        assertTrue(idleUntil(() -> main.getFragments().get(2).getView() != null));
        View courses = main.getFragments().get(2).getView();
        for (String t : tab) StartSupport.tap(StartSupport.awaitText(courses, t));
        StartSupport.drawFrame(activity);
        StartSupport.tap(StartSupport.rowOf(StartSupport.awaitText(courses, row)));
        return StartSupport.awaitTop(activity, type);
    }
}
