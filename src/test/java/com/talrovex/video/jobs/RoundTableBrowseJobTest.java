package com.talrovex.video.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.chat.fragment.CommunityFragment;
import com.talrovex.video.chat.fragment.MyRoundTableFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M26: the 知识社区 tab lists the live and upcoming round tables (lists/round_table); 我的 → 我的小圆桌 opens one's own. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableBrowseJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void communityTabShowsLiveAndUpcomingRoundTables() throws Exception {
        MainActivity activity = StartSupport.startMain();

        StartSupport.tap(activity.findViewById(R.id.tab2));
        // a live row's title lies on the first screen, under its small tag and avatar
        assertTrue("row title off the first screen",
                StartSupport.communityText(activity, "聊聊在家做咖啡").getGlobalVisibleRect(new Rect()));
        // The live tables sit in the 热聊中 row at the top; the upcoming one is a row further down the list.
        for (Fragment page : activity.getMainFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof CommunityFragment) {
                assertFalse("error strip over the loaded list", page.getView().findViewById(R.id.empty_layout).isShown());
                RecyclerView rows = page.getView().findViewById(R.id.recycler_view);
                for (int p = 0; p < rows.getAdapter().getItemCount()
                        && StartSupport.shownText(rows, "夜景拍摄答疑") == null; p++) {
                    rows.scrollToPosition(p);
                    StartSupport.idleUntil(() -> true);
                }
            }
        }
        assertNotNull(StartSupport.communityText(activity, "夜景拍摄答疑"));

        StartSupport.signIn(StartSupport.PHONE);
        BaseFragment mine = StartSupport.openFromMine(activity, R.id.my_video_layout);
        assertTrue(mine instanceof MyRoundTableFragment);
        assertFalse("placeholder title", StartSupport.shows(mine.getView(), "标题"));
        // an upcoming table's row title has a colour one sees
        assertTrue("row title drawn clear",
                Color.alpha(StartSupport.awaitText(mine.getView(), "夜景拍摄答疑").getCurrentTextColor()) > 0);
    }
}
