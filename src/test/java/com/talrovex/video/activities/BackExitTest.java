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
import java.util.List;

/** N3: back pops the fragment stack first; on the main screen it takes two presses within 2 s to quit. */
@RunWith(RobolectricTestRunner.class)
public class BackExitTest {
    private static final String PRESS_AGAIN = "再按一次返回键退出碘视频";

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** Records the bus events MainActivity posts. */
    public static class Events {
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void on(NamedText event) {
            names.add(event.getUrl());
        }
    }

    @Test
    public void backPopsTheStackThenTwoPressesWithinTwoSecondsQuit() throws Exception {
        MainActivity activity = startMain();
        BaseFragment main = activity.getMainFragment();
        PlainPage page = new PlainPage();
        activity.startFragment(page);
        assertTrue(idleUntil(() -> page.isResumed()));

        // back closes the page on top, the main screen is back
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> !page.isAdded()));
        assertSame(main, activity.getLastFragment());
        assertFalse(activity.isFinishing());

        // first press on the main screen only warns
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> PRESS_AGAIN.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // a second press after more than 2 s warns again
        ShadowToast.reset();
        letTimePass(Duration.ofMillis(2100));
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> PRESS_AGAIN.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // a second press within 2 s posts "quit" and finishes
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            back(activity);
            assertTrue(idleUntil(activity::isFinishing));
            assertEquals(1, events.names.stream().filter("quit"::equals).count());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    private static boolean back(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
