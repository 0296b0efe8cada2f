package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.util.ExoPlayerUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * M17: the full-screen ad player, started in portrait for a user without Pro, hides the player and shows the H5 detail;
 * back turns to landscape, and once resumed the player shows and plays the ad video the server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void portraitShowsTheH5DetailAndLandscapePlaysTheAd() throws Exception {
        MainActivity main = StartSupport.startMain();
        String base = System.getProperty(StartSupport.SERVER_PROPERTY);
        String url = base + "/media/video-1001.mp4";
        HomeFullScreenExoPlayerActivity.Companion.start(main, url, base + "/video/1001", "城市夜景延时摄影", "1001", "", true, "test");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFullScreenExoPlayerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<HomeFullScreenExoPlayerActivity> controller =
                Robolectric.buildActivity(HomeFullScreenExoPlayerActivity.class, started).setup();
        HomeFullScreenExoPlayerActivity ad = controller.get();

        assertTrue(idleUntil(() -> ad.getMainFragment() instanceof WebViewFragment));
        assertEquals(View.GONE, ad.findViewById(R.id.play_view).getVisibility());

        ad.onBackPressed();
        controller.pause().resume(); // the turn to landscape does not resume the activity (configChanges): coming back does
        assertEquals(View.VISIBLE, ad.findViewById(R.id.play_view).getVisibility());
        Player player = ExoPlayerUtil.Companion.getInstance(url).getPlayer();
        assertTrue("the ad does not play", idleUntil(() -> player.isPlaying() && player.getCurrentPosition() > 0));
    }
}
