package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** N35: share the app from 我的 → 分享应用 (copy link); N36 (WeChat not installed) is in ShareNotInstalledTest. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void copyLinkPutsTheAppAddressOnTheClipboard() throws Exception {
        PopupWindow sheet = openShareSheet(startMain());

        sheet.getContentView().findViewById(R.id.first_text).performClick();

        assertTrue(idleUntil(() -> toasted("复制链接成功")));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.video-app.example/apps", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static PopupWindow openShareSheet(MainActivity activity) throws InterruptedException {
        openMine(activity).getView().findViewById(R.id.mine_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("share sheet not shown", sheet);
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
