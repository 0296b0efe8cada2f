/*
 * Robolectric tests of the 收藏 page reached from 我的, signed in as a fixture user against a test
 * server started once for the class. The first test bookmarks a course through the server before
 * the app starts. It then waits until both the course and a video are listed, with no empty-state
 * text over them. The second test drives the activity through an ActivityController so it can
 * pause it, save its state and stop it. It then writes the saved Bundle to a Parcel, which throws
 * if any saved value can't be parcelled.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.indicator_style.IndicatorFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M12: 我的 → "收藏" lists the signed-in user's bookmarked course and video. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void collectPageListsTheBookmarkedCourseAndVideo() throws Exception {
        StartSupport.signIn("13800000001"); // 林小舟
        // Posted before startMain so the list is fetched with the bookmark already in place.
        StartSupport.serverPost("/v1/entities/2001/bookmarks", ""); // bookmarks the course 咖啡入门课
        MainActivity activity = StartSupport.startMain();

        // The cast requires the collect entry to open an IndicatorFragment; any other fragment
        // throws ClassCastException here.
        IndicatorFragment collect = (IndicatorFragment) StartSupport.openFromMine(activity, R.id.collect);

        View page = collect.getView();
        // The page's texts are the failure message, so a failure shows what was listed instead.
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "三分钟学会手冲咖啡") != null
                && StartSupport.shownText(page, "咖啡入门课") != null));
        assertFalse("a state strip over the loaded list", StartSupport.shows(page, activity.getString(R.string.no_content)));
    }

    @Test
    public void leavingTheAppOnTheCollectPageSavesItsState() throws Exception {
        StartSupport.signIn("13800000001"); // 林小舟
        // A controller instead of startMain lets the test drive the pause, saveInstanceState and
        // stop steps itself.
        ActivityController<MainActivity> controller = StartSupport.startController();
        MainActivity activity = controller.get();
        IndicatorFragment collect = (IndicatorFragment) StartSupport.openFromMine(activity, R.id.collect);
        View page = collect.getView();
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "三分钟学会手冲咖啡") != null));

        // the user leaves the app: the system stops it and keeps its saved state, written to a parcel
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        try {
            // Writing to the Parcel is where a saved value that can't be parcelled throws; the
            // test passes if nothing throws.
            state.writeToParcel(parcel, 0);
        } finally {
            // recycle sits in finally so the parcel goes back to the pool even when writing
            // throws.
            parcel.recycle();
        }
    }
}
