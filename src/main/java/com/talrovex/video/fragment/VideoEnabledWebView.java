/*
 * Extends WebView so that each of its four load methods first exposes an empty Java object to page
 * JavaScript under a fixed name. A per-instance flag makes the registration happen once, on the
 * first load. Setting any WebChromeClient also turns JavaScript on.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoEnabledWebView extends WebView {
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * Stays true after the first load call, so later loads skip addJavascriptInterface.
     */
    private boolean jsInterfaceAdded = false;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Registers the marker interface only once, before the first load
    private void injectJavascriptInterface() {
        System.out.println(jsInterfaceAdded);
        if (!this.jsInterfaceAdded) {
            addJavascriptInterface(new Object() {
            }, "_VideoEnabledWebView");
            this.jsInterfaceAdded = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        injectJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        injectJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        injectJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        injectJavascriptInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is enabled for every client passed in, not only for
        // VideoEnabledWebChromeClient instances.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            VideoEnabledWebChromeClient videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
