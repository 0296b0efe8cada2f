/*
 * Runs the search screen under Robolectric against a shared test server. One test searches from a
 * hot word, checks the result tabs and the stored history, and pages the video tab with a second
 * keyword. It then starts a third search and scrolls while that search's next page is still
 * pending, and ends by clearing the history and cancelling. The other tests check that empty input
 * is refused, and that the result tabs rebuild their views after the activity is recreated.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.ViewpagerAdapter;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.search.fragment.SearchChildFragment;
import com.talrovex.video.search.fragment.SearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** N34: search from the home search entry; results tabs, a next keyword paging on, stored history and its clear icon, cancel, empty input. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void searchShowsResultTabsAndStoresTheKeyword() throws Exception {
        MainActivity activity = startMain();
        // a hot-word row of the home search box opens the search with that word
        View words = activity.getMainFragment().getView().findViewById(R.id.search_recycler);
        // Waits for at least one hot-word row; getChildAt(0) below would return null on an empty
        // list.
        assertTrue(idleUntil(() -> ((ViewGroup) words).getChildCount() > 0));
        ((ViewGroup) words).getChildAt(0).performClick();
        View page = StartSupport.awaitTop(activity, SearchFragment.class).getView();
        EditText input = page.findViewById(R.id.id_search_edit);

        input.setText("咖啡");
        // Simulates the keyboard's search key; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The initial panel going GONE is the signal that results have replaced it.
        assertTrue("results not shown", idleUntil(() -> page.findViewById(R.id.init_layout).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.search_no_result).getVisibility());
        assertTrue(StartSupport.shows(page, "精品课"));
        StartSupport.awaitText(page.findViewById(R.id.search_layout), "咖啡入门课"); // 全部's rows, drawn
        // The keyword just searched is expected at index 0 of the stored history.
        assertEquals("咖啡", LocalStore.getInstance(activity).getSearchHistory().get(0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_history_bar).getVisibility());
        // a second keyword pages on in 视频, where 咖啡's one video had ended the paging
        input.setText("牛肉火锅");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartSupport.awaitText(page.findViewById(R.id.search_layout), "牛肉火锅探店");
        ViewPager pager = page.findViewById(R.id.view_pager);
        StartSupport.tap(StartSupport.shownText(page.findViewById(R.id.magic_indicator), "视频"));
        // Item 4 of the pager adapter is the tab selected above, checked by getCurrentItem() == 4
        // on the next line.
        RecyclerView videos = ((ViewpagerAdapter<?>) pager.getAdapter()).getItem(4).getView().findViewById(R.id.recyclerview);
        // Eleven rows after the first page; scrolling to the last of them (position 10) should
        // bring the count to 13 once the next page arrives.
        assertTrue(idleUntil(() -> pager.getCurrentItem() == 4 && videos.getAdapter().getItemCount() == 11));
        videos.scrollToPosition(10); // the user scrolls to the list's end
        assertTrue("no second page", idleUntil(() -> videos.getAdapter().getItemCount() == 13
                && StartSupport.listShows(videos, "牛肉火锅探店·第12站")));
        // back in 全部, a shorter search's rows arrive before its next page answers; the user scrolls meanwhile
        StartSupport.tap(StartSupport.shownText(page.findViewById(R.id.magic_indicator), "全部"));
        RecyclerView all = ((ViewpagerAdapter<?>) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> pager.getCurrentItem() == 0 && StartSupport.listShows(all, "牛肉火锅探店·第1站")));
        // The count before the new search lets the loop below detect when the new rows have
        // landed.
        int rows = all.getAdapter().getItemCount();
        input.setText("咖啡");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loop runs main-looper tasks one at a time and stops as soon as the row count
        // changes. Stopping there, rather than idling fully, leaves the next page still pending
        // when the scroll below happens. It gives up after at most 1000 rounds, sleeping 5 ms on
        // each idle round.
        for (int i = 0; i < 1000 && all.getAdapter().getItemCount() == rows; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        all.scrollBy(0, all.getHeight());
        StartSupport.awaitText(all, "咖啡入门课");

        // No wait is needed here: clearing is asserted empty at once, and the search page must
        // stay on top.
        page.findViewById(R.id.search_history_clear).performClick();
        assertTrue(LocalStore.getInstance(activity).getSearchHistory().isEmpty());
        assertTrue(activity.getLastFragment() instanceof SearchFragment);
        page.findViewById(R.id.id_search_cancel).performClick();
        // The fragment's removal is waited for rather than asserted at once.
        assertTrue(idleUntil(() -> !(activity.getLastFragment() instanceof SearchFragment)));
    }

    @Test
    public void emptyInputWithoutHintIsRefused() throws Exception {
        MainActivity activity = startMain();
        // A null hint leaves no fallback keyword, so the empty input has nothing to search.
        View page = openSearch(activity, null);
        EditText input = page.findViewById(R.id.id_search_edit);

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.str_keyword_empty))));
        // The initial panel stays visible, showing that no search was run.
        assertEquals(View.VISIBLE, page.findViewById(R.id.init_layout).getVisibility());
    }

    /** The system rebuilds the app with the search results open: the result tabs, rebuilt from their saved state, make their views. */
    @Test
    public void rebuiltResultTabsShow() throws Exception {
        // The controller is kept so that the activity can be recreated later.
        ActivityController<MainActivity> controller = StartSupport.startController();
        View page = openSearch(controller.get(), null);
        EditText input = page.findViewById(R.id.id_search_edit);
        input.setText("咖啡");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartSupport.awaitText(page.findViewById(R.id.search_layout), "咖啡入门课");

        controller.recreate();
        // Looks in the recreated activity's fragments for a SearchFragment whose child manager
        // holds a SearchChildFragment with a view.
        assertTrue(idleUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchFragment && f.getChildFragmentManager().getFragments().stream()
                        .anyMatch(tab -> tab instanceof SearchChildFragment && tab.getView() != null))));
    }

    /**
     * Starts the search screen with the given hint and returns its view once it is on top, resumed
     * and has a view.
     */
    private static View openSearch(MainActivity activity, String hint) throws InterruptedException {
        SearchFragment.Companion.start(activity, hint);
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SearchFragment
                && activity.getLastFragment().isResumed() && activity.getLastFragment().getView() != null));
        return activity.getLastFragment().getView();
    }
}
