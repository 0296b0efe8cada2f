package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.audio.OrderAudioDialogFragment;
import com.talrovex.video.fragment.audio.OrderOneYearDialogFragment;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.MyCourseFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;
import com.talrovex.video.fragment.question.SectionListFragment;
import com.talrovex.video.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestPayments;

/**
 * M24: an unbought course with free audio offers free listening, buy and Pro and lists its free section; free listening
 * opens its free sections; a bought course is listed in 我的课程. A25: a column's issue offers the issue and the column's year.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidAudioJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void unboughtCourseOffersFreeListeningAndPurchase() throws Exception {
        MainActivity activity = StartSupport.startMain();
        AppPreferences.getInstance().clearLoginToken();

        View page = StartSupport.open(activity, CourseDetailFragment.newInstance("4201")).getView();
        StartSupport.awaitText(activity, "咖啡创业72问");
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBuyNow).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBuyPro).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mFreeListen).getVisibility());
        assertTrue(idleUntil(() -> StartSupport.listShows(page, "人流与租金"))); // the free section, with its questioners

        page.findViewById(R.id.mFreeListen).performClick();

        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SectionListFragment));
        StartSupport.shown(activity.getLastFragment());
        StartSupport.awaitText(activity, "免费列表");
    }

    /** M24: a course the user bought (payments paid for this test) is listed under 我的课程's 已购买. */
    @Test
    public void boughtCourseIsListedInMyCourses() throws Exception {
        StartSupport.signIn("13800000003"); // 陈老师
        TestPayments.setPaid(true);
        try {
            StartSupport.serverPost("/v1/payment/generate_order", "goods_guid=4201&goods_num=1&pay_method=wallet");
        } finally {
            TestPayments.setPaid(false);
        }
        MainActivity activity = StartSupport.startMain();
        View list = StartSupport.open(activity, QuestionListFragment.newInstance(true)).getView();

        StartSupport.tap(StartSupport.awaitText(list, "我的课程"));
        View mine = StartSupport.awaitTop(activity, MyCourseFragment.class).getView();
        StartSupport.tap((View) StartSupport.awaitText(mine.findViewById(R.id.id_tab_layout), "已购买").getParent());
        StartSupport.drawFrame(activity); // the pager turns to the tapped tab as it is drawn

        StartSupport.awaitText(mine, "咖啡创业72问");
        StartSupport.awaitText(mine, "已更新72问");
    }

    @Test
    public void columnIssueOffersTheIssueAndTheYear() throws Exception {
        StartSupport.signIn("13800000004"); // 王五
        MainActivity activity = StartSupport.startMain();
        View page = StartSupport.open(activity, ColumnAudioDetailFragment.newInstance("4302", "4401")).getView();
        assertTrue(idleUntil(() -> StartSupport.listShows(page, "陈老师"))); // the issue's respondent

        page.findViewById(R.id.toBuyText).performClick();
        assertTrue(idleUntil(() -> dialog(activity, OrderAudioDialogFragment.class) != null));
        StartSupport.awaitText(dialog(activity, OrderAudioDialogFragment.class).getDialog().getWindow().getDecorView(), "元/期");
        dialog(activity, OrderAudioDialogFragment.class).getDialog().findViewById(R.id.order_one_year).performClick();

        assertTrue(idleUntil(() -> dialog(activity, OrderOneYearDialogFragment.class) != null));
    }

    /** M24: 我的课程 (the 72问 list's title-bar link) shows a signed-in user the subscriptions, not a login prompt. */
    @Test
    public void myCoursesOfferNoLoginToASignedInUser() throws Exception {
        StartSupport.signIn(StartSupport.PHONE);
        MainActivity activity = StartSupport.startMain();
        View list = StartSupport.open(activity, QuestionListFragment.newInstance(true)).getView();

        StartSupport.tap(list.findViewById(R.id.right_text));

        View courses = StartSupport.awaitTop(activity, MyCourseFragment.class).getView();
        StartSupport.awaitText(courses, "还没有订阅课程");
        assertFalse(StartSupport.texts(courses), StartSupport.shows(courses, "登录"));
    }

    /** The shown dialog of the given class on the activity, or null. */
    private static DialogFragment dialog(MainActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
