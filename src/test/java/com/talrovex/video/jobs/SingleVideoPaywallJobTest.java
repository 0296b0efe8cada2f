/*
 * Opens a paid single video from the course tab for a signed-in user and taps buy. It submits the
 * order popup, waits for the confirmation dialog and agrees to it. The test then checks that the
 * payment is refused with a toast, that the buy label is unchanged, and that the server still
 * reports the video as unbought.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment;
import com.talrovex.video.widget.UsualDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M10: a paid single video opened from 小课 of 课程 shows "立即购买"; its order is confirmed and the wallet order is
 * refused (the billing stand-in takes no payment), so the video stays unbought at the server. */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoPaywallJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void buyingReachesTheWalletOrder() throws Exception {
        StartSupport.signIn("13800000003"); // 陈老师, wallet 300
        MainActivity activity = StartSupport.startMain();
        // Reuses the course-tab navigation from CourseBuyJobTest to open the named video's page.
        View page = CourseBuyJobTest.fromCourseTab(activity, "摄影构图十讲·第一讲", SingleVideoCourseFragment.class, "小课").getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        // The page's texts serve as the failure message. contentEquals is used because getText
        // returns a CharSequence.
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即购买".contentEquals(buy.getText())
                && StartSupport.shownText(page, "摄影构图十讲·第一讲") != null));

        StartSupport.tap(page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_button_layout));
        PopupWindow order = StartSupport.latestPopup();
        View submit = order.getContentView().findViewById(R.id.submit);
        // A width above zero means the submit button has been laid out before it is tapped.
        assertTrue(order.isShowing() && idleUntil(() -> submit.getWidth() > 0));
        StartSupport.tap(submit);
        // A one-element array lets the lambda below store the dialog it finds, because a lambda
        // cannot assign a captured local variable.
        DialogFragment[] confirm = new DialogFragment[1];
        assertTrue(idleUntil(() -> (confirm[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UsualDialogFragment.class.getName())) != null && confirm[0].getDialog().findViewById(R.id.agree).getWidth() > 0));
        StartSupport.tap(confirm[0].getDialog().findViewById(R.id.agree));

        assertTrue(idleUntil(() -> StartSupport.toasted("支付服务不可用，订单未支付")));
        // The label still reads 立即购买, and the server's is_buy flag stays false.
        assertTrue("立即购买".contentEquals(buy.getText()));
        assertTrue(!StartSupport.serverGet("/v1/video/1003/detail").getAsJsonObject("resultData").get("is_buy").getAsBoolean());
    }
}
