package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.payment.fragment.ChargeMoneyFragment;
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M10: a paid single video shows "立即购买"; the order panel of a user whose wallet is short opens the charge page,
 * and the video stays unbought at the server. */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoPaywallJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void shortWalletIsSentToTheChargePage() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, SingleVideoCourseFragment.Companion.newInstance("1003")).getView();
        TextView buy = page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy);
        assertTrue(StartSupport.texts(page), idleUntil(() -> "立即购买".contentEquals(buy.getText())
                && StartSupport.shownText(page, "摄影构图十讲·第一讲") != null));

        page.findViewById(R.id.layout_bottom_buy).findViewById(R.id.buy_button_layout).performClick();
        PopupWindow order = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(order != null && order.isShowing());
        order.getContentView().findViewById(R.id.submit).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof ChargeMoneyFragment));
        assertTrue(!StartSupport.serverGet("/v1/video/1003/detail").getAsJsonObject("resultData").get("is_buy").getAsBoolean());
    }
}
