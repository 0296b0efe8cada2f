/*
 * Downloads a file from a URL to a local path on a pooled worker thread and reports progress
 * through a caller-supplied Handler. download records the URL in downloadingUrls so that a second
 * request for a listed URL is ignored. The worker then posts message codes in a fixed order: 0
 * with the URL at the start, 1 with the percent in arg1 while bytes arrive, then either 2 with the
 * URL on completion or 3 on a 404 or an I/O failure. The URL leaves downloadingUrls only on the
 * completion path.
 */
package com.talrovex.video.widget.service;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载apk的工具类
 */
public class ApkDownloader {

    private TaskExecutor taskExecutor = new TaskExecutor();
    /**
     * Maps each URL being downloaded to its save path; entries are added on the caller's thread
     * and removed on the worker thread.
     */
    public volatile HashMap<String, String> downloadingUrls = new HashMap<>();
    private Handler handler;

    /**
     * Wraps a thread pool whose threads are named ThreadPool#1, ThreadPool#2 and so on, counted
     * per executor.
     */
    static class TaskExecutor {
        private ThreadPoolExecutor executor;
        private final AtomicBoolean cancelled = new AtomicBoolean(false);

        public TaskExecutor() {
            final ThreadFactory threadFactory = new ThreadFactory() {
                private final AtomicInteger threadNumber = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ThreadPool#" + threadNumber.getAndIncrement());
                }
            };
            // allowCoreThreadTimeOut exists from API 9, so newer systems get ten core threads that
            // exit after 60 idle seconds. Older ones keep two core threads, and because the
            // LinkedBlockingQueue is unbounded, extra tasks wait in the queue instead of growing
            // the pool.
            if (Build.VERSION.SDK_INT > 8) {
                executor = new ThreadPoolExecutor(10, 10,
                        60L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(), threadFactory);
                executor.allowCoreThreadTimeOut(true);
            } else {
                executor = new ThreadPoolExecutor(2, 10,
                        60L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(), threadFactory);
            }
        }

        public void execute(Runnable r) {
            executor.execute(r);
        }
    }

    public ApkDownloader(Handler handler) {
        if (handler == null) {
            throw new IllegalArgumentException("handler不能为空");
        }
        this.handler = handler;
    }

    public void download(final String apkUrl, final String savePath) {
        if (downloadingUrls.containsKey(apkUrl))
            return;
        downloadingUrls.put(apkUrl, savePath);
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream stream = null;
                FileOutputStream fos = null;
                int percent = 0;
                handler.sendMessage(handler.obtainMessage(0, apkUrl));
                try {
                    URL url = new URL(apkUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDefaultUseCaches(false);
                    conn.setConnectTimeout(200 * 1000);
                    conn.setReadTimeout(200 * 1000);
                    conn.connect();
                    int code = conn.getResponseCode();
                    // Only 404 is checked here; for other error codes
                    // HttpURLConnection.getInputStream throws an IOException, which ends in the
                    // same failure message 3.
                    if (code == 404) {
                        handler.sendMessage(handler.obtainMessage(3));
                        return;
                    }
                    stream = conn.getInputStream();
                    int length = conn.getContentLength();
                    // A length of -1 or 0 means no usable Content-Length was sent; the download
                    // still runs, but the reported percent stays at 0.
                    if (length <= 0) {
                        Log.i("tag", "无法获取文件的大小");
                    }
                    if (stream == null) {
                        Log.i("tag", "stream is null");
                    }
                    fos = new FileOutputStream(new File(savePath), false);
                    byte[] buf = new byte[1024 * 1024 * 3];
                    int ch = -1;
                    long count = 0;
                    int update = 0;
                    while ((ch = stream.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                        count += ch;
                        percent = length > 0 ? (int) (count * 100 / length) : 0;
                        // Throttles progress messages: the first read always reports, and after
                        // that a report goes out only when percent passes the counter, which rises
                        // by one per report. For a 10 MB file read in 3 MB chunks, percent goes
                        // 30, 60, 90, 100, each one is reported, and update ends at 4.
                        if (update == 0 || percent > update) {
                            update++;
                            handler.sendMessage(handler.obtainMessage(1, percent, 0, url));
                        }
                    }
                    // Without a known length, a stream read to its end counts as finished.
                    if (length <= 0) {
                        percent = 100;
                    }
                    // With a known length, integer division reaches 100 only once count reaches
                    // length; for example, 9,999,999 of 10,000,000 bytes is still 99.
                    if (percent == 100) {
                        downloadingUrls.remove(apkUrl);
                        handler.sendMessage(handler.obtainMessage(2, apkUrl));
                    }
                    fos.flush();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(3));
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(3));
                } finally {
                    // Resources close in reverse order of opening, and each close is guarded so
                    // that one failing close does not skip the rest; the connection is released
                    // last.
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null)
                        conn.disconnect();
                }
            }
        });
    }
}
