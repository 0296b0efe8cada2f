package com.talrovex.video.activities;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startController;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.talrovex.video.StartSupport;
import com.talrovex.video.video.fragment.VideoTopicFragment;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * N5 / N6: a push intent ("android.intent.action.oppopush") and a deep link (ACTION_VIEW with type and guid)
 * reach dealWithPush and open their screen. Guids are those of stubs/server/data/seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeepLinkTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void pushThatStartsTheAppOpensItsCourseOnceTheMainScreenIsThere() throws Exception {
        Intent push = new Intent("android.intent.action.oppopush")
                .putExtra("push_type", "course")
                .putExtra("guid", "2001");

        MainActivity activity = startMain(push);

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof NewCourseDetailFragment
                && activity.getLastFragment().isResumed()));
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
