/*
 * Downloads a URL to external storage with OkHttp and reports progress to a DownLoadStateListener.
 * The request runs on an OkHttp background thread, which calls onDownLoad and onDownloading
 * directly. The final success or failure is posted through a Handler, so it reaches the thread
 * that called download. The file is named after the last path segment of the URL, and an existing
 * file with that name is overwritten.
 */
package com.talrovex.video.pdfviewer;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.talrovex.video.widget.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public static void download(final String url, final DownLoadStateListener listener) {
        // The Handler is bound to the caller's looper, so download must be called on a thread that
        // has one, such as the main thread.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 0 means success and 1 means failure; any other value is ignored.
                    case 0:
                        listener.onDownloadSuccess();
                        break;
                    case 1:
                        listener.onDownloadFailed();
                    default:
                        break;
                }
            }
        };
        // A null url shows a toast and returns before onDownLoadStart, so no listener method is
        // called.
        if (url == null) {
            ToastHelper.showShortToast("url不能为空");
            return;
        }

        listener.onDownLoadStart();
        final long time = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + time);
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        final Request request = builder.build();
        final OkHttpClient mOkHttpClient = client;
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
                Log.i("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                try {
                    is = response.body().byteStream();
                    // A status outside 200 to 299 becomes an IOException, so the catch below
                    // reports failure through message 1.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long fileSize = response.body().contentLength();
                    long sum = 0;
                    // A url ending in docs/report.pdf saves as report.pdf in the storage root; a
                    // url with no slash uses the whole string as the file name.
                    File file = new File(savePath, url.substring(url.lastIndexOf("/") + 1));
                    // Called before writing, so the listener knows the target even if the copy
                    // later fails.
                    listener.onDownLoad(file);

                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the size is unknown, which gives a progress of
                        // 0. Otherwise, for example, 1024 of 4096 bytes gives 25.
                        int progress = fileSize > 0 ? (int) (sum * 1.0f / fileSize * 100) : 0;
                        //下载中
                        listener.onDownloading(progress);

                    }
                    fos.flush();
                    // 下载完成
                    handler.sendEmptyMessage(0);
                    Log.i("DOWNLOAD", "download success");
                    Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - time));

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                    Log.i("DOWNLOAD", "download failed");
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
}
