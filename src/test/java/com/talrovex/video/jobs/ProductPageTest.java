package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.video.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N28: a "trendmakers" link opens the product show page; commenting needs a login. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void productLinkOpensThePageWithItsTitle() throws Exception {
        MainActivity activity = startMain();

        LinkRouter.INSTANCE.openLink(activity, "https://www.videoapp.example/trendmakers/4701", null);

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

        activity.getLastFragment().getView().findViewById(R.id.comment).performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
