package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.VideoRecommendFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * M3: a feed card opens the vertical player (on a fresh install under its tips, which a tap closes) with the video's
 * overlay (title, author, like control) on screen, where a tap on the heart is counted; the page counts as read, the video
 * plays and counts a play.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalPlayerJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void feedCardOpensThePlayerThatCountsAReadAndAPlay() throws Exception {
        int reads = StartSupport.serverInt("/v1/video/1001/detail", "number_of_reads");
        int plays = StartSupport.serverInt("/v1/video/1001/detail", "number_of_plays");
        ActivityController<MainActivity> main = StartSupport.startController();
        MainActivity activity = main.get();
        VideoRecommendFragment feed = StartSupport.homeFeed(activity);

        StartSupport.tap(StartSupport.videoCard(feed.getView(), "城市夜景延时摄影"));

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoFlipFragment
                && activity.getLastFragment().getView() != null));
        VideoFlipFragment player = (VideoFlipFragment) activity.getLastFragment();
        // on a fresh install the first open lays the tips over the player; a tap closes them
        View tips = player.getView().findViewById(R.id.gif_layout);
        StartSupport.tap(tips);
        assertTrue(!tips.isShown());
        View pages = player.getView().findViewById(R.id.viewPager);
        Rect onScreen = new Rect();
        assertTrue("player not on screen", pages.getGlobalVisibleRect(onScreen) && onScreen.height() > pages.getRootView().getHeight() / 2);
        assertTrue(StartSupport.texts(player.getView()), idleUntil(() ->
                StartSupport.shownText(player.getView(), "城市夜景延时摄影") != null));
        // the overlay over the playing video: title, author and the like control are on screen; a tap on the heart counts
        View page = StartSupport.shownText(player.getView(), "城市夜景延时摄影");
        while (page.findViewById(R.id.like) == null) page = (View) page.getParent();
        assertTrue(drawn(StartSupport.shownText(page, "城市夜景延时摄影")) && drawn(StartSupport.shownText(page, "@林小舟")));
        TextView likeCount = page.findViewById(R.id.number_of_like);
        assertTrue(drawn(likeCount));
        int likes = StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes");
        StartSupport.tap(page.findViewById(R.id.like));
        assertTrue(idleUntil(() -> String.valueOf(likes + 1).contentEquals(likeCount.getText())));
        assertEquals(likes + 1, StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes"));
        assertTrue(idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_reads") > reads));
        assertTrue("no play counted", idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_plays") > plays));
        // a finger's swipe up turns to the next video
        while (page.getId() != R.id.viewPager) page = (View) page.getParent();
        ViewPager2 pager = (ViewPager2) page;
        assertTrue("no next video", idleUntil(() -> pager.getAdapter().getItemCount() > 1));
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 360, 1000 - 150 * i, 0));
        }
        assertTrue("a swipe up did not turn the page", idleUntil(() -> pager.getCurrentItem() == 1
                && StartSupport.shownText(pager, "三分钟学会手冲咖啡") != null));
        // back closes the player; leaving the app afterwards ends without an error
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !(activity.getLastFragment() instanceof VideoFlipFragment)));
        main.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    private static boolean drawn(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }
}
