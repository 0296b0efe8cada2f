/*
 * Walks one listener through joining a live round table under Robolectric, against a server
 * started once for the class. It grants microphone permission, signs in, opens the second tab and
 * taps the table's row. It then waits for the chat room fragment to be resumed and checks the
 * raise-hand control: that it is visible, that it has an icon and where it sits. Finally it taps
 * the control and checks three results: the toast, the cancel control, and the server's listener
 * list.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.chat.fragment.ChatRoomFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M29: a listener taps a live round table in 知识社区, enters its room (its socket joins by channel id) and raises a hand. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableJoinJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void listenerEntersTheLiveRoomAndRaisesAHand() throws Exception {
        // Granted on the application shadow before any screen starts, so the permission is already
        // held when the room opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = StartSupport.startMain();
        StartSupport.tap(activity.findViewById(R.id.tab2));
        StartSupport.tap(StartSupport.rowOf(StartSupport.communityText(activity, "聊聊在家做咖啡")));

        // Both parts are needed: the fragment can be on top before it is resumed, and its view is
        // read right after.
        assertTrue("the room did not open", idleUntil(() -> activity.getLastFragment() instanceof ChatRoomFragment
                && activity.getLastFragment().isResumed()));
        View room = activity.getLastFragment().getView();
        TextView handsUp = room.findViewById(R.id.hands_up);
        // isShown is true only once the view and every ancestor are visible.
        assertTrue(idleUntil(handsUp::isShown));
        assertFalse("a listener is offered the raised hands", room.findViewById(R.id.apply_on_voice_title).isShown());
        // Index 0 of getCompoundDrawables is the left drawable.
        assertTrue("举手 has no face", handsUp.getCompoundDrawables()[0] != null);
        StartSupport.readsDown(room, R.id.title, R.id.recyclerview, R.id.hands_up); // the table's title on top, 举手 under the speakers
        StartSupport.tap(handsUp);

        // Polls because the toast appears only after the request is handled.
        assertTrue(idleUntil(() -> "上麦申请已发送，等待主讲人通过".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, room.findViewById(R.id.cancel_hands_up).getVisibility());
        // the room's WebSocket was let in, so the server counts the listener as present
        assertTrue(idleUntil(() -> StartSupport.serverGet("/v1/round_table/listen/user/list?round_table_guid=rt5001")
                .toString().contains("\"is_online\":true")));
    }
}
