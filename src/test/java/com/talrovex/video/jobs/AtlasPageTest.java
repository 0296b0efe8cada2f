/*
 * Robolectric tests of the image-gallery detail page and its feed card, each driving MainActivity
 * against the test server started once for the class. Each page test opens the gallery with id
 * 6201 and waits until the author's name appears. It then taps one control and waits for the
 * result: a stored like with the shown count raised by one, the login page, or the comment list.
 * The card test inflates item_atlas and binds an empty Atlas, so it needs no server data.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.viewholder.AtlasViewHolder;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N24: an image gallery loads with its author; a guest's like is kept in SQLite "upvote"; bookmarking needs a login; comments open. */
@RunWith(RobolectricTestRunner.class)
public class AtlasPageTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test here, so all the tests share the server it starts.
        StartSupport.startServer();
    }

    @Test
    public void galleryShowsAuthorAndGuestLikeIsStored() throws Exception {
        MainActivity activity = startMain();
        AtlasDetailParentFragment page = open(activity, AtlasDetailParentFragment.newInstance(6201, null));
        // Loading is asynchronous, so idleUntil polls until the author's name shows; every later
        // lookup relies on the page being filled.
        assertTrue("gallery not loaded", idleUntil(() -> shows(page.getView(), "林小舟")));
        // the author row and 分享 lie whole on the window as laid out; 分享 opens the share sheet
        for (int id : new int[]{R.id.avatar, R.id.author, R.id.share}) {
            View view = page.getView().findViewById(id);
            assertTrue(StartSupport.wholeOnWindow(view));
        }
        StartSupport.tap(page.getView().findViewById(R.id.share));
        // The null check comes first so the poll doesn't throw before any popup exists.
        assertTrue(idleUntil(() -> StartSupport.latestPopup() != null && StartSupport.latestPopup().isShowing()));
        // Closed before the like tap so the later taps reach the page rather than the sheet.
        StartSupport.latestPopup().dismiss();
        TextView count = page.getView().findViewById(R.id.number_of_upvote);
        // Read before the tap so the check holds whatever count the server starts with; parseInt
        // below needs plain digits, e.g. "4" must become "5".
        String before = count.getText().toString();

        StartSupport.tap(page.getView().findViewById(R.id.upvote_layout));

        // A guest's like goes under the table "upvote" with the gallery id as a string; the wait
        // covers a write that lands after the tap returns.
        assertTrue("like not stored", idleUntil(() -> LocalStore.getInstance(activity).hasGuid("upvote", "6201")));
        assertEquals(View.VISIBLE, count.getVisibility());
        // Compared only after the store check, which gives the count time to update.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(count.getText().toString()));
    }

    @Test
    public void guestBookmarkOpensLogin() throws Exception {
        MainActivity activity = startMain();
        AtlasDetailParentFragment page = open(activity, AtlasDetailParentFragment.newInstance(6201, null));
        assertTrue(idleUntil(() -> shows(page.getView(), "林小舟")));

        StartSupport.tap(page.getView().findViewById(R.id.collect_layout));

        // The user is not signed in, so the bookmark tap must leave LoginFragment as the last
        // fragment.
        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    /** N24: the comment button opens the gallery's comment list. */
    @Test
    public void commentButtonOpensTheCommentList() throws Exception {
        MainActivity activity = startMain();
        AtlasDetailParentFragment page = open(activity, AtlasDetailParentFragment.newInstance(6201, null));
        assertTrue(idleUntil(() -> shows(page.getView(), "林小舟")));

        StartSupport.tap(page.getView().findViewById(R.id.comment_layout));

        // awaitTop waiting for NewCommentListFragment on top is this test's only check.
        StartSupport.awaitTop(activity, NewCommentListFragment.class);
    }

    /** A gallery's card in the feed (item_atlas, as FirstRecommendAdapter builds it) hides its play icon. */
    @Test
    public void galleryCardHidesItsPlayIcon() throws Exception {
        MainActivity activity = startMain();
        View card = LayoutInflater.from(activity).inflate(R.layout.item_atlas, null, false);

        // An empty Atlas and empty tag are enough, because only the play icon's visibility after
        // binding is checked.
        new AtlasViewHolder(card, activity).bindAtlas(new Atlas(), "first_recommend", "");

        assertEquals(View.GONE, card.findViewById(R.id.video_play_icon).getVisibility());
    }
}
