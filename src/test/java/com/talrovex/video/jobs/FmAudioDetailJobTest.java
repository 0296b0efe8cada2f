package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.view.FmAudioDetailFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;
import com.solrito.skin.SkinManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M23: an FM audio's detail page, 返回 at its top and its bar whole on the window; a guest's upvote goes to the server and to the LocalStore "upvote" table; its player's seek bar spans its row and seeks; 评论 turns to the comments; 返回 closes it and its player no longer follows the audio. */
@RunWith(RobolectricTestRunner.class)
public class FmAudioDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void audioDetailShowsTheAudioAndAGuestUpvoteIsKeptLocally() throws Exception {
        MainActivity activity = StartSupport.startMain();
        AppPreferences.getInstance().clearLoginToken();

        FmPageJumpUtil.gotoAudioDetailFragment("4102", activity, "test");
        BaseFragment detail = StartSupport.shown(activity.getLastFragment());
        assertTrue(detail instanceof FmAudioDetailFragment);
        StartSupport.awaitText(activity, "第2期：夜景与咖啡");
        assertFalse("a column card for an audio without a column", detail.getView().findViewById(R.id.special_title).isShown());
        // as laid out: 返回 heads the page over the album's 订阅, and 写评论 评论 赞 收藏 分享 stand whole in its bar
        View page = detail.getView();
        StartSupport.readsDown(page, R.id.back, R.id.subscribe, R.id.audio_player, R.id.bottom_layout);
        for (int id : new int[]{R.id.back, R.id.subscribe, R.id.click_to_comment, R.id.comment_layout, R.id.upvote_layout, R.id.collect, R.id.share}) {
            assertTrue(page.getResources().getResourceEntryName(id) + " is cut off", StartSupport.wholeOnWindow(page.findViewById(id)));
        }
        TextView count = page.findViewById(R.id.number_of_upvote);
        String before = count.getText().toString();

        StartSupport.tap(page.findViewById(R.id.upvote_layout));

        assertTrue(idleUntil(() -> LocalStore.getInstance(activity).hasGuid("upvote", "4102")));
        assertTrue(Integer.parseInt(count.getText().toString()) == Integer.parseInt(before) + 1);

        // the player's seek bar spans its row; once 播放 plays the audio (25:00 on its page), a touch a fiftieth along it seeks to 30 s
        View player = page.findViewById(R.id.audio_player);
        SeekBar seek = player.findViewById(R.id.progress);
        assertTrue("the seek bar is " + seek.getWidth() + " px wide", seek.getWidth() * 10 >= player.getWidth() * 9);
        BackgroundAudioService service = StartSupport.audioService;
        StartSupport.tap(player.findViewById(R.id.audio_play));
        assertTrue("the audio does not play", idleUntil(service::isPlaying));
        StartSupport.drag(seek, 1 / 50f);
        assertTrue(idleUntil(() -> service.getCurrentPosition() >= 20_000));

        // the 详情/评论 strip under the player turns to the comments
        StartSupport.tap((View) StartSupport.awaitText(detail.getView().findViewById(R.id.sliding_tab_layout), "评论").getParent());
        assertTrue(idleUntil(() -> ((ViewPager) detail.getView().findViewById(R.id.viewpager)).getCurrentItem() == 1));

        // 返回 closes the page, and the skin manager no longer holds it
        StartSupport.tap(page.findViewById(R.id.back));
        assertTrue(idleUntil(() -> detail.getHost() == null));
        assertFalse(SkinManager.getInstance().hasCallback(detail));
        // nor does the audio manager: a pause after 返回 leaves the closed page's player as it was
        BackgroundAudioManager.getInstance(activity).pause();
        assertTrue(idleUntil(() -> BackgroundAudioManager.getInstance(activity).isPaused()));
        assertTrue("the closed page's player still follows the audio", player.findViewById(R.id.audio_play).getVisibility() == View.GONE);
    }
}
