/*
 * Robolectric tests of the tag page AllTagFragment, opened on the "摄影" tag against a shared test
 * server. They check that its header and tabs show, and that a guest's subscribe click leads to
 * login. A pull-down built from raw touch events must start the SwipeRefreshLayout's refresh. The
 * last test opens a second tag page, switches it to the 瞬眼 tab, then dismisses it. It then checks
 * that the closed page's list adapters left the SkinManager, that the first page's visible list
 * reloads with its own words only, and that its audio tab plays under the first tag's name.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.audioservice.AudioSource;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.fragment.tag.TagRelatedSingleDataFragment;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N23: a tag page shows its header and tabs; subscribing needs a login. */
@RunWith(RobolectricTestRunner.class)
public class TagPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void tagPageShowsHeaderAndTabs() throws Exception {
        // The page comes back from open, so its view can be searched directly.
        AllTagFragment page = open(startMain(), AllTagFragment.Companion.newInstance("摄影", "", AllTagFragment.TAG));

        assertTrue("header not shown", idleUntil(() -> shows(page.getView(), "光与影的一切")));
        // No wait is needed here: the header check above already waited for the page's data.
        assertFalse("placeholder title", shows(page.getView(), "标题"));
        assertTrue("tabs not shown", idleUntil(() -> shows(page.getView(), "全部")));
        // Searching inside view_pager proves the 全部 tab's rows are drawn, not only its tab label.
        StartSupport.awaitText(page.getView().findViewById(R.id.view_pager), "夜景摄影的五个误区"); // 全部's rows, drawn
    }

    @Test
    public void guestSubscribeOpensLogin() throws Exception {
        // No sign-in happens in this test, so the subscribe click is made as a guest.
        MainActivity activity = startMain();
        AllTagFragment page = open(activity, AllTagFragment.Companion.newInstance("摄影", "", AllTagFragment.TAG));
        assertTrue(idleUntil(() -> shows(page.getView(), "光与影的一切")));

        page.getView().findViewById(R.id.id_subscription).performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** A finger that pulls the tag page straight down, at mid-width, starts its refresh: the spinner shows. */
    @Test
    public void pullDownStartsTheRefresh() throws Exception {
        // The header must show first so the page is laid out and has a width before touching it.
        AllTagFragment page = open(startMain(), AllTagFragment.Companion.newInstance("摄影", "", AllTagFragment.TAG));
        assertTrue("header not shown", idleUntil(() -> shows(page.getView(), "光与影的一切")));

        // a finger at mid-width pulls the header down by 160dp
        View swipe = page.getView().findViewById(R.id.app_bar_layout);
        while (!(swipe instanceof SwipeRefreshLayout)) swipe = (View) swipe.getParent();
        // x is the horizontal middle, and y starts 150dp from the top in pixels, so the pull
        // begins inside the header.
        float dp = swipe.getResources().getDisplayMetrics().density, x = swipe.getWidth() / 2f, y = 150 * dp;
        long t = SystemClock.uptimeMillis();
        // Seven events 20 ms apart share down time t: i=0 is DOWN at y, i=1..5 are MOVEs at
        // y+32dp·i, and i=6 is UP at y+160dp, because min(i,5) caps it; with density 2, y=300 and
        // the finger ends at 620.
        for (int i = 0; i <= 6; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y + 32 * dp * Math.min(i, 5), 0));
        }

        // The check runs at once, without idleUntil, right after the UP.
        assertTrue("the pull started no refresh", ((SwipeRefreshLayout) swipe).isRefreshing());
    }

    /** With a second tag page opened and closed, the first page's tabs refresh and play from the first tag, not the second. */
    @Test
    public void refreshAfterAnotherTagPageKeepsItsOwnTag() throws Exception {
        MainActivity activity = startMain();
        AllTagFragment photo = open(activity, AllTagFragment.Companion.newInstance("摄影", "", AllTagFragment.TAG));
        ((View) StartSupport.awaitText(photo.getView(), "瞬眼").getParent()).performClick();
        StartSupport.awaitText(photo.getView().findViewById(R.id.view_pager), "今晨的云");
        // A second tag page is opened over the first and switched to the same tab.
        AllTagFragment coffee = open(activity, AllTagFragment.Companion.newInstance("咖啡", "", AllTagFragment.TAG));
        ((View) StartSupport.awaitText(coffee.getView(), "瞬眼").getParent()).performClick();
        StartSupport.awaitText(coffee.getView().findViewById(R.id.view_pager), "咖啡小贴士");
        // The adapters are collected before dismiss while the views still exist; child fragments
        // without a view or a list are skipped.
        List<Object> coffeeLists = new ArrayList<>();
        for (Fragment f : coffee.getChildFragmentManager().getFragments()) {
            View list = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerview);
            if (list != null) coffeeLists.add(((RecyclerView) list).getAdapter());
        }
        // The !isEmpty guard keeps the check that follows from passing when no list was collected.
        coffee.dismiss();
        // the closed page's lists no longer take skin changes
        assertTrue(idleUntil(() -> !coffeeLists.isEmpty()
                && coffeeLists.stream().noneMatch(a -> SkinManager.getInstance().hasCallback((SkinCallback) a))));

        // The visible single-data child is the 瞬眼 tab's list; if several were visible the last one
        // found wins.
        TagRelatedSingleDataFragment words = null;
        for (Fragment f : photo.getChildFragmentManager().getFragments()) {
            if (f instanceof TagRelatedSingleDataFragment && f.getUserVisibleHint()) words = (TagRelatedSingleDataFragment) f;
        }
        RecyclerView list = words.getView().findViewById(R.id.recyclerview);
        // A one-element array lets the anonymous observer set a flag the test can read.
        boolean[] reloaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The observer is registered before refresh so the change notice from the reload is
        // caught.
        words.refresh();
        assertTrue("no reload", idleUntil(() -> reloaded[0]));
        assertTrue("the tag's own word gone", StartSupport.listShows(list, "今晨的云"));
        assertFalse("the other tag's word listed", StartSupport.listShows(list, "咖啡小贴士"));

        // its 音频 tab plays on through the first tag's audio list
        ((View) StartSupport.awaitText(photo.getView(), "音频").getParent()).performClick();
        // The static is reset so the non-null wait below only sees the value set by this click.
        AudioSource.tagName = null;
        // rowOf turns the title text into its row, and the row takes the click.
        StartSupport.rowOf(StartSupport.awaitText(photo.getView().findViewById(R.id.view_pager), "夜景与咖啡")).performClick();
        assertTrue(idleUntil(() -> AudioSource.tagName != null));
        assertEquals("摄影", AudioSource.tagName);
    }
}
