/*
 * Opens the app's professional-section screens from static calls. Each method builds a fragment
 * and passes it, with a tag, to startFragment on the caller's activity. Every method casts the
 * Context to BaseActivity, so callers must pass a BaseActivity or the cast throws
 * ClassCastException. Report and data screens choose between a native fragment and a web page
 * depending on the isTmtPro preference. Courseware, events and exclusive pages load titled web
 * views whose address is baseUrl plus a path.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.pro.BookFragment;
import com.talrovex.video.fragment.pro.ClassFragment;
import com.talrovex.video.fragment.pro.DataFragment;
import com.talrovex.video.fragment.pro.NoticeFragment;
import com.talrovex.video.fragment.pro.ProBuyFragment;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.pro.ReportFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;
import com.talrovex.video.util.AppPreferences;

public class ProNavigator {

    /**
     * Set once by the static initializer when the class is first loaded, so changing debug mode
     * later does not change it for the rest of the process.
     */
    static String baseUrl;

    static {
        // Runs on first use of the class, so AppPreferences must already be usable at that point.
        if (AppPreferences.getInstance().getDebugMode()) {
            baseUrl = "http://t2.testing.example/pro";
        } else {
            baseUrl = "http://m.portal.example/pro";
        }
    }

    public static void openReport(Context context) {
        // With isTmtPro true a native ReportFragment opens; otherwise a web view loads the report
        // page. Its address is chosen from the debug flag read at each call, unlike baseUrl, which
        // is fixed at class load.
        if (AppPreferences.getInstance().isTmtPro()) {
            ReportFragment reportFragment = new ReportFragment();
            ((BaseActivity)context).startFragment(reportFragment, ReportFragment.class.getName());
        } else {
            boolean b = AppPreferences.getInstance().getDebugMode();
            WebViewFragment fragment = WebViewFragment.newInstance(b ? "http://t2.testing.example/base/data/report/" : "http://m.portal.example/base/data/report/");
            ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
        }
    }

    public static void openData(Context context) {
        // Same choice as openReport: a native DataFragment for isTmtPro users, otherwise a web
        // view whose address follows the debug flag read now.
        if (AppPreferences.getInstance().isTmtPro()) {
            DataFragment dataFragment = new DataFragment();
            ((BaseActivity)context).startFragment(dataFragment, DataFragment.class.getName());
        } else {
            boolean b = AppPreferences.getInstance().getDebugMode();
            WebViewFragment fragment = WebViewFragment.newInstance(b ? "http://t2.testing.example/base/data/product/" : "http://m.portal.example/base/data/product/");
            ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
        }
    }

    public static void openClass(Context context) {
        ClassFragment classFragment = new ClassFragment();
        ((BaseActivity)context).startFragment(classFragment, ClassFragment.class.getName());
    }

    public static void openBook(Context context) {
        BookFragment bookFragment = new BookFragment();
        ((BaseActivity)context).startFragment(bookFragment, BookFragment.class.getName());
    }

    public static void openCourseware(Context context) {
        ProWebviewFragmentWithTitle courseFragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/courseware", "精彩课件");
        ((BaseActivity)context).startFragment(courseFragment, "courseFragment");
    }

    public static void openEvents(Context context) {
        ProWebviewFragmentWithTitle eventFragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/events", "线下活动");
        ((BaseActivity)context).startFragment(eventFragment, "eventFragment");
    }

    public static void openExclusive(Context context) {
        ProWebviewFragmentWithTitle exclusiveFragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/exclusive", "专业内参");
        ((BaseActivity)context).startFragment(exclusiveFragment, "exclusiveFragment");
    }

    public static void openNotice(Context context){
        NoticeFragment noticeFragment = new NoticeFragment();
        ((BaseActivity)context).startFragment(noticeFragment, "NoticeFragment");
    }

    public static void openProBuy(Context context) {
        ProBuyFragment proBuyFragment = new ProBuyFragment();
        ((BaseActivity)context).startFragment(proBuyFragment, "ProBuyFragment");
    }

    /**
     * Passes an empty tag, unlike the other methods, which name their fragments.
     */
    public static void openQuestionList(Context context) {
        ((BaseActivity) context).startFragment(QuestionListFragment.newInstance(true), "");
    }

}
