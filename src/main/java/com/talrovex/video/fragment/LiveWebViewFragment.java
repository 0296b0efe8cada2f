/*
 * Hosts a web page in a fragment with a title bar, pull-to-refresh, sharing and full-screen HTML5
 * video. The factory methods put the URL and flags into the arguments, onCreate reads them back,
 * and onChildCreateView sets up the WebView, its page client and its chrome client before loading
 * the URL. On every page start a script is injected that reports the scroll offset through the
 * js_callback bridge; ScrollCallback passes that offset to handler, which enables pull-to-refresh
 * only at offset 0. A back press first leaves full-screen video, then steps back through page
 * history, then leaves the fragment. The EventBus texts "refresh" and "login_success" reload the
 * starting URL.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.UrlUtils;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.talrovex.video.widget.WebShareHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * onClick routes taps on the back view to back(), and onKey does the same for the back key; onKey
 * returns true for every key event, so it consumes all of them.
 */
public class LiveWebViewFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * The starting address taken from the arguments; refresh events reload this URL, not the page
     * currently shown.
     */
    String url;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    VideoEnabledWebView webView;
    @BindView(R.id.right_img)
    ImageView rightImg;

    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webViewContainer)
    LinearLayout webViewContainer;

    /**
     * Created in onChildCreateView, and back() dereferences it, so back() can only run after the
     * view has been created.
     */
    public VideoEnabledWebChromeClient webChromeClient;
    @BindView(R.id.videoView)
    FrameLayout videoView;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set after the first finished page when canJumpApp is true, so openShopLink runs at most once
     * per fragment instance.
     */
    private boolean hasJumpApp = false;
    /**
     * When true and there is no page history, back() installs a new MainFragment instead of
     * dismissing this one.
     */
    private boolean isSplash = false;
    /**
     * When true, the title bar and progress bar are hidden, status bar styling is skipped, and
     * links open in new fragments except for two exact addresses.
     */
    boolean noTitleBar = false;
    private boolean canJumpApp;
    /**
     * Holds the URL of the last finished page; share() passes it to the share helper.
     */
    private String shareUrl;

    private View view;
    private String sourceZhuge;

    /**
     * Called by the chrome client's full-screen callback with the new state.
     */
    private void setFullScreen(boolean video) {
        toggleFullScreen(video);
    }

    // Injects a scroll listener that reports the page's scroll offset to js_callback.
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler handler4 = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            StringBuilder js = new StringBuilder();
            // Reads the offset from documentElement and falls back to body, because the page may
            // report it on either element, then hands it to the js_callback bridge on every
            // scroll.
            js.append("(window.onscroll = function() {\n" +
                    "  var scrollTop = document.documentElement.scrollTop || document.body.scrollTop;\n" +
                    "" +
                    " window.js_callback.getScrollTop(scrollTop); })();\n"
            );
            // evaluateJavascript exists only from KITKAT; the result is ignored because the script
            // only installs a scroll handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js.toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            } else {
                webView.loadUrl(js.toString());
            }
        }
    };

    class ScrollCallback {

        @JavascriptInterface
        public void getScrollTop(int y) {
            // The offset becomes Message.what: a scrollTop of 240 disables pull-to-refresh, and 0
            // enables it again.
            handler.sendEmptyMessage(y);
        }
    }

    // Pull-to-refresh is only enabled while the page is scrolled to the top.
    @SuppressLint("HandlerLeak")
    WeakFragmentHandler<Fragment> handler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            int scrollTop = msg.what;

            mSwipeRefreshLayout.setEnabled(scrollTop == 0);
        }
    };

    /**
     * The argument keys must match the ones onCreate reads; a boolean left out reads as false.
     */
    public static LiveWebViewFragment newInstance(String url, boolean canJumpApp, boolean isSplash) {
        LiveWebViewFragment fragment = new LiveWebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putBoolean("canJumpApp", canJumpApp);
        b.putBoolean("isSplash", isSplash);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The only factory that sets noTitleBar.
     */
    public static LiveWebViewFragment newInstanceNoTitleBar(String url) {
        LiveWebViewFragment fragment = new LiveWebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putBoolean("noTitleBar", true);
        fragment.setArguments(b);
        return fragment;
    }

    public static LiveWebViewFragment newInstance(String url) {
        LiveWebViewFragment fragment = new LiveWebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        fragment.setArguments(b);
        return fragment;
    }

    public static LiveWebViewFragment newInstance(String url, boolean canJumpApp) {
        LiveWebViewFragment fragment = new LiveWebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putBoolean("canJumpApp", canJumpApp);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A null or empty url does nothing; the context is cast to BaseActivity, so any other context
     * throws ClassCastException.
     */
    public static void startWebViewFragment(String url, Context context, boolean canJumpApp) {
        if (!TextUtils.isEmpty(url)) {
            LiveWebViewFragment fragment = newInstance(url, canJumpApp);
            ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
        }
    }

    /**
     * Handles back in a fixed order: full-screen video, page history, the host activity's own back
     * handling, and then removing the fragment.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    void back() {
        // Checked first, so back leaves the video instead of moving the page behind it.
        if (webChromeClient.isVideoFullscreen()) {
            Log.e(WebViewFragment.class.getSimpleName(), "isVideoFullscreen");
            webChromeClient.onHideCustomView();
            toggleFullScreen(false);
            return;
        }
        // Page history wins over closing, so back only leaves the fragment from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
            Log.e(WebViewFragment.class.getSimpleName(), "go back()");
        } else if (getActivity() instanceof HomeFullScreenExoPlayerActivity) {
            ((HomeFullScreenExoPlayerActivity) getActivity()).clickWebViewBack();
            Log.e(WebViewFragment.class.getSimpleName(), "取消全屏");
        } else {
            // A fragment opened as the splash has nothing to return to, so the main screen
            // replaces it.
            if (isSplash) {
                MainFragment mainFragment = new MainFragment();
                ((BaseActivity) getActivity()).setMainFragment(mainFragment);
                ((BaseActivity) getActivity()).replaceFragment(mainFragment);
            } else {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
                Log.e(WebViewFragment.class.getSimpleName(), "关闭fragment");
            }
        }
    }

    /**
     * Bound to the close view by the binding class; it dismisses the top fragment whatever page
     * history there is.
     */
    @OnClick
    public void close() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    public WebView getWebview() {
        return webView;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from whatever container it
        // is later attached to.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_web_view, null);
        ButterKnife.bind(this, view);
        // Needed so that refresh(NamedText) receives events.
        EventBusUtil.register(this);
        rightImg.setImageResource(R.drawable.share);
        if (noTitleBar) {
            mTitleBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        // A pull reloads the current page; onPageStarted then stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // The name must match window.js_callback in the script that handler4 injects.
        webView.addJavascriptInterface(new ScrollCallback(), "js_callback");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(AppUtils.getUserAgent(webView, getContext()));
        webView.setDownloadListener(new ExternalDownloadListener());
        // API 21 is LOLLIPOP, where mixed content handling first became a setting.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.addJavascriptInterface(new WebShareHelper.ShareJavascriptInterface(getContext(),shareUrl,view),"androidMethod");
        // Updates the title bar controls after each load and intercepts login, payment and
        // non-http links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                shareUrl = url;
                // Close is shown only when there is history, since back() already closes the
                // fragment from the first page.
                if (view.canGoBack()) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
                // Injected after each load, because a new document drops scripts from the previous
                // page.
                view.loadUrl(WebShareHelper.SHARE_INFO_SCRIPT);
                progressBar.setVisibility(View.GONE);
                // The share icon appears once the first page has finished loading.
                if (rightImg.getVisibility() == View.GONE || rightImg.getVisibility() == View.INVISIBLE) {
                    rightImg.setVisibility(View.VISIBLE);
                }
                if (canJumpApp && !hasJumpApp) {
                    UrlUtils.openShopLink(url,LiveWebViewFragment.this);
                    hasJumpApp = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mSwipeRefreshLayout.setRefreshing(false);
                // Re-installs the scroll reporter for each new document; handler4 ignores the
                // message contents.
                handler4.sendEmptyMessage(0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // In this mode only the two listed addresses load in place; any other link opens a
                // new WebViewFragment and this load is cancelled.
                if (noTitleBar) {
                    if ("https://t2.businessvalue.com.cn/watch?no_nav=1".equals(url) || "https://www.talrovex.com/watch?no_nav=1".equals(url)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        WebViewFragment.newInstance(url).start(getContext());
                        return true;
                    }
                }
                // Login and register pages are never loaded here; initVerify handles them instead.
                if (url.contains("talrovex.com/login") || url.contains("talrovex.com/register") || url.contains("businessvalue.com.cn/register") || url.contains("businessvalue.com.cn/login")) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                    return true;
                } else if (url.matches("(?s).*\\bpay\\b.*")) {

                    // An empty unique key means no user is signed in, so the login screen opens
                    // instead of the order page.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        LoginFragment fragment = new LoginFragment();
                        ((BaseActivity) getContext()).startFragment(fragment, "order");
                    } else {
                        ProWebviewFragmentWithTitle fragment = ProWebviewFragmentWithTitle.newInstance(url, "确认订单");
                        ((BaseActivity) getContext()).startFragment(fragment, "order");
                    }
                    return true;
                } else if (UrlUtils.isNotHttpUrl(url)) {

                    // Non-http schemes go to openIntentUrl, and its return value decides whether
                    // the WebView skips the load.
                    return UrlUtils.openIntentUrl(getActivity(), url);

                }
                return super.shouldOverrideUrlLoading(view, url);

            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer platforms call this overload; it delegates to the String version so both
                // paths share one set of rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // Takes the container to hide, the frame that shows full-screen video, a fresh loading
        // view and the WebView itself.
        webChromeClient = new VideoEnabledWebChromeClient(webViewContainer, videoView, new ProgressBar(getContext()), webView) {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the previous page's title stays visible.
                if (!TextUtils.isEmpty(title)) {
                    mTitle.setText(title);
                    mTitle.setVisibility(View.VISIBLE);
                }
            }

        };
        // Keeps window flags and orientation in step with the video entering or leaving full
        // screen.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebView.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                setFullScreen(fullscreen);
            }
        });

        webView.setWebChromeClient(webChromeClient);
        webView.setInitialScale(100);
        // http(s) addresses load in the WebView; any other scheme goes straight to an intent and
        // leaves the WebView empty.
        if (!UrlUtils.isNotHttpUrl(url)) {
            UrlUtils.loadUrlInWebView(url, webView);
        } else {
            UrlUtils.openIntentUrl(getActivity(), url);
        }
        back.setOnClickListener(this);

        return view;

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, url stays null and every flag stays false.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            canJumpApp = getArguments().getBoolean("canJumpApp");
            isSplash = getArguments().getBoolean("isSplash");
            noTitleBar = getArguments().getBoolean("noTitleBar");
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes pause and resume on to the WebView so its media and timers follow the fragment's
        // lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Applies the status bar style once the view exists, because it needs mTitleBar.
        setStatusBar();
    }

    /**
     * Hands each download URL to an ACTION_VIEW intent, so another app handles the file.
     */
    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);
        }
    }

    @OnClick
    public void share() {
        // Uses shareUrl, so before the first page finishes it passes the field's initial value.
        WebShareHelper.shareWebPage(webView, view, getContext(), shareUrl);
    }


    @Subscribe
    public void refresh(NamedText namedText) {
        // Reloads the starting url on "refresh" or "login_success", for example after the login
        // started from the pay branch.
        if ("refresh".equals(namedText.getUrl())||"login_success".equals(namedText.getUrl())) {
            UrlUtils.loadUrlInWebView(url,webView);
        }
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    void toggleFullScreen(boolean open) {
        if (open) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    protected void setStatusBar(){
        // Skipped when the title bar is hidden, because the style is applied against mTitleBar.
        if (!noTitleBar){
            StatusBarUtils.applyFragmentStatusBar(this,true,mTitleBar);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }
}
