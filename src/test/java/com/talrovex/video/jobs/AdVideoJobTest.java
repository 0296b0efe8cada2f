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
import com.talrovex.video.util.ExoPlayerUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M17: the full-screen ad player opens in the landscape of its manifest entry, shows the player and plays the ad video the server serves; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void landscapeShowsThePlayerAndPlaysTheAd() throws Exception {
        MainActivity main = StartSupport.startMain();
        String base = System.getProperty(StartSupport.SERVER_PROPERTY);
        String url = base + "/media/video-1001.mp4";
        HomeFullScreenExoPlayerActivity.Companion.start(main, url, base + "/video/1001", "城市夜景延时摄影", "1001", "", true, "test");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFullScreenExoPlayerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<HomeFullScreenExoPlayerActivity> controller =
                Robolectric.buildActivity(HomeFullScreenExoPlayerActivity.class, started);
        HomeFullScreenExoPlayerActivity ad = controller.get();
        // the system starts an activity in the orientation of its manifest entry; Robolectric leaves it unset
        int orientation = main.getPackageManager().getActivityInfo(started.getComponent(), 0).screenOrientation;
        ad.setRequestedOrientation(orientation);
        controller.setup();

        assertEquals(View.VISIBLE, ad.findViewById(R.id.play_view).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.container).getVisibility());
        Player player = ExoPlayerUtil.Companion.getInstance(url).getPlayer();
        assertTrue("the ad does not play", idleUntil(() -> player.isPlaying() && player.getCurrentPosition() > 0));
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
    }
}
