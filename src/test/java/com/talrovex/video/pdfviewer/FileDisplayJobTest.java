package com.talrovex.video.pdfviewer;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talrovex.video.StartSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

/** A40: the document viewer (FileDisplayActivity, started with a "url" and a "title" extra). */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /**
     * The viewer shows its title and fetches the url; when the download cannot be made it says 加载失败，请重试.
     * (A fetched PDF is drawn with the framework's PdfRenderer, which Robolectric cannot run.)
     */
    @Test
    public void failedDownloadAsksToRetry() throws Exception {
        String closedPort = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":1/report.pdf";
        FileDisplayActivity viewer = Robolectric.buildActivity(FileDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class)
                        .putExtra("url", closedPort).putExtra("title", "研究报告")).setup().get();

        assertTrue(idleUntil(() -> "加载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("研究报告", ((TextView) viewer.findViewById(butterknife.R.id.title)).getText().toString());
    }

    /** A40 rule: without a url nothing is downloaded and the viewer says so. */
    @Test
    public void missingUrlIsReported() throws Exception {
        Robolectric.buildActivity(FileDisplayActivity.class).setup();

        assertTrue(idleUntil(() -> "url不能为空".equals(ShadowToast.getTextOfLatestToast())));
    }
}
