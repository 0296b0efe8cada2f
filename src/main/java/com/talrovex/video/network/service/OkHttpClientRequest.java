/*
 * Sends plain OkHttp requests outside Retrofit and returns the raw body as a String. Only the two
 * map-taking get variants add the addHeaders set and use the client from OkHttpClientProvider.
 * post and the URL-only get build a bare request on a fresh OkHttpClient. On failure, post throws,
 * the blocking map get returns null and the URL-only get returns an empty string.
 */
package com.talrovex.video.network.service;

import android.os.Build;
import android.util.Log;

import com.talrovex.video.network.OkHttpClientProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientRequest {
    /**
     * Returns a new builder on every call, leaving the caller to set the URL. addHeader appends,
     * so adding any of these names again sends the header twice.
     */
    public static Request.Builder addHeaders() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("platform", "2");
        builder.addHeader("phoneModel", Build.MODEL);
        builder.addHeader("systemVersion", Build.VERSION.RELEASE);
        builder.addHeader("appVersion", "3.2.0");
        return builder;
    }

    public static String post(String url, RequestBody body) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        Response response = client.newCall(request).execute();
        // Closes the response before throwing, because the caller never receives it and could not
        // close it.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        } else {
            return response.body().string();
        }
    }

    /**
     * Blocks the calling thread, so it must not run on the Android main thread. It returns the
     * body even for non-2xx statuses, since isSuccessful is not checked here.
     */
    public static String get(String url, HashMap<String, String> hashMap) {
        StringBuilder tmpParams = new StringBuilder();
        try {
            // 处理参数
            int pos = 0;
            for (String key : hashMap.keySet()) {
                if (pos > 0) {
                    tmpParams.append("&");
                }
                // Only values are URL-encoded and keys go in as given. For example, {q="a b"}
                // gives q=a+b. A null value makes encode throw, which ends in the catch below and
                // returns null.
                tmpParams.append(String.format("%s=%s", key, URLEncoder.encode(hashMap.get(key), "utf-8")));
                pos++;
            }
            // An empty map still leaves a trailing "?", as in base?. Parameter order follows
            // HashMap iteration order.
            String requestUrl = String.format("%s?%s", url, tmpParams.toString());
            Request.Builder builder = addHeaders();
            builder.url(requestUrl);
            Request request = builder.build();
            OkHttpClient client = OkHttpClientProvider.get();
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            Log.e("OkHttpClientRequest", e.toString());
        }

        return null;
    }

    /**
     * The IOException thrown for a non-2xx status is caught just below, so every failure ends in
     * an empty string rather than an exception.
     */
    public static String get(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void get(String url, HashMap<String, String> hashMap, Callback callback) {
        StringBuilder tmpParams = new StringBuilder();
        try {
            // 处理参数
            int pos = 0;
            for (String key : hashMap.keySet()) {
                if (pos > 0) {
                    tmpParams.append("&");
                }
                tmpParams.append(String.format("%s=%s", key, URLEncoder.encode(hashMap.get(key), "utf-8")));
                pos++;
            }
            String requestUrl = String.format("%s?%s", url, tmpParams.toString());
            Request.Builder builder = addHeaders();
            builder.url(requestUrl);
            Request request = builder.build();

            OkHttpClient client = OkHttpClientProvider.get();
            // Returns at once and OkHttp runs the callback on its own worker thread. If building
            // the URL throws first, the callback is never called.
            client.newCall(request).enqueue(callback);

        } catch (Exception e) {
            Log.e("OkHttpClientRequest", e.toString());
        }
    }

}
