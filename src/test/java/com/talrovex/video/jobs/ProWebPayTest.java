/*
 * Drives the Pro order web page, opened at a fixed URL with the title 确认订单. One test signs in,
 * takes the object registered as js_callback on the page's WebView and calls its pay method with
 * an order JSON. It then waits for a PayPopWindow, picks WeChat Pay, pays, and expects an order_id
 * in AppPreferences. The other test stays a guest, hands the page's WebViewClient a login URL and
 * expects LoginFragment on top.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.webView;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.pay.popwindow.PayPopWindow;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** N21: the Pro web page's JS pay bridge opens the payment sheet; its login links open the login page. */
@RunWith(RobolectricTestRunner.class)
public class ProWebPayTest {
    /**
     * Both tests open this URL, and the login link in the second test uses the same host.
     */
    private static final String PAGE = "https://www.newsportal.example/pro/order";

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** N21: the page's pay call opens the payment sheet; WeChat Pay + 立即支付 makes the order on the server. */
    @Test
    public void pagePayBridgeOpensThePaymentSheet() throws Exception {
        // Signs in before startMain, so the activity starts with a signed-in user; the other test
        // in this class stays a guest.
        StartSupport.signIn(StartSupport.PHONE);
        ProWebviewFragmentWithTitle page = open(startMain(), ProWebviewFragmentWithTitle.newInstance(PAGE, "确认订单"));
        assertFalse("placeholder title before the page reports one", StartSupport.shows(page.getView(), "标题"));
        // The cast fails with a ClassCastException, failing the test, unless the interface
        // registered under js_callback is a PaymentBridge.
        ProWebviewFragmentWithTitle.PaymentBridge bridge = (ProWebviewFragmentWithTitle.PaymentBridge)
                shadowOf(webView(page.getView())).getJavascriptInterface("js_callback");

        // Order fields as one JSON string: a video_course with goods_guid 2001, one item,
        // price_total 30 and pay_method weixin_app.
        bridge.pay("{\"goods_type\":\"video_course\",\"goods_guid\":\"2001\",\"goods_num\":\"1\",\"price_total\":30,"
                + "\"pay_method\":\"weixin_app\"}");

        // Reads the application's latest PopupWindow on each poll because the bridge call creates
        // the sheet. Requiring both the PayPopWindow type and isShowing keeps another or dismissed
        // popup from passing.
        assertTrue("payment sheet not shown", idleUntil(() -> {
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return sheet instanceof PayPopWindow && sheet.isShowing();
        }));
        View sheet = StartSupport.latestPopup().getContentView();
        StartSupport.tap(sheet.findViewById(R.id.wechat_pay_layout));
        StartSupport.tap(sheet.findViewById(R.id.pay_now));
        // Success is judged by the stored order_id preference becoming non-empty after 立即支付.
        assertTrue("no order", idleUntil(() -> !AppPreferences.getInstance().getStringValue("order_id").isEmpty()));
    }

    @Test
    public void loginLinkInThePageOpensLogin() throws Exception {
        MainActivity activity = startMain();
        ProWebviewFragmentWithTitle page = open(activity, ProWebviewFragmentWithTitle.newInstance(PAGE, "确认订单"));
        WebView web = webView(page.getView());

        // A true return from shouldOverrideUrlLoading means the client handled the URL itself
        // instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.newsportal.example/login"));

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
