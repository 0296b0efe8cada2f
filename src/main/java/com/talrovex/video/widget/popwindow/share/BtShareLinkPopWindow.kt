/*
 * Shows a share panel for content supplied by the caller: title, description, page URL, image URL
 * and an id. The full constructor is private, so callers go through the nested Builder. The window
 * itself handles clicks: each platform button looks up its Platform class, loads the image from
 * shareImageUrl through Glide and shares through SocialComm once the bitmap arrives. After a
 * successful share, the channel string for that button is posted to the server through reportShare
 * and the listener is told. Every button click except the root also passes a channel name to the
 * optional ShareZhugeMarkListener, and share results never close the window.
 */
package com.talrovex.video.widget.popwindow.share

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
import com.talrovex.video.databinding.PopWindowShareWithoutImageBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.MySimpleTarget
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.socialcomm.ShareCallback
import com.talrovex.video.socialcomm.ShareContent
import com.talrovex.video.socialcomm.SocialComm
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.socialcomm.platform.WeChatPlatform
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform
import com.talrovex.video.socialcomm.platform.WeiboPlatform
import com.talrovex.video.util.ShareUtil
import com.talrovex.video.widget.ToastHelper

class BtShareLinkPopWindow(context: Context?) : BasePopWindow(context), View.OnClickListener {
    /**
     * Platform class per button id. It uses the same three keys as postShareChannel, so a
     * successful share always finds a channel string for its button.
     */
    private val shareButtonToClass by lazy { SparseArray<Class<out Platform>>() }
    /**
     * Channel strings posted to the server after a successful share, e.g. third_text maps to
     * "wechat".
     */
    private val postShareChannel by lazy { SparseArray<String>() }
    private var binding: PopWindowShareWithoutImageBinding
    /**
     * Used only as the Glide request context; the other calls in this class use mContext from the
     * base class.
     */
    private var shareContext: Context? = null
    private var shareTitle: String? = null
    private var shareDescription: String? = null
    private var shareUrl: String? = null
    private var shareImageUrl: String? = null
    private var shareId: String? = null
    /**
     * Optional; every call on it uses a safe call, so leaving it unset only drops the tracking
     * calls.
     */
    private var zhugeMarkListener: ShareZhugeMarkListener? = null

    init {
        // The init block runs before the private constructor's body, so the share fields are still
        // null here; they are first read later, inside onClick.
        binding = PopWindowShareWithoutImageBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        initShareButtonClasses()
        initPostShareChannels()
    }

    /**
     * Delegates to the primary constructor for inflation and wiring, then stores the fields. It is
     * reachable only through Builder.build, and shareContext also becomes the base window's
     * context.
     */
    private constructor(shareContext: Context?, shareTitle: String?,
                        shareDescription: String?, shareUrl: String?,
                        shareImageUrl: String?, shareId: String?,
                        zhugeMarkListener: ShareZhugeMarkListener?) : this(shareContext) {

        this.shareContext = shareContext
        this.shareTitle = shareTitle
        this.shareDescription = shareDescription
        this.shareUrl = shareUrl
        this.shareImageUrl = shareImageUrl
        this.shareId = shareId
        this.zhugeMarkListener = zhugeMarkListener
    }

    /**
     * 绑定监听器
     */
    private fun bindClickListeners() {
        // All five buttons route to onClick below, which chooses the action by view id.
        binding.fourthText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
        binding.fifthText.setOnClickListener(this)

        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        binding.root.setOnClickListener {
            dismiss()
        }
    }


    /**
     * 初始化发送信息
     */
    private fun initPostShareChannels() {
        postShareChannel.append(R.id.fifth_text, "wechat_friend_circle")
        postShareChannel.append(R.id.third_text, "wechat")
        postShareChannel.append(R.id.fourth_text, "sina_weibo")
    }

    /**
     * 分享（平台）
     */
    private fun initShareButtonClasses() {
        shareButtonToClass.append(R.id.fifth_text, WeChatTimelinePlatform::class.java)
        shareButtonToClass.append(R.id.third_text, WeChatPlatform::class.java)
        shareButtonToClass.append(R.id.fourth_text, WeiboPlatform::class.java)
    }

    /**
     * Posts shareId together with the channel through UsuallyService and subscribes with
     * PointsSubscriber. It is public, so callers outside the class can report a share as well.
     */
    fun reportShare(channel: String) {
        Api.createRX(UsuallyService::class.java)
                .postShare(shareId, channel)
                .subscribe(PointsSubscriber())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The three platform ids share one branch; let skips everything if no class is
            // registered for the id.
            R.id.fifth_text, R.id.third_text, R.id.fourth_text -> shareButtonToClass[v.id]?.let { platformClass ->
                Glide.with(shareContext!!)
                        .asBitmap()
                        .load(shareImageUrl)
                        .apply(RequestOptions().skipMemoryCache(true))
                        .into(object : MySimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // shareImageUrl goes into ShareContent as a URL, and the bitmap
                                // loaded from it is attached as both the large image and the
                                // thumbnail.
                                val shareContent = ShareContent(shareTitle, shareDescription, shareImageUrl, shareUrl)
                                shareContent.bigImage = resource
                                shareContent.thumb_image = resource
                                shareContent.type = 0
                                shareContent.setAddition(mContext)
                                val platform = SocialComm.getAvailablePlatform(mContext, platformClass)
                                platform?.share(shareContent, object : ShareCallback {
                                    override fun callback(code: Platform.ErrCode?, msg: String?) {
                                        Log.d("callback", code.toString())
                                        Log.d("callbacK", "callback")
                                        when (code) {
                                            Platform.ErrCode.SUCCESS -> {
                                                ToastHelper.ShortToast("分享成功")
                                                // The v.id captured from the click selects the
                                                // channel, so a share started from fourth_text
                                                // reports "sina_weibo".
                                                reportShare(this@BtShareLinkPopWindow.postShareChannel[v.id])
                                                this@BtShareLinkPopWindow.zhugeMarkListener?.onSuccessZhugeMark()
                                            }
                                            // Cancel and auth errors only show a toast; nothing is
                                            // reported and the window stays open.
                                            Platform.ErrCode.CANCEL -> ToastHelper.ShortToast("取消分享")
                                            Platform.ErrCode.AUTH_ERROR -> ToastHelper.ShortToast("授权被拒绝")
                                            else -> {
                                                ToastHelper.ShortToast(code?.name + ":" + msg)
                                            }
                                        }
                                    }
                                })
                            }
                        })
                // This runs right after the image load starts, before any share result, so the
                // click is tracked even if the share never completes. A fresh instance of the
                // platform class is created only to read its platformName.
                zhugeMarkListener?.onClickChannelZhugeMark(platformClass.newInstance()!!.platformName)
            }
            R.id.first_text -> {
                // The link is copied with the label "share_link", and the window stays open.
                ShareUtil.copyText(mContext, "share_link", shareUrl)
                zhugeMarkListener?.onClickChannelZhugeMark("复制链接")
            }
            R.id.second_text -> {
                ShareUtil.shareMore(this, mContext, shareTitle, shareUrl)
                zhugeMarkListener?.onClickChannelZhugeMark("更多")
            }
        }
    }

    /**
     * Every setter returns the same builder for chaining, and unset fields stay null. Each build
     * call creates a new window with the current values.
     */
    class Builder {
        private var shareContext: Context? = null
        private var shareTitle: String? = null
        private var shareDescription: String? = null
        private var shareUrl: String? = null
        private var shareImageUrl: String? = null
        private var shareId: String? = null
        private var zhugeMarkListener: ShareZhugeMarkListener? = null

        fun build(): BtShareLinkPopWindow = BtShareLinkPopWindow(shareContext, shareTitle, shareDescription, shareUrl, shareImageUrl, shareId, zhugeMarkListener)

        fun setShareContext(shareContext: Context?): Builder {
            this.shareContext = shareContext
            return this
        }

        fun setShareTitle(shareTitle: String?): Builder {
            this.shareTitle = shareTitle
            return this
        }

        fun setShareId(shareId : String?):Builder{
            this.shareId = shareId
            return this
        }

        /**
         * This is the only setter whose parameter is non-null, so the listener cannot be cleared
         * through the builder.
         */
        fun setZhugeMarkListener(listener: ShareZhugeMarkListener): Builder {
            this.zhugeMarkListener = listener
            return this
        }

        fun setShareDescription(shareDescription: String?): Builder {
            this.shareDescription = shareDescription
            return this
        }

        fun setShareImageUrl(shareImageUrl: String?): Builder {
            this.shareImageUrl = shareImageUrl
            return this
        }

        fun setShareUrl(shareUrl: String?): Builder {
            this.shareUrl = shareUrl
            return this
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface ShareZhugeMarkListener {
        fun onClickChannelZhugeMark(channel: String) {}

        fun onSuccessZhugeMark() {}
    }

    /**
     * onNext calls super first so BaseSubscriber's own handling runs, then writes a log line for
     * each result.
     */
    class PointsSubscriber : BaseSubscriber<Result<Any>>() {
        override fun onNext(ret: Result<Any>?) {
            super.onNext(ret)
            Log.i("tag", "添加积分")
        }
    }
}
