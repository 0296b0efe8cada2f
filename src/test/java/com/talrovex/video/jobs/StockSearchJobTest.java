/*
 * Robolectric tests of the stock search screen, run against a test server that is started once for
 * the class. Each test starts the main activity, shows StockSearchFragment, types a query into
 * search_edit and waits for the result panel to show the matching stock. A click on that row's
 * selected_status control then gives one of two outcomes. A signed-in user gets the "添加自选成功"
 * toast. With the login token cleared, LoginFragment comes to the top instead. The signed-in test
 * also checks that the visible 取消 title closes the screen.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.stock.market.activity.StockSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M33: a typed query finds the stock after the debounce; a signed-in user adds it to the watchlist, a guest logs in first. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void searchFindsTheStockAndAddsItToTheWatchlist() throws Exception {
        MainActivity activity = StartSupport.startMain();
        // The sign-in comes before the screen is shown, so the later add is made for that account.
        StartSupport.signIn("13800000004"); // 王五
        StockSearchFragment.Companion.show(activity);
        // The fragment is kept in a variable so the end of the test can check that it is no longer
        // added.
        BaseFragment search = StartSupport.shown(activity.getLastFragment());
        View root = search.getView();
        // Waiting on the hot list confirms the fragment's views are built before any text is
        // typed.
        StartSupport.awaitText(root.findViewById(R.id.hot_stock_recycler), "示例酒业"); // hot stocks before typing

        ((EditText) root.findViewById(R.id.search_edit)).setText("酒");

        View results = root.findViewById(R.id.search_stock_result);
        // setText gives no result at once; the condition must hold both that the panel is shown
        // and that it holds the row.
        assertTrue(idleUntil(() -> results.isShown() && StartSupport.shownText(results, "示例酒业") != null));
        assertTrue(StartSupport.listShows(results, "600519")); // the code "sh600519" shown without its market
        // findViewById searches only inside the result panel, so the control clicked belongs to a
        // result row.
        results.findViewById(R.id.selected_status).performClick();
        assertTrue(idleUntil(() -> "添加自选成功".equals(ShadowToast.getTextOfLatestToast())));

        // one 取消 beside the search box, on the window as laid out, closes the search
        assertFalse("a dead 取消", root.findViewById(R.id.cancel).isShown());
        // The 取消 that closes the screen is the title view, since the cancel view was just found
        // hidden.
        TextView close = root.findViewById(R.id.title);
        assertEquals("取消", close.getText().toString());
        StartSupport.tap(close);
        assertTrue(idleUntil(() -> !search.isAdded()));
    }

    @Test
    public void aGuestIsSentToLoginFirst() throws Exception {
        MainActivity activity = StartSupport.startMain();
        // Clearing the token after start makes this session a guest's before the search screen
        // opens.
        AppPreferences.getInstance().clearLoginToken();
        StockSearchFragment.Companion.show(activity);
        View root = StartSupport.shown(activity.getLastFragment()).getView();
        ((EditText) root.findViewById(R.id.search_edit)).setText("银行");
        View results = root.findViewById(R.id.search_stock_result);
        assertTrue(idleUntil(() -> results.isShown() && StartSupport.shownText(results, "示例银行") != null));

        results.findViewById(R.id.selected_status).performClick();

        // For a guest the same click must bring LoginFragment to the top instead of a toast.
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
