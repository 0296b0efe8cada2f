package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.socialcomm.SocialComm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * N35/A34: share the app from 我的 → 分享应用 (copy link, more); N36 (share plumbing) and N12 (share an article): no
 * share client is installed on the test device, so the app's own answer is "客户端未安装".
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void copyLinkPutsTheAppAddressOnTheClipboard() throws Exception {
        PopupWindow sheet = openShareSheet(startMain());

        tap(label(sheet, "复制链接"));

        assertTrue(idleUntil(() -> toasted("复制链接成功")));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.video-app.example/apps", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * N36, A34: each target the sheet shows answers its tap: 朋友圈, 微信 and 微博 reach their platform, which says the
     * client is not installed, and 更多 opens the system share.
     */
    @Test
    public void everyTargetOfTheSheetAnswersItsTap() throws Exception {
        MainActivity activity = startMain();
        awaitPlatforms(activity);
        PopupWindow sheet = openShareSheet(activity);

        for (String target : new String[]{"朋友圈", "微信", "微博"}) {
            int before = ShadowToast.shownToastCount();
            tap(label(sheet, target));
            assertTrue(target, idleUntil(() -> ShadowToast.shownToastCount() > before
                    && "客户端未安装".equals(ShadowToast.getTextOfLatestToast())));
        }
        tap(label(sheet, "更多"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** N36: a QQ result (request 10103) goes to the registered QQ platform, with no "not installed" toast. */
    @Test
    public void qqResultGoesToTheRegisteredQqPlatform() throws Exception {
        MainActivity activity = startMain();
        awaitPlatforms(activity);

        activity.onActivityResult(10103, Activity.RESULT_OK, new Intent());

        assertFalse(toasted("客户端未安装"));
    }

    /** N12: the article's inline Weibo button without the Weibo client says so. */
    @Test
    public void articleShareToWeiboWithoutTheClientSaysNotInstalled() throws Exception {
        MainActivity activity = startMain();
        awaitPlatforms(activity);
        ArticleContentFragment article = StartSupport.open(activity, ArticleContentFragment.newInstance(6001));
        StartSupport.awaitArticleDrawn(article);

        article.getView().findViewById(R.id.weibo).performClick();

        assertTrue(idleUntil(() -> toasted("客户端未安装")));

        // the article's share sheet shows only the targets it binds, each label on its own target
        article.getView().findViewById(R.id.share).performClick();
        PopupWindow sheet = StartSupport.latestPopup();
        assertNull(StartSupport.shownText(sheet.getContentView(), "浏览器打开"));
        assertNull(StartSupport.shownText(sheet.getContentView(), "支付宝"));
        int before = ShadowToast.shownToastCount();
        tap(label(sheet, "朋友圈"));
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > before));
    }

    /** MainActivity registers QQ, DingTalk, Weibo, WeChat and Moments on its disk thread after start-up. */
    private static void awaitPlatforms(MainActivity activity) throws InterruptedException {
        assertTrue("share platforms not registered",
                idleUntil(() -> SocialComm.getInstance(activity).getPlatformCount() == 5));
    }

    /** The shown view of the sheet that carries the label, once the sheet is laid out. */
    private static View label(PopupWindow sheet, String text) throws InterruptedException {
        View label = StartSupport.shownText(sheet.getContentView(), text);
        assertNotNull(text + " not shown: " + StartSupport.texts(sheet.getContentView()), label);
        assertTrue(idleUntil(() -> label.getWidth() > 0));
        return label;
    }

    private static PopupWindow openShareSheet(MainActivity activity) throws InterruptedException {
        openMine(activity).getView().findViewById(R.id.mine_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("share sheet not shown", sheet);
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
