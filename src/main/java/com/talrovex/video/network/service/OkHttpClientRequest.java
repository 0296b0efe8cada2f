package com.talrovex.video.network.service;

import android.os.Build;
import android.util.Log;

import com.talrovex.video.network.OkHttpClientProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Callback;
import okhttp3.p;
import okhttp3.q;
import okhttp3.r;
import okhttp3.s;

public class OkHttpClientRequest {
    /**
     * Only the two map-taking get overloads start from these headers. post and get(url) build
     * their requests without them.
     */
    public static q.a addHeaders() {
        q.a builder = new q.a();
        builder.a("Connection", "keep-alive");
        builder.a("platform", "2");
        builder.a("phoneModel", Build.MODEL);
        builder.a("systemVersion", Build.VERSION.RELEASE);
        builder.a("appVersion", "3.2.0");
        return builder;
    }

    /**
     * Any response that isSuccessful rejects becomes an IOException carrying the response text,
     * and the caller must handle it.
     */
    public static String post(String url, r body) throws IOException {
        q.a builder = new q.a();
        builder.k(url);
        builder.g(body);
        q request = builder.b();
        p client = new p();
        s response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        } else {
            return response.a().string();
        }
    }

    /**
     * Returns null on any exception. That includes a null map value, which URLEncoder.encode
     * rejects. The body is returned without a status check.
     */
    public static String get(String url, HashMap<String, String> hashMap) {
        StringBuilder tmpParams = new StringBuilder();
        try {
            // 处理参数
            int pos = 0;
            // Pairs follow HashMap iteration order, not insertion order. Keys go in unencoded.
            // Example: {q: "a b&c"} gives url?q=a+b%26c.
            for (String key : hashMap.keySet()) {
                if (pos > 0) {
                    tmpParams.append("&");
                }
                tmpParams.append(String.format("%s=%s", key, URLEncoder.encode(hashMap.get(key), "utf-8")));
                pos++;
            }
            // An empty map yields "url?". This assumes url carries no query string of its own.
            String requestUrl = String.format("%s?%s", url, tmpParams.toString());
            q.a builder = addHeaders();
            builder.k(requestUrl);
            q request = builder.b();
            p client = OkHttpClientProvider.get();
            s response = client.newCall(request).execute();
            return response.a().string();
        } catch (Exception e) {
            Log.e("OkHttpClientRequest", e.toString());
        }

        return null;
    }

    /**
     * Returns "" on failure, where the map overload returns null.
     */
    public static String get(String url) {
        q.a builder = new q.a();
        builder.k(url);
        q request = builder.b();
        p client = new p();
        try {
            s response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                return response.a().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * If building the URL throws, the error is only logged and the callback is never invoked.
     */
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
            q.a builder = addHeaders();
            builder.k(requestUrl);
            q request = builder.b();

            p client = OkHttpClientProvider.get();
            client.newCall(request).enqueue(callback);

        } catch (Exception e) {
            Log.e("OkHttpClientRequest", e.toString());
        }
    }

}
