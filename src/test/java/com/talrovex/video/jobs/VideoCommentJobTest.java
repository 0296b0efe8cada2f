/*
 * A Robolectric test, against a test server, in which a signed-in user opens a video from the home
 * feed into VideoFlipFragment. The user opens the comment list to see the served comment, then
 * opens the create-comment dialog and posts a comment. The test checks that the post button
 * follows whether there is text, that the "评论成功" toast shows, that the server's comment list then
 * holds the text, and that the dialog is gone. Both dialogs are found by tag through a depth-first
 * search of the activity's fragment manager and each fragment's child manager.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.fragment.VideoCommentListFragment;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M5: in the player a signed-in user reads the video's comments and posts one; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void signedInUserReadsAndPostsAComment() throws Exception {
        // The sign-in comes before startMain, so the app starts as that user.
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        StartSupport.rowOf(StartSupport.shownText(StartSupport.homeFeed(activity).getView(), "城市夜景延时摄影")).performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoFlipFragment
                && StartSupport.shownText(activity.getLastFragment().getView(), "城市夜景延时摄影") != null));
        // The root view of the shown title gives a view from which the player's comment controls
        // can be found.
        View player = StartSupport.shownText(activity.getLastFragment().getView(), "城市夜景延时摄影").getRootView();

        // the comment list (v2 comments/list/1001) shows the served comment
        StartSupport.tap(player.findViewById(R.id.tv_video_comment));
        assertTrue(idleUntil(() -> {
            Fragment list = findDialog(activity, "VideoCommentListFragment");
            return list != null && list.getView() != null
                    && StartSupport.shownText(list.getView().getRootView(), "延时拍了多久？") != null;
        }));
        ((VideoCommentListFragment) findDialog(activity, "VideoCommentListFragment")).dismiss();

        // the comment bar opens the dialog; the post button waits for text; posting shows "评论成功"
        StartSupport.tap(player.findViewById(R.id.comment_bar));
        // The dialog is found by tag before its view exists, so both conditions are waited on.
        assertTrue(idleUntil(() -> findDialog(activity, "CreateCommentDialogFragement") != null
                && findDialog(activity, "CreateCommentDialogFragement").getView() != null));
        View dialog = findDialog(activity, "CreateCommentDialogFragement").getView();
        ((EditText) dialog.findViewById(R.id.comment)).setText("夜");
        ((EditText) dialog.findViewById(R.id.comment)).setText("");
        assertFalse(dialog.findViewById(R.id.post).isEnabled());
        ((EditText) dialog.findViewById(R.id.comment)).setText("夜景很美");
        assertTrue(dialog.findViewById(R.id.post).isEnabled());
        dialog.findViewById(R.id.post).performClick();
        // The toast text is a CharSequence; String.valueOf turns it into a String, so equals
        // compares contents, and a missing toast gives "null".
        assertTrue(idleUntil(() -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // Reading the list back from the server shows the comment was kept, not only shown
        // locally.
        assertTrue(StartSupport.serverGet("/v2/comments/list/1001").toString().contains("夜景很美"));
        assertEquals(null, findDialog(activity, "CreateCommentDialogFragement"));
    }

    /** A dialog fragment shown by tag in the activity or in any of its fragments. */
    private static Fragment findDialog(MainActivity activity, String tag) {
        // The activity's own manager is searched first, then each top-level fragment's subtree.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) return f;
        for (Fragment top : activity.getSupportFragmentManager().getFragments()) {
            f = find(top, tag);
            if (f != null) return f;
        }
        // Null means no fragment anywhere carries the tag, which the final assertion relies on
        // after posting.
        return null;
    }

    private static Fragment find(Fragment parent, String tag) {
        // A fragment that is not added is skipped, since an AndroidX fragment's child manager
        // throws until the fragment is attached.
        if (!parent.isAdded()) return null;
        Fragment f = parent.getChildFragmentManager().findFragmentByTag(tag);
        if (f != null) return f;
        // Children are searched depth-first, and the first match found is returned.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            f = find(child, tag);
            if (f != null) return f;
        }
        return null;
    }
}
