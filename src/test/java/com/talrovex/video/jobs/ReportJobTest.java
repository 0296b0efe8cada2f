/*
 * Opens article 6001 through openReport, follows its more menu to the report dialog, and checks
 * two submissions. The preset reason goes through and shows the success toast. The other reason
 * with a one-character text is refused with the minimum-length toast.
 */
package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.report.ReportDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** N18: reporting an article from its "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** Opens article 6001, its "more" menu and 举报; returns the report dialog's view. */
    private static View openReport() throws InterruptedException {
        ArticleContentFragment article = open(ArticleContentFragment.newInstance(6001));
        StartSupport.awaitArticleDrawn(article);
        article.getView().findViewById(R.id.rightMore).performClick();
        // The more menu is a PopupWindow, not part of the fragment's view tree, so it is found
        // through the application's shadow as the latest popup shown.
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.more_report_text).performClick();
        // A one-element array lets the lambda keep the dialog it finds, because a lambda cannot
        // assign a local variable.
        Fragment[] dialog = new Fragment[1];
        // The dialog is looked up with its class name as the tag. The wait also requires its view,
        // so the getView() returned below has already been created.
        assertTrue(idleUntil(() -> (dialog[0] = article.requireFragmentManager()
                .findFragmentByTag(ReportDialogFragment.class.getName())) != null && dialog[0].getView() != null));
        return dialog[0].getView();
    }

    /** N18: the preselected reason (ad or spam) is sent and the server's answer says so. */
    @Test
    public void reportWithPresetReasonIsSent() throws Exception {
        View report = openReport();
        assertFalse("an unset title shows", StartSupport.shows(report, "标题"));

        StartSupport.tap(report.findViewById(R.id.confirm));

        assertTrue(idleUntil(() -> toasted("举报成功")));
    }

    /** N18: "other" needs at least two characters. */
    @Test
    public void otherReasonNeedsTwoCharacters() throws Exception {
        View report = openReport();

        report.findViewById(R.id.other).performClick();
        ((EditText) report.findViewById(R.id.other_content)).setText("差");
        report.findViewById(R.id.confirm).performClick();

        assertTrue(idleUntil(() -> toasted("最少输入两个字")));
    }
}
