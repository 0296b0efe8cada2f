package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.video.fragment.VideoRecommendFragment;
import com.talrovex.video.video.fragment.VideoTabFragment;
import com.talrovex.video.video.fragment.VideoTopicFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1: the home tab shows the category tabs ("推荐" first), hot words in the search box, the watch entry and the feed from lists/home; M7: a topic group's 更多 opens the topic. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void homeTabShowsCategoriesAndTheFeed() throws Exception {
        MainActivity activity = StartSupport.startMain();
        VideoTabFragment home = (VideoTabFragment) ((MainFragment) activity.getMainFragment()).getFragments().get(0);

        // 推荐 + the three served categories, one page each
        assertTrue(idleUntil(() -> home.getClassifyList().size() == 4));
        assertEquals("推荐", home.getClassifyList().get(0).getClassify());
        assertEquals("风光", home.getClassifyList().get(1).getClassify());
        assertTrue(home.getFragments().get(0) instanceof VideoRecommendFragment);

        // the feed's rows arrive and a served video title shows in them
        VideoRecommendFragment feed = (VideoRecommendFragment) home.getFragments().get(0);
        boolean shown = idleUntil(() -> feed.getView() != null
                && ((RecyclerView) feed.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 3
                && StartSupport.shownText(feed.getView(), "城市夜景延时摄影") != null);
        assertTrue("rows: " + (feed.getView() == null ? "no view" : ((RecyclerView) feed.getView()
                .findViewById(R.id.recyclerview)).getAdapter().getItemCount() + " " + StartSupport.texts(home.getView())), shown);

        // the search box's rows show the served hot words as its hint
        RecyclerView words = home.getView().findViewById(R.id.search_recycler);
        assertTrue(idleUntil(() -> words.getChildCount() > 0));
        TextView word = words.getChildAt(0).findViewById(R.id.search_text);
        assertTrue("hint covered by \"" + word.getText() + "\"", word.getText().length() == 0
                && "手冲咖啡 夜景 构图".contains(word.getHint()));
        // the hot words lie whole on the window and the watch entry on it, as laid out; it opens the watch page
        assertTrue("hot words cut off", StartSupport.wholeOnWindow(words));
        StartSupport.tap(home.getView().findViewById(R.id.watch_entry));
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof WebViewFragment));
        activity.getLastFragment().dismiss();

        RecyclerView rows = feed.getView().findViewById(R.id.recyclerview);
        View[] more = new View[1];
        for (int i = 0; more[0] == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idleUntil(() -> (more[0] = rows.findViewById(R.id.group_more)) != null);
        }
        more[0].performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoTopicFragment));
    }
}
