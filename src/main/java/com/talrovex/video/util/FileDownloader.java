/*
 * Downloads a URL in the background with OkHttp and streams the response body into a named file
 * under a directory, creating the directory first if it does not exist.
 */
package com.talrovex.video.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class FileDownloader {

    /**
     * 下载文件
     *
     * @param url
     * @param dir
     * @param fileName
     */
    public static void downloadFile(String url, final String dir, final String fileName) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // enqueue returns at once, so downloadFile finishes before any bytes arrive and gives the
        // caller no result. A failed request reaches only the empty onFailure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // A non-2xx response writes no file, and the finally block still closes the
                    // response.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    File dirFile = new File(dir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    File file = new File(dirFile, fileName);
                    // The sink writes the file from the start, replacing any earlier file of that
                    // name.
                    Sink fileSink = Okio.sink(file);
                    sink = Okio.buffer(fileSink);
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }
}
