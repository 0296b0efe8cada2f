package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestPayments;

/** N29: the 72问 list's card opens its course; a paid 72-question course shows its buy buttons to a non-buyer; buying asks a guest to log in; a buyer owns it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void unboughtCourseOffersBuyingAndGuestIsSentToLogin() throws Exception {
        MainActivity activity = StartSupport.startAsGuest();
        // the 72问 list's top card shows the course's picture over the whole card and opens the course
        View list = open(activity, QuestionListFragment.newInstance(true)).getView();
        assertTrue(idleUntil(() -> list.findViewById(R.id.recycler) != null && ((ViewGroup) list.findViewById(R.id.recycler)).getChildCount() > 0));
        View card = ((ViewGroup) list.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(card.getHeight(), card.findViewById(R.id.image).getHeight());
        StartSupport.tap(card);
        CourseDetailFragment page = StartSupport.awaitTop(activity, CourseDetailFragment.class);
        assertTrue("course not shown", idleUntil(() -> shows(page.getView(), "咖啡创业72问")));
        View buyNow = page.getView().findViewById(R.id.mBuyNow);
        assertEquals(View.VISIBLE, buyNow.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.mBuyPro).getVisibility());

        buyNow.performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** N29: a signed-in user's 立即购买 (no discount event) asks to confirm the course at its price. */
    @Test
    public void signedInBuyAsksToConfirm() throws Exception {
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = startMain();
        CourseDetailFragment page = open(activity, CourseDetailFragment.newInstance("4201"));
        assertTrue("course not shown", idleUntil(() -> shows(page.getView(), "咖啡创业72问")));

        page.getView().findViewById(R.id.mBuyNow).performClick();

        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认购买")));
    }

    /** N29: with payments switched to paid for this test, the bought course opens to its owner instead of offering buying. */
    @Test
    public void boughtCourseOpensToItsOwner() throws Exception {
        TestPayments.setPaid(true);
        try {
            StartSupport.signIn("13800000003"); // 陈老师, wallet 300
            CourseDetailFragment page = open(startMain(), CourseDetailFragment.newInstance("4201"));
            assertTrue("course not shown", idleUntil(() -> shows(page.getView(), "咖啡创业72问")));

            StartSupport.tap(page.getView().findViewById(R.id.mBuyNow));
            assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            StartSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

            TextView owned = page.getView().findViewById(R.id.mFreeListen);
            assertTrue("not opened to the owner", idleUntil(() -> owned.isShown() && "已拥有，立即查看".contentEquals(owned.getText())));
            assertEquals(View.GONE, page.getView().findViewById(R.id.mBuyNow).getVisibility());
            assertEquals(View.GONE, page.getView().findViewById(R.id.mBuyPro).getVisibility());
        } finally {
            TestPayments.setPaid(false);
        }
    }
}
