package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmService;
import com.talrovex.video.fm.view.FmAudioDetailFragment;
import com.talrovex.video.fragment.question.AudioMainFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

/** M22: "play all" on an album opens its newest audio in the background audio service, which plays it, and counts one play; the mini bar controls it and opens the full player, whose seek bar spans its row, its play list and 文稿; when the service is destroyed its player goes with it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void playAllOpensTheFirstAudioAndCountsAPlay() throws Exception {
        MainActivity activity = StartSupport.startMain();
        BackgroundAudioService service = StartSupport.audioService;
        int before = plays("4102");
        FmPageJumpUtil.gotoAlbumDetailFragment("4001", activity);
        BaseFragment album = StartSupport.shown(activity.getLastFragment());
        StartSupport.awaitRows(album.getView(), R.id.recycler_view, 2);

        album.getView().findViewById(R.id.one_click).performClick();

        BackgroundAudioManager audio = BackgroundAudioManager.getInstance(activity);
        assertTrue(idleUntil(audio::isBound));
        assertTrue("the audio does not play", idleUntil(audio::isPlaying));
        int after = plays("4102");
        for (int i = 0; i < 20 && after == before; i++) {
            after = plays("4102");
        }
        assertEquals(before + 1, after);

        // M22: the album page, a screen not listed, shows the mini bar while the audio plays; the bar's pause and
        // play reach the service, and at the end of the audio the next one of the album plays
        View bar = album.getView().findViewWithTag("AudioPlayer");
        assertTrue(idleUntil(() -> bar.isShown() && bar.findViewById(R.id.audio_pause).isShown()));
        assertTrue("the bar is " + bar.getHeight() + " px high", bar.getHeight() <= 60 * bar.getResources().getDisplayMetrics().density);
        StartSupport.tap(bar.findViewById(R.id.audio_pause));
        assertTrue(idleUntil(() -> !service.isPlaying() && bar.findViewById(R.id.audio_play).isShown()));
        StartSupport.tap(bar.findViewById(R.id.audio_play));
        assertTrue(idleUntil(service::isPlaying));
        int nextBefore = plays("4101");
        service.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertTrue(idleUntil(() -> audio.getCurrentAudioId() == 4101));
        StartSupport.letTimePass(Duration.ofSeconds(1));
        assertEquals(nextBefore + 1, plays("4101"));

        // the bar opens the full player, whose 列表 shows the play list and 文稿 the audio's page
        StartSupport.tap(bar.findViewById(R.id.bottomAudioPlayer));
        View player = StartSupport.awaitTop(activity, AudioMainFragment.class).getView();
        // its seek bar spans its row; a touch a fiftieth along it seeks the 20-minute audio to about 24 s
        SeekBar seek = player.findViewById(R.id.exo_progress);
        assertTrue("the seek bar is " + seek.getWidth() + " px wide", seek.getWidth() * 10 >= player.getWidth() * 9);
        StartSupport.drag(seek, 1 / 50f);
        assertTrue(idleUntil(() -> service.getCurrentPosition() >= 20_000));
        StartSupport.tap((View) StartSupport.awaitText(player, "列表").getParent());
        assertTrue(idleUntil(() -> StartSupport.latestPopup() != null && StartSupport.latestPopup().isShowing()));
        StartSupport.latestPopup().dismiss();
        StartSupport.tap((View) StartSupport.awaitText(player, "文稿").getParent());
        StartSupport.awaitTop(activity, FmAudioDetailFragment.class);

        // the system destroys the service once the app lets it go; the player's playback thread ends with it
        java.lang.reflect.Field field = BackgroundAudioService.class.getDeclaredField("player");
        field.setAccessible(true);
        Thread playback = ((SimpleExoPlayer) field.get(service)).getPlaybackLooper().getThread();
        service.onDestroy();
        assertTrue("the player still runs", idleUntil(() -> !playback.isAlive()));
    }

    /** The audio's play count as the server answers it now. */
    private static int plays(String guid) throws InterruptedException {
        int[] plays = {-1};
        Api.createRX(FmService.class).getFmAudioDetail(guid, new HashMap<>())
                .subscribe(r -> plays[0] = r.getResultData().getNumber_of_plays());
        assertTrue(idleUntil(() -> plays[0] >= 0));
        return plays[0];
    }
}
