package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.util.ExoPlayerUtil;
import com.talrovex.video.widget.MyPlayerControlView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * M17: the full-screen ad player opens in the landscape of its manifest entry, shows the player and plays the ad video the
 * server serves; its detail button relaunches it in portrait with the detail page; back returns to landscape, where back closes it.
 */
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

        RuntimeEnvironment.setQualifiers("+land");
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

        // the detail button turns the screen to portrait: the activity is relaunched there and shows the detail page
        MyPlayerControlView controls = ad.findViewById(R.id.play_view).findViewById(R.id.exo_controller);
        StartSupport.tap(controls.getChildAt(controls.getChildCount() - 2));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ad.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        HomeFullScreenExoPlayerActivity detail = controller.configurationChange().get();
        assertEquals(View.GONE, detail.findViewById(R.id.play_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container).getVisibility());
        assertTrue(idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getName()) != null));

        // back on the detail turns back to landscape; back in landscape closes the player
        detail.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
