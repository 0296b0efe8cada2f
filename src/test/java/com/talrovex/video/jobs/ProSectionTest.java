package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.rowOf;
import static com.talrovex.video.StartSupport.shownText;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.pro.DataFragment;
import com.talrovex.video.fragment.pro.ProFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N30: the Pro section shows its grid and the dynamics flipper; an entry asks a guest to log in and opens for a user. */
@RunWith(RobolectricTestRunner.class)
public class ProSectionTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void proEntryAsksAGuestToLogInAndOpensSignedIn() throws Exception {
        MainActivity activity = startMain();
        ProFragment page = open(activity, ProFragment.newInstance(false));
        assertTrue(shows(page.getView(), "专业版"));
        assertTrue("grid not shown", idleUntil(() -> shows(page.getView(), "创投数据")));
        // the flipper's first dynamic: column title, "-", title (pro_data/dynamic/list)
        assertTrue("dynamic not shown", idleUntil(() -> shows(page.getView(), "投融资-本周投融资动态")));

        rowOf(shownText(page.getView(), "创投数据")).performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));

        // signed in, 创投数据 opens its web pages
        activity.onBackPressed();
        StartSupport.signIn(StartSupport.PHONE);
        rowOf(StartSupport.awaitText(page.getView(), "创投数据")).performClick();
        DataFragment data = StartSupport.awaitTop(activity, DataFragment.class);
        assertTrue("web page not shown", idleUntil(() -> StartSupport.webView(data.getView()) != null));
    }

    /** N30: a section page's link to an article (the seed's 6001, a four-digit id) opens the article. */
    @Test
    public void articleLinkInASectionPageOpensTheArticle() throws Exception {
        MainActivity activity = startMain();
        DataFragment data = open(activity, new DataFragment());
        assertTrue("web page not shown", idleUntil(() -> StartSupport.webView(data.getView()) != null));
        WebView web = StartSupport.webView(data.getView());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.newsdesk.example/6001.html"));

        StartSupport.awaitTop(activity, ArticleContentFragment.class);
    }
}
