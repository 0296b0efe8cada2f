/*
 * Collects share details (title, description and image) from the page shown in a WebView and opens
 * a share pop-up at an anchor view. SHARE_INFO_SCRIPT defines fetch_share_info in the page.
 * shareWebPage then runs it in one of two ways: by loading a javascript: URL, with the result
 * coming back through ShareJavascriptInterface.getValue, or through evaluateJavascript in
 * fetchShareInfo. The script and shareWebPage use the same AppUtils.isVersionGreater test to pick
 * a route, so the pop-up opens through one route only.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.popwindow.share.BtShareWebPopWindow;

/**
 * SHARE_INFO_SCRIPT uses a page-defined set_share_info object when it has a title, description and
 * img. Otherwise it builds one from the title tag, the description meta tag (falling back to the
 * title), and the first image at least 100 by 100, else the first image, else a fixed logo URL. It
 * passes the JSON to getValue only when judgmentVersion is true, and always returns the JSON
 * string.
 */
public class WebShareHelper {

    /**
     * 注入js
     */
    public static String SHARE_INFO_SCRIPT = "javascript:function fetch_share_info(){\n" +
            "    var page_share_info = typeof set_share_info !='undefined' ? set_share_info : '';\n" +
            "    if(page_share_info && page_share_info.title && page_share_info.description && page_share_info.img){\n" +
            "    if(window.androidMethod.judgmentVersion()){window.androidMethod.getValue(JSON.stringify(page_share_info));}\n" +
            "    return JSON.stringify(page_share_info);\n" +
            "    }else{\n" +
            "        page_share_info = {\n" +
            "            title: document.getElementsByTagName('title')[0].innerHTML,\n" +
            "            description: function() {\n" +
            "                var meta = document.getElementsByTagName('meta');\n" +
            "                for (var i in meta) {\n" +
            "                    if (typeof meta[i].name != 'undefined' && meta[i].name.toLowerCase() == 'description') {\n" +
            "                        return meta[i].content;\n" +
            "                    }\n" +
            "                }\n" +
            "                return document.getElementsByTagName('title')[0].innerHTML;\n" +
            "            }(),\n" +
            "            img: function() {\n" +
            "                var imgs = document.getElementsByTagName('img');\n" +
            "                if(imgs.length){\n" +
            "                   for (var i in imgs) {\n" +
            "                       if (imgs[i].height >= 100 && imgs[i].width >= 100) {\n" +
            "                           return imgs[i].src;\n" +
            "                       }\n" +
            "                   }\n" +
            "                   return imgs[0].src;\n" +
            "               }else{\n" +
            "                   return 'https://www.vidsite.example/public/css/img/m-logo.jpg';\n" +
            "               }\n" +
            "            }()\n" +
            "        };\n" +
            "        if(window.androidMethod.judgmentVersion()){window.androidMethod.getValue(JSON.stringify(page_share_info));}\n" +
            "        return JSON.stringify(page_share_info);\n" +
            "    }\n" +
            "}";
    /**
     * The page script calls these methods as window.androidMethod, so an instance has to be added
     * to the WebView under that name.
     */
    public static class ShareJavascriptInterface {
        Context context;
        String shareUrl;
        View anchorView;

        public ShareJavascriptInterface(Context context, String shareUrl, View anchorView) {
            this.context = context;
            this.shareUrl = shareUrl;
            this.anchorView = anchorView;
        }

        /**
         * js反馈取值
         * @param share_info 分享信息
         */
        @JavascriptInterface
        public void getValue(String share_info) {
            // JavascriptInterface methods run off the UI thread, so the pop-up is posted to
            // anchorView's thread.
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    new BtShareWebPopWindow(context, share_info, shareUrl).showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }

        /**
         * js可在当前app版本运行的判断方法
         * @return boolean
         */
        @JavascriptInterface
        public boolean judgmentVersion() {
            // This is the same test shareWebPage uses; when it is true, the script hands its JSON
            // to getValue.
            return AppUtils.isVersionGreater("4.4.2", Build.VERSION.RELEASE);
        }
    }


    public static void fetchShareInfo(WebView contentWebView, View anchorView, Context context, String shareUrl) {
        // evaluateJavascript needs API 19, and below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentWebView.evaluateJavascript("fetch_share_info()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // The callback receives the return value JSON-encoded as a quoted string. The
                    // raw value "{\"title\":\"A\"}" loses its backslashes and its outer quotes to
                    // become {"title":"A"}.
                    value = value.replace("\\", "");
                    value = value.substring(1, value.length() - 1);
                    new BtShareWebPopWindow(context, value, shareUrl).showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });

        }
    }

    public static void shareWebPage(WebView contentWebView, View anchorView, Context context, String shareUrl) {
        if (AppUtils.isVersionGreater("4.4.2", Build.VERSION.RELEASE)) {
            // The result comes back through getValue, because the script's own judgmentVersion
            // check is true on this route.
            contentWebView.loadUrl("javascript:fetch_share_info()");
        }else{
            // On this route judgmentVersion is false, so the script skips getValue and only the
            // ValueCallback shows the pop-up.
            fetchShareInfo(contentWebView, anchorView, context, shareUrl);
        }
    }
}
