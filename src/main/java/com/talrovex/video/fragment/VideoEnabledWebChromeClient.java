/*
 * Swaps a WebView page for its full-screen video and back again. onShowCustomView stores the view
 * it is offered and that view's callback, hides the page view, and fills the video container with
 * the view. onHideCustomView undoes those steps and then tells the WebView through the stored
 * callback. Both handlers check isVideoFullscreen first, so each show gets at most one hide. The
 * optional ToggledFullscreenCallback hears true or false only after the views have changed.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Lets a page's HTML5 video go full screen: the video view the WebView offers is shown in
 * activityVideoView while activityNonVideoView (the page) is hidden, and put back when the page
 * or the user leaves full screen. The callback hears each change. The page's WebView is passed
 * by every caller, but the client needs nothing from it.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    /**
     * True between an accepted show and the next hide.
     */
    private boolean isVideoFullscreen;
    /**
     * Kept only so that onHideCustomView can remove this exact view from the container.
     */
    private View videoViewContainer;
    private CustomViewCallback videoViewCallback;
    private VideoEnabledWebView.ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(VideoEnabledWebView.ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while one is already on screen is refused by reporting that view hidden at
        // once, so the WebView never has two custom views open.
        if (isVideoFullscreen) {
            callback.onCustomViewHidden();
            return;
        }
        isVideoFullscreen = true;
        videoViewContainer = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is not used; the request is handled like any other show.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing on screen is ignored, so listeners never hear false twice in a row.
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoViewContainer);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // Tells the WebView its video view is gone so it can leave full-screen playback; this
            // runs after the page is visible again.
            videoViewCallback.onCustomViewHidden();
        }
        // Cleared so the next show starts fresh and the old view is no longer held.
        videoViewContainer = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view given, the platform's default progress view is used instead.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
