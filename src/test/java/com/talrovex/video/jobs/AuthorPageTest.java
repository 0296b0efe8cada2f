/*
 * Robolectric tests of the author page, opened by user id against a test server started once for
 * the class. The first test waits for the profile and checks the tab labels, and that placeholders
 * and a second signature stay hidden. It then switches to the 动态 tab to check that no raw
 * ten-digit time shows, opens the share and report popups, and goes back. The guest test checks
 * that following opens the login page. The signed-in test taps follow twice and checks, after each
 * tap, both the author's follower count and the viewer's following count kept in AppPreferences.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.latestPopup;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.shownText;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.ReportPopWindow;
import com.talrovex.video.widget.popwindow.share.BtShareAuthorPopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * N22: the author page loads the user and shows a tab per non-zero count; share, more and back act; following needs
 * a login and changes the viewer's own following count by one; the 动态 tab tells each entry's time as the app tells times.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void authorPageShowsNameAndContentTabs() throws Exception {
        MainActivity activity = startMain();
        // The Kotlin companion's newInstance is called from Java and takes the user id as a
        // string.
        AuthorFragment page = open(activity, AuthorFragment.Companion.newInstance("3001"));

        assertTrue("name not shown", idleUntil(() -> shows(page.getView(), "林小舟")));
        assertTrue("article tab not shown", idleUntil(() -> shows(page.getView(), "文章")));
        // Scoped to tab_view1 and tab_view2 so a matching text elsewhere on the page can't satisfy
        // the check.
        assertTrue("关注 count unlabelled", shows(page.getView().findViewById(R.id.tab_view1), "关注"));
        assertTrue("followers not shown", shows(page.getView().findViewById(R.id.tab_view2), "1")); // 周一 follows 林小舟
        assertFalse("placeholder title", shows(page.getView(), "标题"));
        // isShown is false when the wrap or any ancestor is hidden, which is what the check needs.
        assertFalse("signature twice", page.getView().findViewById(R.id.author_description_wrap).isShown());

        StartSupport.tap((View) shownText(page.getView(), "动态").getParent());
        assertTrue(idleUntil(() -> shows(page.getView(), "发布了图集")));
        // (?s) lets .* cross line breaks in the joined page text, so a run of ten digits anywhere
        // fails the check.
        assertFalse("raw time", StartSupport.texts(page.getView()).matches("(?s).*\\d{10}.*"));

        page.getView().findViewById(R.id.author_right_image).performClick();
        // instanceof is false for null, so this also fails if no popup opened.
        assertTrue(latestPopup() instanceof BtShareAuthorPopWindow && latestPopup().isShowing());
        // Checked on the popup's content view, not on the page.
        assertTrue(shows(latestPopup().getContentView(), "复制链接") && !shows(latestPopup().getContentView(), "浏览器打开"));
        latestPopup().dismiss();
        page.getView().findViewById(R.id.more).performClick();
        assertTrue(latestPopup() instanceof ReportPopWindow && latestPopup().isShowing());
        latestPopup().dismiss();
        page.getView().findViewById(R.id.author_back).performClick();
        // Awaited rather than asserted at once, since the fragment's removal may finish after the
        // click returns.
        assertTrue(idleUntil(() -> !page.isAdded()));
    }

    @Test
    public void guestFollowOpensLogin() throws Exception {
        MainActivity activity = startMain();
        AuthorFragment page = open(activity, AuthorFragment.Companion.newInstance("3001"));
        assertTrue(idleUntil(() -> shows(page.getView(), "林小舟")));

        // The default session is a guest, so follow must lead to login instead of changing counts.
        StartSupport.tap(page.getView().findViewById(R.id.id_tab_focus));

        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }

    @Test
    public void followChangesTheViewersFollowingsByOne() throws Exception {
        StartSupport.signIn("13800000004"); // 王五 follows nobody
        MainActivity activity = startMain();
        AuthorFragment page = open(activity, AuthorFragment.Companion.newInstance("3003")); // 陈老师 has 2 followers
        assertTrue(idleUntil(() -> shows(page.getView(), "陈老师")));

        // Following raises the author's shown followers from 2 to 3 and the viewer's stored
        // followings from 0 to 1; the second tap unfollows and undoes both.
        StartSupport.tap(page.getView().findViewById(R.id.id_tab_focus));
        assertTrue(idleUntil(() -> shows(page.getView().findViewById(R.id.tab_view2), "3")));
        // Read right after the new count shows, so the preference must already be updated by then.
        assertEquals(1, AppPreferences.getInstance().getNumberOfFollowings());
        StartSupport.tap(page.getView().findViewById(R.id.id_tab_focus));
        assertTrue(idleUntil(() -> shows(page.getView().findViewById(R.id.tab_view2), "2")));
        assertEquals(0, AppPreferences.getInstance().getNumberOfFollowings());
    }
}
