package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.view.FmAudioDetailFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M23: an FM audio's detail page; a guest's upvote goes to the server and to the LocalStore "upvote" table; 评论 turns to the comments. */
@RunWith(RobolectricTestRunner.class)
public class FmAudioDetailJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void audioDetailShowsTheAudioAndAGuestUpvoteIsKeptLocally() throws Exception {
        MainActivity activity = StartSupport.startMain();
        AppPreferences.getInstance().clearLoginToken();

        FmPageJumpUtil.gotoAudioDetailFragment("4102", activity, "test");
        BaseFragment detail = StartSupport.shown(activity.getLastFragment());
        assertTrue(detail instanceof FmAudioDetailFragment);
        StartSupport.awaitText(activity, "第2期：夜景与咖啡");
        assertFalse("a column card for an audio without a column", detail.getView().findViewById(R.id.special_title).isShown());
        TextView count = detail.getView().findViewById(R.id.number_of_upvote);
        String before = count.getText().toString();

        detail.getView().findViewById(R.id.upvote_layout).performClick();

        assertTrue(idleUntil(() -> LocalStore.getInstance(activity).hasGuid("upvote", "4102")));
        assertTrue(Integer.parseInt(count.getText().toString()) == Integer.parseInt(before) + 1);

        // the 详情/评论 strip under the player turns to the comments
        StartSupport.tap((View) StartSupport.awaitText(detail.getView().findViewById(R.id.sliding_tab_layout), "评论").getParent());
        assertTrue(idleUntil(() -> ((ViewPager) detail.getView().findViewById(R.id.viewpager)).getCurrentItem() == 1));
    }
}
