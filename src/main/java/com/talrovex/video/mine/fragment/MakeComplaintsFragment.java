/*
 * Shows a web feedback page in a WebView and opens it with a form-encoded POST carrying user and
 * device fields. When the page asks for a file, FileChooserChromeClient stores the page's callback
 * and openFileChooser() starts an image picker under request code 10000. The result comes back
 * through onActivityResult(), which hands it to handleChooserResult() to build the Uri array and
 * deliver it. The two ValueCallback fields are the state shared across that round trip, and each
 * is cleared once answered. back() steps through the WebView history before closing the fragment.
 */
package com.talrovex.video.mine.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.DeviceUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.NetworkUtils;

public class MakeComplaintsFragment extends BaseFragment {
    @BindView(R.id.about_child_webview)
    WebView webView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.about_child_progressBar)
    ProgressBar mProgressBar;

    /**
     * Walks back through pages loaded in the WebView first; only when there is no history does it
     * dismiss the last fragment of the hosting BaseActivity, which getContext() must be.
     */
    @OnClick
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ((BaseActivity) getContext()).getLastFragment().dismiss();
        }
    }

    /**
     * Pending file-chooser callbacks from the page, held between starting the picker and receiving
     * its result; null means no request is waiting.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Only request code 10000 is handled, the same code openFileChooser() uses, so changing one
     * requires changing the other.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or missing intent yields null, which still has to be delivered so
            // the page's request ends.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // The Uri[] callback takes priority; handleChooserResult() reads the intent itself
            // rather than using result.
            if (uploadMessageAboveL != null) {
                handleChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds the Uri array from the picker's intent and answers the pending callback, then clears
     * it. A cancel or a null intent delivers null. Multiple picks come from ClipData, but a
     * non-null data string replaces them with one Uri: picking a single image with both set gives
     * a one-element array from the data string.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000 || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // Clearing after delivery makes the early return skip any later result that arrives with
        // no request pending.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Picks from openable content of any image type through the system chooser.
     */
    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000);
    }

    /**
     * Routes the page's file input to the fragment's picker. Returning true tells WebView the
     * callback will be answered later.
     */
    public class FileChooserChromeClient extends WebChromeClient {

        // For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Overwrites any earlier pending callback with the newest request.
            uploadMessageAboveL = filePathCallback;
            MakeComplaintsFragment.this.openFileChooser();
            return true;
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_complaints, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(getContext().getResources().getString(R.string.make_complaints));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest rqs) {
                // On API 21 and up the URL goes to the String overload, and its result is returned.
                if (Build.VERSION.SDK_INT >= 21) {
                    String url = rqs.getUrl().toString();
                    return shouldOverrideUrlLoading(view, url);
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true only after handing the URL to an app; otherwise false lets the
                // WebView load it itself.
                super.shouldOverrideUrlLoading(view, url);
                if (url == null) return false;
                try {
                    // URLs with this scheme are opened through an ACTION_VIEW intent instead of
                    // the WebView; if no app can start, the exception yields false.
                    if (url.startsWith("weixin://")) {
                        Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return false;
            }
        });

        // JavaScript and DOM storage are enabled above so the page runs; this client supplies file
        // uploads.
        webView.setWebChromeClient(new FileChooserChromeClient());
        StringBuilder sb = new StringBuilder();
        // User fields are added only when getUserUniqueKey() is non-empty. The avatar falls back to
        // AppUtils.getAvatarUrl(openId) when it is empty.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            String nickName = AppPreferences.getInstance().getLastUserName();
            String openId = AppPreferences.getInstance().getLastUserGuid();
            String avatar = AppPreferences.getInstance().getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                avatar = AppUtils.getAvatarUrl(openId);
            }
            // The nickname and avatar are encoded and the openid is not. The trailing & lets the
            // device fields follow, e.g. nickname=A&avatar=...&openid=X&clientVersion=....
            sb.append("nickname=").append(Uri.encode(nickName))
                    .append("&avatar=").append(Uri.encode(avatar))
                    .append("&openid=").append(openId)
                    .append("&");
        }
        String clientVersion = AppUtils.getAppVersionName();
        String osVersion = AppUtils.getOsVersion();
        // WIFI is reported when NetworkUtils.getInstance().isWifiConnected() is true, MOBILE otherwise.
        String netType = NetworkUtils.getInstance().isWifiConnected() ? "WIFI" : "MOBILE";
        String model = Build.BRAND;
        // Reads a channel name from the app's manifest meta-data under this key.
        String channel = DeviceUtil.getMetaDataString(getContext(), "UMENG_CHANNEL");
        String clientInfo = model + " / " + channel;
        // With a brand of BrandX and channel store, clientInfo becomes BrandX / store, sent as
        // BrandX%20%2F%20store since Uri.encode escapes spaces and slashes.
        sb.append("clientVersion=").append(clientVersion)
                .append("&os=").append("android")
                .append("&osVersion=").append(osVersion)
                .append("&clientInfo=").append(Uri.encode(clientInfo))
                .append("&netType=").append(netType);
        // The assembled string is sent as a POST body, not as query parameters.
        webView.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", sb.toString().getBytes());
        return view;
    }
}
