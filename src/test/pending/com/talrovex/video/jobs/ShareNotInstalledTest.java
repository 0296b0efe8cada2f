package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.jobs.NewsJobs.mineTab;
import static com.talrovex.video.jobs.NewsJobs.startMain;
import static com.talrovex.video.jobs.NewsJobs.toasted;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.socialcomm.SocialComm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * N36: the share plumbing's answer when the WeChat client is not installed (分享应用 → 微信 → "客户端未安装").
 * PENDING: MainActivity.initSocialPlatforms registers QQ, DingTalk, Weibo, WeChat, Moments in that order on its
 * disk thread; the served Weibo SDK (io.github.sinaweibosdk:core 11.11.1) loads the native library "sharewind" in
 * WeiboSsoSdk's static init, which cannot load under the JVM (UnsatisfiedLinkError), so WeiboPlatform's
 * constructor throws, the task ends and WeChat/Moments are never registered (count stays 2); tapping 微信 then
 * throws NullPointerException in SocialComm.getAvailablePlatform. Needs a Weibo SDK stand-in or shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareNotInstalledTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void weChatWithoutTheClientSaysItIsNotInstalled() throws Exception {
        MainActivity activity = startMain();
        // MainActivity registers the five share platforms on its disk thread after start-up
        assertTrue("share platforms not registered",
                idleUntil(() -> SocialComm.getInstance(activity).getPlatformCount() == 5));
        PopupWindow sheet = openShareSheet(activity);

        sheet.getContentView().findViewById(R.id.third_text).performClick();

        assertTrue(idleUntil(() -> toasted("客户端未安装")));
    }

    private static PopupWindow openShareSheet(MainActivity activity) throws InterruptedException {
        mineTab(activity).findViewById(R.id.mine_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("share sheet not shown", sheet);
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
