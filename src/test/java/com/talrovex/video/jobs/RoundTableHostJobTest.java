package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.chat.fragment.ChatRoomFragment;
import com.talrovex.video.chat.fragment.RoundTableDetailFragment;
import com.talrovex.video.fragment.BaseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * M30: the host of a live table enters it from 知识社区 and ends it; the confirmation names the consequence, and the
 * closed room returns the host to the table's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTableHostJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void hostAsksToEndTheTableAndIsAskedToConfirm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = StartSupport.startMain();
        StartSupport.signIn("13800000003"); // 陈老师

        StartSupport.tap(activity.findViewById(R.id.tab2));
        StartSupport.tap(StartSupport.rowOf(StartSupport.communityText(activity, "聊聊在家做咖啡")));

        assertTrue("the room did not open", idleUntil(() -> activity.getLastFragment() instanceof ChatRoomFragment));
        BaseFragment room = StartSupport.shown(activity.getLastFragment());
        View finish = room.getView().findViewById(R.id.finish_room);
        assertTrue(idleUntil(finish::isShown));
        // the room's WebSocket (joined by channel id) was let in: the host is on the mic and present
        assertTrue(idleUntil(() -> StartSupport.serverGet("/v1/round_table/go_microphone/user/list?round_table_guid=rt5001")
                .toString().contains("\"is_online\":true")));
        StartSupport.tap(room.getView().findViewById(R.id.open_voice)); // the host mutes the mic
        assertTrue(idleUntil(() -> StartSupport.toasted("已静音")));
        StartSupport.tap(finish);

        String ask = "结束小圆桌后，所有人将会自动退出，不可再进入，确定结束？";
        Fragment[] confirm = new Fragment[1];
        assertTrue(idleUntil(() -> room.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && StartSupport.shownText((confirm[0] = f).getView(), ask) != null)));
        confirm[0].getView().findViewById(R.id.agree).performClick();

        assertTrue("the closed room stays", idleUntil(() -> activity.getLastFragment() instanceof RoundTableDetailFragment));
        StartSupport.awaitText(activity, "该小圆桌已结束");
    }
}
