package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.video.fragment.bought.BoughtVideoFragment;
import com.talrovex.video.video.fragment.payhistory.PayHistoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** M11: 课程 → "已购" lists the course the signed-in user claimed, once even after signing in again; "消费记录" opens the payment history. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void boughtPageListsTheCourseAndOpensTheHistory() throws Exception {
        StartSupport.signIn("13800000001"); // 林小舟
        // earlier the user claimed the free course 手机摄影公开课
        StartSupport.serverPost("/v1/payment/generate_order", "goods_guid=2002&goods_num=1&pay_method=wallet");
        MainActivity activity = StartSupport.startMain();
        MainFragment main = (MainFragment) activity.getMainFragment();
        main.getView().findViewById(R.id.tab_layout).findViewById(R.id.tab4).performClick();
        assertTrue(idleUntil(() -> main.getFragments().get(2).getView() != null
                && main.getFragments().get(2).getView().isShown()));

        main.getFragments().get(2).getView().findViewById(R.id.bought).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof BoughtVideoFragment
                && activity.getLastFragment().getView() != null));
        View bought = activity.getLastFragment().getView();
        // the 精品课 tab lists the claimed course
        assertTrue(idleUntil(() -> StartSupport.shownText(bought, "手机摄影公开课") != null));
        // signing in again while 已购 is open reloads it, and the course is still listed once
        StartSupport.signIn("13800000001");
        StartSupport.letTimePass(Duration.ofSeconds(2));
        String texts = StartSupport.texts(bought);
        assertEquals(texts, 1, texts.split("手机摄影公开课", -1).length - 1);
        // the list's end shows 已加载全部 alone: no spinner, no 加载中...
        View end = StartSupport.rowOf(StartSupport.awaitText(bought, "已加载全部"));
        assertFalse(end.findViewById(R.id.progress_bar).isShown() || StartSupport.shows(end, "加载中"));
        assertFalse("a state strip over the loaded list", StartSupport.shows(bought, activity.getString(R.string.no_wifi))
                || StartSupport.shows(bought, activity.getString(R.string.no_content)));
        assertFalse("a price label on a bought course", StartSupport.shows(bought, "原价"));

        StartSupport.shownText(bought, "消费记录").performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof PayHistoryFragment
                && activity.getLastFragment().getView() != null
                && StartSupport.shownText(activity.getLastFragment().getView(), "充值记录") != null));
    }
}
