package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.view.FmAlbumDetailFragment;
import com.talrovex.video.fm.view.FmHomePageFragment;
import com.talrovex.video.fragment.BaseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M21: the FM home lists albums and audios; an album shows its audios and a signed-in user subscribes. */
@RunWith(RobolectricTestRunner.class)
public class FmBrowseJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void fmHomeThenAlbumDetailAndSubscribe() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000002"); // 周一

        FmPageJumpUtil.gotoFmHomeFragment(activity);
        BaseFragment home = StartSupport.shown(activity.getLastFragment());
        assertTrue(home instanceof FmHomePageFragment);
        StartSupport.awaitRows(home.getView(), R.id.recyclerview, 3); // album group, audio group, albums and audios
        assertTrue(StartSupport.awaitText(home.getView().findViewById(R.id.recyclerview), "咖啡电台").getHeight() > 0); // the album group's row, drawn
        assertFalse(StartSupport.texts(home.getView()), StartSupport.shows(home.getView(), "查看更多"));
        // the 最新音频 group's rows lie under its 播放全部, on the first screen
        assertTrue("最新音频 rows off the first screen", StartSupport.awaitText(
                home.getView().findViewById(R.id.fm_audio_list), "第1期：为什么要喝精品咖啡").getGlobalVisibleRect(new Rect()));

        // the album card stands first in the list, with no empty row above it, and opens its album
        View card = StartSupport.rowOf(StartSupport.awaitText(home.getView().findViewById(R.id.recyclerview), "咖啡电台"));
        int[] cardAt = new int[2], listAt = new int[2];
        card.getLocationOnScreen(cardAt);
        home.getView().findViewById(R.id.recyclerview).getLocationOnScreen(listAt);
        assertEquals("an empty row above the album card", listAt[1], cardAt[1]);
        StartSupport.tap(card);
        BaseFragment album = StartSupport.shown(activity.getLastFragment());
        assertTrue(album instanceof FmAlbumDetailFragment);
        StartSupport.awaitText(album.getView(), "咖啡电台");
        StartSupport.awaitRows(album.getView(), R.id.recycler_view, 2);

        album.getView().findViewById(R.id.subscribe_icon).performClick();

        assertTrue(idleUntil(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast())));

        // the title bar's back picture closes the album: the FM home is on top again
        StartSupport.tap(StartSupport.reveal(album.getView().findViewById(R.id.back_image)));
        StartSupport.awaitTop(activity, FmHomePageFragment.class);
    }
}
