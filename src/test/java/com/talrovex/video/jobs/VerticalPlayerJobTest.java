package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.VideoRecommendFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M3: a feed card opens the vertical player with the video's overlay; the page counts as read, the video plays and counts a play. */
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
        MainActivity activity = StartSupport.startMain();
        VideoRecommendFragment feed = StartSupport.homeFeed(activity);

        StartSupport.rowOf(StartSupport.shownText(feed.getView(), "城市夜景延时摄影")).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoFlipFragment
                && activity.getLastFragment().getView() != null));
        VideoFlipFragment player = (VideoFlipFragment) activity.getLastFragment();
        assertTrue(StartSupport.texts(player.getView()), idleUntil(() ->
                StartSupport.shownText(player.getView(), "城市夜景延时摄影") != null));
        assertTrue(idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_reads") > reads));
        assertTrue("no play counted", idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_plays") > plays));
    }
}
