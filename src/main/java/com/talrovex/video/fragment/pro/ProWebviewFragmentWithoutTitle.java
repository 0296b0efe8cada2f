/*
 * Hosts one web page whose URL comes from the fragment arguments, and sends each tapped link into
 * the WebView, to another fragment of the app, or to another app. newInstance stores the URL under
 * "url", and onCreate reads it into mUrl. onChildCreateView then binds the views, registers with
 * the event bus and calls setupWebView, which configures the WebView and loads mUrl. The page
 * callbacks show the loader when a page starts and hide it when it finishes. A "refresh" event
 * reloads the page, and downloads are handed to whichever app handles their URL.
 */
package com.talrovex.video.fragment.pro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.UrlUtils;
import com.talrovex.video.util.AppUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import org.greenrobot.eventbus.Subscribe;

public class ProWebviewFragmentWithoutTitle extends BaseFragment {
    @BindView(R.id.id_webview)
    WebView mWebView;
    @BindView(R.id.loading)
    MKLoader mkLoader;

    /**
     * Page address read from the "url" argument in onCreate; it stays null if no arguments were
     * set.
     */
    String mUrl;

    private void setupWebView() {
        // The user agent is computed by AppUtils from this WebView and context before any page
        // loads.
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent(mWebView, getContext()));
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Together with overview mode, this lays the page out at its viewport width and then zooms
        // it out to fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        try {
                            // Any exception thrown while hiding the loader is caught and ignored.
                            mkLoader.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        mkLoader.setVisibility(View.VISIBLE);
                    }

                    // The checks run in a fixed order and the first match wins; each branch that
                    // returns true cancels the WebView's own navigation. Because the "events" test
                    // comes before the host test, an events page on any host opens in a titled
                    // fragment. Because the .html tests come first, a data/ URL containing .html
                    // never reaches the data/ branches.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        Log.e("should_url", url);
                        if (url.contains("https://www.newsdesk.example/login") || url.contains("http://dianwww.bizinsight.example/login")) {
                            // Login verification starts only when the activity's top fragment is
                            // not already a LoginFragment, so repeated login redirects do not
                            // stack login screens; the login page itself is never loaded here.
                            if (!(((BaseActivity) getContext()).getLastFragment() instanceof LoginFragment)) {
                                VerifyLoginUtil.initVerify(getContext(), "");
                            }
                            return true;
                        }
                        if (url.contains(".html") && url.contains("events")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "events");
                            return true;
                        }

                        // An .html page whose URL mentions neither of the two site names is opened
                        // by another app through an ACTION_VIEW intent instead of being shown in
                        // place.
                        if (url.contains(".html") && !url.contains("newsdesk") && !url.contains("bizinsight")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            getContext().startActivity(intent);
                            return true;
                        }

                        // Any .html URL that reaches this point mentions one of the site names and
                        // is treated as an article.
                        if (url.contains(".html")) {
                            // the characters between the last '/' and ".html" are the article id
                            int index = url.indexOf(".html");
                            // For example, a URL containing "/1234567.html?from=app" gives "1234567",
                            // whatever follows ".html".
                            String courseId = url.substring(url.lastIndexOf('/', index) + 1, index);
                            // The extracted id must be a plain decimal integer, or parseInt throws
                            // NumberFormatException.
                            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(Integer.parseInt(courseId));
                            ((BaseActivity) getContext()).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
                            return true;
                        }

                        // Each data/ section opens in a titled fragment with its own fixed title
                        // and back-stack tag.
                        if (url.contains("data/product")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "数据库");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "data-product");
                            return true;
                        }

                        if (url.contains("data/investfirm")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "投资机构");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "data-investfirm");
                            return true;
                        }
                        if (url.contains("data/investor")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "投资人");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "data-investor");
                            return true;
                        }
                        if (url.contains("data/founder")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "创始人");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "data-founder");
                            return true;
                        }
                        if (url.contains("data/investment")) {
                            ProWebviewFragmentWithTitle proWebviewFragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(url, "投融资事件");
                            ((BaseActivity) getContext()).startFragment(proWebviewFragmentWithTitle, "data-investment");
                            return true;
                        }
                        // split cuts the URL at every "redirect", and element 1 is the text
                        // between the first occurrence and the next one or the end; for example,
                        // "a/redirect/b" gives "/b", which is passed to the default handling.
                        if (url.contains("redirect")) {
                            String[] dataPath = url.split("redirect");
                            return super.shouldOverrideUrlLoading(mWebView, dataPath[1]);
                        }
                        // URLs that match no rule get the default WebViewClient handling.
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                });
        // Download requests go to DownloadStartListener instead of being saved by the WebView.
        mWebView.setDownloadListener(new DownloadStartListener());
        // The page loads last, so the client and the download listener are already in place when
        // the first page starts.
        UrlUtils.loadUrlInWebView(mUrl, mWebView);
    }

    /**
     * Stores the URL under the "url" key, the same key onCreate reads back.
     */
    public static ProWebviewFragmentWithoutTitle newInstance(String url) {
        ProWebviewFragmentWithoutTitle proWebviewFragmentWithoutTitle = new ProWebviewFragmentWithoutTitle();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        proWebviewFragmentWithoutTitle.setArguments(bundle);
        return proWebviewFragmentWithoutTitle;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the views are bound before setupWebView uses
        // mWebView and mkLoader.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pro_webview_fragment_without_title, null);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // Relies on mUrl having been read in onCreate, which the fragment lifecycle runs before
        // view creation.
        setupWebView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
    }

    /**
     * Every registered instance receives NamedText events, but a page reloads only when getUrl is
     * exactly "refresh"; any other value, including null, is ignored.
     */
    @Subscribe
    public void refresh(NamedText publicText) {
        if ("refresh".equals(publicText.getUrl())) {
            mWebView.reload();
        }
    }

    /**
     * Logs the download's URL, user agent, content disposition, MIME type and length, then opens
     * the URL with ACTION_VIEW so another app handles the download.
     */
    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
