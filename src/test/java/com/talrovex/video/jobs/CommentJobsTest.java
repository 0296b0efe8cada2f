/*
 * Robolectric tests that drive the app's comment screens against a test server started once for
 * the class. Each test starts MainActivity signed in or as a guest, opens an article page or a
 * comment list, taps real views and then polls with idleUntil until the expected result appears.
 * The results checked are a toast, a fragment on top, text in a list, or a row in the LocalStore
 * SQLite store. Views are looked up again after each step, because lists and dialogs are built
 * asynchronously.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.fragment.CommentListFragment;
import com.talrovex.video.fragment.ConversationFragment;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N15-N17: writing and reading comments. Entities and comments are those of stubs/server/data/seed.json. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    /**
     * Runs once before any test in the class, so the server is up before the first sign-in or
     * screen load.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Shared by the two tests that use article 6001. It waits for the article to be drawn, because
     * its buttons are not found by findViewById until then.
     */
    private static ArticleContentFragment openArticle(MainActivity activity) throws InterruptedException {
        ArticleContentFragment article = open(activity, ArticleContentFragment.newInstance(6001));
        StartSupport.awaitArticleDrawn(article);
        return article;
    }

    /** N15: a signed-in reader writes a comment; post stays off while the box is empty; the server takes it. */
    @Test
    public void signedInReaderPostsAComment() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        ArticleContentFragment article = openArticle(activity);

        tap(article.getView().findViewById(R.id.leaveAMessage));
        // A one-element array, because the lambda below can only capture effectively final locals;
        // the poll stores the found dialog here for the later steps.
        CreateCommentDialogFragement[] dialog = new CreateCommentDialogFragement[1];
        // Both conditions are needed: the dialog fragment can be findable by its tag before
        // onCreateView has given it a view.
        assertTrue(idleUntil(() -> (dialog[0] = (CreateCommentDialogFragement) activity.getSupportFragmentManager()
                .findFragmentByTag("CreateCommentDialogFragement")) != null && dialog[0].getView() != null));
        View root = dialog[0].getView();
        EditText box = root.findViewById(R.id.comment);
        assertFalse(root.findViewById(R.id.post).isEnabled());
        // Setting the text is what turns the post button on, so the tap below is not ignored.
        box.setText("三脚架那条很实用");
        tap(root.findViewById(R.id.post));

        assertTrue(idleUntil(() -> toasted("评论成功")));
        // Success should also remove the dialog, so the test checks isAdded instead of whether the
        // dialog still shows.
        assertTrue(idleUntil(() -> !dialog[0].isAdded()));
    }

    /** N15: a guest who taps "write the first comment" under an article without comments gets the login screen instead of the editor. */
    @Test
    public void guestCommentAsksForLogin() throws Exception {
        MainActivity activity = startAsGuest();
        ArticleContentFragment article = open(activity, ArticleContentFragment.newInstance(6002));
        StartSupport.awaitArticleDrawn(article);

        tap(article.getView().findViewById(R.id.comment_image));

        awaitTop(activity, LoginFragment.class);
        // Checked right after login is on top, to prove the tap did not also add the editor dialog
        // behind it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CreateCommentDialogFragement") == null);
    }

    /**
     * N16: the article's comment button brings its comment list (v2) with the seeded comment; a guest's like is kept
     * in SQLite "upvote".
     */
    @Test
    public void articleCommentsShowAndGuestLikeIsKept() throws Exception {
        ArticleContentFragment article = openArticle(startAsGuest());
        tap(article.getView().findViewById(R.id.commentLayout));
        // The list is filled only after the comment button's tap loads it, so the seeded text is
        // polled for rather than read at once.
        assertTrue(idleUntil(() -> StartSupport.shownText(article.getView().findViewById(R.id.commentList), "第二条深有体会。") != null));

        View row = StartSupport.rowOf(StartSupport.shownText(article.getView().findViewById(R.id.commentList), "第二条深有体会。"));
        assertNull("an unbound box under the comment", row.findViewById(R.id.comment_image));
        tap(row.findViewById(R.id.like));

        // The guest's like is expected as a local row keyed by the comment's guid 8003 in the
        // upvote table, not under any account.
        assertTrue(idleUntil(() -> LocalStore.getInstance(article.getContext()).hasGuid("upvote", "8003")));
    }

    /**
     * N17: the old-style list (v1) shows a video's comments; a like is counted; a tapped reply shows its action bar,
     * whose 查看对话 opens the conversation; a signed-in user's new comment is sent and listed.
     */
    @Test
    public void oldStyleListTakesANewComment() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        CommentListFragment list = open(activity, CommentListFragment.newInstance(1001));
        // Polls until video 1001's comments have loaded into the list.
        assertTrue(idleUntil(() -> shows(list.getView(), "延时拍了多久？")));

        View first = StartSupport.rowOf(StartSupport.shownText(list.getView(), "延时拍了多久？"));
        tap(first.findViewById(R.id.commentLikeLayout));
        // Looks the row up again on each poll instead of reusing first, so the check reads
        // whichever row view shows the comment now.
        assertTrue(idleUntil(() -> "3".contentEquals(((TextView) StartSupport.rowOf(StartSupport.shownText(list.getView(),
                "延时拍了多久？")).findViewById(R.id.commentLikesNumber)).getText())));
        View reply = StartSupport.rowOf(StartSupport.shownText(list.getView(), "拍了大约两个小时。"));
        // The reply's action bar stays hidden until its row is tapped.
        assertFalse(reply.findViewById(R.id.comment_parent).isShown());
        tap(reply);
        assertTrue(idleUntil(() -> StartSupport.rowOf(StartSupport.shownText(list.getView(), "拍了大约两个小时。"))
                .findViewById(R.id.comment_parent).isShown()));
        tap(StartSupport.rowOf(StartSupport.shownText(list.getView(), "拍了大约两个小时。")).findViewById(R.id.comment_conversation));
        awaitTop(activity, ConversationFragment.class);
        // Closing the conversation puts the comment list back on top, which the right_image tap
        // below needs.
        activity.getLastFragment().dismiss();
        awaitTop(activity, CommentListFragment.class);

        tap(list.getView().findViewById(R.id.right_image));
        CommentFragment editor = awaitTop(activity, CommentFragment.class);
        ((EditText) editor.getView().findViewById(R.id.comment_content)).setText("想学这个机位");
        // id_right_text is the editor's send button; the toast and the new list entry below
        // confirm the server took the comment.
        tap(editor.getView().findViewById(R.id.id_right_text));

        assertTrue(idleUntil(() -> toasted("评论成功")));
        assertTrue(idleUntil(() -> shows(list.getView(), "想学这个机位")));
    }
}
