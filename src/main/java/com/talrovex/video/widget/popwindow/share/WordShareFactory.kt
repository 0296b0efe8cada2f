/*
 * Shares a Word both as a link and as an image. The getters map guid, thumbnail, title and main
 * text to the share fields, and getShareContentView inflates include_view_share_img and fills it
 * through fillWordView with the publish time, title, detail, an optional scaled image and a QR
 * code. The copy, more and channel callbacks are empty, and zhugeSource is taken but not kept.
 */
package com.talrovex.video.widget.popwindow.share

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.bean.Word
import com.talrovex.video.databinding.IncludeViewShareImgBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.QrCodeUtil

class WordShareFactory(private val word: Word, private val context: Context, zhugeSource: String) : BtNewShareLinkImagePopWindow.ImageLinkShareFactory, BtNewShareLinkImagePopWindow.OnSupplyOperationListener {
    override fun supplyCopyLink() {
    }

    override fun supplyMore() {
    }

    override fun getShareContentGuid(): String? {
        return word.guid
    }

    override fun getShareLink(): String {
        // debugMode selects the test host instead of the production host; both build the page path
        // from guid.
        return if (AppPreferences.getInstance().debugMode) "http://t2.bizsite.example/nictation/" + word.guid + ".html" else "http://www.newsportal.example/nictation/" + word.guid + ".html"
    }

    override fun getShareImgUrl(): String? {
        return word.wordThumbImage
    }

    override fun getShareTitle(): String? {
        return word.title
    }

    override fun getShareSummary(): String? {
        return word.main
    }

    override fun getShareContentView(viewGroup: ViewGroup): View {
        // Inflated from the factory's own context rather than from viewGroup's.
        val wordView = LayoutInflater.from(context).inflate(R.layout.include_view_share_img, viewGroup, false)
        val view = IncludeViewShareImgBinding.bind(wordView)
        fillWordView(view, word)
        return wordView
    }

    private fun fillWordView(view: IncludeViewShareImgBinding, word: Word) {
        // time_published is multiplied by 1000 to give the milliseconds that formatDateMinute
        // receives.
        view.publishTime.text = DateTimeUtils.formatDateMinute(word.time_published * 1000.toLong())
        view.title.text = word.title
        view.content.text = word.detail
        if (TextUtils.isEmpty(word.wordImage)) {
            view.contentImg.visibility = View.GONE
        } else {
            view.contentImg.visibility = View.VISIBLE
            // The image spans the screen minus 50dp on each side; e.g. a 1080px screen at density
            // 3 gives 1080 - 300 = 780px.
            val width = DisplayUtils.getScreenWidth() - DisplayUtils.floatDpToPx(50f) * 2
            // Height keeps the source aspect ratio using integer math; e.g. an 800x600 source at
            // width 780 gives 780*600/800 = 585. A zero wordImageWidth throws.
            val height = width * word.wordImageHeight / word.wordImageWidth
            val layoutParams = view.contentImg.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.contentImg.layoutParams = layoutParams
            GlideUtil.loadPic(context, word.wordImage, view.contentImg)
        }
        // This QR code encodes a fixed app address, not getShareLink.
        val qrCodeUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.talrovex.video"
        val bt = QrCodeUtil.createQrCodeWithSize(qrCodeUrl, DisplayUtils.floatDpToPx(75f))
        view.shareImage.setImageBitmap(bt)
    }

    override fun channelShareZhugeMark(clazz: Class<out Platform>) {
    }
}
