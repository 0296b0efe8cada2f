/*
 * Shows a web page under a native title bar and links the page's scripts to native charging,
 * ordering, sharing and channel lookups. onCreate reads url, title and refreshFirstPage from the
 * arguments. onChildCreateView then binds the views, registers for EventBus events and calls
 * setupWebView, which configures the WebView, installs the script bridges and clients, and loads
 * mUrl. Every link the page opens passes through shouldOverrideUrlLoading, which sends it to login
 * verification, an external viewer or UrlRouter, or lets the WebView load it. A pay request from
 * the page either creates a zero-price order at once or posts to handler to show a payment popup.
 * Later CountValue and NamedText events reload the page or show the result popup.
 */
package com.talrovex.video.fragment.pro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.pro.GoodsInfo;
import com.talrovex.video.bean.pro.PayOrderInfo;
import com.talrovex.video.event.CountValue;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.account.CardChargeMoneyFragment;
import com.talrovex.video.fragment.mine.TMoneyFragment;
import com.talrovex.video.pay.PayHelper;
import com.talrovex.video.pay.popwindow.PayPopWindow;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.payment.fragment.ChargeMoneyFragment;
import com.talrovex.video.payment.network.PaymentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.util.UrlUtils;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.UrlRouter;
import com.talrovex.video.widget.WebShareHelper;
import com.talrovex.video.widget.popwindow.BtTransactionPopWindow;
import com.tuyenmonkey.mkloader.MKLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * When title equals MARKET, the right image opens a points screen instead of sharing, and leaving
 * the page through back() or the close button posts update_views.
 */
public class ProWebviewFragmentWithTitle extends BaseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.loading)
    MKLoader mkLoader;
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.close)
    TextView mClose;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.right_img)
    ImageView rightImg;

    private String title;
    private String mUrl;
    private String shareUrl;

    /**
     * Set by PaymentBridge.pay and read later by handler when it builds the payment popup.
     */
    public GoodsInfo goodsInfo;
    /**
     * Static, so it holds the raw JSON of the most recent pay call from any instance.
     */
    public static String goods_info;
    PayHelper pay;
    View view;
    /**
     * Order request parameters, reused across pay calls. Keys from an earlier call stay until
     * overwritten, and pay_method is put back on each call after the zero-price path removes it.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * The initial true is always replaced in onCreate by getBoolean, which yields false when the
     * two-argument newInstance was used.
     */
    boolean refreshFirstPage = true;

    public static String MARKET = "积分商城";

    /**
     * Passing false makes mUrl follow in-page navigation, so later reloads return to the current
     * page rather than the first one.
     */
    public static ProWebviewFragmentWithTitle newInstance(String url, String title, boolean refreshFirstPage) {
        ProWebviewFragmentWithTitle fragment = new ProWebviewFragmentWithTitle();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("refreshFirstPage", refreshFirstPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Omits refreshFirstPage, so onCreate reads it as false.
     */
    public static ProWebviewFragmentWithTitle newInstance(String url, String title) {
        ProWebviewFragmentWithTitle fragment = new ProWebviewFragmentWithTitle();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the views are bound and after onCreate sets mUrl, because it reads both.
     * Clearing the cache and form data first means each open starts without earlier page state.
     */
    private void setupWebView() {
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent(mWebView, getContext()));
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Page scripts reach these objects by the names js_callback, channel_callback and
        // androidMethod.
        mWebView.addJavascriptInterface(new PaymentBridge(), "js_callback");
        mWebView.addJavascriptInterface(new ChannelBridge(), "channel_callback");
        mWebView.addJavascriptInterface(new WebShareHelper.ShareJavascriptInterface(getContext(), shareUrl, view), "androidMethod");
        //加载进度变化监听
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty fixed title always wins over the page's own title, so navigating
                // inside the page does not change the bar text.
                if (!TextUtils.isEmpty(ProWebviewFragmentWithTitle.this.title)) {
                    mTitle.setText(ProWebviewFragmentWithTitle.this.title);
                } else {
                    mTitle.setText(title);
                }
                mTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e("webview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            // Confirms the alert at once and reports it as handled, so no dialog appears and the
            // script carries on as if the user tapped OK.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }
        });
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at every page start and hidden again in onPageFinished.
                mkLoader.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Login pages on the site's own domains are not loaded. In-app login verification
                // starts instead, and the true result cancels the WebView load.
                if (url.contains("www.newsportal.example/login") || url.contains("m.newsportal.example/login") || url.contains("bizjournal.example/login")) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                    return true;
                } else if (url.contains(".html") && !url.contains("newsportal") && !url.contains("bizjournal")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // A false result from the router falls to the parent class, which returns false,
                // so the WebView loads the URL itself.
                boolean handled = UrlRouter.handleUrl(getContext(), url);
                if (handled) return handled;
                else {
                    // Only in follow mode does mUrl track the new URL, so chargeSuccess and
                    // refresh reload the latest page.
                    if (!ProWebviewFragmentWithTitle.this.refreshFirstPage) {
                        mUrl = url;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldOverrideUrlLoading(view, url);
            }

            public void onPageFinished(WebView view, final String url) {
                // Remembers the last finished URL, which share() passes to the share helper.
                shareUrl = url;
                try {
                    mkLoader.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                // The close button appears only when there is history to skip past; with no
                // history, back already closes the fragment.
                if (view.canGoBack()) {
                    mClose.setVisibility(View.VISIBLE);
                } else {
                    mClose.setVisibility(View.GONE);
                }

                // Runs the share-info script after every finished page so the share helper can
                // read the current page's data.
                view.loadUrl(WebShareHelper.SHARE_INFO_SCRIPT);
                //刷新显示分享
                if ((mUrl.contains("base") || mUrl.contains("events")) && (rightImg.getVisibility() == View.GONE || rightImg.getVisibility() == View.INVISIBLE)) {
                    rightImg.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setDownloadListener(new DownloadStarter());
        //若为站内域名，则添加no_nav=1
        if (mUrl.contains(".newsportal.example") || mUrl.contains(".bizjournal.example")) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&no_nav=1";
            } else {
                mUrl = mUrl + "?no_nav=1";
            }
            Log.e("url_with_title", mUrl);
        }
        UrlUtils.loadUrlInWebView(mUrl, mWebView);
    }

    /**
     * Steps back in page history first and closes the activity's top fragment only when there is
     * no history left.
     */
    public void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            ((BaseActivity) getActivity()).getLastFragment().dismiss();
            if (MARKET.equals(title)) {
                EventBus.getDefault().post(new NamedText("update_views"));
            }
        }
    }

    /**
     * Methods of this class run when the page script calls js_callback.
     */
    public class PaymentBridge {

        @JavascriptInterface
        public void charge() {
            ChargeMoneyFragment chargeMoneyFragment = ChargeMoneyFragment.newInstance("charge");
            ((BaseActivity) getContext()).startFragment(chargeMoneyFragment, "ChargeMoneyFragment");
        }

        @JavascriptInterface
        public void card_charge() {
            CardChargeMoneyFragment cardChargeMoneyFragment = new CardChargeMoneyFragment();
            ((BaseActivity) getContext()).startFragment(cardChargeMoneyFragment, CardChargeMoneyFragment.class.getName());
        }

        @JavascriptInterface
        public void pay(final String goods_info) {
            ProWebviewFragmentWithTitle.goods_info = goods_info;
            Gson gson = new Gson();
            try {
                goodsInfo = gson.fromJson(goods_info, GoodsInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            map.put("goods_guid", goodsInfo.getGoods_guid());
            map.put("goods_num", goodsInfo.getGoods_num());
            map.put("pay_method", goodsInfo.getPay_method());
            map.put("wxpay_cfg_appid", Constants.WECHAT_APP_ID);
            map.put("params", goodsInfo.getParams());
            //支付金额为0时，不传支付方式直接生成订单
            if (goodsInfo.getPrice_total() == 0) {
                final Dialog show = LoadingDialogUtil.show(getContext());
                map.remove("pay_method");
                Api.createRX(PaymentService.class).generateOrder(map).subscribe(new BaseSubscriber<Result<PayOrderInfo<Object>>>() {
                    @Override
                    public void onNext(Result<PayOrderInfo<Object>> objectResult) {
                        super.onNext(objectResult);
                        show.dismiss();
                        final PayOrderInfo<Object> payInfo = objectResult.getResultData();
                        AppPreferences.getInstance().putString2("order_id", payInfo.getOrder_id());
                        showResultPopWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the loading dialog is closed, and neither an order id nor a
                        // popup follows.
                        show.dismiss();
                    }
                });
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Used after a zero-price order and after a CountValue of 0. Dismissing the popup clears the
     * activity's popup flag, then steps back a page or closes the top fragment.
     */
    public void showResultPopWindow() {
        BtTransactionPopWindow popWindow = new BtTransactionPopWindow(getContext());
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MainActivity.isPopWindowShowing = false;
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    ((BaseActivity) getActivity()).getLastFragment().dismiss();
                }
            }
        });
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.mUrl = bundle.getString("url");
        this.title = bundle.getString("title");
        refreshFirstPage = bundle.getBoolean("refreshFirstPage");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().post(new NamedText("refresh"));
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_webview_title, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // In market mode the info icon is visible from the start. Otherwise the share icon keeps
        // its layout visibility until onPageFinished reveals it.
        if (MARKET.equals(title)) {
            rightImg.setImageResource(R.drawable.trobe_info);
            rightImg.setVisibility(View.VISIBLE);
        } else {
            rightImg.setImageResource(R.drawable.share);
        }
        mProgressBar.setVisibility(View.GONE);
        pay = new PayHelper(getActivity(), "report");
        initTitleBar();
        setupWebView();
        return view;
    }

    private void initTitleBar() {
        // Same rule as back(), but on a debounced listener so rapid taps do not step back twice.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    ((BaseActivity) getContext()).getLastFragment().dismiss();
                }
            }
        });
        // Closes the fragment whatever the page history is.
        mClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity) getContext()).getLastFragment().dismiss();
                if (MARKET.equals(title)) {
                    EventBus.getDefault().post(new NamedText("update_views"));
                }
            }
        });
    }

    /**
     * Logs the download details and hands the URL to an external viewer instead of downloading
     * inside the WebView.
     */
    private class DownloadStarter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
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

    @OnClick(R.id.right_img)
    public void share() {
        if (MARKET.equals(title)) {
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                VerifyLoginUtil.initVerify(getContext(), "");
            } else {
                TMoneyFragment fragment = TMoneyFragment.newInstance(TMoneyFragment.STATUS_TMONEY);
                ((BaseActivity) getActivity()).startFragment(fragment, TMoneyFragment.class.getName());
            }
        } else {
            WebShareHelper.shareWebPage(mWebView, view, getContext(), shareUrl);
        }
    }

    /**
     * dealWithMessage ignores msg.what, so any message shows the payment popup for the current
     * goodsInfo, anchored to the root view.
     */
    WeakFragmentHandler handler = new WeakFragmentHandler(this) {
        @Override
        public void dealWithMessage(Message msg) {
            PayPopWindow window = new PayPopWindow(getContext(), goodsInfo);
            window.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    };

    @Subscribe
    public void chargeSuccess(CountValue event) {
        if (event.getCount() == 1) {
            mWebView.loadUrl(mUrl);
        } else if (event.getCount() == 0) {
            showResultPopWindow();
            mWebView.loadUrl(mUrl);
        }
    }

    @Subscribe
    public void refresh(NamedText event) {
        if ("login_success".equals(event.getUrl())) {
            if (MARKET.equals(mTitle.getText().toString())) {
                Api.createRX(MineService.class).getDuiba(this.mUrl).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        // The result data is read as a map, and its url entry becomes the page to
                        // load.
                        LinkedTreeMap map = (LinkedTreeMap) objectResult.getResultData();
                        String url = (String) map.get("url");
                        mWebView.loadUrl(url);
                    }
                });
            } else {
                UrlUtils.loadUrlInWebView(ProWebviewFragmentWithTitle.this.mUrl, mWebView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's lifecycle to the WebView so page activity is resumed and paused
        // with it.
        mWebView.onResume();
    }

    /**
     * Exposed as channel_callback; getChannel returns a channel value read from the app's manifest
     * meta-data.
     */
    public class ChannelBridge {

        @JavascriptInterface
        public String getChannel() {
            return AppUtils.getMetaData(getContext(), "UMENG_CHANNEL");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

}
