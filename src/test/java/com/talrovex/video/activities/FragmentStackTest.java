package com.talrovex.video.activities;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talrovex.video.StartSupport;
import com.talrovex.video.fragment.BaseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Issue 6: BaseActivity's fragment stack as MainActivity runs it (start, dismiss, back with several fragments). */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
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
    public void backClosesSeveralFragmentsOneAPressDownToTheMainScreen() throws Exception {
        MainActivity activity = startMain();
        BaseFragment main = activity.getMainFragment();
        PlainPage first = start(activity, new PlainPage());
        PlainPage second = start(activity, new PlainPage());
        PlainPage third = start(activity, new PlainPage());

        PlainPage[] expectedTop = {second, first};
        PlainPage[] closed = {third, second};
        for (int i = 0; i < 2; i++) {
            PlainPage gone = closed[i];
            assertTrue(back(activity));
            assertTrue(idleUntil(() -> !gone.isAdded()));
            assertSame(expectedTop[i], activity.getLastFragment());
            assertFalse(expectedTop[i].isHidden());
        }
        assertTrue(back(activity));
        assertTrue(idleUntil(() -> !first.isAdded()));
        assertTrue(activity.getSubFragments().isEmpty());
        assertSame(main, activity.getLastFragment());
        assertFalse(main.isHidden());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dismissOpensThePendingFragmentInItsPlace() throws Exception {
        MainActivity activity = startMain();
        PlainPage page = start(activity, new PlainPage());
        page.setPendingFragment(new PlainPage.Other(), "next");

        page.dismiss();

        assertTrue(idleUntil(() -> !page.isAdded() && activity.getLastFragment() instanceof PlainPage.Other
                && activity.getLastFragment().isResumed()));
        assertEquals(1, activity.getSubFragments().size());
    }

    @Test
    public void dismissingTheMainScreenWithNothingAboveFinishes() throws Exception {
        MainActivity activity = startMain();

        activity.getMainFragment().dismiss();

        assertTrue(activity.isFinishing());
    }

    private static PlainPage start(MainActivity activity, PlainPage page) throws InterruptedException {
        activity.startFragment(page);
        assertTrue(idleUntil(() -> page.isResumed() && page.getView() != null));
        assertSame(page, activity.getLastFragment());
        return page;
    }

    private static boolean back(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
