package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.video.fragment.VideoCategoryFragment;
import com.talrovex.video.video.fragment.VideoTabFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2: a category tab of the home page lists that category's videos; a card's "#category" chip opens its page. */
@RunWith(RobolectricTestRunner.class)
public class VideoCategoryJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void categoryTabListsItsVideosAndTheChipOpensTheCategoryPage() throws Exception {
        MainActivity activity = StartSupport.startMain();
        VideoTabFragment home = (VideoTabFragment) ((MainFragment) activity.getMainFragment()).getFragments().get(0);
        assertTrue(idleUntil(() -> home.getFragments().size() == 4));

        // swipe to "风光" (category 11): its video shows, a video of another category does not
        ((ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        VideoCategoryFragment category = (VideoCategoryFragment) home.getFragments().get(1);
        assertTrue(StartSupport.texts(home.getView()), idleUntil(() -> category.getView() != null
                && StartSupport.shownText(category.getView(), "城市夜景延时摄影") != null));
        assertNull(StartSupport.shownText(category.getView(), "三分钟学会手冲咖啡"));

        // the card's chip opens the category as a page of its own, titled "#风光"
        TextView chip = StartSupport.shownText(category.getView(), "#风光");
        chip.performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof VideoCategoryFragment
                && activity.getLastFragment().getView() != null));
        assertTrue(idleUntil(() -> StartSupport.shownText(activity.getLastFragment().getView(), "城市夜景延时摄影") != null));
        // the title lies whole on the window as laid out, beside 返回 and not under it
        View bar = activity.getLastFragment().getView().findViewById(R.id.id_title_bar);
        Rect title = new Rect(), back = new Rect();
        assertTrue(StartSupport.wholeOnWindow(bar.findViewById(R.id.title)) && bar.findViewById(R.id.title).getGlobalVisibleRect(title));
        assertTrue(bar.findViewById(R.id.back).getGlobalVisibleRect(back));
        assertFalse("title under 返回", Rect.intersects(title, back));
        assertEquals("#风光", ((TextView) bar.findViewById(R.id.title)).getText().toString());
    }
}
