package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.FullScreenExoPlayerActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * M16: the legacy video detail shows the video and its comments; a guest's upvote is kept in the LocalStore; the
 * full-screen player (started as the inline player's rotate button starts it) closes with its own button.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyVideoDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void detailShowsTheVideoAndCommentsAndKeepsAGuestUpvote() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        int likes = StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes");
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, VideoDetailFragment.newInstance("1001")).getView();
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "城市夜景延时摄影") != null
                && StartSupport.shownText(page, "延时拍了多久？") != null));

        page.findViewById(R.id.fg_header_video_upvote_layout).performClick();

        assertTrue(LocalStore.getInstance(activity).hasGuid("upvote", "1001"));
        assertTrue(idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes") == likes + 1));

        Bundle bundle = new Bundle();
        String url = System.getProperty(StartSupport.SERVER_PROPERTY) + "/media/video-1001.mp4";
        bundle.putStringArray("urls", new String[]{url});
        FullScreenExoPlayerActivity full = Robolectric.buildActivity(FullScreenExoPlayerActivity.class,
                new Intent(activity, FullScreenExoPlayerActivity.class).putExtra("bundle", bundle)).setup().get();
        full.findViewById(R.id.video_close).performClick();
        assertTrue(full.isFinishing());
    }
}
