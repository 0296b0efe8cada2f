package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.MyVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M15: 我的 → "我的视频" lists the signed-in user's own videos, including one still under review. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void myVideosListsTheVideoUnderReview() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();

        MyVideoFragment mine = (MyVideoFragment) StartSupport.openFromMine(activity, R.id.publish_video_layout);

        View page = mine.getView();
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "我的第一支延时视频") != null));
        assertTrue(!StartSupport.listShows(page, "城市夜景延时摄影"));
    }
}
