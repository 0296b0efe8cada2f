package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.AuctionFragment2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N27: an auction page with its talks; starting a talk needs a login. */
@RunWith(RobolectricTestRunner.class)
public class AuctionPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void auctionPageShowsTitleAndTalks() throws Exception {
        AuctionFragment2 page = open(startMain(), AuctionFragment2.newInstance(4501));

        assertTrue("auction not shown", idleUntil(() -> shows(page.getView(), "咖啡器具新品发布")));
        assertTrue("talks not shown", idleUntil(() -> shows(page.getView(), "细嘴壶更好控制水流")));
    }

    @Test
    public void guestStartingATalkOpensLogin() throws Exception {
        MainActivity activity = startMain();
        AuctionFragment2 page = open(activity, AuctionFragment2.newInstance(4501));

        page.getView().findViewById(R.id.auction_write_comment).performClick();

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
