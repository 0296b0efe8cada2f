/*
 * Robolectric tests cover the app's payment paths against a test server: the WeChat pay callback,
 * the H5 page's JavaScript bridge calls pay and card_charge, recharge by card, tipping an author
 * and buying an audio issue. Preferences are reset before each test, and the TestPayments paid
 * flag, which some tests set to true, is reset after each one. The bridge helper takes the object
 * registered on the page's WebView under js_callback and calls its methods directly, in place of
 * script running in the page.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.findText;
import static com.talrovex.video.StartSupport.latestPopup;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.fragment.RewardDialogFragment;
import com.talrovex.video.fragment.account.AskForHelpFragment;
import com.talrovex.video.fragment.account.CardChargeMoneyFragment;
import com.talrovex.video.fragment.audio.OrderAudioDialogFragment;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.payment.fragment.ChargeMoneyFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestPayments;

/** A21 pay SDK result, A22 H5 goods, A23 recharge card, A24 tip an author, A25 buy an audio issue. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Started once for the class; seed guids such as 4001, 1002 and 4302 refer to that server's
     * data.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Gives each test empty preferences, so values such as the wallet, order_id and the pay origin
     * start unset.
     */
    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /**
     * Runs after every test, passing or failing, so a test that turned paid on cannot leave later
     * tests with server-side payments treated as paid.
     */
    @After
    public void unpaid() {
        TestPayments.setPaid(false);
    }

    /** The H5 page's js_callback bridge of an open ProWebviewFragmentWithTitle. */
    private static ProWebviewFragmentWithTitle.PaymentBridge bridge(ProWebviewFragmentWithTitle page) {
        WebView web = page.getView().findViewById(R.id.web_view);
        // The cast assumes the page registered a PaymentBridge under the name js_callback; if
        // nothing is registered, the caller gets null and fails on its first call.
        return (ProWebviewFragmentWithTitle.PaymentBridge) Shadows.shadowOf(web).getJavascriptInterface("js_callback");
    }

    /** A21: WeChat reports a charge as paid; the top-up screen says 充值成功 and the pay activity closes. */
    @Test
    public void weChatPayResultReachesTheTopUpScreen() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        open(activity, ChargeMoneyFragment.newInstance("charge"));
        // Stores charge as the pay origin, the same value the top-up screen was opened with, so
        // the pay result can be delivered to that screen.
        AppPreferences.getInstance().setPayFrom("charge");

        // setup() moves the activity through create, start and resume, so onResp is called on a
        // running activity that can then finish.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // An errCode of 0 is the WeChat SDK's success code; the test expects it to count as paid.
        resp.errCode = 0;
        pay.onResp(resp);

        assertTrue(idleUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pay.isFinishing());
    }

    /** A22: the page asks to pay for free goods; the order is made without a pay method and its receipt shows. */
    @Test
    public void freeH5GoodsShowTheReceipt() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        ProWebviewFragmentWithTitle page = open(activity,
                ProWebviewFragmentWithTitle.newInstance("https://m.newsportal.example/goods", "确认订单"));

        // Passes the JSON string a page script would pass, with price_total 0 for free goods.
        bridge(page).pay("{\"goods_guid\":\"4001\",\"goods_num\":\"1\",\"price_total\":0,\"pay_method\":\"wallet\"}");

        assertTrue(idleUntil(() -> latestPopup() != null && latestPopup().isShowing()));
        // The order id is read from the order_id preference; the receipt popup must show that same
        // id after 订单号：.
        String orderId = AppPreferences.getInstance().getStringValue("order_id");
        assertTrue(orderId.startsWith("O"));
        assertNotNull(findText(latestPopup().getContentView(), "订单号：" + orderId));
    }

    /** A23: the page's card_charge opens the card screen; a valid key tops up the wallet and shows the amount. */
    @Test
    public void rechargeCardTopsUpTheWallet() throws Exception {
        signIn(StartSupport.PHONE);
        // With paid set to true, the server accepts the card top-up; the @After method resets the
        // flag afterwards.
        TestPayments.setPaid(true);
        MainActivity activity = startMain();
        ProWebviewFragmentWithTitle page = open(activity,
                ProWebviewFragmentWithTitle.newInstance("https://m.newsportal.example/charge", "充值"));
        bridge(page).card_charge();
        CardChargeMoneyFragment card = awaitTop(activity, CardChargeMoneyFragment.class);

        // The balance is read before the top-up so the check works on the change alone: before 0
        // gives an expected 50.0.
        float before = AppPreferences.getInstance().getWallet();
        ((EditText) card.getView().findViewById(R.id.input_password)).setText("TEST-CARD-0001");
        card.getView().findViewById(R.id.charge).performClick();

        View success = card.getView().findViewById(R.id.charge_success_layout);
        assertTrue(idleUntil(() -> success.getVisibility() == View.VISIBLE));
        assertEquals("本次充值金额为：¥50.0", ((TextView) card.getView().findViewById(R.id.recharge_amount)).getText().toString());
        // The tolerance of 0.001 allows for float rounding in the wallet sum.
        assertEquals(before + 50f, AppPreferences.getInstance().getWallet(), 0.001f);
    }

    /** A23 rule: an empty card key sends nothing and asks for the key. */
    @Test
    public void emptyCardKeyAsksForIt() throws Exception {
        // No sign-in is needed, because the empty key is rejected before any request is sent.
        MainActivity activity = startMain();
        CardChargeMoneyFragment card = open(activity, new CardChargeMoneyFragment());

        card.getView().findViewById(R.id.charge).performClick();
        // Lets 300 ms pass so that a toast posted after the click has been shown before it is
        // read.
        StartSupport.letTimePass(java.time.Duration.ofMillis(300));

        assertEquals(activity.getString(R.string.input_password_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, card.getView().findViewById(R.id.charge_success_layout).getVisibility());
    }

    /** A24: a tip of the default 5 coins paid from the wallet, after the confirm, ends with 赞赏成功. */
    @Test
    public void tipFromTheWalletAfterConfirm() throws Exception {
        signIn(StartSupport.PHONE);
        // A wallet of 50 covers the default tip of 5 coins, so the wallet payment path is taken
        // instead of a top-up.
        AppPreferences.getInstance().setWallet(50f);
        TestPayments.setPaid(true);
        MainActivity activity = startMain();
        // show2 adds the RewardDialogFragment under AskForHelpFragment's class name as its tag,
        // which is why the lookups below use that name.
        RewardDialogFragment.Companion.show2(activity.getSupportFragmentManager(), "1002", "文章");
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(AskForHelpFragment.class.getName()) != null));
        Dialog reward = ((RewardDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AskForHelpFragment.class.getName())).getDialog();
        // Waits for four tip-amount rows, so the dialog's data has loaded before the pay choice is
        // made.
        assertTrue(idleUntil(() -> ((RecyclerView) reward.findViewById(R.id.recyclerview)).getChildCount() == 4));

        reward.findViewById(R.id.question_coin_pay_radio).performClick();
        reward.findViewById(R.id.charge).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "是否确认支付5个问币赞赏"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for a new showing dialog different from the confirm dialog whose window contains
        // 赞赏成功, which is the result dialog of the tip.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赞赏成功") != null));
    }

    /** A25: buying an audio issue from the wallet (seed audio 4302 costs 0) closes the dialog; the server lists it as bought. */
    @Test
    public void audioIssuePurchaseFromTheWallet() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        // Only the guid is set; the price comes from the seed audio 4302, which costs 0.
        Audio audio = new Audio();
        audio.setGuid("4302");
        OrderAudioDialogFragment order = OrderAudioDialogFragment.newInstance(audio);
        order.show(activity.getSupportFragmentManager(), "OrderAudioDialogFragment");
        assertTrue(idleUntil(() -> order.getDialog() != null && order.getDialog().isShowing()));

        order.getDialog().findViewById(R.id.continue_to_pay).performClick();

        // The order dialog removing itself marks the purchase as done on the client side; the
        // server check below confirms it.
        assertTrue(idleUntil(() -> !order.isAdded()));
        // Matches the raw JSON text of the server's purchased list for the goods_guid 4302 entry.
        assertTrue(idleUntil(() -> StartSupport.serverGet("/v1/payment/purchased_list").toString().contains("\"goods_guid\":\"4302\"")));
    }
}
