package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.letTimePass;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shownText;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.RewardDialogFragment;
import com.talrovex.video.fragment.account.AskForHelpFragment;
import com.talrovex.video.search.fragment.SearchFragment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.service.DownAPKService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The news-side rules the jobs rest on: the search history (N34), the update download's folder check (N7),
 * the counts and lengths the lists show, the hint keyword and an empty answer (N34), a tip beyond the wallet (N14),
 * a refused comment (N15).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /** N34: a keyword searched again moves to the top once; the history shows the ten newest. */
    @Test
    public void searchHistoryKeepsEachKeywordOnceAndTheTenNewest() throws InterruptedException {
        LocalStore store = LocalStore.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 12; i++) {
            store.saveSearchHistory("词" + i);
            Thread.sleep(2); // each search at its own time, as a user types them
        }
        store.saveSearchHistory("词3");

        assertEquals(Arrays.asList("词3", "词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词2"),
                store.getSearchHistory());
    }

    /** N7: an update file named outside the download folder is not fetched: the service stops at once. */
    @Test
    public void updateNamedOutsideTheDownloadFolderIsNotFetched() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownAPKService.class)
                .putExtra("apk_url", System.getProperty(StartSupport.SERVER_PROPERTY) + "/img/update.png")
                .putExtra("apk_name", "../../escaped.apk");
        DownAPKService service = Robolectric.buildService(DownAPKService.class, intent).create().startCommand(0, 1).get();

        letTimePass(Duration.ofSeconds(2));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(new File(service.getFilesDir(), "escaped.apk").exists());
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("下载失败")); // nothing fetched or checked
    }

    /** Counts and lengths as lists show them: comments cap at 99+, reads from 1000 in k, video lengths mm:ss / h:mm:ss. */
    @Test
    public void countsAndLengthsAsTheListsShowThem() {
        assertEquals("99", NumberFormatter.formatCount(99));
        assertEquals("99+", NumberFormatter.formatCount(100));
        assertEquals("999", NumberFormatter.formatThousands(999));
        assertEquals("2k", NumberFormatter.formatThousands(2000));
        assertEquals("1.1k", NumberFormatter.formatThousands(1050));
        assertEquals("03:05", DateTimeUtils.formatDuration(185));
        assertEquals("1:02:05", DateTimeUtils.formatDuration(3725L));
        assertEquals("00:00", DateTimeUtils.formatDuration("not a length"));
    }

    /** N34: with the box empty the hint keyword is searched and kept; an answer with nothing in it shows the no-result view. */
    @Test
    public void emptyBoxSearchesTheHintAndNothingFoundShowsNoResult() throws Exception {
        MainActivity activity = startMain();
        SearchFragment.Companion.start(activity, "火星上的咖啡馆");
        View page = awaitTop(activity, SearchFragment.class).getView();

        ((EditText) page.findViewById(R.id.id_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue("no-result view not shown", idleUntil(() -> page.findViewById(R.id.search_no_result).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.findViewById(R.id.search_layout).getVisibility());
        assertEquals("火星上的咖啡馆", ((EditText) page.findViewById(R.id.id_search_edit)).getText().toString());
        assertEquals("火星上的咖啡馆", LocalStore.getInstance(activity).getSearchHistory().get(0));
    }

    /** N14: a tip in coins larger than the wallet is not paid: the confirm that would pay it does not appear. */
    @Test
    public void tipInCoinsBeyondTheWalletIsNotPaid() throws Exception {
        signIn("13800000002"); // 周一, wallet 0
        MainActivity activity = startMain();
        RewardDialogFragment.Companion.show2(activity.getSupportFragmentManager(), "1002", "文章");
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(AskForHelpFragment.class.getName()) != null));
        Dialog reward = ((RewardDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AskForHelpFragment.class.getName())).getDialog();
        assertTrue(idleUntil(() -> ((RecyclerView) reward.findViewById(R.id.recyclerview)).getChildCount() == 4)); // presets 1/5/10 + custom

        reward.findViewById(R.id.question_coin_pay_radio).performClick();
        reward.findViewById(R.id.charge).performClick();
        letTimePass(Duration.ofSeconds(1));

        assertTrue(reward.isShowing());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shownText(shown.getWindow().getDecorView(), "是否确认支付"));
        }
    }

    /** N15: a comment the server refuses (over 1000 characters) keeps the dialog open with its text, ready to retry. */
    @Test
    public void refusedCommentKeepsTheDialogAndItsText() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        ArticleContentFragment article = open(activity, ArticleContentFragment.newInstance(6001));
        StartSupport.awaitArticleDrawn(article);
        article.getView().findViewById(R.id.leaveAMessage).performClick();
        CreateCommentDialogFragement[] dialog = new CreateCommentDialogFragement[1];
        assertTrue(idleUntil(() -> (dialog[0] = (CreateCommentDialogFragement) activity.getSupportFragmentManager()
                .findFragmentByTag("CreateCommentDialogFragement")) != null && dialog[0].getView() != null));
        String tooLong = String.join("", Collections.nCopies(1001, "长"));
        EditText box = dialog[0].getView().findViewById(R.id.comment);
        box.setText(tooLong);

        dialog[0].getView().findViewById(R.id.post).performClick();

        assertTrue(idleUntil(() -> toasted("评论内容不能超过1000字")));
        assertTrue(dialog[0].isAdded());
        assertEquals(tooLong, box.getText().toString());
        assertTrue(dialog[0].getView().findViewById(R.id.post).isClickable());
    }
}
