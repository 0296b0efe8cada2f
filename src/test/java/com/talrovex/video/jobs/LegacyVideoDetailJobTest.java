package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.FullScreenExoPlayerActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * M16: the legacy video detail shows the video and its comments and plays the video the server's page names; a guest's
 * upvote is kept in the LocalStore; the player's full-screen button opens the full-screen player, which closes with
 * its own button.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyVideoDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void detailShowsTheVideoAndCommentsAndKeepsAGuestUpvote() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        int likes = StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes");
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, VideoDetailFragment.newInstance("1001")).getView();
        assertTrue(StartSupport.texts(page), idleUntil(() -> StartSupport.shownText(page, "城市夜景延时摄影") != null
                && StartSupport.shownText(page, "延时拍了多久？") != null));
        // The header plays at once.
        runPageScript(page);
        Player player = ((PlayerView) page.findViewById(R.id.player)).getPlayer();
        assertTrue("the video does not play", idleUntil(() -> player.isPlaying() && player.getCurrentPosition() > 0));

        // the title, author, date and description lie whole on the window, as laid out, and so does 赞
        for (int id : new int[]{R.id.id_title, R.id.id_group, R.id.id_time, R.id.id_main}) {
            TextView text = page.findViewById(id);
            assertTrue(text.getText() + " cut off", StartSupport.wholeOnWindow(text));
        }
        StartSupport.tap(page.findViewById(R.id.fg_header_video_upvote_layout));

        assertTrue(LocalStore.getInstance(activity).hasGuid("upvote", "1001"));
        assertTrue(idleUntil(() -> StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes") == likes + 1));

        page.findViewById(R.id.player).findViewById(R.id.exo_full_screen).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        FullScreenExoPlayerActivity full = Robolectric.buildActivity(FullScreenExoPlayerActivity.class, started).setup().get();
        full.findViewById(R.id.video_close).performClick();
        assertTrue(full.isFinishing());

        StartSupport.tap(StartSupport.rowOf(StartSupport.shownText(page, "延时拍了多久？")));
        PopupWindow sheet = StartSupport.latestPopup();
        assertTrue(sheet instanceof BtNewCommentPopWindow && sheet.isShowing());
        assertFalse("a reader is offered 取消加精", StartSupport.shows(sheet.getContentView(), activity.getString(R.string.cancel_star)));

        // a video of the seed's series 1201-1212 opens with its description
        View other = StartSupport.open(activity, VideoDetailFragment.newInstance("1203")).getView();
        StartSupport.awaitText(other, "探访第3家牛肉火锅店");
    }

    @Test
    public void stopOnMobileDataKeepsThePlayerStill() throws Exception {
        MainActivity activity = StartSupport.startMain();
        // on mobile data (Robolectric's network) the header asks first; 停止播放 while the page request is out
        View page = StartSupport.open(activity, VideoDetailFragment.newInstance("1001")).getView();
        Predicate<Dialog> asks = d -> d.isShowing() && StartSupport.shows(d.getWindow().getDecorView(), "播放将消耗流量，还要继续播放吗？");
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(asks)));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(asks).findFirst().get();
        Player stopped = ((PlayerView) page.findViewById(R.id.player)).getPlayer();
        StartSupport.tap(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        runPageScript(page);
        assertTrue(idleUntil(() -> stopped.getPlaybackState() == Player.STATE_READY));
        assertFalse("the video plays after 停止播放", stopped.isPlaying());
    }

    /**
     * The page video/get_video answers goes into the web view, whose script hands the video's urls to
     * js_callback.video. Robolectric's web view runs no script, so the test runs the page's call.
     */
    private static void runPageScript(View page) throws Exception {
        ShadowWebView web = shadowOf(StartSupport.webView(page));
        assertTrue(idleUntil(() -> web.getLastLoadData() != null));
        Matcher call = Pattern.compile("js_callback\\.video\\('(.*)'\\)").matcher(web.getLastLoadData().data);
        assertTrue(call.find());
        Object bridge = web.getJavascriptInterface("js_callback");
        Method video = bridge.getClass().getMethod("video", String.class);
        video.setAccessible(true);
        video.invoke(bridge, call.group(1));
    }
}
