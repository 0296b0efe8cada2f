/*
 * Shows a fixed share panel for the app's own link, with three ways to share: copy the link, hand
 * it to ShareUtil.shareMore, or share to one of three social platforms. registerPlatforms maps
 * each platform button's view id to a Platform class. One shared click listener looks that class
 * up, loads the app icon as a bitmap through Glide, and builds a ShareContent for SocialComm only
 * once the bitmap is ready. Every share result shows a toast and closes the window, and tapping
 * the root view closes it too.
 */
package com.talrovex.video.widget.popwindow.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.talrovex.video.R
import com.talrovex.video.databinding.PopWindowShareAppBinding
import com.talrovex.video.network.glide.MySimpleTarget
import com.talrovex.video.socialcomm.ShareCallback
import com.talrovex.video.socialcomm.ShareContent
import com.talrovex.video.socialcomm.SocialComm
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.socialcomm.platform.WeChatPlatform
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform
import com.talrovex.video.socialcomm.platform.WeiboPlatform
import com.talrovex.video.util.ShareUtil
import com.talrovex.video.widget.ToastHelper

class BtShareAppPopWindow(context: Context?) : BasePopWindow(context) {
    /**
     * Button view id to Platform class, filled only by registerPlatforms during init; looking up
     * any other id yields null.
     */
    private val shareButtonToClass by lazy { SparseArray<Class<out Platform>>() }
    private val appUrl = "https://www.video-app.example/apps"
    private val shareDescription = "知享视频全新知识呈现方式，严选精品课程，1000+专业大V分享新知，拓宽你的认知边界，让知识势能决定你的未来空间。"
    private val shareTitle = "知享视频—换个姿势学知识，处处知识点"

    private val binding: PopWindowShareAppBinding

    /**
     * Used by the third, fourth and fifth buttons. The class is looked up when the button is
     * tapped, but null is only checked inside onResourceReady, so an unmapped id still starts an
     * icon load that then does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        val pf = shareButtonToClass[v.id]

        Glide.with(mContext)
            .asBitmap()
            .load(R.mipmap.icon)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(object : MySimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (null != pf) {
                        val shareContent = ShareContent(shareTitle, shareDescription, "", appUrl)
                        // The one loaded icon bitmap serves as both the large image and the
                        // thumbnail.
                        shareContent.bigImage = resource
                        shareContent.thumb_image = resource

                        shareContent.type = 0
                        shareContent.setAddition(mContext)
                        val platform = SocialComm.getAvailablePlatform(mContext, pf)
                        // If getAvailablePlatform returns null, the safe call skips sharing, so no
                        // toast appears and the window stays open.
                        platform?.share(shareContent, object : ShareCallback {
                            override fun callback(code: Platform.ErrCode?, msg: String?) {
                                Log.d("callback", code.toString())
                                Log.d("callbacK", "callback")
                                // All four branches close the window and differ only in the toast.
                                // Unmatched codes, including a null code, show the code name and
                                // msg joined by a colon; a null code prints as "null".
                                when (code) {
                                    Platform.ErrCode.SUCCESS -> {
                                        ToastHelper.ShortToast("分享成功")
                                        dismiss()
                                    }
                                    Platform.ErrCode.CANCEL -> {
                                        ToastHelper.ShortToast("分享失败")
                                        dismiss()
                                    }
                                    Platform.ErrCode.AUTH_ERROR -> {
                                        ToastHelper.ShortToast("分享失败")
                                        dismiss()
                                    }
                                    else -> {
                                        ToastHelper.ShortToast(code?.name + ":" + msg)
                                        dismiss()
                                    }
                                }
                            }
                        })
                    }
                }
            })
    }

    init {
        // The binding is assigned only here and is set as the content view before any listener is
        // attached to its views.
        binding = PopWindowShareAppBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        registerPlatforms()
        binding.thirdText.setOnClickListener(clickListener)
        binding.fourthText.setOnClickListener(clickListener)
        binding.fifthText.setOnClickListener(clickListener)
        // The first button puts appUrl on the clipboard as plain text labelled "app_link", then
        // closes the window.
        binding.firstText.setOnClickListener {
            //获取剪贴板管理器：
            val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("app_link", appUrl)
            cmb.setPrimaryClip(clip)
            ToastHelper.ShortToast("复制链接成功")
            dismiss()
        }
        binding.secondText.setOnClickListener {
            // The second button passes the window itself, the title and appUrl to ShareUtil; this
            // listener does not close the window.
            ShareUtil.shareMore(this@BtShareAppPopWindow, mContext, shareTitle, appUrl)
        }
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only the fifth, third and fourth button ids are registered; the first and second buttons
     * have their own listeners and never reach the shared click listener.
     */
    private fun registerPlatforms() {
        shareButtonToClass.append(R.id.fifth_text, WeChatTimelinePlatform::class.java)
        shareButtonToClass.append(R.id.third_text, WeChatPlatform::class.java)
        shareButtonToClass.append(R.id.fourth_text, WeiboPlatform::class.java)
    }
}
