/*
 * Shows a piece of server-provided copy in a WebView, chosen by the "key" extra. onCreate fetches
 * the list for that key on an IO thread and picks the entry whose key matches, and showWriting
 * wraps that entry's HTML in a styled page. For the privacy policy and user agreement keys, newer
 * versions are saved to preferences and the cache. showCachedPolicy then falls back to the saved
 * copy when the device is offline or the request fails. The chat-table permission key adds an
 * apply button that loads a second entry's main field as a URL.
 */
package com.talrovex.video.copywritting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.databinding.FragmentWithWebviewBinding
import com.talrovex.video.fragment.nightmode.NightModeHelper
import com.talrovex.video.network.Api
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.StatusBarUtils

import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber
import rx.schedulers.Schedulers

@Suppress("DEPRECATION")
class CopyWritingActivity : BaseActivity() {
    private lateinit var binding: FragmentWithWebviewBinding

    private var key:String?=null
    companion object {
        const val APPLY_CREATE_PERMISSION="diantv_ChatTable_create_permission"
        const val CHAT_TABLE_RULE="diantv_ChatTable_instruction"
        // 关于我们
        const val DIAN_ABOUT_US = "diantv_aboutus"

        @JvmStatic
        fun startCopyWritingActivity(context: Context?, key:String?){
            val intent=Intent(context,CopyWritingActivity::class.java)
            intent.putExtra("key",key)
            context?.startActivity(intent)
        }
    }

    /**
     * Any other key shows nothing here, which leaves the page blank with an empty title.
     */
    private fun showCachedPolicy() {
        if (key == "user_privacy_policy" || key == "user_agreement") {
            showWriting(AppUtils.getCopyWriting(this, key))
        }
    }
    private fun bindClickListeners() {
        // For the permission key the back button always closes the screen and skips WebView
        // history. For other keys it steps back through earlier pages first.
        binding.titleBar.backButton.setOnClickListener {
            if (key== APPLY_CREATE_PERMISSION){
                finish()
            }else if (binding.aboutChildWebview.canGoBack()) {
                binding.aboutChildWebview.goBack()
            } else {
                finish()
            }
        }
        binding.button.setOnClickListener{
            if (key== APPLY_CREATE_PERMISSION){
                // Loads a different entry, diantv_ChatTable_apply, whose main field is treated as
                // a URL. The button is hidden only once that fetch succeeds.
                CopyWritingUtil.fetchCopyWriting(
                    "diantv_ChatTable_apply",
                    object : CopyWritingUtil.OnGetCopyWritingListener {
                        override fun onSuccess(copyWriting: CopyWriting) {
                            val url= copyWriting.main
                            binding.aboutChildWebview.loadUrl(url)
                            binding.button.visibility = View.GONE
                        }
                    })
                AnalyticsUtil.trackEventJson(this, "小圆桌_申请创建权限_立即申请")
            }
        }

    }
    private fun setupWebView() {
        with(binding.aboutChildWebview) {
            isVerticalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = AppUtils.getUserAgent(this, this@CopyWritingActivity)
            webViewClient = object : WebViewClient() {
                // Links to the listed login or register addresses are intercepted. Login
                // verification starts, and returning true stops the WebView from loading them.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (url.contains("videoapp.example/login") || url.contains("videoapp.example/register") ||
                            url.contains("partner.example/register") || url.contains("partner.example/login")
                    ) {
                        VerifyLoginUtil.initVerify(this@CopyWritingActivity, "")
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val urlString = (request.url).toString()
                    return shouldOverrideUrlLoading(view, urlString)
                }
            }
        }
    }
    private fun showWriting(writing: CopyWriting?) {
        // A null writing leaves the page and the title unchanged.
        if (writing != null) {

            var cssFile = "privacy.css"
            if (NightModeHelper.isNightModeEnabled()) {
                cssFile = "privacy_night.css"
            }
            binding.titleBar.title.text = writing.title
            val content= StringBuilder()
                .append("<!DOCTYPE  lang=\"zh_CN\">\n" +
                        "            <head>\n" +
                        "            <meta charset=\"utf-8\">\n" +
                        "            <link rel=\"stylesheet\" href=\"./index_files/css/$cssFile\">\n" +
                        "            </head><body class=\"privacy-page\"> <div id=\"agreement_container\">")
                .append(writing.main)
                .append("</div></body></html>")
            binding.aboutChildWebview.loadDataWithBaseURL("file:///android_asset/",
                content.toString(), "text/html", null, "")
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentWithWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, because setStatusBar reads binding.titleBar.root.
        setStatusBar()
        binding.titleBar.title.text = ""
        val extra = intent
        if (null != extra) {
            key = extra.getStringExtra("key")
            if (key== APPLY_CREATE_PERMISSION){
                // The button is only shown for the permission key, which is the only key its click
                // handler acts on.
                binding.button.visibility = View.VISIBLE
                binding.button.text="立即申请"
            }else {
                binding.button.visibility = View.GONE
            }
            if (NetworkUtils.getInstance().isNetworkAvailable) {
                Api.createApi(UsuallyService::class.java)
                    .getCopyWriting(key)
                    .subscribeOn(Schedulers.io())
                    .map { list ->
                        val copyWritings = list.resultData
                        var writing: CopyWriting? = null
                        // The loop does not stop at a match, so if several entries share the key,
                        // the last one is returned.
                        for (copyWriting in copyWritings) {
                            if (key == copyWriting.key) {
                                writing = copyWriting
                                if (key == "user_privacy_policy" ||
                                    key == "user_agreement") {

                                    val version =
                                        AppPreferences.getInstance().getStringValue(key)
                                    val newVersion = copyWriting.version
                                    // Example: a stored version is present and
                                    // isVersionGreater(newVersion, version) returns false. The
                                    // save is skipped, but writing already holds the entry, so it
                                    // is still shown.
                                    if (!TextUtils.isEmpty(version) &&
                                        !AppUtils.isVersionGreater(newVersion, version)) {
                                        continue
                                    }

                                    AppPreferences.getInstance().putString2(key, copyWriting.version)
                                    CacheUtil.getInstance().saveCopyWriting(copyWriting,key)
                                }
                            }
                        }
                        writing
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<CopyWriting?>() {
                        override fun onCompleted() {

                        }

                        // Request failures fall back to the saved copy, which exists only for the
                        // two policy keys.
                        override fun onError(throwable: Throwable) {
                            showCachedPolicy()
                        }

                        override fun onNext(copyWriting: CopyWriting?) {
                            // a missing entry fails here and ends up in onError
                            showWriting(copyWriting!!)
                        }
                    })
            } else {
                showCachedPolicy()
            }
        }
        setupWebView()
        bindClickListeners()
    }

    fun setStatusBar(){
        StatusBarUtils.setStatusBarColor2(this, Color.WHITE)
        StatusBarUtils.setStatusBarIconMode(this)
        StatusBarUtils.setTranslucentStatusBar(this,binding.titleBar.root)
    }
}
