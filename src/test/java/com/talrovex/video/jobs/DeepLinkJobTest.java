package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.VideoTopicFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M18: a deep link (ACTION_VIEW ?type=&guid=) or an OPPO push opens its content once MainFragment shows. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void deepLinkOpensTheTopicPage() throws Exception {
        MainActivity activity = StartSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("talrovexvideo://open?type=video_topic&guid=2101")));

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoTopicFragment
                && activity.getLastFragment().getView() != null
                && StartSupport.shownText(activity.getLastFragment().getView(), "周末慢生活") != null));
    }

    @Test
    public void pushOfAFreeVideoOpensThePlayer() throws Exception {
        MainActivity activity = StartSupport.startMain(new Intent("android.intent.action.oppopush")
                .putExtra("push_type", "video_free").putExtra("guid", "1002"));

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoFlipFragment
                && activity.getLastFragment().getView() != null
                && StartSupport.shownText(activity.getLastFragment().getView(), "三分钟学会手冲咖啡") != null));
    }
}
