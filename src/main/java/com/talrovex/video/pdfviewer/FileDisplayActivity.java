/*
 * Shows a remote document. onCreate reads the url and title extras and starts FileDownloader. When
 * the download succeeds, the saved file is handed to the SuperFileView. The downloader's
 * onDownLoad callback records the target file, and finish deletes it, so the local copy lasts only
 * while the screen is open.
 */
package com.talrovex.video.pdfviewer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.widget.ToastHelper;

import java.io.File;

public class FileDisplayActivity extends Activity {
    public static final String TAG = "FileDisplayActivity";
    @BindView(R.id.pdfView)
    SuperFileView mPdfView;
    String title;
    TextView titleView;
    ImageView backButton;
    String url;
    /**
     * Set by the downloader before any bytes are written, so after a failure it can point to a
     * partial file; finish still deletes it.
     */
    File downloadedFile;

    void setupHeader() {
        titleView.setText(title);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.black));
        backButton.setImageResource(R.drawable.ic_back_dark);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Both back handlers end here, so the downloaded file is removed before the activity closes.
     */
    @Override
    public void finish() {
        if (downloadedFile != null) {
            downloadedFile.delete();
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        // Binding must follow setContentView so the views exist. It fills mPdfView and attaches a
        // click handler to the back view.
        ButterKnife.bind(this, this);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        url = getIntent().getStringExtra("url");
        Log.e("tbs", "url is :" + url);
        title = getIntent().getStringExtra("title");


        setupHeader();
        // Replaces the click listener that ButterKnife bound to the same back view; both paths end
        // in finish.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDisplayActivity.this.finish();
            }
        });
        mPdfView.prepare();
        FileDownloader.download(url, new DownLoadStateListener() {
            @Override
            public void onDownLoad(File outPutFileDir) {
                downloadedFile = new File(outPutFileDir.getPath());
            }

            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                ToastHelper.showShortToast("加载失败，请重试");
            }

            @Override
            public void onDownloadSuccess() {
                // Runs on this activity's main looper, after onDownLoad has already stored the
                // file.
                mPdfView.displayFile(downloadedFile);

            }
        });
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        AppLogger.debug(TAG, "FileDisplayActivity-->onDestroy");
        // Releases the viewer that onCreate prepared.
        if (mPdfView != null) {
            mPdfView.release();
        }
    }


}
