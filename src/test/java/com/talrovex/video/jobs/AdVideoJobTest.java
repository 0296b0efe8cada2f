package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.WebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M17: the full-screen ad player, started in portrait for a user without Pro, hides the player and shows the H5 detail. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void portraitShowsTheH5DetailForANonProUser() throws Exception {
        MainActivity main = StartSupport.startMain();
        String base = System.getProperty(StartSupport.SERVER_PROPERTY);
        HomeFullScreenExoPlayerActivity.Companion.start(main, base + "/media/video-1001.mp4", base + "/video/1001",
                "城市夜景延时摄影", "1001", "", true, "test");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFullScreenExoPlayerActivity.class.getName(), started.getComponent().getClassName());

        HomeFullScreenExoPlayerActivity ad = Robolectric.buildActivity(HomeFullScreenExoPlayerActivity.class, started)
                .setup().get();

        assertTrue(idleUntil(() -> ad.getMainFragment() instanceof WebViewFragment));
        assertEquals(View.GONE, ad.findViewById(R.id.play_view).getVisibility());
    }
}
