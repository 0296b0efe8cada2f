/*
 * Walks a signed-in user through publishing a video. holdVideo puts a 60-second clip in the
 * MediaStore with readable bytes and a first frame; tab3 opens the picker, and the first row and
 * 下一步 open the publish form. publish() taps the publish button and returns the newest toast, so
 * the first test can step through the validation messages in order before a valid form publishes.
 * The server's review list is then checked for the title, the free type, today's date and
 * identical file bytes. The second test presses back right after publishing and expects the picker
 * to stay on top.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.video.fragment.CoverPickFragment;
import com.talrovex.video.video.fragment.SelectedVideoFragment;
import com.talrovex.video.video.fragment.UploadVideoInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * M14: 发布 opens the video picker; the publish form checks title, description, creation type and
 * agreement in that order; then the video uploads (Qiniu's SDK, sent to the server replacement by the server setting)
 * and is published for review as a free video.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void publishChecksTheFormInOrder() throws Exception {
        // The review list read at the end comes from my/list, so it belongs to this signed-in
        // user.
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        // The clip bytes are kept so the file the server serves back can be compared byte for byte
        // at the end.
        byte[] clip = holdVideo(activity);

        StartSupport.tap(activity.getMainFragment().getView().findViewById(R.id.tab3)); // 发布
        View picker = StartSupport.awaitTop(activity, SelectedVideoFragment.class).getView();
        // Waits until the picker's list has a row, then taps the first one, which is what holds
        // the clip inserted by holdVideo.
        StartSupport.tap(StartSupport.awaitRows(picker, R.id.video_recycler, 1).getChildAt(0));
        StartSupport.tap(picker.findViewById(R.id.id_right_text)); // 下一步
        View form = StartSupport.awaitTop(activity, UploadVideoInfoFragment.class).getView();
        // 更换封面 shows the six frames to pick from on the window as laid out, under the player; 返回 goes back
        StartSupport.tap(form.findViewById(R.id.change_video_cover));
        View pick = StartSupport.awaitTop(activity, CoverPickFragment.class).getView();
        RecyclerView frames = pick.findViewById(R.id.recyclerview);
        // idleUntil must first see six frame rows; only then is getGlobalVisibleRect checked,
        // which fails if no part of the list lies on the window.
        assertTrue("frames off the window", idleUntil(() -> frames.getChildCount() == 6) && frames.getGlobalVisibleRect(new Rect()));
        StartSupport.tap(pick.findViewById(R.id.back));
        // Back must return to the form, because the same form view is used for the field checks
        // below.
        StartSupport.awaitTop(activity, UploadVideoInfoFragment.class);

        ((EditText) form.findViewById(R.id.title_edit)).setText("夜景");
        // 夜景 has 2 characters, below the 5–30 title range, so the title message is the first
        // refusal.
        assertEquals("标题字数应为5-30字", publish(form));
        ((EditText) form.findViewById(R.id.title_edit)).setText("城市夜景延时");
        ((EditText) form.findViewById(R.id.des_edit)).setText("太短了");
        // The title now has 6 characters and passes; 太短了 has 3, below the 10–200 description
        // range.
        assertEquals("描述字数应为10-200字", publish(form));
        ((EditText) form.findViewById(R.id.des_edit)).setText("从黄昏到深夜的城市灯光变化");
        // the form reads top to bottom: title, its live count, description, its count, 创作类型, 原创/二创, agreement, 发布
        StartSupport.readsDown(form, R.id.title_edit, R.id.count_text, R.id.des_edit, R.id.price_text, R.id.creation_type,
                R.id.radio_group, R.id.video_upload_agreement, R.id.publish);
        TextView titleCount = form.findViewById(R.id.count_text), desCount = form.findViewById(R.id.price_text);
        assertTrue(titleCount.getGlobalVisibleRect(new Rect()) && desCount.getGlobalVisibleRect(new Rect()));
        // 城市夜景延时 counts 6 against 30 and 从黄昏到深夜的城市灯光变化 counts 13 against 200, giving 6/30 and
        // 13/200.
        assertEquals("6/30 13/200", titleCount.getText() + " " + desCount.getText());
        // Neither 6/30 nor 13/200 contains 0/, so any shown text with it would be a counter still
        // reading from zero.
        assertNull(StartSupport.shownText(form, "0/")); // no stale counter beside them
        // With a valid title and description, the creation type is the next check in order.
        assertEquals("请选择创作类型", publish(form));
        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.original_edit)));
        // the agreement starts ticked; unticked, publishing is refused
        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.video_upload_agreement)));
        // Publishing is refused while the agreement is unticked.
        assertEquals("发布前请阅读并同意《示例视频上传服务条款》", publish(form));
        // Ticks the agreement again so the final publish passes all four checks.
        StartSupport.tap(form.findViewById(R.id.video_upload_agreement));
        assertFalse("charge fields shown while charging is off", form.findViewById(R.id.charge_amount).isShown());

        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.publish)));

        assertTrue(idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        // Takes the first entry of the user's review list as the video just published.
        JsonObject video = StartSupport.serverGet("/v1/video/my/list?status=review").getAsJsonArray("resultData")
                .get(0).getAsJsonObject();
        assertEquals("城市夜景延时", video.get("title").getAsString());
        assertEquals("free", video.get("video_type").getAsString());
        // time_published arrives in seconds, so it is multiplied by 1000 before formatting;
        // comparing dash dates checks only the day.
        assertEquals("published today", DateTimeUtils.formatDashDate(System.currentTimeMillis()),
                DateTimeUtils.formatDashDate(video.get("time_published").getAsLong() * 1000L));
        // Downloads video_link and expects exactly the bytes of the clip that was held on the
        // device.
        try (InputStream in = new URL(video.get("video_link").getAsString()).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
    }

    @Test
    public void backRightAfterPublishingLeavesTheFormForThePicker() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        holdVideo(activity);
        StartSupport.tap(activity.getMainFragment().getView().findViewById(R.id.tab3)); // 发布
        View picker = StartSupport.awaitTop(activity, SelectedVideoFragment.class).getView();
        StartSupport.tap(StartSupport.awaitRows(picker, R.id.video_recycler, 1).getChildAt(0));
        StartSupport.tap(picker.findViewById(R.id.id_right_text)); // 下一步
        View form = StartSupport.awaitTop(activity, UploadVideoInfoFragment.class).getView();
        ((EditText) form.findViewById(R.id.title_edit)).setText("城市夜景延时");
        ((EditText) form.findViewById(R.id.des_edit)).setText("从黄昏到深夜的城市灯光变化");
        // The agreement is left untouched because it starts ticked, so title, description and
        // creation type are enough to publish.
        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.original_edit)));
        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.publish)));
        assertTrue(idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));

        // back before the form leaves by itself (3 s later) shows the picker again, and stays there
        activity.onBackPressed();
        // Four seconds is longer than the form's 3-second delay, so an automatic close would
        // already have changed the top before the check.
        StartSupport.letTimePass(Duration.ofSeconds(4));
        StartSupport.awaitTop(activity, SelectedVideoFragment.class);
    }

    /**
     * Returns the text of the toast that follows a tap on publish, letting the first test compare
     * each refusal message with assertEquals.
     */
    private static String publish(View form) throws InterruptedException {
        // Clearing old toasts first makes the returned text belong to this tap and not to an
        // earlier check.
        ShadowToast.reset();
        StartSupport.tap(StartSupport.reveal(form.findViewById(R.id.publish)));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The result of idleUntil is not checked; if no toast appeared, String.valueOf gives the
        // text null, and the caller's assertEquals reports that.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The device holds the user's video (60 s) and reads its first frame. */
    private static byte[] holdVideo(MainActivity activity) throws Exception {
        ContentValues row = new ContentValues();
        // 60_000 milliseconds is the 60-second duration the picker reads for this row.
        row.put(MediaStore.Video.Media.DURATION, 60_000);
        Uri uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        byte[] clip = Files.readAllBytes(Paths.get("stubs/server/data/media/video.mp4"));
        // Opening the inserted uri now yields the bytes of the mp4 file read from the working
        // directory.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(clip));
        // Registers a 320×180 bitmap as the frame at time 0 of the uri, which serves as the first
        // frame read from the video.
        ShadowMediaMetadataRetriever.addFrame(activity, uri, 0, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        return clip;
    }
}
