/*
 * Shows a URL in a video-capable web view under a title bar, and handles back, share, recharge and
 * login flows around it. newInstance puts the URL and title in the arguments, and onCreate reads
 * them back. onChildCreateView then binds views, registers for EventBus events, sets up the
 * right-hand button from the title, and calls initWebView to install the clients and load the
 * page. Back presses go first to video fullscreen, then to web history, and finally to closing the
 * fragment. Login and charge success events reload the page.
 */
package com.talrovex.video.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.VideoEnabledWebChromeClient;
import com.talrovex.video.fragment.VideoEnabledWebView;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.UrlUtils;
import com.talrovex.video.widget.popwindow.share.BtShareWebPopWindow2;

import org.greenrobot.eventbus.Subscribe;

public class WebviewFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * This starts as empty but is replaced in onCreate by the "title" argument, which may be null,
     * so the code tests it with TextUtils.isEmpty.
     */
    private String title = "";
    private String mUrl;
    @BindView(R.id.title)
    TextView mTitile;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    VideoEnabledWebView mWebView;
    @BindView(R.id.right)
    ImageView mRightImage;
    @BindView(R.id.webViewContainer)
    RelativeLayout webViewContainer;
    @BindView(R.id.videoLayout)
    FrameLayout videoView;

    /**
     * This view is not bound by ButterKnife; it is looked up by hand in onChildCreateView.
     */
    ConstraintLayout mTitleBar;

    /**
     * This is the target for the chrome client's fullscreen toggle callback and passes the flag on
     * to FullscreenHelper.
     */
    private void setFullscreen(boolean fullscreen) {
        FullscreenHelper.setFullscreen(getActivity(), fullscreen);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initWebView() {


        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The user agent string comes from AppUtils and is set before any page loads.
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent(mWebView, getContext()));

        mWebView.setWebViewClient(new WebViewClient() {
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("newsportal.example/login") || url.contains("newsportal.example/register") || url.contains("bizportal.example/register") || url.contains("bizportal.example/login")) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                    return true;

                } else if (UrlUtils.isNotHttpUrl(url)) {
                    // For a non-http URL, the result of openIntentUrl decides whether the web view
                    // skips loading it.
                    return UrlUtils.openIntentUrl(getActivity(), url);
                } else
                    return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldOverrideUrlLoading(view, url);
            }
        });

        // The chrome client gets its own new ProgressBar, not the bound mProgressBar.
        webChromeClient = new VideoEnabledWebChromeClient(webViewContainer, videoView, new ProgressBar(getContext()), mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the arguments takes priority over the page's own title. With a
                // null or empty argument, the title the page reports is shown.
                if (!TextUtils.isEmpty(WebviewFragment.this.title)) {
                    mTitile.setText(WebviewFragment.this.title);
                    mTitile.setVisibility(View.VISIBLE);
                } else {
                    mTitile.setText(title);
                    mTitile.setVisibility(View.VISIBLE);
                }
            }
        };
        // Fullscreen video toggles land in setFullscreen, which rotates the activity and changes
        // its window flags.
        webChromeClient.setOnToggledFullscreen(this::setFullscreen);

        mWebView.setWebChromeClient(webChromeClient);
        // The page is loaded only after both clients are installed, so the first navigation
        // already passes through the URL rules above.
        UrlUtils.loadUrlInWebView(mUrl, mWebView);

    }

    public VideoEnabledWebChromeClient webChromeClient;

    /**
     * The URL and title travel in the arguments bundle, which onCreate reads, so a fragment built
     * any other way lacks them.
     */
    public static WebviewFragment newInstance(String url, String title) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        WebviewFragment tagFragment = new WebviewFragment();
        tagFragment.setArguments(b);
        return tagFragment;
    }

    View view;

    @OnClick(R.id.back)
    public void back() {
        // Back steps out of the innermost state first: video fullscreen, then web history, and
        // only then closing the last fragment.
        if (webChromeClient.isVideoFullscreen()) {
            Log.e("WebViewFragment", "isVideoFullscreen");
            webChromeClient.onHideCustomView();
            // After the custom view is hidden, the activity is returned to portrait with its
            // window flags cleared.
            FullscreenHelper.setFullscreen(getActivity(), false);
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            ((BaseActivity) getActivity()).getLastFragment().dismiss();
        }
    }

    public WebView getWebview() {
        return mWebView;
    }

    boolean needShare() {
        // This is true only when the title equals one of four string resources. A null or empty
        // title returns false before any resource is read.
        return (!TextUtils.isEmpty(title) && (title.equals(getResources().getString(R.string.about_join_us)) || title.equals(getResources().getString(R.string.about_advertising)) || title.equals(getResources().getString(R.string.introduce_us)) || title.equals(getResources().getString(R.string.about_notice))));
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);

        // Registering here lets refresh() receive NamedText events.
        EventBusUtil.register(this);
        mTitleBar = view.findViewById(R.id.title_bar);

        mTitile.setText(title);
        // The right button is hidden for an empty title and shows the market icon for the market
        // title. It shows the share icon when needShare() is true, and any other title leaves it
        // as the layout set it.
        if (TextUtils.isEmpty(title)) {
            mRightImage.setVisibility(View.GONE);
        } else if (title.equals(getResources().getString(R.string.market))) {
            mRightImage.setVisibility(View.VISIBLE);
            mRightImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_market_charge));
            mRightImage.setOnClickListener(this);

        } else if (needShare()) {
            mRightImage.setVisibility(View.VISIBLE);
            mRightImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_share_dark));
            mRightImage.setOnClickListener(this);
        }
        // initWebView uses the bound views, so it must run after ButterKnife.bind.
        initWebView();

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right) {
            // A share title shares the page. Any other title reaching here is the market button,
            // which needs a logged-in user before the charge dialog opens.
            if (needShare()) {
                share();
            } else {
                // An empty unique key is treated as not logged in, so login verification starts
                // instead of the charge dialog.
                if ("".equals(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                } else {
                    CreditChargeFragment fragment = new CreditChargeFragment();
                    FragmentManager m = getFragmentManager();
                    // The dialog is shown only if a fragment manager is available, since it can be
                    // null when the fragment is detached.
                    if (m != null)
                        fragment.show(m, CreditChargeFragment.class.getName());
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments set by newInstance; without them getArguments() returns null
        // and this line throws.
        mUrl = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The back key goes through back(), and the event is reported as consumed whatever the
        // key.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setStatusBar();
    }

    @Subscribe
    public void refresh(NamedText namedText) {
        // The event name is carried in getUrl(). After login the page reloads through UrlUtils,
        // and after a charge it reloads with a plain loadUrl.
        if ("login_success".equals(namedText.getUrl())) {
            UrlUtils.loadUrlInWebView(mUrl, mWebView);
        } else if ("charge_money_success".equals(namedText.getUrl())) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtils.applyFragmentStatusBar(this, true, mTitleBar);
        StatusBarUtils.setStatusBarIconMode(getActivity());
    }

    public void share() {
        // The share popup gets the title and URL and is shown at the window origin, anchored on
        // the web view.
        BtShareWebPopWindow2 webPopWindow2 = new BtShareWebPopWindow2(getContext(), title, mUrl);
        webPopWindow2.showAtLocation(mWebView, Gravity.NO_GRAVITY, 0, 0);

    }
}
