package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.video.util.LinkRouter;
import com.talrovex.video.widget.WebShareHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N20: in-app links open native pages or a web view, whose share sheet offers 更多 once; a pay page inside the web view needs a login. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String PAGE = "https://www.videoapp.example/watch?no_nav=1";

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void linksOpenTheAuthorPageOrAWebView() throws Exception {
        MainActivity activity = startMain();

        LinkRouter.INSTANCE.openLink(activity, "https://www.videoapp.example/user/3001", null);
        assertTrue("author page not opened", idleUntil(() -> activity.getLastFragment() instanceof AuthorFragment));

        LinkRouter.INSTANCE.openLink(activity, PAGE, null);
        assertTrue("web view not opened", idleUntil(() -> activity.getLastFragment() instanceof WebViewFragment
                && activity.getLastFragment().getView() != null));
        assertEquals(PAGE, shadowOf(webView(activity.getLastFragment().getView())).getLastLoadedUrl());

        // share: the page's script (Robolectric runs none) hands androidMethod its share info as JSON text, on the
        // bridge's own thread; the sheet shows on the main thread, shares that info, and 更多 shows once and works
        View page = activity.getLastFragment().getView();
        StartSupport.tap(page.findViewById(R.id.right_img));
        String info = "{\"title\":\"看点\",\"description\":\"d\",\"img\":\""
                + System.getProperty(StartSupport.SERVER_PROPERTY) + "/img/web-share.png\"}";
        Thread bridge = new Thread(() -> ((WebShareHelper.ShareJavascriptInterface) shadowOf(webView(page))
                .getJavascriptInterface("androidMethod")).getValue(info));
        bridge.start();
        bridge.join();
        assertTrue("share sheet not shown", idleUntil(() -> StartSupport.latestPopup() != null));
        View sheet = StartSupport.latestPopup().getContentView();
        assertTrue(idleUntil(() -> sheet.getHeight() > 0)); // drawn
        assertTrue(idleUntil(() -> SocialComm.getInstance(activity).getPlatformCount() == 5));
        StartSupport.tap(StartSupport.shownText(sheet, "微信")); // the picture loads, then WeChat answers
        assertTrue("share info not used", idleUntil(() -> StartSupport.toasted("客户端未安装")));
        TextView more = StartSupport.shownText(sheet, "更多");
        assertEquals(R.id.more, more.getId());
        StartSupport.tap(more);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void guestOpeningAPayPageGetsLogin() throws Exception {
        MainActivity activity = startMain();
        LinkRouter.INSTANCE.openLink(activity, PAGE, null);
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof WebViewFragment
                && activity.getLastFragment().getView() != null));
        WebView web = webView(activity.getLastFragment().getView());
        // a link holding p-a-y only inside another word stays in the web view
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.videoapp.example/news/taxpayers.html"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.videoapp.example/pay/order"));

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
