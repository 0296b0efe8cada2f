package com.talrovex.video.network;

import okhttp3.OkHttpClient;

/**
 * Client for the search service. Search is part of the app's own server, so it sends the same
 * headers and token as the main client and shares it.
 */
public class OkHttpClientProviderSearch {

    public static OkHttpClient get() {
        return OkHttpClientProvider.get();
    }
}
