/*
 * Drives three entry points that sit outside the normal screens, with the server started once for
 * the class. A getui pass-through payload is handed straight to the intent service. A WeChat
 * request is passed to the platform wrapper built on the entry activity. The article display popup
 * is shown over the main activity. Each test checks its result where Robolectric records it: the
 * shadow notification manager, the application's started-activity queue, or the stored
 * preferences.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.igexin.sdk.message.GTTransmitMessage;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.push.TMTIntentService;
import com.talrovex.video.socialcomm.MyWXEntryActivity;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.BtArticleNightModePopWindow;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;

/** A35 push message to notification, A36 WeChat callback activity, A37 night mode and text size. */
@RunWith(RobolectricTestRunner.class)
public class PushSocialJobsTest {

    /**
     * JUnit runs this once before any test in the class, so all three tests share one server.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Runs before each test rather than once per class, so freshPreferences is applied again ahead
     * of every test, including the one that writes night mode and text size.
     */
    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /** A35: a getui pass-through message becomes a notification that opens MainActivity with the push's type and guid. */
    @Test
    public void pushMessageBecomesANotificationForMainActivity() {
        TMTIntentService service = Robolectric.buildService(TMTIntentService.class).create().get();
        String payload = "{\"title\":\"新课上线\",\"content\":\"咖啡入门\",\"push_type\":\"course\",\"guid\":\"2001\"}";

        // The service itself is the Context passed in, so its notification goes to the same
        // NotificationManager that is read below.
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted, so the test fails when the payload is not turned
        // into a notification.
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新课上线", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent is a PendingIntent, and its shadow exposes the wrapped Intent so that
        // its target, action and extras can be checked.
        Intent open = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("android.intent.action.oppopush", open.getAction());
        assertEquals("course", open.getStringExtra("push_type"));
        assertEquals("2001", open.getStringExtra("guid"));
    }

    /** A36: the WeChat entry closes after handing over its intent; a message from WeChat opens its deep link in MainActivity. */
    @Test
    public void weChatMessageOpensItsDeepLink() {
        // setup() drives create, start and resume, so a true isFinishing() means the activity
        // called finish during that lifecycle.
        MyWXEntryActivity entry = Robolectric.buildActivity(MyWXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // messageExt carries the deep link, and the assertions below expect this same string back
        // unchanged as the started intent's data.
        req.message.messageExt = "talrovexvideo://open?type=video_topic&guid=2101";

        new WeChatPlatform(entry).onReq(req);

        // The application's shadow records activity starts instead of launching them, so the
        // intent is read from there.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("talrovexvideo://open?type=video_topic&guid=2101", open.getDataString());
    }

    /** A37: the article display popup stores night mode and snaps the text size to small. */
    @Test
    public void nightModeAndTextSizeAreStored() throws Exception {
        MainActivity activity = startMain();
        BtArticleNightModePopWindow popup = new BtArticleNightModePopWindow(activity);
        popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);

        popup.getContentView().findViewById(R.id.set_night_mode_click).performClick();
        SeekBar size = popup.getContentView().findViewById(R.id.seekBar);
        // setProgress never calls onStopTrackingTouch, so the listener is invoked by hand; a
        // progress of 10 is then expected to snap back to 0 and store small.
        size.setProgress(10);
        Shadows.shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);

        assertEquals("night_mode_yes", AppPreferences.getInstance().getNightModeStyle());
        assertTrue(((CheckBox) popup.getContentView().findViewById(R.id.night_mode_checkbox)).isChecked());
        assertEquals("small", AppPreferences.getInstance().getTextSize());
        assertEquals(0, size.getProgress());
    }
}
