package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.SectionListFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M24: an unbought course with free audio offers free listening, buy and Pro; free listening opens its free sections. */
@RunWith(RobolectricTestRunner.class)
public class PaidAudioJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void unboughtCourseOffersFreeListeningAndPurchase() throws Exception {
        MainActivity activity = StartSupport.startMain();
        AppPreferences.getInstance().clearLoginToken();

        View page = StartSupport.open(activity, CourseDetailFragment.newInstance("4201")).getView();
        StartSupport.awaitText(activity, "咖啡创业72问");
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBuyNow).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBuyPro).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mFreeListen).getVisibility());

        page.findViewById(R.id.mFreeListen).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SectionListFragment));
        StartSupport.shown(activity.getLastFragment());
        StartSupport.awaitText(activity, "免费列表");
    }
}
