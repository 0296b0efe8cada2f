package com.talrovex.video.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.video.fragment.VideoSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** M19: the video search screen lists the search server's videos for a keyword, keeps its history in the LocalStore and refuses an empty query. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void searchKeepsTheKeywordInTheStoredHistory() throws Exception {
        MainActivity activity = StartSupport.startMain();
        View root = StartSupport.open(activity, new VideoSearchFragment()).getView();
        EditText edit = root.findViewById(R.id.searchEdit);

        edit.setText("  robots ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ViewGroup history = root.findViewById(R.id.history_search_layout);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("robots", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals(Collections.singletonList("robots"), LocalStore.getInstance(activity).getVideoSearchHistory());

        // the search server has no video for it: the no-result view shows whole on the page; a keyword's videos
        // are listed, and the next keyword's replace them
        TextView none = StartSupport.awaitText(root, "没有找到相关视频");
        assertTrue("no-result text cut off", StartSupport.wholeOnWindow(none));
        edit.setText("夜景");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartSupport.awaitText(root, "城市夜景延时摄影");
        assertNull(StartSupport.shownText(root, "没有找到相关视频"));
        assertNull("a review status on a search result", StartSupport.shownText(root, "审核"));
        edit.setText("咖啡");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartSupport.awaitText(root, "三分钟学会手冲咖啡");
        assertNull(StartSupport.shownText(root, "城市夜景延时摄影"));

        // 返回 closes the page; opened again, it shows no dead 取消 and its history chips lie whole on the window
        // as laid out; a chip searches its keyword again
        StartSupport.tap(root.findViewById(R.id.back));
        View again = StartSupport.open(activity, new VideoSearchFragment()).getView();
        TextView chip = StartSupport.awaitText(again.findViewById(R.id.history_search_layout), "夜景");
        assertNull(StartSupport.shownText(again, activity.getString(R.string.cancel)));
        assertTrue("history chip cut off", StartSupport.wholeOnWindow(chip));
        StartSupport.tap(chip);
        StartSupport.awaitText(again, "城市夜景延时摄影");
    }

    @Test
    public void anEmptyQueryIsRefusedWithAToast() throws Exception {
        MainActivity activity = StartSupport.startMain();
        View root = StartSupport.open(activity, new VideoSearchFragment()).getView();
        EditText edit = root.findViewById(R.id.searchEdit);

        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(StartSupport.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.search_empty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(LocalStore.getInstance(activity).getVideoSearchHistory().isEmpty());
    }
}
