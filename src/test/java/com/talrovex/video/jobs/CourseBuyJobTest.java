package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M9: a free course is claimed ("立即领取") through a wallet order and then shows "立即观看"; a guest's buy asks for login. */
@RunWith(RobolectricTestRunner.class)
public class CourseBuyJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void signedInUserClaimsAFreeCourse() throws Exception {
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, NewCourseDetailFragment.Companion.newInstance("2002")).getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即领取".contentEquals(buy.getText())));

        page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_layout).performClick();

        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即观看".contentEquals(buy.getText())));
        assertTrue(StartSupport.serverGet("/v1/video_course/2002/detail").getAsJsonObject("resultData").get("is_buy").getAsBoolean());
    }

    @Test
    public void guestBuyOpensLogin() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, NewCourseDetailFragment.Companion.newInstance("2001")).getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即购买".contentEquals(buy.getText())));

        page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_layout).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
