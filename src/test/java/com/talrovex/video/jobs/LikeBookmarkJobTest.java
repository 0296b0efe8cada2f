/*
 * Exercises a home-feed card as a guest: a like must turn the heart on, show the count one higher
 * and raise the server's upvote count for video 1001, while a bookmark must open LoginFragment and
 * leave its button off. Each test clears the login token first, so neither depends on what an
 * earlier test signed in.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.like.LikeButton;
import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M4: a guest's like on a feed card reaches the server; a guest's bookmark asks for login and stays off. */
@RunWith(RobolectricTestRunner.class)
public class LikeBookmarkJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void guestLikeOnAFeedCardIsCountedAtTheServer() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        // Baseline read before the click: with 7 upvotes served, the card must show 8 and the
        // server must answer 8.
        int likes = StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes");
        MainActivity activity = StartSupport.startMain();
        View row = StartSupport.videoCard(StartSupport.homeFeed(activity).getView(), "城市夜景延时摄影");

        row.findViewById(R.id.like).performClick();

        // Both the button state and the number are polled, since the count arrives only after the
        // request returns.
        assertTrue(idleUntil(() -> ((LikeButton) row.findViewById(R.id.like)).isLiked()
                && String.valueOf(likes + 1).contentEquals(((android.widget.TextView) row.findViewById(R.id.number_of_like)).getText())));
        assertTrue(StartSupport.serverInt("/v1/video/1001/detail", "number_of_upvotes") == likes + 1);
    }

    @Test
    public void guestBookmarkOpensLoginAndStaysOff() throws Exception {
        AppPreferences.getInstance().clearLoginToken();
        MainActivity activity = StartSupport.startMain();
        View row = StartSupport.videoCard(StartSupport.homeFeed(activity).getView(), "城市夜景延时摄影");

        row.findViewById(R.id.collect).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
        // The collect button is a LikeButton too, and the login prompt must not leave it toggled
        // on.
        assertFalse(((LikeButton) row.findViewById(R.id.collect)).isLiked());
    }
}
