/*
 * Builds a single OkHttpClient lazily and shares it. Its one interceptor rewrites each outgoing
 * request with the device headers and the current token before it is sent.
 */
package com.talrovex.video.network;

import android.os.Build;
import android.text.TextUtils;

import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient for the app's own server. Every request carries the device headers that
 * OkHttpClientRequest.addHeaders also sends, and, once logged in, the stored access token as
 * "Authorization: Bearer &lt;token&gt;".
 */
public class OkHttpClientProvider {

    private static OkHttpClient client;

    /**
     * Synchronized, so concurrent first calls still create only one client.
     */
    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new AppHeaders())
                    .build();
        }
        return client;
    }

    static class AppHeaders implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header replaces any value of the same name already on the request. String.valueOf
            // turns a null model or release into the text "null", because OkHttp rejects null
            // header values.
            Request.Builder builder = chain.request().newBuilder()
                    .header("platform", "2")
                    .header("phoneModel", String.valueOf(Build.MODEL))
                    .header("systemVersion", String.valueOf(Build.VERSION.RELEASE));
            String appVersion = AppUtils.getAppVersionName();
            if (!TextUtils.isEmpty(appVersion)) {
                builder.header("appVersion", appVersion);
            }
            // Read on every request, so a new or cleared token applies from the next call without
            // rebuilding the client.
            String token = AppPreferences.getInstance().getAccessToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        }
    }
}
