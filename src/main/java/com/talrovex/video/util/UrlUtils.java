/*
 * Decides how outgoing links are opened. It offers a scheme prefix test, and turns recognized shop
 * product pages into a VIEW intent for the matching installed store app through a stored jump
 * rule. intent: URLs are launched with a fallback to the market listing, and plain urls are loaded
 * into a WebView.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.talrovex.video.database.LocalStore;

public class UrlUtils {

    /**
     * A prefix test only. "https" already starts with "http", so any string beginning with http
     * passes, and a null url throws NullPointerException.
     */
    public static boolean isNotHttpUrl(String url) {
        return !url.startsWith("https") && !url.startsWith("http");
    }

    /**
     * Maps the host to a store app package, a rule key and a product id, fills the id into the
     * jump rule stored under that key by replacing each "%@", and starts a VIEW intent on the
     * result. It returns quietly when the url names none of the three stores, the rule or id is
     * empty, or the app is not installed.
     */
    public static void openShopLink(String url, Fragment fragment) {
        String packageName = null, id = null, item = null;
        if (url.contains("tmall") || url.contains("jd") || url.contains("taobao")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host.contains("detail.tmall") || host.contains("detail.m.tmall")) {
                packageName = "com.tmall.wireless";
                item = "tmall";
                id = uri.getQueryParameter("id");
            } else if (host.contains("item.jd.com") || host.contains("item.m.jd.com")) {
                // For this store the id is the last path segment up to its first dot, e.g.
                // "/12345.html" gives "12345".
                if (!TextUtils.isEmpty(uri.getLastPathSegment())) {
                    String path = uri.getLastPathSegment();
                    String[] split = path.split("\\.");
                    if (split.length > 0) {
                        packageName = "com.jingdong.app.mall";
                        item = "jd";
                        id = split[0];
                    }
                }
            } else if (host.contains("taobao.com")) {
                packageName = "com.taobao.taobao";
                item = "taobao";
                id = uri.getQueryParameter("id");
            }
        } else {
            return;
        }
        String jumpUrl = LocalStore.getInstance(fragment.getContext()).getJumpRule(item);
        String replace = "";
        if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(id)) {
            replace = jumpUrl.replace("%@", id);
        }
        if (TextUtils.isEmpty(replace) || !AppUtils.isPackageInstalled(fragment.getContext(), packageName) || TextUtils.isEmpty(id))
            return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(replace));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getContext().startActivity(intent);
    }

    /**
     * Parses an intent: URI, clears its explicit component and selector, and adds the browsable
     * category, so only activities that take browsable links can receive it. If none resolves, the
     * market details page for the intent's package is opened instead. Errors are logged, and the
     * method returns true in every case.
     */
    public static boolean openIntentUrl(Context ctx, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (ctx.getPackageManager().resolveActivity(intent, 0) == null) {
                String packageName = intent.getPackage();
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void loadUrlInWebView(String url, WebView webView) {
        webView.loadUrl(url);
    }
}
