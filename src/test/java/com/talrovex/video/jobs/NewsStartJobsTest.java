package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.ad.OpenAd;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.SplashFragment;
import com.talrovex.video.push.TMTIntentService;
import com.talrovex.video.util.DownloadCacheManager;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment;
import com.talrovex.video.widget.MyPlayerView;
import com.talrovex.video.widget.service.ExoPlayerDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** N4-N7: splash, push, deep link and the update check. Guids are those of stubs/server/data/seed.json. */
@RunWith(RobolectricTestRunner.class)
public class NewsStartJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * N4: an ad whose file is gone is skipped after the 2 s fallback, and the refresh stores the server's next ad (the image
     * ad, its picture downloaded) and the jump rules; the next splash shows that picture, left and returned to during its
     * countdown it still leaves for the main screen, and stores the video ad, which the download service fetches into the
     * player's cache; the splash after it plays that video.
     */
    @Test
    public void splashWithoutAdFileLeavesAndRefreshStoresTheNextAd() throws Exception {
        AppPreferences.getInstance().logout();
        ActivityController<MainActivity> controller = StartSupport.startController();
        MainActivity activity = controller.get();
        OpenAd stale = new OpenAd();
        stale.setAd_type("image");
        stale.setAd_guid("9901");
        stale.setAd_title("旧广告");
        LocalStore store = LocalStore.getInstance(activity);
        store.saveOpenAd(stale, new File(activity.getCacheDir(), "gone.png").getPath());

        SplashFragment splash = open(activity, new SplashFragment());

        assertTrue(idleUntil(() -> !splash.isAdded()));
        assertSame(activity.getMainFragment(), activity.getLastFragment());
        assertTrue(idleUntil(() -> "9501".equals(store.getOpenAdField("guid")) && new File(store.getOpenAdField("img_url")).exists()
                && "tmall://".equals(store.getJumpRule("tmall"))));

        SplashFragment image = open(activity, new SplashFragment());
        StartSupport.awaitText(image.getView(), activity.getString(R.string.splash_jump_count_down, "")); // the image's countdown
        controller.pause().stop().restart().start().resume(); // the user leaves the app and comes back: the countdown goes on
        assertTrue("the image splash did not leave", idleUntil(() -> !image.isAdded()
                && "video".equals(store.getOpenAdField("ad_type"))));
        assertSame(activity.getMainFragment(), activity.getLastFragment());

        // the app's download service fetches the video ad into the player's cache ahead of the next launch
        Intent[] add = new Intent[1];
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(idleUntil(() -> {
            for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
                if (DownloadService.ACTION_ADD_DOWNLOAD.equals(i.getAction())) add[0] = i;
            }
            return add[0] != null;
        }));
        Robolectric.buildService(ExoPlayerDownloadService.class, add[0]).create().startCommand(0, 1);
        Uri videoUri = Uri.parse(store.getOpenAdField("video_url"));
        assertTrue("video ad not downloaded", idleUntil(() -> {
            Download download = DownloadCacheManager.INSTANCE.getDownloadTracker().getDownloads().get(videoUri);
            return download != null && download.state == Download.STATE_COMPLETED && download.getBytesDownloaded() > 0;
        }));

        // the next splash plays the downloaded video with its countdown
        SplashFragment video = open(activity, new SplashFragment());
        Player player = ((MyPlayerView) video.getView().findViewById(R.id.player_view)).getPlayer();
        assertTrue("the downloaded ad does not play", idleUntil(() -> player.isPlaying() && player.getCurrentPosition() > 0));
        StartSupport.awaitText(video.getView(), activity.getString(R.string.splash_jump_count_down, ""));
        // the ad tag and the player's controls lie whole on the window as laid out; pause stops the ad
        for (int id : new int[]{R.id.closeImage, R.id.exo_progress, R.id.exo_pause}) {
            android.view.View view = video.getView().findViewById(id);
            assertTrue(view.isShown() && StartSupport.wholeOnWindow(view));
        }
        StartSupport.tap(video.getView().findViewById(R.id.exo_pause));
        assertFalse(player.getPlayWhenReady());
    }

    /**
     * N4: a stored image ad shows with its skip label and no player: skip leaves at once (before the 3 s countdown), and
     * a tap on the ad opens its link. The ad is stored here, as a refresh from the server would store it.
     */
    @Test
    public void splashAdSkipsAndOpensItsLink() throws Exception {
        MainActivity activity = startAsGuest();
        AppPreferences.getInstance().putBoolean2(AppPreferences.identityTagKey, true);
        File image = new File(activity.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OpenAd ad = new OpenAd();
        ad.setAd_type("image");
        ad.setAd_guid("9902");
        ad.setAd_title("新课上线");
        ad.setAd_link("https://www.vidsite.example/course/2001");
        LocalStore store = LocalStore.getInstance(activity);
        store.saveOpenAd(ad, image.getPath());

        SplashFragment skipped = open(activity, new SplashFragment());
        // a picture has nothing to play: no player or player controls show under it
        assertFalse(skipped.getView().findViewById(R.id.player_view).isShown());
        long shown = SystemClock.uptimeMillis();
        skipped.getView().findViewById(R.id.titleText).performClick();
        assertTrue(idleUntil(() -> !skipped.isAdded()));
        assertTrue(SystemClock.uptimeMillis() - shown < 2000);

        // its refresh replaced the stored ad; the next launch shows this one again
        assertTrue(idleUntil(() -> !image.getPath().equals(store.getOpenAdField("img_url"))));
        store.saveOpenAd(ad, image.getPath());
        SplashFragment tapped = open(activity, new SplashFragment());
        tapped.getView().findViewById(R.id.coverImage).performClick();
        awaitTop(activity, NewCourseDetailFragment.class);
    }

    /** N5: a Getui data message becomes a notification; opening it routes video_free to the video's page (or says it is gone). */
    @Test
    public void pushNotificationOpensTheFreeVideo() throws Exception {
        TMTIntentService service = Robolectric.buildService(TMTIntentService.class).create().get();
        String payload = "{\"title\":\"今晚看什么\",\"content\":\"城市夜景\",\"push_type\":\"video_free\",\"guid\":\"1001\"}";
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);

        MainActivity activity = startMain(Shadows.shadowOf(shown.contentIntent).getSavedIntent());

        awaitTop(activity, VideoFlipFragment.class);
        // a push for a video since removed says so in the app's language
        manager.cancelAll();
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.replace("1001", "99999").getBytes(StandardCharsets.UTF_8)));
        startMain(Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertTrue(idleUntil(() -> StartSupport.toasted("视频不存在")));
    }

    /** N6: a deep link that starts the app opens the paid video it names. */
    @Test
    public void deepLinkOnStartOpensThePaidVideo() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("talrovexvideo://open?type=video_pay&guid=1003"));

        MainActivity activity = startMain(link);

        awaitTop(activity, SingleVideoCourseFragment.class);
    }

    /** N7: 下次再说 on the offered update stores it as skipped; Mine → 检查更新 still offers it. */
    @Test
    public void laterSkipsTheVersionButManualCheckStillOffersIt() throws Exception {
        MainActivity activity = startAsGuest();
        try {
            DialogFragment offer = awaitUpdateDialog(activity);
            assertTrue(shows(offer.getView(), "发现新版本3.2.0"));
            offer.getView().findViewById(R.id.cancel).performClick();
            assertTrue(idleUntil(() -> !offer.isAdded()));
            assertEquals("3.2.0", AppPreferences.getInstance().getJumpVersion());

            activity.getMainFragment().getView().findViewById(R.id.tab5).performClick();
            assertTrue(idleUntil(() -> activity.getMainFragment().getView().findViewById(R.id.mine_update).isShown()));
            activity.getMainFragment().getView().findViewById(R.id.mine_update).performClick();

            DialogFragment manual = awaitUpdateDialog(activity);
            assertTrue(shows(manual.getView(), "发现新版本3.2.0"));
        } finally {
            AppPreferences.getInstance().setJumpVersion("1.0.0");
        }
    }

    private static DialogFragment awaitUpdateDialog(MainActivity activity) throws InterruptedException {
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue("no update dialog", idleUntil(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("update_version")) != null && dialog[0].isResumed() && dialog[0].getView() != null));
        return dialog[0];
    }
}
