/*
 * Opens a video card in the home feed and taps its share icon, which opens a panel. Tapping the
 * panel's first entry should put the video's share link, read from the server's detail endpoint,
 * on the clipboard.
 */
package com.talrovex.video.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M6: a feed card's share icon opens the share panel; "copy link" puts the video's link on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void sharePanelCopiesTheVideoLink() throws Exception {
        // The expected link comes from the server before the app starts, so the test does not
        // hard-code it.
        String link = StartSupport.serverGet("/v1/video/1001/detail").getAsJsonObject("resultData").get("share_link").getAsString();
        MainActivity activity = StartSupport.startMain();
        View row = StartSupport.videoCard(StartSupport.homeFeed(activity).getView(), "城市夜景延时摄影");

        row.findViewById(R.id.share).performClick();
        // The application shadow records the most recently shown popup window.
        PopupWindow panel = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel != null && panel.isShowing());

        panel.getContentView().findViewById(R.id.first_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must match the server's link exactly.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
