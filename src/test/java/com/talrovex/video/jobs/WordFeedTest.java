/*
 * Two tests cover the word feed and a word's detail page. The first lists the words, copies one by
 * a long press, checks the row's four actions lie whole on the window and open comments, then
 * reads the adapter's private audio listener by reflection before going back, so that closing the
 * feed can be shown to unregister it from BackgroundAudioManager. The second reaches a word's
 * detail page through a tag page's 瞬眼 tab and checks its bottom bar, its share sheet in link mode,
 * a guest's like stored in LocalStore, and that bookmarking opens the login page.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.shows;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.ShunYanAdapter;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.ShunYanFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.fragment.word.ShunYanDetailFragment;
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * N25 the word (瞬眼) feed and N26 a word's detail page (from a tag page's 瞬眼 tab): its share sheet; a guest's like is
 * kept in SQLite "upvote"; bookmarking needs a login.
 */
@RunWith(RobolectricTestRunner.class)
public class WordFeedTest {

    /**
     * Started once for the class; both tests read the words from this server.
     */
    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void wordFeedListsTheWords() throws Exception {
        MainActivity activity = startMain();
        // The feed is pushed onto the activity; the wait below also covers its view not existing
        // yet.
        ShunYanFragment.Companion.launch(activity, true, null);
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof ShunYanFragment
                && activity.getLastFragment().getView() != null));
        // Kept so the back step can be checked by identity: the same feed instance must come back
        // on top.
        BaseFragment feed = activity.getLastFragment();

        assertTrue(shows(activity.getLastFragment().getView(), "瞬眼"));
        // Words arrive from the server after the title is drawn, so this is polled.
        assertTrue("words not listed", idleUntil(() -> shows(activity.getLastFragment().getView(), "今晨的云")));

        // The long press copies the word and answers with a toast.
        StartSupport.press(StartSupport.shownText(activity.getLastFragment().getView(), "今晨的云")); // 复制 by a long press
        assertTrue(StartSupport.toasted("内容已复制"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // contains, not equals: the clip must hold 【title】 plus body and newline, but may carry
        // more text after it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("【今晨的云】清晨六点，云层压得很低，适合拍剪影。\n"));

        // the row's 评论 赞 分享 收藏 lie whole on the window, as laid out; 评论 opens the word's comments
        View row = StartSupport.rowOf(StartSupport.shownText(activity.getLastFragment().getView(), "今晨的云"));
        // Each of the four actions is checked; the message names the failing one by its resource
        // entry name.
        for (int id : new int[]{R.id.comment, R.id.upvote, R.id.share, R.id.collect}) {
            View action = row.findViewById(id);
            assertTrue(action.getResources().getResourceEntryName(id) + " off the window",
                    StartSupport.wholeOnWindow(action));
        }
        StartSupport.tap(row.findViewById(R.id.comment));
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof NewCommentListFragment));

        // back to the feed and closed by its 返回: the player lets go of the list's audio listener
        java.lang.reflect.Field field = ShunYanAdapter.class.getDeclaredField("audioListener");
        // setAccessible lets the reflective read work even if the field is not public.
        field.setAccessible(true);
        // Read while the feed's list still exists; field.get throws if the list's adapter is not a
        // ShunYanAdapter.
        Object listener = field.get(((RecyclerView) feed.getView().findViewById(R.id.recyclerview)).getAdapter());
        // Going back from the comments must bring back the same feed instance.
        activity.onBackPressed();
        assertTrue(idleUntil(() -> activity.getLastFragment() == feed));
        // Its own 返回 closes the feed; this is what must release the listener.
        StartSupport.tap(feed.getView().findViewById(R.id.back));
        // Polls until the manager no longer holds the listener read above.
        assertTrue(idleUntil(() -> !BackgroundAudioManager.getInstance(activity)
                .hasAudioListener((BackgroundAudioManager.AudioListener) listener)));
    }

    @Test
    public void wordDetailShowsTheWordGuestLikesAndBookmarkOpensLogin() throws Exception {
        MainActivity activity = startMain();
        // Opens the tag page for "摄影"; its tab titles include 瞬眼.
        AllTagFragment tag = StartSupport.open(activity,
                AllTagFragment.Companion.newInstance("摄影", "", AllTagFragment.TAG));
        ((View) StartSupport.awaitText(tag.getView(), "瞬眼").getParent()).performClick(); // the tag page's 瞬眼 tab
        // The row holding the word's title, searched only inside the tab pager, is clicked to open
        // its detail page.
        StartSupport.rowOf(StartSupport.awaitText(tag.getView().findViewById(R.id.view_pager), "今晨的云")).performClick();
        ShunYanDetailFragment page = StartSupport.awaitTop(activity, ShunYanDetailFragment.class);
        // The body text only appears once the detail has loaded.
        assertTrue("word not shown", idleUntil(() -> shows(page.getView(), "清晨六点")));
        // the bottom bar shows 赞 and 收藏 once, as pictures beside their counts, and 评论 once
        String bar = StartSupport.texts((View) page.getView().findViewById(R.id.share).getParent());
        // 赞 and 收藏 are drawn as pictures, so their words must not appear as text in the bar.
        assertFalse("a second 赞 or 收藏: " + bar, bar.contains("赞") || bar.contains("收藏"));
        // First and last index match only when 评论 occurs at most once; "[评论][评论]" gives 0 and 4
        // and fails, while no match gives -1 for both.
        assertEquals(bar, bar.indexOf("[评论]"), bar.lastIndexOf("[评论]"));

        StartSupport.tap(page.getView().findViewById(R.id.share));
        PopupWindow share = StartSupport.latestPopup();
        // The sheet must be this share popup type and showing.
        assertTrue(share instanceof BtNewShareLinkImagePopWindow && share.isShowing());
        share.getContentView().findViewById(R.id.link_share).performClick(); // link instead of image card
        // In link mode the save-picture option is hidden.
        assertEquals(View.GONE, share.getContentView().findViewById(R.id.save_picture).getVisibility());
        share.getContentView().findViewById(R.id.copy_link).performClick();
        assertTrue(StartSupport.toasted("链接已复制"));
        share.getContentView().findViewById(R.id.pop_close).performClick();
        // Closing is polled, as the popup may dismiss asynchronously.
        assertTrue(idleUntil(() -> !share.isShowing()));

        // A guest's like is kept locally under guid 6101 in "upvote", polled since the write may
        // come later.
        StartSupport.tap(page.getView().findViewById(R.id.upvote_layout)); // open to guests
        assertTrue("like not kept", idleUntil(() -> LocalStore.getInstance(activity).hasGuid("upvote", "6101")));
        StartSupport.tap(page.getView().findViewById(R.id.collect_layout));

        // For a guest the bookmark tap pushes the login page on top.
        assertTrue("login not shown", idleUntil(() -> activity.getLastFragment() instanceof LoginFragment));
    }
}
