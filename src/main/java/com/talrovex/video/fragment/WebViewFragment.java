/*
 * Displays a web page in a fragment with a title bar, a progress bar and support for fullscreen
 * video, and sends some navigations into the app instead of the WebView. onCreate reads url,
 * canJumpApp and isSplash from the arguments. onChildCreateView binds the views, configures the
 * WebView, installs a client that intercepts login, pay and non-HTTP links plus a
 * VideoEnabledWebChromeClient for progress, title and fullscreen, and then opens the url. Back
 * presses go through back(), which first leaves fullscreen video, then steps back through web
 * history, and only then leaves the fragment. The share URL comes from the last finished page, and
 * EventBus events can reload the starting url.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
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
import com.talrovex.video.widget.WebShareHelper;

import org.greenrobot.eventbus.Subscribe;

public class WebViewFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

    // Hands downloads over to an external app via a VIEW intent
    private class FileDownloadListener implements DownloadListener {
        private FileDownloadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            WebViewFragment.this.getActivity().startActivity(intent);
        }
    }

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.close)
    TextView close;
    /**
     * Set after the first openShopLink call, so the shop jump happens at most once per fragment
     * instance.
     */
    private boolean hasJumpApp;
    private boolean isSplash;
    /**
     * The starting address from the arguments. refresh() reloads this value, not the page
     * currently shown.
     */
    String url;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.right_img)
    ImageView rightImg;
    /**
     * Null until the first page finishes loading. After that it holds the most recently finished
     * URL.
     */
    private String shareUrl;
    private String sourceZhuge;
    @BindView(R.id.videoLayout)
    FrameLayout videoView;
    private View view;
    /**
     * Assigned in onChildCreateView, so back() must not run before the view is created.
     */
    public VideoEnabledWebChromeClient webChromeClient;
    @BindView(R.id.webView)
    VideoEnabledWebView webView;
    @BindView(R.id.webView_container)
    LinearLayout webViewContainer;

    private boolean canJumpApp;

    public WebViewFragment() {
        this.hasJumpApp = false;
        this.isSplash = false;
    }

    private void handleFullscreenToggle(boolean enable) {
        toggleFullScreen(enable);
    }

    /**
     * Only the url goes into the bundle. onCreate reads the missing booleans as false, so
     * canJumpApp and isSplash are both off.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean canJumpApp) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("canJumpApp", canJumpApp);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean canJumpApp, boolean isSplash) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("canJumpApp", canJumpApp);
        bundle.putBoolean("isSplash", isSplash);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty url opens nothing. The context must be a BaseActivity, or the cast throws.
     */
    public static void startWebViewFragment(String url, Context context, boolean canJumpApp) {
        if (!TextUtils.isEmpty(url)) {
            ((BaseActivity) context).startFragment(newInstance(url, canJumpApp), "WebViewFragment");
        }
    }

    /**
     * The checks run in a fixed order. For example, with a video in fullscreen and two pages of
     * history, the first press only leaves fullscreen and restores portrait, the second goes back
     * one page, and a press with no history left closes or replaces the fragment.
     */
    @SuppressLint({"SourceLockedOrientationActivity"})
    void back() {
        if (this.webChromeClient.isVideoFullscreen()) {
            Log.e("WebViewFragment", "isVideoFullscreen");
            this.webChromeClient.onHideCustomView();
            toggleFullScreen(false);
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
            Log.e("WebViewFragment", "go back()");
        } else if (getActivity() instanceof HomeFullScreenExoPlayerActivity) {
            ((HomeFullScreenExoPlayerActivity) getActivity()).clickWebViewBack();
            Log.e("WebViewFragment", "取消全屏");
        } else {
            // A fragment opened from the splash path is replaced by a new MainFragment, which is
            // also registered with the activity, instead of being dismissed.
            if (this.isSplash) {
                MainFragment mainFragment = new MainFragment();
                ((BaseActivity) getActivity()).setMainFragment(mainFragment);
                ((BaseActivity) getActivity()).replaceFragment(mainFragment);
            } else {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
                Log.e("WebViewFragment", "关闭fragment");
            }
        }
    }

    /**
     * Dismisses the top fragment at once, ignoring any web history.
     */
    @OnClick
    public void close() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    public WebView getWebview() {
        return this.webView;
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_web_view_2, null);
        ButterKnife.bind(this, this.view);
        // Registration lets refresh() receive NamedText events.
        EventBusUtil.register(this);
        this.rightImg.setImageResource(R.drawable.ic_title_more);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setUserAgentString(AppUtils.getUserAgent(this.webView, getContext()));
        this.webView.setDownloadListener(new FileDownloadListener());
        if (Build.VERSION.SDK_INT >= 21) {
            // The compatibility mode lets an HTTPS page load some HTTP resources. The setting
            // exists only from API 21, hence the version check.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Added before the first load below, so the page can already reach it as androidMethod.
        this.webView.addJavascriptInterface(new WebShareHelper.ShareJavascriptInterface(getContext(), this.shareUrl, this.view), "androidMethod");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The API 21+ callback forwards to the String version, so both paths share one set
                // of rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Login and register pages on the listed hosts are checked first, so a URL such as
                // .../login?next=pay starts the in-app login check instead of the order flow.
                if (url.contains("talrovex.com/login") || url.contains("talrovex.com/register") || url.contains("businessvalue.com.cn/register") || url.contains("businessvalue.com.cn/login")) {
                    VerifyLoginUtil.initVerify(WebViewFragment.this.getContext(), "");
                    return true;
                } else if (url.matches("(?s).*\\bpay\\b.*")) {
                    // A user with no stored unique key is sent to login, and any other user gets
                    // the order page, which opens with this URL.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        ((BaseActivity) WebViewFragment.this.getContext()).startFragment(new LoginFragment(), "order");
                    } else {
                        ((BaseActivity) WebViewFragment.this.getContext()).startFragment(ProWebviewFragmentWithTitle.newInstance(url, "确认订单"), "order");
                    }
                    return true;
                } else if (UrlUtils.isNotHttpUrl(url)) {
                    return UrlUtils.openIntentUrl(WebViewFragment.this.getActivity(), url);
                } else {
                    // Anything that reaches here is loaded by the WebView itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewFragment.this.shareUrl = url;
                // The close button shows only when there is web history, since back() already
                // closes the fragment when there is none.
                if (view.canGoBack()) {
                    WebViewFragment.this.close.setVisibility(View.VISIBLE);
                } else {
                    WebViewFragment.this.close.setVisibility(View.GONE);
                }
                // Let the page report its share info back to the app
                view.loadUrl(WebShareHelper.SHARE_INFO_SCRIPT);
                WebViewFragment.this.progressBar.setVisibility(View.GONE);
                if (WebViewFragment.this.rightImg.getVisibility() == View.GONE || WebViewFragment.this.rightImg.getVisibility() == View.INVISIBLE) {
                    WebViewFragment.this.rightImg.setVisibility(View.VISIBLE);
                }
                // Only fragments created with canJumpApp true open the shop link, and only for the
                // first page that finishes.
                if (!WebViewFragment.this.canJumpApp || WebViewFragment.this.hasJumpApp) {
                    return;
                }
                UrlUtils.openShopLink(url, WebViewFragment.this);
                WebViewFragment.this.hasJumpApp = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebViewFragment.this.progressBar.setVisibility(View.VISIBLE);
            }
        });
        // The client gets the page container, the frame for fullscreen video, a fresh loading
        // indicator and the WebView, which it uses to swap between page and video.
        this.webChromeClient = new VideoEnabledWebChromeClient(this.webViewContainer, this.videoView, new ProgressBar(getContext()), this.webView) {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, which fits the bar's default maximum.
                WebViewFragment.this.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps the previous text on screen.
                if (!TextUtils.isEmpty(title)) {
                    WebViewFragment.this.mTitle.setText(title);
                    WebViewFragment.this.mTitle.setVisibility(View.VISIBLE);
                }
            }
        };
        // The chrome client reports entering and leaving fullscreen through this callback, which
        // changes the window flags and orientation.
        this.webChromeClient.setOnToggledFullscreen(fullscreen -> handleFullscreenToggle(fullscreen));
        this.webView.setWebChromeClient(this.webChromeClient);
        // 100 sets the starting zoom to 100 percent.
        this.webView.setInitialScale(100);
        // A non-HTTP starting url goes straight to another app, and the WebView stays blank.
        if (!UrlUtils.isNotHttpUrl(this.url)) {
            UrlUtils.loadUrlInWebView(this.url, this.webView);
        } else {
            UrlUtils.openIntentUrl(getActivity(), this.url);
        }
        // Only the back view uses this fragment as its listener. onClick ignores every other id.
        this.back.setOnClickListener(this);
        return this.view;
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            back();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent booleans read as false through getBoolean, which matches the one-argument
        // newInstance.
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
        }
        if (getArguments() != null) {
            this.canJumpApp = getArguments().getBoolean("canJumpApp");
        }
        if (getArguments() != null) {
            this.isSplash = getArguments().getBoolean("isSplash");
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The method returns true for every key, so each key
        // event counts as handled.
        if (event.getKeyCode() == 4) {
            back();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the fragment's pause on to the WebView so that it pauses its own processing as
        // well.
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's processing, which onPause had paused.
        this.webView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }

    @Subscribe
    public void refresh(NamedText namedText) {
        // Both event texts reload the starting url into the WebView, for example after a login
        // opened from a login or pay link.
        if ("refresh".equals(namedText.getUrl()) || "login_success".equals(namedText.getUrl())) {
            UrlUtils.loadUrlInWebView(this.url, this.webView);
        }
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, this.mTitleBar);
        StatusBarUtils.setStatusBarIconMode(getActivity());
    }

    @OnClick
    public void share() {
        // Uses the URL of the last finished page, which is still null if no page has finished yet.
        WebShareHelper.shareWebPage(this.webView, this.view, getContext(), this.shareUrl);
    }

    // Fullscreen keeps the screen on and switches to landscape; leaving it restores portrait
    @SuppressLint({"SourceLockedOrientationActivity"})
    void toggleFullScreen(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            // The |= operators set only these two bits and leave the window's other flags
            // unchanged.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return;
        }
        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        // The &= ~ operators clear only these two bits. For example, flags holding FULLSCREEN,
        // KEEP_SCREEN_ON and one other flag keep just that other flag.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getActivity().getWindow().setAttributes(attrs);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
