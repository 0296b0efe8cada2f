/*
 * Robolectric tests drive the identity onboarding flow and the subscription screens against a test
 * server started once for the class, with preferences reset before each test. Each test signs in
 * by phone (or stays signed out), starts MainActivity, opens a fragment on it and then polls with
 * idleUntil until the views or the stored values reach the expected state. The helpers
 * identityPage and fmTab reach the child fragments by scanning the parent's child FragmentManager
 * for the wanted type, since only the parent fragment is opened directly.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.shownText;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.identityandinterest.IdentityAndInterestFragment;
import com.talrovex.video.fragment.identityandinterest.IdentityFragment;
import com.talrovex.video.fragment.identityandinterest.IdentitySuccessDialogFragment;
import com.talrovex.video.fragment.mine.subscription.SubFmAlbumFragment;
import com.talrovex.video.fragment.mine.subscription.SubscriptionFragment2;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.SubVideoTopicListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A38 onboarding identities, A39 my subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /**
     * Runs once before any test in the class; the guids, phone numbers and names asserted below
     * come from the data this server serves.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * Runs before every test so that sign-in state and stored values such as myIdentity cannot
     * carry over; nextWithoutIdentityAsksForOne relies on myIdentity reading as the empty string.
     */
    @Before
    public void freshPreferences() throws Exception {
        StartSupport.freshPreferences();
    }

    /**
     * Opens the flow in its MINE mode and returns its identity page only after that page's list
     * has loaded, so callers can click rows at once.
     */
    private static IdentityFragment identityPage(MainActivity activity) throws Exception {
        IdentityAndInterestFragment flow = open(activity, IdentityAndInterestFragment.Companion.newInstance(IdentityAndInterestFragment.MINE));
        IdentityFragment page = null;
        // When several IdentityFragment children are present, the last one found wins; when there
        // are none, page stays null and the findViewById below throws NullPointerException.
        for (Fragment f : flow.getChildFragmentManager().getFragments()) {
            if (f instanceof IdentityFragment) {
                page = (IdentityFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Waits for three identities in the adapter and at least one laid-out row, because callers
        // click getChildAt(0) and a list with no children would return null.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0));
        return page;
    }

    /** A38: choosing an identity and "next" stores it and moves on to the topics page (seed user 3002 has none yet). */
    @Test
    public void chosenIdentityIsStoredAndTopicsFollow() throws Exception {
        signIn("13800000002");
        MainActivity activity = startMain();
        IdentityFragment page = identityPage(activity);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);

        // Selects the first identity; the value expected below is that identity's name followed by
        // the 、 separator, even though only one is chosen.
        list.getChildAt(0).performClick();
        page.getView().findViewById(R.id.bottom_button).performClick();

        assertTrue(idleUntil(() -> "摄影爱好者、".equals(AppPreferences.getInstance().getStringValue("myIdentity"))));
        // The pager belongs to the flow fragment, not to the identity page; index 1 means the flow
        // moved on from the identity page at index 0.
        ViewPager pager = activity.getLastFragment().getView().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
    }

    /** A38 rule: "next" with no identity chosen sends nothing and asks for one. */
    @Test
    public void nextWithoutIdentityAsksForOne() throws Exception {
        signIn("13800000002");
        MainActivity activity = startMain();
        IdentityFragment page = identityPage(activity);

        page.getView().findViewById(R.id.bottom_button).performClick();

        assertTrue(idleUntil(() -> "请至少选择一个身份".equals(ShadowToast.getTextOfLatestToast())));
        // The empty string shows that nothing was stored, matching the toast asking for at least
        // one identity.
        assertEquals("", AppPreferences.getInstance().getStringValue("myIdentity"));
    }

    /** A38: skipping the flow shows the success dialog, its title field bound to the title its annotation names. */
    @Test
    public void skipShowsSuccessDialogWithItsTitle() throws Exception {
        signIn("13800000002");
        MainActivity activity = startMain();
        identityPage(activity);

        // The jump (skip) view belongs to the outer flow fragment, which is the last fragment on
        // the activity, rather than to the identity page.
        activity.getLastFragment().getView().findViewById(R.id.jump).performClick();

        // The dialog is added under its own class name as its tag, so the lookup uses the same
        // string.
        String tag = IdentitySuccessDialogFragment.class.getName();
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null));
        IdentitySuccessDialogFragment dialog = (IdentitySuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Checks that the getter returns the view carrying the identity_success_title id, which
        // shows the field was bound to that view.
        assertEquals(R.id.identity_success_title, dialog.getSaveSuccess().getId());
    }

    /**
     * A39: my subscriptions' 视频专题 tab loads the one topic the seed user follows (its row plus the list's loading
     * row); its FM album tab asks a signed-in user for no login.
     */
    @Test
    public void subscriptionsListFollowedVideoTopic() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        SubscriptionFragment2 subs = open(activity, new SubscriptionFragment2());
        ViewPager pager = subs.getView().findViewById(R.id.id_viewpager);

        // Index 2 is the 视频专题 tab; the topics fragment is looked up only after switching, so that
        // the pager has created it.
        pager.setCurrentItem(2);

        SubVideoTopicListFragment topics = null;
        for (Fragment f : subs.getChildFragmentManager().getFragments()) {
            if (f instanceof SubVideoTopicListFragment) {
                topics = (SubVideoTopicListFragment) f;
            }
        }
        RecyclerView list = topics.getView().findViewById(R.id.recyclerview);
        // A count of 2 is the single followed topic plus the list's loading row; the text check
        // makes sure the topic row was really drawn.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2 && shownText(list, "周末慢生活") != null));

        // signed in, the FM album tab lists (none here) rather than asking to sign in
        pager.setCurrentItem(1);
        View fm = fmTab(subs).getView();
        // Waits for the refresh to end, so the check below does not pass just because the list had
        // not loaded yet.
        assertTrue(idleUntil(() -> !((SwipeRefreshLayout) fm.findViewById(R.id.swipe_refresh)).isRefreshing()));
        // The tab's texts serve as the failure message, showing what the tab displayed if a login
        // prompt appears.
        assertFalse(StartSupport.texts(fm), StartSupport.shows(fm, "登录"));
    }

    /** A39 rule: signed out, the FM album tab offers the login prompt instead of a list; 去登录 opens login. */
    @Test
    public void signedOutFmTabAsksToSignIn() throws Exception {
        MainActivity activity = startMain();
        SubscriptionFragment2 subs = open(activity, new SubscriptionFragment2());
        ViewPager pager = subs.getView().findViewById(R.id.id_viewpager);

        pager.setCurrentItem(1);

        View fmView = fmTab(subs).getView();
        assertTrue(idleUntil(() -> fmView.findViewById(R.id.id_unlogin_layout).isShown()));
        // Draws a frame before tapping, so the login button is laid out when the tap lands on it.
        StartSupport.drawFrame(activity);
        StartSupport.tap(fmView.findViewById(R.id.id_login));
        StartSupport.awaitTop(activity, LoginFragment.class);
    }

    /** A39: on the FM album tab, unfollowing an album and tapping follow again has the server record the follow. */
    @Test
    public void fmAlbumFollowedAgainIsRecorded() throws Exception {
        signIn(StartSupport.PHONE);
        // The follow is recorded on the server before the app starts, so the FM tab's first load
        // already lists the album.
        StartSupport.serverPost("/v1/entities/4001/follow", ""); // follows the album 咖啡电台
        MainActivity activity = startMain();
        SubscriptionFragment2 subs = open(activity, new SubscriptionFragment2());
        ((ViewPager) subs.getView().findViewById(R.id.id_viewpager)).setCurrentItem(1);
        View fm = fmTab(subs).getView();
        TextView title = StartSupport.awaitText(fm, "咖啡电台");
        ImageView focus = StartSupport.rowOf(title).findViewById(R.id.iv_focus);

        // The first click unfollows, turning the icon to ic_follow; the second click follows
        // again, turning it to ic_followed.
        focus.performClick();
        assertTrue(idleUntil(() -> StartSupport.draws(focus, R.drawable.ic_follow)));
        focus.performClick();
        assertTrue(idleUntil(() -> StartSupport.draws(focus, R.drawable.ic_followed)));

        // Reads the server's own subscription list for the signed-in user, so the test proves the
        // follow reached the server and not just the icon.
        String list = "/v1/fm/album/" + AppPreferences.getInstance().getLastUserGuid() + "/subscription/list";
        assertTrue(idleUntil(() -> StartSupport.serverGet(list).toString().contains("咖啡电台")));
    }

    /**
     * Returns the last SubFmAlbumFragment child, or null if the pager has not created that tab
     * yet; callers switch to tab 1 first.
     */
    private static SubFmAlbumFragment fmTab(SubscriptionFragment2 subs) {
        SubFmAlbumFragment fm = null;
        for (Fragment f : subs.getChildFragmentManager().getFragments()) {
            if (f instanceof SubFmAlbumFragment) {
                fm = (SubFmAlbumFragment) f;
            }
        }
        return fm;
    }
}
