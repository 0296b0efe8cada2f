package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.findText;
import static com.talrovex.video.StartSupport.latestPopup;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.pro.ProNavigator;
import com.talrovex.video.fragment.pro.ProBuyFragment;
import com.talrovex.video.payment.fragment.ChargeMoneyFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;
import com.talrovex.video.video.fragment.payhistory.PayHistoryFragment;
import com.talrovex.video.widget.UsualDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestPayments;

/** A17 top up the wallet, A18 spending history, A19 buy a course with coins, A20 buy Pro membership. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    private static ChargeMoneyFragment openCharge(MainActivity activity) throws InterruptedException {
        openMine(activity).getView().findViewById(R.id.wallet).performClick();
        return awaitTop(activity, ChargeMoneyFragment.class);
    }

    /** A17: 余额 opens the top-up grid with the balance; an item + Alipay makes a charge order on the server. */
    @Test
    public void topUpMakesAChargeOrder() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        View page = openCharge(activity).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        StartSupport.awaitText(grid, "30"); // the charge items' amounts: 6, 30, 98
        assertTrue(idleUntil(() -> ((TextView) page.findViewById(R.id.balance_value)).getText().toString().startsWith("50")));

        grid.getChildAt(0).performClick();
        page.findViewById(R.id.charge).performClick();
        PopupWindow sheet = latestPopup();
        assertTrue(sheet != null && sheet.isShowing());
        assertTrue(idleUntil(() -> sheet.getContentView().getHeight() > 0)); // drawn
        StartSupport.tap(sheet.getContentView().findViewById(R.id.alipay_pay_layout));
        StartSupport.tap(sheet.getContentView().findViewById(R.id.pay_now));

        assertTrue(idleUntil(() -> !AppPreferences.getInstance().getStringValue("order_id").isEmpty()));
        assertEquals("charge", AppPreferences.getInstance().getPayFrom());
    }

    /** A17 rule: 充值 with no item picked opens nothing. */
    @Test
    public void topUpNeedsAnItem() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        View page = openCharge(activity).getView();
        PopupWindow before = latestPopup();

        page.findViewById(R.id.charge).performClick();

        assertTrue(latestPopup() == before);
    }

    /** A18: 充值记录 in the top-up title opens 消费记录 with its two lists; nothing was paid, so the top-up list is empty. */
    @Test
    public void spendingHistory() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        StartSupport.tap(openCharge(activity).getView().findViewById(R.id.id_right_text)); // on the window as laid out
        View page = awaitTop(activity, PayHistoryFragment.class).getView();

        assertNotNull(findText(page, "消费记录"));
        assertNotNull(findText(page, "购买记录"));
        StartSupport.awaitText(page, "暂无充值记录");
    }

    /** A18: a top-up paid by Alipay (the test switches billing to paid) is listed in the top-up history. */
    @Test
    public void paidTopUpIsListed() throws Exception {
        signIn(StartSupport.PHONE);
        TestPayments.setPaid(true);
        try {
            StartSupport.serverPost("/v1/payment/generate_order", "goods_guid=c30&goods_num=1&pay_method=mobile_alipay");
        } finally {
            TestPayments.setPaid(false);
        }
        MainActivity activity = startMain();
        openCharge(activity).getView().findViewById(R.id.id_right_text).performClick();
        View page = awaitTop(activity, PayHistoryFragment.class).getView();

        assertTrue(idleUntil(() -> StartSupport.listShows(page, "30示例币")));
    }

    /** A19: a paid course bought with coins (the test switches billing to paid): the button turns to 立即观看. */
    @Test
    public void buyCourseWithCoins() throws Exception {
        TestPayments.setPaid(true);
        try {
            signIn("13800000003");
            MainActivity activity = startMain(); // 陈老师, wallet 300
            View page = open(activity, NewCourseDetailFragment.Companion.newInstance("2001")).getView();
            TextView buy = page.findViewById(R.id.buy);
            assertTrue(idleUntil(() -> "立即购买".contentEquals(buy.getText())));

            StartSupport.tap(page.findViewById(R.id.buy_layout));
            PopupWindow order = latestPopup();
            assertTrue(order != null && order.isShowing());
            order.getContentView().findViewById(R.id.submit).performClick();
            DialogFragment confirm = awaitConfirm(activity);
            confirm.getDialog().findViewById(R.id.agree).performClick();

            assertTrue(idleUntil(() -> "立即观看".contentEquals(buy.getText())));
            assertEquals(231, (int) AppPreferences.getInstance().getWallet());
        } finally {
            TestPayments.setPaid(false);
        }
    }

    /** A19 rule: with too few coins the order sheet offers a top-up instead of paying. */
    @Test
    public void tooFewCoinsOffersTopUp() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain(); // wallet 50 < 69
        View page = open(activity, NewCourseDetailFragment.Companion.newInstance("2001")).getView();
        assertTrue(idleUntil(() -> "立即购买".contentEquals(((TextView) page.findViewById(R.id.buy)).getText())));

        StartSupport.tap(page.findViewById(R.id.buy_layout));

        PopupWindow order = latestPopup();
        assertTrue(order != null && order.isShowing());
        assertNotNull(findText(order.getContentView(), activity.getString(R.string.insufficient_balance)));
    }

    /** A20: the Pro page shows the yearly price and 立即开通; buying asks to confirm, the wallet order is refused and Pro is not granted. */
    @Test
    public void proPurchaseStaysUnpaid() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        ProNavigator.openProBuy(activity);
        View page = awaitTop(activity, ProBuyFragment.class).getView();
        assertTrue(idleUntil(() -> ((TextView) page.findViewById(R.id.price)).getText().toString().startsWith("碟视频专业版 298")));
        assertEquals("立即开通", ((TextView) page.findViewById(R.id.buy_pro)).getText().toString());

        page.findViewById(R.id.buy).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the wallet order for the Pro year is refused (the server replacement takes no payment): its message shows
        assertTrue(idleUntil(() -> StartSupport.toasted("支付服务不可用，订单未支付")));

        assertFalse(AppPreferences.getInstance().isTmtPro());
        assertEquals("not_vip", StartSupport.serverGet("/v1/users/3001").getAsJsonObject("resultData")
                .getAsJsonObject("tmtpro_status").get("status").getAsString());
        assertEquals("立即开通", ((TextView) page.findViewById(R.id.buy_pro)).getText().toString());
    }

    /** The "确定支付…" confirm that the order sheet shows on the activity (tagged with its class name). */
    private static DialogFragment awaitConfirm(MainActivity activity) throws InterruptedException {
        String tag = UsualDialogFragment.class.getName();
        assertTrue("no confirm dialog", idleUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        }));
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
