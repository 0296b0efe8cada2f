/*
 * Shows a bottom popup that previews shareable content and sends it as a rendered image or as a
 * link. The content comes from an ImageLinkShareFactory picked by the secondary constructor.
 * bindShareFactory places the factory's view in the scroll view and caches its title, summary,
 * image and link. A single click listener dispatches on view id: the mode toggle
 * (savePictureShown), copy, more, save to gallery, or one of three channels. A channel share
 * renders the preview or loads the cached image through Glide, hands it to a SocialComm platform
 * and, on success, reports the channel to the server.
 */
package com.talrovex.video.widget.popwindow.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.MainActivity
import com.talrovex.video.bean.TagSpecial
import com.talrovex.video.bean.Word
import com.talrovex.video.databinding.PopWindowShareLinkImageBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.MySimpleTarget
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.socialcomm.ShareCallback
import com.talrovex.video.socialcomm.ShareContent
import com.talrovex.video.socialcomm.SocialComm
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.socialcomm.platform.Platform.ErrCode
import com.talrovex.video.socialcomm.platform.WeChatPlatform
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform
import com.talrovex.video.socialcomm.platform.WeiboPlatform
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ImageSaver
import com.talrovex.video.util.ShareUtil
import com.talrovex.video.widget.ToastHelper
import java.io.File
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscriber

class BtNewShareLinkImagePopWindow(context: Context) : BasePopWindow(context) {

    /**
     * Receives notifications after a copy or "more" action; onCopyClicked and onMoreClicked call
     * it only when a listener is set.
     */
    interface OnSupplyOperationListener {
        fun supplyCopyLink()

        fun supplyMore()

        fun channelShareZhugeMark(channelClass: Class<out Platform>)
    }

    /**
     * bindShareFactory calls each getter once and replaces null with a fallback, while
     * getShareContentGuid is read again after every successful channel share.
     */
    interface ImageLinkShareFactory {
        /**
         * 背景容器View
         * @return 背景ContainerView
         */
        fun getShareContentView(backgroundContainer: ViewGroup): View

        /**
         * 原链接
         * @return 原链接
         */
        fun getShareLink(): String?

        /**
         * 分享的内容标题
         * @return 分享的内容标题
         */
        fun getShareTitle(): String?

        /**
         * 分享的内容摘要
         * @return 分享的内容摘要
         */
        fun getShareSummary(): String?

        /**
         * 分享的内容配图URL，没有返回null
         * @return 分享的内容配图URL，没有返回null
         */
        fun getShareImgUrl(): String?

        /**
         * 服务器端处理的Content的guid，用于调用接口
         * @return 服务器端处理的Content的guid，用于调用接口
         */
        fun getShareContentGuid(): String?
    }

    /**
     * Set by exactly one secondary constructor; bindShareFactory dereferences it with !!, so
     * creating the popup through the primary constructor alone leaves no content bound.
     */
    private var shareFactory: ImageLinkShareFactory? = null

    /**
     * Kotlin runs the primary constructor, including every initializer and the init block, before
     * this body, so binding already exists when bindShareFactory adds views to it.
     */
    constructor(word: Word, context: Context, zhugeSource: String) : this(context) {
        shareFactory = WordShareFactory(word, mContext, zhugeSource)
        bindShareFactory()
    }

    constructor(tagSpecial: TagSpecial, context: Context) : this(context) {
        shareFactory = TagSpecialImageLinkShareFactory(tagSpecial, mContext)
        bindShareFactory()
    }

    constructor(stock: Stock, contentBitmap: Bitmap, context: Context) : this(context) {
        shareFactory = StockShareFactory(stock, contentBitmap, mContext)
        bindShareFactory()
    }

    constructor(stockIndex: StockIndex, contentBitmap: Bitmap, context: Context) : this(context) {
        shareFactory = StockIndexShareFactory(stockIndex, contentBitmap, context)
        bindShareFactory()
    }

    /**
     * The four cached values below stay null until bindShareFactory runs; afterwards title,
     * summary and link are never null.
     */
    private var shareLink: String? = null
    private var shareTitle: String? = null
    private var shareSummary: String? = null
    /**
     * Holds either the factory's image URL String or the Int resource id of the fallback icon;
     * shareToChannel passes it to Glide and uses it as an imageUrl only when it is a String.
     */
    private var shareImage: Any? = null
    private var supplyListener: OnSupplyOperationListener? = null

    /**
     * true means image mode, where the preview is captured as a bitmap; false means link mode,
     * where title, summary and link are shared as text or as a card.
     */
    private var savePictureShown = true

    private lateinit var binding: PopWindowShareLinkImageBinding

    /**
     * Maps a channel button id to the Platform class SocialComm resolves; filled by
     * initChannelClasses with the same ids that initChannelNames uses.
     */
    private val shareButtonToClass: SparseArray<Class<out Platform>> by lazy {
        SparseArray<Class<out Platform>>()
    }

    /**
     * Maps the same channel button ids to the channel string sent with postShare.
     */
    private val channelMap: SparseArray<String> by lazy {
        SparseArray<String>()
    }

    /**
     * Shared by the child views bound in bindClickListeners; ids without a branch fall through to
     * the empty else.
     */
    private val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.link_share -> {
                    // Both toggle branches only flip the mode and restyle; no share happens until
                    // a channel, copy or more button is pressed.
                    this@BtNewShareLinkImagePopWindow.savePictureShown = false
                    updateButtonStyles()
                }
                R.id.img_share -> {
                    this@BtNewShareLinkImagePopWindow.savePictureShown = true
                    updateButtonStyles()
                }
                R.id.copy_link -> onCopyClicked()
                R.id.more -> onMoreClicked()
                R.id.pop_close -> dismiss()
                R.id.share_friends, R.id.share_wechat, R.id.share_weibo -> shareToChannel(v.id)
                // The view is captured on the main thread and the gallery save runs on an I/O
                // thread; the success toast shows only after the save call returns.
                R.id.save_picture -> Observable.create(Observable.OnSubscribe<Bitmap> { subscriber ->
                    val view = binding.scrollView.getChildAt(0)
                    subscriber.onNext(captureView(view))
                    subscriber.onCompleted()
                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map<Any> { bitmap ->
                            AppUtils.saveBitmapToGallery(mContext, bitmap)
                            // The bitmap is not passed on; the placeholder only drives onNext so
                            // the success toast fires once per save.
                            Any()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<Any>() {
                            override fun onNext(o: Any) {
                                ToastHelper.showShortToast(mContext.resources.getString(R.string.save_image_success))
                            }

                            override fun onCompleted() {

                            }

                            // An exception thrown by the capture or the gallery save inside map is
                            // routed here, so the user sees the failure toast instead of a crash.
                            override fun onError(e: Throwable) {
                                ToastHelper.showShortToast("保存失败")
                            }
                        })
                else -> {
                }
            }
        }

    init {
        // Raised for the popup's lifetime and lowered again in onChildDismiss.
        MainActivity.isPopWindowShowing = true
        val inflater : LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Must come first: updateButtonStyles and bindClickListeners read binding, so it has to be
        // inflated before them.
        binding = PopWindowShareLinkImageBinding.inflate(inflater)
        contentView = binding.root
        updateButtonStyles()
        bindClickListeners()
        initChannelClasses()
        initChannelNames()
    }

    private fun onCopyClicked() {
            // Copies the cached link; after binding a factory with no link this is the empty
            // string.
            ShareUtil.copyToClipboard(mContext, "share_link", shareLink)
            if (supplyListener != null) {
                supplyListener?.supplyCopyLink()
            }
    }

    private fun onMoreClicked() {
            if (savePictureShown) {
                // In image mode the scroll view's first child (the factory view) is rendered with
                // captureView, written to a file named by the current millisecond time plus
                // ".png", and shared through its file Uri.
                val shareBitmap = this@BtNewShareLinkImagePopWindow
                        .captureView(binding.scrollView.getChildAt(0))
                val path = ImageSaver.getInstance(mContext).saveJpegAndGetPath(System.currentTimeMillis().toString() + ".png", shareBitmap)
                ShareUtil.shareImage(mContext, Uri.fromFile(File(path)))
            } else {
                // In link mode only the title and link are handed to the text share; the summary
                // is not used here.
                ShareUtil.shareText(this, mContext, shareTitle, shareLink)
            }
            if (supplyListener != null) {
                supplyListener?.supplyMore()
            }
    }

    /**
     * In image mode (true) the save button shows, secondText takes the grey_e5/grey_99 pair and
     * thirdText the grey_cc/grey_66 pair, and link mode swaps the pairs.
     */
    private fun updateButtonStyles() {
        binding.savePicture.visibility = if (savePictureShown) View.VISIBLE else View.GONE

        val unSelectedLineColor = ContextCompat.getColor(mContext ,R.color.grey_e5)
        val unSelectedColor = ContextCompat.getColor(mContext ,R.color.grey_99)
        val selectedLineColor = ContextCompat.getColor(mContext ,R.color.grey_cc)
        val selectedColor = ContextCompat.getColor(mContext ,R.color.grey_66)
        binding.secondText.setTextColor(if (savePictureShown) unSelectedLineColor else selectedLineColor)
        binding.secondText.setBackgroundColor(if (savePictureShown) unSelectedColor else selectedColor)
        binding.thirdText.setTextColor(if (savePictureShown) selectedLineColor else unSelectedLineColor)
        binding.thirdText.setBackgroundColor(if (savePictureShown) selectedColor else unSelectedColor)
        // INVISIBLE rather than GONE keeps the scroll view's space in link mode, so the layout
        // does not jump when toggling.
        binding.scrollView.visibility = if (savePictureShown) View.VISIBLE else View.INVISIBLE
    }

    override fun onChildDismiss() {
        super.onChildDismiss()
        MainActivity.isPopWindowShowing = false
    }

    /**
     * The anchor must be non-null and attached to a BaseActivity; otherwise the cast throws. When
     * a navigation bar is visible, its height is used as the y offset so the popup sits above the
     * bar.
     */
    fun showAtBottom(anchor: View?) {
        val context = anchor?.context as BaseActivity
        if (DisplayUtils.hasNavigationBarVisible(context.window)) {
            showAtLocation(anchor,
                    Gravity.BOTTOM,
                    0,
                    DisplayUtils.getNavigationBarHeight(context))
        } else {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Same placement as showAtBottom, but the BaseActivity comes from the given context, which
     * must be one, rather than from the anchor.
     */
    fun showAtBottomInContext(anchor: View?, context: Context?) {
        val baseActivity = context as BaseActivity
        if (DisplayUtils.hasNavigationBarVisible(baseActivity.window)) {
            showAtLocation(anchor,
                    Gravity.BOTTOM,
                    0,
                    DisplayUtils.getNavigationBarHeight(baseActivity))
        } else {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun bindShareFactory() {
        // Precondition: shareFactory was assigned just before; each secondary constructor calls
        // this right after assigning it.
        val shareFactory = this.shareFactory!!
        val shareContentView = shareFactory.getShareContentView(binding.scrollView)
        // Scaling draws the view at 85% around its pivot without changing its measured size, so
        // captureView still uses the full height.
        shareContentView.scaleX = 0.85f
        shareContentView.scaleY = 0.85f
        binding.scrollView.addView(shareContentView)
        shareTitle = shareFactory.getShareTitle() ?: ""
        shareSummary = shareFactory.getShareSummary() ?: ""
        // With no image URL the app icon resource id is stored, so shareImage is a String or an
        // Int.
        shareImage = shareFactory.getShareImgUrl() ?: R.mipmap.app_share_icon
        shareLink = shareFactory.getShareLink() ?: ""
    }



    /**
     * channelId must be one of the three ids registered in initChannelClasses and
     * initChannelNames.
     */
    private fun shareToChannel(channelId: Int) {
        val channelClass = shareButtonToClass.get(channelId)
        // Image mode converts a fresh capture of the preview into image data with
        // BitmapUtils.bitmapToPng, while link mode reuses the cached URL or icon id; either way
        // Glide turns it into the Bitmap the platform needs.
        val data = if (savePictureShown) {
            val shareBitmap = captureView(binding.scrollView.getChildAt(0))
            BitmapUtils.bitmapToPng(shareBitmap, false)
        } else {
            shareImage
        }
        // skipMemoryCache keeps Glide from serving an earlier bitmap from memory for the same
        // data.
        Glide.with(mContext).asBitmap().load(data).apply(RequestOptions().skipMemoryCache(true))
                .into(object : MySimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Only a URL string becomes the card's image URL; the icon resource id and
                        // the image-mode data give "".
                        val imageUrl = if (data is String) data else ""
                        val shareContent : ShareContent
                        // Image mode sends type 1 with empty text fields, the bitmap as bigImage
                        // and a saved file path as image_url. Link mode sends type 0 with title,
                        // summary, URL and link, using the bitmap as both big and thumbnail image.
                        if (savePictureShown) {
                            shareContent = ShareContent("", "", "", "")
                            shareContent.bigImage = resource
                            val shareImage = ImageSaver.getInstance(mContext).saveJpegAndGetPath(System.currentTimeMillis().toString() + ".png", resource)
                            shareContent.image_url = shareImage
                            shareContent.type = 1
                            shareContent.addition = mContext
                        } else {
                            shareContent = ShareContent(shareTitle, shareSummary, imageUrl, shareLink)
                            shareContent.bigImage = resource
                            shareContent.thumb_image = resource
                            shareContent.type = 0
                            shareContent.addition = mContext
                        }
                        val platform = SocialComm.getAvailablePlatform(mContext, channelClass)
                        // When SocialComm finds no platform for the class, the method ends
                        // silently, with no toast and no server report.
                        if (platform != null) {
                            platform.share(shareContent, object : ShareCallback {
                                override fun callback(errCode: ErrCode?, msg: String?) {
                                    when (errCode) {
                                        ErrCode.SUCCESS -> {
                                            ToastHelper.showShortToast(mContext.resources.getString(R.string.share_success))
                                            //给服务器发送分享渠道
                                            val shareContentGuid = shareFactory?.getShareContentGuid()
                                            if (shareContentGuid != null) {
                                                val channelName = channelMap.get(channelId)
                                                Api.createRX(UsuallyService::class.java)
                                                        .postShare(shareContentGuid, channelName)
                                                        .subscribe(object : BaseSubscriber<Result<Any>>() {

                                                        })
                                            }
                                        }
                                        ErrCode.CANCEL -> ToastHelper.showShortToast(mContext.resources.getString(R.string.share_cancel))
                                        ErrCode.AUTH_ERROR -> ToastHelper.showShortToast(mContext.resources.getString(R.string.share_auth_error))
                                        else -> {
                                            // A null errCode also reaches this branch, giving a
                                            // toast such as "null:" followed by the message.
                                            ToastHelper.showShortToast(errCode?.name + ":" + msg)
                                        }
                                    }
                                }
                            })
                        }
                    }
                })

    }

    /**
     * The bitmap is the full screen width by the view's current height. The view must have been
     * laid out, since a height of 0 makes createBitmap throw. Areas the view leaves transparent
     * stay filled with the solid background color.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(), view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.GREEN)
        view.draw(canvas)
        return bitmap
    }

    /**
     * These strings are the channel names sent with postShare, keyed by the same button ids as
     * shareButtonToClass.
     */
    private fun initChannelNames() {
        channelMap.append(R.id.share_friends, "wechat_friend_circle")
        channelMap.append(R.id.share_wechat, "wechat")
        channelMap.append(R.id.share_weibo, "sina_weibo")
    }

    private fun bindClickListeners() {
        binding.secondText.setOnClickListener(clickListener)
        binding.thirdText.setOnClickListener(clickListener)
        binding.sixthText.setOnClickListener(clickListener)
        binding.seventhText.setOnClickListener(clickListener)
        binding.eighthText.setOnClickListener(clickListener)
        binding.savePicture.setOnClickListener(clickListener)
        binding.firstText.setOnClickListener(clickListener)
        binding.fourthText.setOnClickListener(clickListener)
        binding.image.setOnClickListener(clickListener)
        // A tap on the root outside any bound child dismisses the popup, and dismissal runs
        // onChildDismiss.
        binding.root.setOnClickListener { dismiss() }
    }

    /**
     * Every id added here needs a matching entry in initChannelNames, or a successful share
     * reports a null channel name.
     */
    private fun initChannelClasses() {
        //朋友圈
        shareButtonToClass.append(R.id.share_friends, WeChatTimelinePlatform::class.java)
        //微信
        shareButtonToClass.append(R.id.share_wechat, WeChatPlatform::class.java)
        //新浪微博
        shareButtonToClass.append(R.id.share_weibo, WeiboPlatform::class.java)
    }
}
