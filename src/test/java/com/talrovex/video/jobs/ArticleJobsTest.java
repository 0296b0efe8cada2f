package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.RewardDialogFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.imagepager.ImagePagerActivity;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** N10, N11, N13, N14, N19: reading an article and acting on it. Guids are those of stubs/server/data/seed.json. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** Opens article 6001 and waits until the server's copy is stored and drawn (the share row follows the body). */
    private static ArticleContentFragment openArticle() throws InterruptedException {
        ArticleContentFragment article = open(ArticleContentFragment.newInstance(6001));
        LocalStore store = LocalStore.getInstance(article.getContext());
        assertTrue("article not stored", idleUntil(() -> store.getDownloadedArticle("6001") != null));
        StartSupport.awaitArticleDrawn(article);
        return article;
    }

    /** N10: the article loads from the server and is kept in SQLite for offline reading and the history; 猜你喜欢 opens another. */
    @Test
    public void readArticleStoresItForOfflineReading() throws Exception {
        ArticleContentFragment article = openArticle();
        LocalStore store = LocalStore.getInstance(article.getContext());

        assertEquals("夜景摄影的五个误区", store.getDownloadedArticle("6001").getTitle());
        assertTrue(idleUntil(() -> store.hasGuid("recent_read_articles", "6001")));

        ListView guess = article.getView().findViewById(R.id.guessYouLikeList);
        assertTrue(idleUntil(() -> guess.getAdapter() != null && guess.getAdapter().getCount() > 0));
        guess.getAdapter().getView(0, null, guess).performClick();
        assertTrue(idleUntil(() -> store.getDownloadedArticle("6002") != null));
    }

    /** N10: an article in a special column shows the column's card, which opens the column; 6002 has none. */
    @Test
    public void specialColumnCardOpensTheColumn() throws Exception {
        ArticleContentFragment article = openArticle();
        View card = article.getView().findViewById(R.id.author_layout);
        assertTrue(idleUntil(() -> StartSupport.shownText(card, "光影笔记") != null));

        StartSupport.tap(card);

        awaitTop((MainActivity) article.getActivity(), AllTagFragment.class);
        ArticleContentFragment other = open((MainActivity) article.getActivity(), ArticleContentFragment.newInstance(6002));
        StartSupport.awaitArticleDrawn(other);
        assertTrue(!other.getView().findViewById(R.id.author_layout).isShown());
    }

    /** N10: the tag chip 光影笔记 (the special column the post lists among its tags) opens the tag's page with its posts. */
    @Test
    public void tagChipOpensTheTagsPosts() throws Exception {
        ArticleContentFragment article = openArticle();

        StartSupport.tap(StartSupport.reveal(StartSupport.awaitText(article.getView().findViewById(R.id.tagLayout), "光影笔记")));

        AllTagFragment tag = awaitTop((MainActivity) article.getActivity(), AllTagFragment.class);
        StartSupport.awaitText(tag.getView().findViewById(R.id.view_pager), "夜景摄影的五个误区");
    }

    /** N11: a guest's like reaches the server, raises the count and is remembered in SQLite "upvote". */
    @Test
    public void guestLikeIsCountedAndRemembered() throws Exception {
        ArticleContentFragment article = openArticle();
        TextView count = article.getView().findViewById(R.id.numberOfUpvote);
        int before = Integer.parseInt(count.getText().toString());

        StartSupport.tap(article.getView().findViewById(R.id.upvote_layout));

        assertTrue(idleUntil(() -> String.valueOf(before + 1).contentEquals(count.getText())));
        assertTrue(LocalStore.getInstance(article.getContext()).hasGuid("upvote", "6001"));
    }

    /** N11: bookmarking needs a login; a guest gets the login screen. */
    @Test
    public void guestBookmarkAsksForLogin() throws Exception {
        ArticleContentFragment article = openArticle();

        StartSupport.tap(article.getView().findViewById(R.id.collectLayout));

        awaitTop((MainActivity) article.getActivity(), LoginFragment.class);
    }

    /** N13: more → 显示模式 → a drag of the text-size bar (a third of the screen or wider) to 小 stores it and redraws the article small. */
    @Test
    public void smallTextSizeRedrawsTheArticle() throws Exception {
        ArticleContentFragment article = openArticle();
        StartSupport.tap(StartSupport.reveal(article.getView().findViewById(R.id.rightMore)));
        View menu = StartSupport.latestPopup().getContentView();
        assertTrue(idleUntil(() -> menu.getHeight() > 0)); // drawn
        StartSupport.tap(menu.findViewById(R.id.more_show_mode_text));
        SeekBar[] bar = new SeekBar[1];
        assertTrue(idleUntil(() -> (bar[0] = StartSupport.latestPopup().getContentView().findViewById(R.id.seekBar)) != null
                && bar[0].getWidth() > 0));
        SeekBar size = bar[0];
        assertTrue("bar " + size.getWidth() + " px", size.isShown() && size.getWidth() * 3 >= article.getView().getRootView().getWidth());

        StartSupport.drag(size, 0.5f);
        assertEquals("normal", AppPreferences.getInstance().getTextSize());
        StartSupport.drag(size, 0.1f);

        assertEquals("small", AppPreferences.getInstance().getTextSize());
        android.webkit.WebView web = (android.webkit.WebView) webViewOf(article);
        assertTrue(idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body class=\"small_font\">")));
    }

    /** N14: a guest tipping by WeChat types a custom amount (whole coins only, at most four digits) and is asked to log in first. */
    @Test
    public void guestTipAsksToLogInFirst() throws Exception {
        ArticleContentFragment article = openArticle();
        assertTrue(idleUntil(() -> article.getView().findViewById(R.id.option1) != null));
        // nobody has paid a tip, so no "N人已赞赏"
        assertTrue(idleUntil(() -> article.getView().findViewById(R.id.reward_text).getVisibility() == View.GONE));
        StartSupport.tap(StartSupport.reveal(article.getView().findViewById(R.id.option1)));
        RewardDialogFragment[] reward = new RewardDialogFragment[1];
        assertTrue(idleUntil(() -> (reward[0] = findReward(article)) != null && reward[0].getView() != null));
        View root = reward[0].getView();
        RecyclerView amounts = root.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> amounts.getChildCount() == 4));

        StartSupport.touch(amounts.getChildAt(3), 20); // a finger on 自定义's field chooses it
        assertTrue(idleUntil(() -> amounts.getChildAt(3).findViewById(R.id.edit).isFocused()));
        TextView custom = amounts.getChildAt(3).findViewById(R.id.edit);
        // more digits than a tip takes: the field keeps four, whose amount gets the toast
        custom.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("12345678901", 1);
        assertEquals("1234", custom.getText().toString());
        assertTrue(idleUntil(() -> StartSupport.toasted("点到为止，请输入3位以内的整数哦")));
        TextView one = amounts.getChildAt(0).findViewById(R.id.text), ten = amounts.getChildAt(2).findViewById(R.id.text);
        assertEquals("1元 shown chosen beside 自定义", ten.getCurrentTextColor(), one.getCurrentTextColor());
        custom.setText("");
        custom.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("2.5", 1);
        assertEquals("25", custom.getText().toString());
        StartSupport.tap(root.findViewById(R.id.charge));

        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账户[未登录]提示！")));
    }

    /** N19: the article's picture bridge opens the full-screen pager on the tapped image. */
    @Test
    public void pictureOpensFullScreenPager() throws Exception {
        ArticleContentFragment article = openArticle();
        Object bridge = Shadows.shadowOf((android.webkit.WebView) webViewOf(article)).getJavascriptInterface("js_callback");
        Method viewPicture = bridge.getClass().getMethod("viewPicture", int.class);
        viewPicture.setAccessible(true);

        viewPicture.invoke(bridge, 0);

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getStringArrayExtra("images").length);
        assertTrue(started.getStringArrayExtra("images")[0].contains("post-6001-featured"));
        assertEquals(0, started.getIntExtra("image_index", -1));
    }

    private static RewardDialogFragment findReward(Fragment article) {
        for (Fragment f : article.requireFragmentManager().getFragments()) {
            if (f instanceof RewardDialogFragment) {
                return (RewardDialogFragment) f;
            }
        }
        return null;
    }

    /** The system WebView the X5 WebView shows (the X5 core is not installed here). */
    private static View webViewOf(ArticleContentFragment article) {
        com.tencent.smtt.sdk.WebView web = article.getView().findViewById(R.id.web);
        return web.getView();
    }
}
