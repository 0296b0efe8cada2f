/*
 * Robolectric tests that drive MainActivity's fragment stack through its public methods and the
 * back key. Each test starts a fresh activity with startMain, pushes PlainPage instances with
 * startFragment and then asserts on hidden, added and finishing states. Fragment transactions and
 * toasts land on the main looper later, so most checks poll through idleUntil rather than
 * asserting at once. The back-key test advances the clock with letTimePass to separate two
 * presses, and it listens on the default EventBus only for its last press.
 */
package com.talrovex.video.activities;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.letTimePass;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talrovex.video.StartSupport;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * N3: back pops the fragment stack first; on the main screen it takes two presses within 2 s to quit. The stack it
 * rests on (BaseActivity as MainActivity runs it): start, dismiss, a pending fragment, finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class BackExitTest {
    /**
     * The warning toast text that the test compares against ShadowToast's latest toast, so it must
     * match the app's text character for character.
     */
    private static final String PRESS_AGAIN = "再按一次返回键退出碘视频";

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every startMain call below finds the server
        // already up.
        StartSupport.startServer();
    }

    /** Records the bus events MainActivity posts. */
    public static class Events {
        /**
         * Filled in by on() as events arrive. The test reads it only after idleUntil has let the
         * posts go through.
         */
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void on(NamedText event) {
            // Records getUrl(), which is what the test compares with "quit", so the event's name
            // travels in that field.
            names.add(event.getUrl());
        }
    }

    @Test
    public void backPopsTheStackThenTwoPressesWithinTwoSecondsQuit() throws Exception {
        MainActivity activity = startMain();
        BaseFragment main = activity.getMainFragment();
        PlainPage page = new PlainPage();
        activity.startFragment(page);
        // startFragment only queues the transaction. Waiting until the page is resumed makes sure
        // it is on top before back is pressed.
        assertTrue(idleUntil(() -> page.isResumed()));

        // back closes the page on top, the main screen is back
        assertTrue(back(activity));
        // The removal completes asynchronously. The assertSame then checks that the original main
        // fragment, not a new instance, is on top again.
        assertTrue(idleUntil(() -> !page.isAdded()));
        assertSame(main, activity.getLastFragment());
        assertFalse(activity.isFinishing());

        // first press on the main screen only warns
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> PRESS_AGAIN.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // a second press after more than 2 s warns again
        ShadowToast.reset();
        // 2100 ms is past the 2000 ms window, so the next press counts as a first press and warns
        // instead of quitting.
        letTimePass(Duration.ofMillis(2100));
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> PRESS_AGAIN.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // a second press within 2 s posts "quit" and finishes
        Events events = new Events();
        // Registered only now, so events from the earlier presses are not counted.
        EventBus.getDefault().register(events);
        try {
            back(activity);
            assertTrue(idleUntil(activity::isFinishing));
            // Exactly one "quit" among the recorded names. Other names may be posted without
            // failing the check.
            assertEquals(1, events.names.stream().filter("quit"::equals).count());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the process-wide default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void startPutsTheFragmentOnTopAndHidesTheOneBelow() throws Exception {
        MainActivity activity = startMain();
        BaseFragment main = activity.getMainFragment();

        PlainPage first = start(activity, new PlainPage());
        assertTrue(main.isHidden());
        PlainPage second = start(activity, new PlainPage());

        assertSame(second, activity.getLastFragment());
        assertSame(first, activity.getPreFragment());
        // Only the pushed pages are listed, in push order; the main fragment is not part of this
        // list.
        assertEquals(Arrays.asList(first, second), activity.getSubFragments());
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
    }

    @Test
    public void dismissRemovesTheFragmentAndShowsTheOneBelow() throws Exception {
        MainActivity activity = startMain();
        PlainPage first = start(activity, new PlainPage());
        PlainPage second = start(activity, new PlainPage());

        second.dismiss();

        assertTrue(idleUntil(() -> !second.isAdded()));
        assertSame(first, activity.getLastFragment());
        assertFalse(first.isHidden());
        assertEquals(Arrays.asList(first), activity.getSubFragments());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dismissOpensThePendingFragmentInItsPlace() throws Exception {
        MainActivity activity = startMain();
        PlainPage page = start(activity, new PlainPage());
        // The pending page is a PlainPage.Other, so the check below can tell it apart from the
        // page that set it.
        page.setPendingFragment(new PlainPage.Other(), "next");

        page.dismiss();

        assertTrue(idleUntil(() -> !page.isAdded() && activity.getLastFragment() instanceof PlainPage.Other
                && activity.getLastFragment().isResumed()));
        // One entry means the pending page took the dismissed page's place rather than being added
        // on top of it.
        assertEquals(1, activity.getSubFragments().size());
    }

    @Test
    public void dismissingTheMainScreenWithNothingAboveFinishes() throws Exception {
        MainActivity activity = startMain();

        activity.getMainFragment().dismiss();

        // Checked without idleUntil, so dismissing the main fragment with nothing above it has to
        // start finishing synchronously.
        assertTrue(activity.isFinishing());
    }

    private static PlainPage start(MainActivity activity, PlainPage page) throws InterruptedException {
        activity.startFragment(page);
        // Also waits for the view, because callers go on to check hidden state and the top of the
        // stack.
        assertTrue(idleUntil(() -> page.isResumed() && page.getView() != null));
        assertSame(page, activity.getLastFragment());
        return page;
    }

    private static boolean back(MainActivity activity) {
        // Sends only ACTION_DOWN. The boolean is onKeyDown's own result, true when the activity
        // consumed the key.
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
