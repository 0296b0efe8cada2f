package com.talrovex.video.network;

import okhttp3.OkHttpClient;

/**
 * Client for hosts outside the app's server: it shares the main client's connections but sends
 * neither the app's headers nor the login token.
 */
public class OkHttpClientProviderOut {

    private static OkHttpClient client;

    public static synchronized OkHttpClient get() {
        if (client == null) {
            OkHttpClient.Builder builder = OkHttpClientProvider.get().newBuilder();
            builder.interceptors().clear();
            client = builder.build();
        }
        return client;
    }
}
