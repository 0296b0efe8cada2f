/*
 * Shows a course's HTML body in a WebView. newInstance stores the course and its main text in
 * arguments, onCreate reads them back, and onChildCreateView wraps main in a page that links a
 * stylesheet and script from app assets. Clicked image links are swallowed, while any other link
 * opens in a new WebViewFragment through the hosting BaseActivity. Page script can call
 * js_callback.viewPicture to open the course's full-size images in a pager at a given index.
 */
package com.talrovex.video.video.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.LayoutWebviewBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.util.ImagePagerLauncher
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.video.bean.VideoCourse

class CourseDetailWebViewFragment : BaseNoStatusBarFragment() {
    private lateinit var binding: LayoutWebviewBinding

    var main: String? = null


    var course: VideoCourse? = null

    companion object {

        fun newInstance(course: VideoCourse?): CourseDetailWebViewFragment {
            val args = Bundle()
            args.putString("main", course?.main)
            args.putSerializable("course", course)
            val fragment = CourseDetailWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun initWebViewSettings(webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.defaultTextEncodingName = "utf-8"
        // The cache mode is chosen once, when settings are applied: online it loads normally,
        // offline it prefers cached copies.
        val isNetAvailable = NetworkUtils.getInstance().isNetworkAvailable
        if (isNetAvailable) {
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webView.settings.loadWithOverviewMode = true
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        // Page script reaches PictureJsInterface under the name js_callback; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(PictureJsInterface(), "js_callback")

        // These two settings go to binding.webview rather than the parameter, so binding must be
        // inflated before this method runs.
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // With no request URL, the default handling decides.
                val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(
                    view,
                    request
                )
                // The suffix test is case-sensitive and sees the whole URL, so "a.JPG" or
                // "a.png?x=1" falls through to the else branch.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(
                        ".gif"
                    )
                ) {
                    return true //直接拦截，不打开网页
                } else {
                    // The cast throws unless the host context is a BaseActivity.
                    Log.e("url", url)
                    (context as BaseActivity).startFragment(WebViewFragment.newInstance(url))
                    return true
                }
            }
        }
    }

    inner class PictureJsInterface {
        @JavascriptInterface
        fun viewPicture(position: Int) {
            // Called from page script on a WebView background thread; position indexes
            // full_size_images, and nothing happens when the course or that list is null.
            val fullSizeList = ArrayList<String>()
            course?.full_size_images?.let {
                fullSizeList.addAll(it)
                ImagePagerLauncher.startImagePager(context as Activity?, fullSizeList, position)
            }
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutWebviewBinding.inflate(inflater, container, false)
        initWebViewSettings(binding.webview)
        // The page is head, then main inside the body, then the asset script placed after the body
        // so it runs once the content exists.
        val stringBuilder = StringBuilder()
        val head: StringBuilder = java.lang.StringBuilder()
        head.append(
            "<!DOCTYPE html>\n" +
                    "<html lang=\"zh_CN\">\n" +
                    "  <head>\n" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                    "   <link rel=\"stylesheet\" href=\"./index_files/css/" + "course.css" + "\">\n"
        )
        head.append("  </head>")
        stringBuilder.append(head.toString())
        stringBuilder.append("<body class=\"video_main\">")
        // A null main is appended as the text "null".
        stringBuilder.append(main)
        stringBuilder.append("</body>\n")
        stringBuilder.append("<script src=\"file:///android_asset/index_files/js/course.js\" charset=\"utf-8\"></script>")
        stringBuilder.append("</html>")
        stringBuilder.trimToSize()

        // The asset base URL lets the relative "./index_files/css/course.css" link resolve inside
        // app assets.
        binding.webview.loadDataWithBaseURL(
            "file:///android_asset/",
            stringBuilder.toString(),
            "text/html",
            null,
            ""
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        main = arguments?.getString("main")
        // A missing key gives null rather than throwing.
        course = arguments?.getSerializable("course") as VideoCourse?
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
