/*
 * Opens round-table detail pages for tables 5002 and 5003 directly through start, then waits for
 * known server text before reading the page. With different users, it checks the reserve button,
 * the title bar, the more and share popups, and back navigation. It also checks following the
 * host, both on screen and on the server. Finally it checks that the host gets no reservation
 * controls, and that an ended table hides its details behind the server's message.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.chat.fragment.RoundTableDetailFragment;
import com.talrovex.video.chat.popwindow.RoundTableMorePopup;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M28: an upcoming table's detail page; a signed-in user's title button reads 更多 and opens the more menu, they reserve to listen, share and go back, and follow the host; its host; an ended table. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void signedInUserReservesToListen() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000004"); // 王五

        // Companion is how Java reaches the start method of a Kotlin companion object.
        RoundTableDetailFragment.Companion.start(activity, "5002", null);
        BaseFragment detail = StartSupport.shown(activity.getLastFragment());
        // Waiting for this description text means the detail has loaded before the empty layout
        // and buttons are checked.
        StartSupport.awaitText(activity, "晚上八点，带着你的问题来。");
        assertFalse("error strip over the loaded detail", detail.getView().findViewById(R.id.empty_layout).isShown());
        TextView listen = detail.getView().findViewById(R.id.reservation_listen_text);
        assertTrue(idleUntil(() -> "预约旁听".equals(listen.getText().toString())));
        ImageView more = detail.getView().findViewById(R.id.right_image);
        assertTrue("the title button does not read 更多", StartSupport.draws(more, R.drawable.ph_btn_more));
        // Both rectangles must be visible on screen; Rect.intersects then fails the test if the
        // more button overlaps the back icon.
        Rect backAt = new Rect(), moreAt = new Rect();
        assertTrue(detail.getView().findViewById(R.id.back_icon).getGlobalVisibleRect(backAt) && more.getGlobalVisibleRect(moreAt));
        assertFalse("更多 over 返回", Rect.intersects(backAt, moreAt));
        StartSupport.tap(more);
        assertTrue(StartSupport.latestPopup() instanceof RoundTableMorePopup && StartSupport.latestPopup().isShowing());
        // The popup is dismissed so it does not stay over the reserve button tapped next.
        StartSupport.latestPopup().dismiss();

        StartSupport.tap(detail.getView().findViewById(R.id.reservation_listen_layout));

        // The label switching to the cancel text is how the reservation tap is confirmed.
        assertTrue(idleUntil(() -> "取消预约旁听".equals(listen.getText().toString())));

        StartSupport.tap(detail.getView().findViewById(R.id.share_layout));
        PopupWindow share = StartSupport.latestPopup();
        assertTrue(share instanceof BtShareLinkPopWindow && share.isShowing());
        share.dismiss();
        StartSupport.tap(detail.getView().findViewById(R.id.back_icon));
        // isAdded() turning false shows that the back tap removed the detail fragment.
        assertTrue(idleUntil(() -> !detail.isAdded()));
    }

    @Test
    public void signedInUserFollowsTheHost() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000004"); // 王五 follows no user

        RoundTableDetailFragment.Companion.start(activity, "5002", null);
        View detail = StartSupport.shown(activity.getLastFragment()).getView();
        StartSupport.awaitText(activity, "晚上八点，带着你的问题来。");
        ImageView focus = detail.findViewById(R.id.focus);
        // The not-followed icon must show first, so the later change to the done icon can only
        // come from the tap.
        assertTrue(idleUntil(() -> StartSupport.draws(focus, R.drawable.ic_follow_user)));

        StartSupport.tap(focus);

        assertTrue(idleUntil(() -> StartSupport.draws(focus, R.drawable.ic_follow_user_done)));
        // The server's followings list for user 3004 must now contain user 3001, so the follow is
        // checked beyond the icon.
        assertTrue("王五 does not follow 林小舟 on the server",
                StartSupport.serverGet("/v1/users/3004/followings").toString().contains("\"user_guid\":\"3001\""));
    }

    @Test
    public void theHostIsOfferedNoReservation() throws Exception {
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn(StartSupport.PHONE); // 林小舟 hosts 5002

        RoundTableDetailFragment.Companion.start(activity, "5002", null);
        View detail = StartSupport.shown(activity.getLastFragment()).getView();
        StartSupport.awaitText(activity, "晚上八点，带着你的问题来。");

        assertFalse(detail.findViewById(R.id.reservation_listen_layout).isShown());
        assertFalse(detail.findViewById(R.id.reservation_microphone_layout).isShown());
    }

    @Test
    public void anEndedTableShowsTheServerMessage() throws Exception {
        // No user signs in here, so the ended message must show without a session.
        MainActivity activity = StartSupport.startMain();

        RoundTableDetailFragment.Companion.start(activity, "5003", null);

        View detail = StartSupport.shown(activity.getLastFragment()).getView();
        StartSupport.awaitText(activity, "该小圆桌已结束");
        // A hidden chat_title shows that the page replaced its details with the message instead of
        // showing both.
        assertFalse("the ended table keeps its details", detail.findViewById(R.id.chat_title).isShown());
        assertFalse(detail.findViewById(R.id.reservation_listen_layout).isShown());
    }
}
