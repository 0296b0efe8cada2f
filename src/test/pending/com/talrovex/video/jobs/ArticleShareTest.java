package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.jobs.NewsJobSupport.open;
import static com.talrovex.video.jobs.NewsJobSupport.toasted;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.fragment.ArticleContentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * N12 (pending): MainActivity.initSocialPlatforms stops at `new WeiboPlatform(context)` because the Sina SDK's
 * com.weibo.ssosdk.WeiboSsoSdk cannot initialise on the JVM (NoClassDefFoundError), so Weibo, WeChat and Moments
 * are never registered and SocialComm.getAvailablePlatform throws a NullPointerException on the share tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** N12: sharing to Weibo without its client installed says so. */
    @Test
    public void shareWithoutClientSaysNotInstalled() throws Exception {
        ArticleContentFragment article = open(ArticleContentFragment.newInstance(6001));
        NewsJobSupport.awaitArticleDrawn(article);

        article.getView().findViewById(R.id.weibo).performClick();

        assertTrue(idleUntil(() -> toasted("客户端未安装")));
    }
}
