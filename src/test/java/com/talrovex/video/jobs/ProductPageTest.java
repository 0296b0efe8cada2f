/*
 * Opens the product show page for id 4701 through LinkRouter from a trendmakers URL. The tests
 * check that the product name 便携手冲套装 appears and that a guest's tap on comment leads to
 * LoginFragment. They also check that a signed-in user's 好看 and 不好看 each open a BtCommentPopWindow
 * while the server's upvote count for 4701 follows the votes. Each test starts its own
 * MainActivity against the server started once before the class.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.video.util.LinkRouter;
import com.talrovex.video.widget.popwindow.BtCommentPopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N28: a "trendmakers" link opens the product show page; 好看 / 不好看 open the comment sheet; commenting needs a login. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void productLinkOpensThePageWithItsTitle() throws Exception {
        MainActivity activity = startMain();

        // Only the URL is routed here; the trendmakers path with id 4701 is what must bring up
        // ProductFragment.
        LinkRouter.INSTANCE.openLink(activity, "https://www.videoapp.example/trendmakers/4701", null);

        // Waits for the view as well as the fragment type, because the next check reads text from
        // that view, which is null until the fragment has created it.
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof ProductFragment
                && activity.getLastFragment().getView() != null));
        assertTrue("product not shown", idleUntil(() -> shows(activity.getLastFragment().getView(), "便携手冲套装")));
    }

    @Test
    public void guestCommentOpensLogin() throws Exception {
        MainActivity activity = startMain();
        LinkRouter.INSTANCE.openLink(activity, "https://www.videoapp.example/trendmakers/4701", null);
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof ProductFragment
                && activity.getLastFragment().getView() != null));

        // Tapped as a guest, since this test never signs in; login is the expected result instead
        // of a comment sheet.
        StartSupport.tap(activity.getLastFragment().getView().findViewById(R.id.comment));

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** N28: a signed-in user's 好看 and 不好看 each vote and open the comment sheet. */
    @Test
    public void looksGoodAndNotGoodOpenTheCommentSheet() throws Exception {
        StartSupport.signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        LinkRouter.INSTANCE.openLink(activity, "https://www.videoapp.example/trendmakers/4701", null);
        // Waiting for the product name as well as the fragment makes sure the page has loaded its
        // data before the vote buttons are tapped.
        assertTrue("product not shown", idleUntil(() -> activity.getLastFragment() instanceof ProductFragment
                && shows(activity.getLastFragment().getView(), "便携手冲套装")));
        View page = activity.getLastFragment().getView();

        // Holds the server's upvote count as it stands right after 好看.
        int upvotes = 0;
        for (int id : new int[]{R.id.look_good, R.id.not_look_good}) {
            StartSupport.tap(page.findViewById(id));
            // The same wait serves both buttons, so each one must open its own BtCommentPopWindow.
            assertTrue("comment sheet not shown", idleUntil(() -> StartSupport.latestPopup() instanceof BtCommentPopWindow
                    && StartSupport.latestPopup().isShowing()));
            // After this dismissal the latest popup is no longer showing, so the next button's
            // wait only passes once a new sheet is shown.
            StartSupport.latestPopup().dismiss();
            // Read only after 好看. For example, if the server answers 5 here, the final check
            // expects 4 once 不好看 has been tapped.
            if (id == R.id.look_good) upvotes = StartSupport.serverInt("/v1/productshows/detail/4701", "number_of_upvotes");
        }
        // 不好看 takes back the upvote that 好看 recorded.
        assertEquals(upvotes - 1, StartSupport.serverInt("/v1/productshows/detail/4701", "number_of_upvotes"));
    }
}
