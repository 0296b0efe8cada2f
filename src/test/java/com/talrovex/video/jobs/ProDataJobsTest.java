package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.data.DataFragment;
import com.talrovex.video.fragment.data.HotIndustryFragment;
import com.talrovex.video.fragment.pro.NewsFlashListFragment;
import com.talrovex.video.fragment.pro.ProBuyFragment;
import com.talrovex.video.mine.fragment.SettingFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestPayments;

/**
 * N31 buy Pro (its rights, statement and courses; a guest is sent to login; paid only in a test's own call), N32
 * news-flash list, N33 data section.
 */
@RunWith(RobolectricTestRunner.class)
public class ProDataJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void proBuyOffersOpeningAndAsksAGuestToLogIn() throws Exception {
        MainActivity activity = StartSupport.startAsGuest();
        ProBuyFragment page = open(activity, new ProBuyFragment());
        assertTrue(shows(page.getView(), "立即开通"));
        // 返回 stands first in the title bar, and the buy bar lies whole on the window as laid out
        assertEquals(0, page.getView().findViewById(R.id.back).getLeft());
        android.view.View buy = page.getView().findViewById(R.id.buy);
        assertTrue("buy cut off", StartSupport.wholeOnWindow(buy));
        // scrolled down: the labelled rights, the statement as plain text, and the Pro courses with their respondent
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        for (String shown : new String[]{"专业报告", "专业版会员权益说明……", "咖啡创业72问"}) {
            assertTrue(shown + " not shown", idleUntil(() -> {
                list.scrollBy(0, 200);
                return StartSupport.shownText(list, shown) != null;
            }));
        }
        assertTrue(StartSupport.listShows(list, "陈老师"));
        assertFalse("placeholder title", shows(page.getView(), "标题"));

        StartSupport.tap(buy);

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /**
     * N31: with payments switched to paid for this test, confirming the wallet order takes the general price and tells
     * the user Pro is open; once 我的 has refreshed the user, the reopened page offers the renewal (renewpro), whose
     * order takes the member's price, and after 退出 it offers opening again.
     */
    @Test
    public void paidProOrderSaysOpened() throws Exception {
        TestPayments.setPaid(true);
        try {
            StartSupport.signIn("13800000003"); // 陈老师, wallet 300
            for (int i = 0; i < 4; i++) { // tops up 4 × 98 (paid by Alipay), enough for the year and its renewal
                StartSupport.serverPost("/v1/payment/generate_order", "goods_guid=c98&goods_num=1&pay_method=mobile_alipay");
            }
            double wallet = wallet();
            assertEquals("not_vip", proStatus().get("status").getAsString());
            MainActivity activity = startMain();
            ProBuyFragment page = open(activity, new ProBuyFragment());
            assertEquals("立即开通", buyLabel(page));

            assertTrue(order(page).endsWith("价格：¥298.0"));
            assertTrue(idleUntil(() -> StartSupport.toasted("开通成功")));
            assertEquals(wallet - 298, wallet(), 0.001);
            JsonObject pro = proStatus(); // the server now counts the buyer a member for the year sold
            assertEquals("is_vip", pro.get("status").getAsString());
            assertEquals(365L * 86400, pro.get("time_end").getAsLong() - pro.get("time_start").getAsLong());

            back(activity);
            openMine(activity); // 我的 fetches the user again
            assertTrue(idleUntil(() -> AppPreferences.getInstance().isTmtPro()));
            page = open(activity, new ProBuyFragment());
            assertEquals("立即续费", buyLabel(page));
            assertTrue(order(page).endsWith("价格：¥268.0")); // renewpro's member price
            assertTrue(idleUntil(() -> wallet() < wallet - 298)); // the renewal is paid
            assertEquals(wallet - 298 - 268, wallet(), 0.001);

            back(activity); // 我的 → 设置 → 退出登录 → 退出
            tap(openMine(activity).getView().findViewById(R.id.setting_icon));
            DialogFragment quit = StartSupport.askToLogOut(awaitTop(activity, SettingFragment.class));
            tap(quit.getDialog().findViewById(R.id.agree));
            assertTrue(idleUntil(() -> !StartSupport.loggedIn()));
            assertEquals("立即开通", buyLabel(open(activity, new ProBuyFragment())));
        } finally {
            TestPayments.setPaid(false);
        }
    }

    /** Back from the Pro page to the tabs. */
    private static void back(MainActivity activity) throws InterruptedException {
        activity.onBackPressed();
        assertTrue(idleUntil(() -> activity.getMainFragment().getView().isShown()));
    }

    private static String buyLabel(ProBuyFragment page) {
        return ((TextView) page.getView().findViewById(R.id.buy_pro)).getText().toString();
    }

    /** Taps the page's buy, confirms the order dialog it opens and returns the dialog's text. */
    private static String order(ProBuyFragment page) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        page.getView().findViewById(R.id.buy).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return text;
    }

    /** The signed-in user's wallet as the server answers the app's users/{key}/info. */
    private static double wallet() {
        return StartSupport.serverGet("/v1/users/" + AppPreferences.getInstance().getUserUniqueKey() + "/info")
                .getAsJsonObject("resultData").get("wallet").getAsDouble();
    }

    /** The signed-in buyer's tmtpro_status as the server answers users/{g}. */
    private static JsonObject proStatus() {
        return StartSupport.serverGet("/v1/users/3003").getAsJsonObject("resultData").getAsJsonObject("tmtpro_status");
    }

    @Test
    public void newsFlashListShowsHeadlines() throws Exception {
        NewsFlashListFragment page = open(startMain(), new NewsFlashListFragment());

        assertTrue(shows(page.getView(), "投融资事件"));
        assertTrue("headline not shown", idleUntil(() -> shows(page.getView(), "某精品咖啡品牌完成A轮融资")));
        assertFalse("a state strip over the loaded list", shows(page.getView(), "暂无内容"));
    }

    @Test
    public void dataSectionShowsItsRows() throws Exception {
        MainActivity activity = startMain();
        DataFragment page = open(activity, new DataFragment());

        assertTrue(shows(page.getView(), "数据"));
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        assertTrue("data rows not loaded", idleUntil(() -> list.getAdapter().getItemCount() == 4));

        list.scrollToPosition(2); // the user scrolls down to the figures row

        assertTrue("data rows not shown", idleUntil(() -> shows(page.getView(), "TMTBASE")));

        list.scrollToPosition(1); // back to the hot industries row and its full list
        StartSupport.tap(StartSupport.awaitText(list, "查看更多热门行业"));
        HotIndustryFragment hot = StartSupport.awaitTop(activity, HotIndustryFragment.class);
        StartSupport.awaitText(hot.getView().findViewById(R.id.recyclerview), "获投1万元");
    }
}
