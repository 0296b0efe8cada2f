/*
 * Builds a share card for one special tag and lets the user copy its link, or share or save the
 * card as an image. onChildCreateView binds the views, reads the TagSpecial from the arguments and
 * attaches a TagDetailPresenter. onResume then requests related articles and fills the header, and
 * onSuccess shows the articles in the list. Every image action starts from createScrollBitmap,
 * which renders the whole scroll content, so the card must be laid out first. Platform shares
 * decode the PNG through Glide and hand it to SocialComm, and on success they report the share
 * through PostShareSubscriber.
 */
package com.talrovex.video.fragment.tag

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.tag.SpecialTagShareAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.TagSpecial
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.glide.MySimpleTarget
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.presenter.mine.TagDetailPresenter
import com.talrovex.video.socialcomm.ShareCallback
import com.talrovex.video.socialcomm.ShareContent
import com.talrovex.video.socialcomm.SocialComm
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform
import com.talrovex.video.socialcomm.platform.WeChatPlatform
import com.talrovex.video.socialcomm.platform.WeiboPlatform
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ImageSaver
import com.talrovex.video.util.QrCodeUtil
import com.talrovex.video.util.ShareUtil
import com.talrovex.video.widget.DividerItemDecoration
import com.talrovex.video.widget.ToastHelper

import java.io.File

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscriber

class SpecialTagShareFragment : BaseFragment(), OperatorView {

    @BindView(R.id.scroll_view)
    lateinit var scrollView: NestedScrollView
    @BindView(R.id.title_bar)
    lateinit var titleBar: RelativeLayout
    @BindView(R.id.share_title)
    lateinit var shareTitle: TextView
    @BindView(R.id.avatar)
    lateinit var avatar: ImageView
    @BindView(R.id.username)
    lateinit var username: TextView
    @BindView(R.id.special_mark)
    lateinit var specialMark: ImageView
    @BindView(R.id.special_tag_img)
    lateinit var specialTagImg: ImageView
    @BindView(R.id.qr_code_img)
    lateinit var qrCodeImg: ImageView
    @BindView(R.id.special_title)
    lateinit var specialTitle: TextView
    @BindView(R.id.num_of_subscribes)
    lateinit var numOfSubscribes: TextView
    @BindView(R.id.special_description)
    lateinit var specialDescription: TextView
    @BindView(R.id.qr_code_text)
    lateinit var qrCodeText: TextView
    @BindView(R.id.recycler_title_layout)
    lateinit var recyclerTitleLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.header_title)
    lateinit var headerTitle: TextView
    @BindView(R.id.recycler_group)
    lateinit var recyclerGroup: Group

    /**
     * Set in onChildCreateView; every later use in onResume, initData and the click handlers
     * depends on that having run first.
     */
    lateinit var tagSpecial: TagSpecial
    /**
     * Appended by onSuccess and never cleared, so whether it is empty is what onResume uses to
     * decide whether to load again.
     */
    private val articleList = ArrayList<Article>()
    lateinit var presenter: TagDetailPresenter
    private var adapter: SpecialTagShareAdapter? = null

    /**
     * The platform share buttons are routed through this listener to shareImage, which acts on the
     * clicked view's id.
     */
    private val shareButtonClickListener = View.OnClickListener { v -> shareImage(v) }

    companion object {
        /**
         * Maps each platform share button id to the Platform class used for it; shareImage gets
         * null for any other id and then shares nothing.
         */
        private val platformClassMap: SparseArray<Class<out Platform>> = SparseArray()

        init {
            platformClassMap.append(R.id.ll_wechat_friend, WeChatTimelinePlatform::class.java)
            platformClassMap.append(R.id.ll_wechat, WeChatPlatform::class.java)
            platformClassMap.append(R.id.ll_sina_weibo, WeiboPlatform::class.java)
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_special_tag_share, container, false)
        ButterKnife.bind(this, view)
        headerTitle.text = context?.resources?.getString(R.string.special_tag)
        // Casting a missing argument (null) to the non-null TagSpecial type throws, so the
        // fragment needs a "tagSpecial" argument.
        tagSpecial = arguments?.get("tagSpecial") as TagSpecial
        presenter = TagDetailPresenter()
        // attachView registers this fragment as the presenter's OperatorView, whose onSuccess
        // accepts either the "none" marker or a list.
        presenter.attachView(this, context)
        return view
    }

    override fun onResume() {
        super.onResume()
        // While no article has arrived, each resume requests again and re-renders the header with
        // initData; after a non-empty result neither repeats. With an empty or "none" result, the
        // request repeats on every resume.
        if (articleList.isEmpty()) {
            val map = HashMap<String, String>(6)
            map["fields"] =  "number_of_reads;number_of_bookmarks"
            map["is_tag_guid"] = "true"
            map["orderby"] = "time_published"
            map["later_orderby"] = "score"
            map["limit"] = "10"
            map["later_limit"] = "3"
            map["offset"] = "0"
            presenter.loadTagRelatedArticles(tagSpecial.guid, map)
            initData()
        }

    }

    /**
     * A "none" result hides the list group, and a non-empty list shows it and builds the adapter;
     * an empty list or any other value leaves the group as it is.
     */
    override fun onSuccess(s: Any?) {
        when (s) {
            "none" -> {
                recyclerGroup.visibility = View.GONE
            }
            is List<*> -> {
                if (s.isNotEmpty()) {
                    recyclerGroup.visibility = View.VISIBLE
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    val dividerItemDecoration = DividerItemDecoration(context, LinearLayout.VERTICAL, R.color.line_color_with_20dp, false)
                    // The divider, spaced 20dp, is added only while the fragment has a context.
                    context?.let {
                        dividerItemDecoration.setDividerSpacing(DisplayUtils.floatDpToPx(20f))
                        recyclerView.addItemDecoration(dividerItemDecoration)
                    }
                    adapter = SpecialTagShareAdapter()
                    // Unchecked cast: the elements are taken to be Article. They are appended to
                    // articleList, and the adapter receives that same list.
                    articleList.addAll(s as List<Article>)
                    adapter?.setList(articleList)
                    recyclerView.adapter = adapter
                }
            }
        }
    }

    private fun createScrollBitmap(): Bitmap {
        // Width is the screen width but height is the first child's full height, so the bitmap
        // covers the whole scrolled content, not only the visible part. For example, a 1080px
        // screen and a 3000px child give 1080×3000 ARGB_8888 pixels, about 13 MB. Before layout
        // the height is 0, and Bitmap.createBitmap throws for a zero size.
        val screenWidth = DisplayUtils.getScreenWidth()
        val screenHeight = scrollView.getChildAt(0).height
        return drawViewToBitmap(scrollView, screenWidth, screenHeight)
    }

    private fun drawViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap!!
    }

    /**
     * The success toast only shows after saveBitmapToGallery returns. A failed save says so.
     */
    private fun saveScreenshot() {
        // subscribeOn(mainThread) applies to this emitter, so the view is drawn on the main
        // thread; the map step then runs on the I/O scheduler, and the subscriber runs on the main
        // thread again.
        Observable.create (Observable.OnSubscribe<Bitmap> { subscriber ->
            // capture on the main thread, save image on an I/O thread
            subscriber!!.onNext(createScrollBitmap())
            subscriber.onCompleted()

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map<Any?> { bitmap ->
                    AppUtils.saveBitmapToGallery(activity, bitmap)
                    // A new Any is emitted whatever saveBitmapToGallery returns, so onNext follows
                    // any save that returns normally, and onError runs only when a step throws.
                    Any()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (object : Subscriber<Any?>() {
                    override fun onNext(o: Any?) {
                        ToastHelper.showShortToast(resources.getString(R.string.save_photo_success))
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable?) { ToastHelper.showShortToast("保存失败") }
                })
    }

    override fun initView() {}

    private fun initData() {
        val appPreferences = AppPreferences.getInstance()
        // An empty user key shows the default icon and a quoted placeholder name. Otherwise the
        // stored avatar is used, falling back to a URL built from the last user guid when the
        // stored one is empty.
        if (TextUtils.isEmpty(appPreferences.userUniqueKey)) {
            avatar.setImageResource(R.drawable.icon_mine)
            username.text = "\"钛粉\""
        } else {
            var avatarUrl = AppPreferences.getInstance().avatar
            if (TextUtils.isEmpty(avatarUrl)) {
                val preferences = AppPreferences.getInstance()
                avatarUrl = AppUtils.getAvatarUrl(preferences.lastUserGuid)
            }
            GlideUtil.loadCirclePic(context, avatarUrl, avatar)
            val pre = AppPreferences.getInstance()
            val userName = pre.lastUserName
            // The name is wrapped in double quotes, the same as the placeholder.
            username.text = "\"$userName\""
        }

        // Without an image share title, a fixed default title is shown.
        if (TextUtils.isEmpty(tagSpecial.imgShareTitle)) {
            shareTitle.text = "分享了一个热点专题"
        }else {
            shareTitle.text = tagSpecial.imgShareTitle
        }

        val backgroundUrl = tagSpecial.getTagSpecialBackgroundImageUrl()
        // With no background URL, the image view keeps whatever it already shows; a loaded image
        // gets rounded top corners with radius 10.
        if (backgroundUrl != null) {
            GlideUtil.loadTopRoundPic(context, backgroundUrl, specialTagImg, 10)
        }

        specialTitle.text = tagSpecial.tag
        // The follower count comes first, then a fixed suffix; for example, 42 followers gives the
        // text 42 followed by that suffix.
        numOfSubscribes.text = tagSpecial.numberOfFollowers.toString()+"人已订阅"
        if (TextUtils.isEmpty(tagSpecial.description)) {
            specialDescription.visibility = View.GONE
        } else {
            specialDescription.visibility = View.VISIBLE
            specialDescription.text = tagSpecial.description
        }
        val qrCodeUrl = tagSpecial.shareLink
        // The QR code, 75dp wide, encodes the share link using white and color_eeeeee, and it is
        // drawn only when a context is available.
        context?.let {
            qrCodeImg.setImageBitmap(QrCodeUtil.createColoredQrCode(qrCodeUrl, DisplayUtils.floatDpToPx(75f),Color.WHITE,ContextCompat.getColor(it,R.color.color_eeeeee)))
        }
        qrCodeText.text = "扫码了解\n更多精彩"

    }

    @OnClick(R.id.copy_link)
    fun clickCopyLink() {
        // Hands the share link to ShareUtil.copyText with the label specialTagLink.
        ShareUtil.copyText(context, "specialTagLink", tagSpecial.shareLink)
    }

    @OnClick(R.id.image_more)
    fun clickImageMore() {
        // Everything here runs on the main thread: render the card, save it to a file named by the
        // current milliseconds, then share that file's Uri.
        val bitmap = createScrollBitmap()
        val screenshotPath = ImageSaver.getInstance(context).saveJpegAndGetPath((System.currentTimeMillis()).toString() + ".png", bitmap)
        ShareUtil.shareImageFile(context, Uri.fromFile(screenshotPath?.let { File(it) }))
    }

    @OnClick(R.id.save_picture)
    fun clickSavePicture() {
        saveScreenshot()
    }

    @OnClick
    fun clickBack() {
        (activity as BaseActivity).lastFragment.dismiss()
    }

    @OnClick(R.id.ll_wechat, R.id.ll_wechat_friend, R.id.ll_sina_weibo)
    fun clickShareFriends(view: View) {
        // Forwards to the shared listener, so all three platform buttons end in shareImage.
        shareButtonClickListener.onClick(view)
    }

    private fun shareImage(v: View) {
        // The card is rendered and PNG-encoded before the platform is looked up, so an id with no
        // platform still pays for the rendering.
        val bytes = BitmapUtils.bitmapToPng(createScrollBitmap(), false)
        var channel = ""
        when (v.id) {
            R.id.ll_wechat -> channel = "wechat"
            R.id.ll_sina_weibo -> channel = "sina_weibo"
            R.id.ll_wechat_friend -> channel = "wechat_friend_circle"
        }
        // An id missing from platformClassMap returns null, and the method ends without sharing.
        val clazz = platformClassMap.get(v.id)
        // A val copy fixes the channel for the callback built below.
        val channelNow = channel
        if (clazz != null) {
            // Glide decodes the PNG bytes back into a Bitmap and skips the memory cache, so no
            // cached bitmap is reused for these bytes; the share starts only when onResourceReady
            // fires.
            Glide.with(activity!!).asBitmap().load(bytes).apply(RequestOptions().skipMemoryCache(true)).into(object : MySimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val shareContent = ShareContent("", "", tagSpecial.tagImage, "")
                    shareContent.setBigImage(resource)
                    // The decoded bitmap is also saved to a file named by the current
                    // milliseconds, and that path goes into image_url.
                    shareContent.image_url = ImageSaver.getInstance(context).saveJpegAndGetPath((System.currentTimeMillis()).toString() + ".png", resource)
                    shareContent.type = 1
                    shareContent.setAddition(activity)
                    // If no available platform is returned for the class, share is not called and
                    // no toast appears.
                    val platform = SocialComm.getAvailablePlatform(activity, clazz)

                    platform?.share(shareContent, object : ShareCallback {
                        override fun callback(errCode: Platform.ErrCode?, errMsg: String?) {
                            when (errCode) {
                                // A null code still reaches the string building: the null-safe
                                // name becomes the text null before the colon.
                                null -> {

                                    ToastHelper.showShortToast(errCode?.name + ":" + errMsg)
                                }
                                // Only a success reports the share, with the tag guid and the
                                // channel captured above; PostShareSubscriber handles the
                                // response.
                                Platform.ErrCode.SUCCESS -> {

                                    ToastHelper.showShortToast("分享成功")
                                    // 添加积分
                                    Api.createRX(UsuallyService::class.java)
                                            .postShare(tagSpecial.guid.toString(), channelNow)
                                            .subscribe(PostShareSubscriber())
                                }
                                Platform.ErrCode.CANCEL -> {

                                    ToastHelper.showShortToast("分享取消")
                                }
                                Platform.ErrCode.AUTH_ERROR -> {
                                    ToastHelper.showShortToast("分享被拒绝")
                                }
                                else -> {

                                    // Any other code shows its enum name followed by the message.
                                    ToastHelper.showShortToast(errCode.name + ":" + errMsg)
                                }
                            }
                        }
                    })
                }
            })

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
