/*
 * Robolectric tests of the auction page 4501 and the talk detail page, run against a test server
 * started once for the class. The signed-in test checks the header's layout and text. It checks
 * that loaded talks replace placeholder text, then opens a talk and uses its like, follow and
 * write-comment controls in turn, letting 600 ms pass between taps. The guest tests check that
 * starting a talk, or commenting on one, brings up LoginFragment. The pictures helper counts shown
 * ImageViews that draw a given drawable, so a duplicated or missing button shows up as a wrong
 * count.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.fragment.recommend.TalkDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** N27: an auction page with its talks, a talk's detail (like, follow, comment); starting a talk needs a login. */
@RunWith(RobolectricTestRunner.class)
public class AuctionPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void auctionPageShowsTitleAndTalks() throws Exception {
        // Called before startMain so the activity starts with this user's session.
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = startMain();
        AuctionFragment2 page = open(activity, AuctionFragment2.newInstance(4501));

        // The header loads asynchronously; every check below needs it filled.
        assertTrue("auction not shown", idleUntil(() -> shows(page.getView(), "咖啡器具新品发布")));
        // the header's title, time, prize and summary lie whole on the window as laid out, one under another
        for (int id : new int[]{R.id.auction_title, R.id.auction_time, R.id.auction_award, R.id.auction_description}) {
            View text = page.getView().findViewById(id);
            assertTrue(StartSupport.wholeOnWindow(text));
        }
        StartSupport.readsDown(page.getView(), R.id.auction_title, R.id.auction_time, R.id.auction_award, R.id.auction_description);
        assertTrue(((TextView) page.getView().findViewById(R.id.auction_description)).getText().toString().contains("本周新品"));
        // Talks load apart from the header, so this second wait is needed: the placeholder checks
        // after it would pass while the list is still empty.
        assertTrue("talks not shown", idleUntil(() -> shows(page.getView(), "细嘴壶更好控制水流")));
        assertFalse("placeholder talk text", shows(page.getView(), "评论内容"));
        assertFalse("footer placeholders", shows(page.getView(), "置顶"));

        // rowOf gives the row holding the talk's text, so the tap lands on the row's own click
        // target.
        StartSupport.tap(StartSupport.rowOf(StartSupport.shownText(page.getView(), "细嘴壶更好控制水流")));
        View talk = StartSupport.awaitTop(activity, TalkDetailFragment.class).getView();
        assertTrue(idleUntil(() -> shows(talk, "周一")));
        StartSupport.tap(talk.findViewById(R.id.like_layout));
        // The like count must reach 3 after one tap; contentEquals compares the TextView's
        // CharSequence directly.
        assertTrue(idleUntil(() -> "3".contentEquals(((TextView) talk.findViewById(R.id.like_num)).getText())));
        StartSupport.letTimePass(Duration.ofMillis(600)); // the page takes one tap per half second
        // The tap on comment_btn is expected to toast 关注成功, so this id carries the follow action.
        StartSupport.tap(talk.findViewById(R.id.comment_btn));
        assertTrue(idleUntil(() -> StartSupport.toasted("关注成功")));
        // Waits out the half-second limit again before the last tap.
        StartSupport.letTimePass(Duration.ofMillis(600));
        StartSupport.tap(talk.findViewById(R.id.write_comment_img));
        // Reaching CommentFragment on top is the final check.
        StartSupport.awaitTop(activity, CommentFragment.class);
    }

    @Test
    public void guestStartingATalkOpensLogin() throws Exception {
        MainActivity activity = StartSupport.startAsGuest();
        AuctionFragment2 page = open(activity, AuctionFragment2.newInstance(4501));

        // Clicked without waiting for the page to load; the login check needs no server data.
        page.getView().findViewById(R.id.auction_write_comment).performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    @Test
    public void guestTalkCommentsOpenLogin() throws Exception {
        MainActivity activity = StartSupport.startAsGuest();
        // Opened directly by the talk's id 4601, not through an auction page.
        View talk = open(activity, TalkDetailFragment.newInstance(4601)).getView();
        assertTrue(idleUntil(() -> shows(talk, "周一")));
        // 返回 and 写评论 show once each: the wired ones, whole on the window; the comment's picture, tapped below, reads 评论;
        // no unwired copy of the comment shows its grey pictures
        assertTrue(StartSupport.wholeOnWindow(talk.findViewById(R.id.back_btn))
                && StartSupport.wholeOnWindow(talk.findViewById(R.id.write_comment_img)));
        // Exactly 1 is required: 0 means the button isn't shown, and 2 means a second copy is
        // drawn.
        assertEquals(1, pictures(talk, R.drawable.ph_btn_back));
        assertEquals(1, pictures(talk, R.drawable.ph_btn_write_comment));
        // Counted only inside comment_layout, so a comment picture elsewhere on the page doesn't
        // count.
        assertEquals(1, pictures(talk.findViewById(R.id.comment_layout), R.drawable.ph_btn_comment));
        for (int unwired : new int[]{R.id.user_photo, R.id.likeLayout, R.id.commentLayout}) {
            // These ids must be absent from the talk's view tree altogether.
            assertNull(talk.findViewById(unwired));
        }

        StartSupport.tap(talk.findViewById(R.id.comment_layout));

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** How many shown pictures under root draw the drawable. */
    private static int pictures(View root, int drawable) {
        // An ImageView counts only if it is shown, which also needs every ancestor visible, and
        // draws the drawable; it has no children to visit.
        if (root instanceof ImageView) {
            return root.isShown() && StartSupport.draws((ImageView) root, drawable) ? 1 : 0;
        }
        int count = 0;
        // The ViewGroup test sits in the loop condition, so a plain non-image View returns 0; e.g.
        // a layout with two matching shown images and one hidden image returns 2.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            count += pictures(((ViewGroup) root).getChildAt(i), drawable);
        }
        return count;
    }
}
