package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startController;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.VideoTopicFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * M18: a deep link (ACTION_VIEW ?type=&guid=) to the running app (onNewIntent) opens its content. A push or a deep
 * link that starts the app, kept until MainFragment shows: NewsStartJobsTest (N5, N6).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void deepLinkToTheRunningAppOpensItsVideoTopic() throws Exception {
        ActivityController<MainActivity> controller = startController();
        MainActivity activity = controller.get();

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("talrovexvideo://open?type=video_topic&guid=2101")));

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoTopicFragment
                && activity.getLastFragment().isResumed()));
    }
}
