/*
 * Renders a shareable card for a tag special. getShareContentView inflates view_special_share, and
 * bindShareView fills in the sharer's identity, the topic header, the description and a QR code of
 * shareLink, then starts a request for related articles. The response is copied into articles,
 * which setupRecyclerView hands to the lazily created adapter, so the list section appears only
 * after data arrives. The copy, more and channel callbacks do nothing.
 */
package com.talrovex.video.widget.popwindow.share

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrovex.video.R
import com.talrovex.video.adapter.tag.SpecialTagShareAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.TagSpecial
import com.talrovex.video.databinding.ViewSpecialShareBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.MineService
import com.talrovex.video.socialcomm.platform.Platform
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.QrCodeUtil
import com.talrovex.video.widget.DividerItemDecoration

class TagSpecialImageLinkShareFactory(private val tagSpecial: TagSpecial, private val context: Context) : BtNewShareLinkImagePopWindow.ImageLinkShareFactory, BtNewShareLinkImagePopWindow.OnSupplyOperationListener {
    /**
     * Created on first use in setupRecyclerView, so the adapter is never built if no response
     * returns rows.
     */
    private val adapter: SpecialTagShareAdapter by lazy {
        SpecialTagShareAdapter()
    }

    override fun supplyCopyLink() {
    }

    override fun supplyMore() {
    }
    /**
     * Holds the latest non-empty response and is shared between the request callback and the
     * adapter.
     */
    private val articles: ArrayList<Article> = ArrayList()
    override fun getShareTitle(): String {
        // The topic tag, prefixed by a fixed bracketed label.
        return "【碘视频专题】" + tagSpecial.tag
    }

    override fun getShareContentGuid(): String? {
        return tagSpecial.guid
    }

    override fun getShareLink(): String? {
        return tagSpecial.shareLink
    }

    private fun loadRelatedArticles(special: TagSpecial, binding: ViewSpecialShareBinding) {
        // All values are sent as strings: the requested count fields, the tag-guid flag, two
        // ordering keys, two limits and a zero offset.
        val params = HashMap<String, String>(7)
        params["fields"] = "number_of_reads;number_of_bookmarks"
        params["is_tag_guid"] = true.toString()
        params["orderby"] = "time_published"
        params["later_orderby"] = "score"
        params["limit"] = 10.toString()
        params["later_limit"] = 3.toString()
        params["offset"] = 0.toString()
        Api.createRX(MineService::class.java).getTagRelateArticle(special.guid, params)
                .subscribe(object : BaseSubscriber<ResultList<Article>>() {
                    override fun onNext(listResult: ResultList<Article>) {
                        super.onNext(listResult)
                        val resultData = listResult.resultData
                        // An empty result leaves the earlier articles and the recycler as they
                        // were.
                        if (resultData.isNotEmpty()) {
                            articles.clear()
                            articles.addAll(resultData)
                            // Each non-empty response calls setupRecyclerView again, and each call
                            // adds one more divider decoration.
                            setupRecyclerView(binding)
                        }
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        // The section is shown once the subscriber reports everything loaded, even
                        // if no rows were bound.
                        binding.recyclerGroup.visibility = View.VISIBLE
                    }
                })
    }

    override fun getShareImgUrl(): String? {
        return tagSpecial.getTagSpecialBackgroundImageUrl()
    }

    override fun getShareSummary(): String? {
        return tagSpecial.description
    }

    private fun setupRecyclerView(binding: ViewSpecialShareBinding) {
        binding.recyclerGroup.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows get a white_always divider and 20dp of spacing between them.
        val itemDecoration = DividerItemDecoration(context, 1, R.color.white_always, false)
        itemDecoration.setDividerSpacing(DisplayUtils.floatDpToPx(20f))
        binding.recyclerView.addItemDecoration(itemDecoration)
        adapter.setList(articles)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isFocusable = false
    }

    private fun bindShareView(binding: ViewSpecialShareBinding, special: TagSpecial) {
        // An empty userUniqueKey is treated as logged out, which shows the default avatar and a
        // fixed quoted placeholder name.
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            binding.shareIcon.setImageResource(R.drawable.ic_default_avatar)
            binding.username.text = "\"钛粉\""
        } else {
            var avatar = AppPreferences.getInstance().avatar
            if (TextUtils.isEmpty(avatar)) {
                // When no avatar URL is stored, one is derived from lastUserGuid.
                avatar = AppUtils.getAvatarUrl(AppPreferences.getInstance().lastUserGuid)
            }
            GlideUtil.loadCirclePic(context, avatar, binding.shareIcon)
            binding.username.text = "\"" + AppPreferences.getInstance().lastUserName + "\""
        }
        // Falls back to a fixed headline when the special has no imgShareTitle.
        if (TextUtils.isEmpty(special.imgShareTitle)) {
            binding.shareTitle.text = "分享了一个热点专题"
        } else {
            binding.shareTitle.text = special.imgShareTitle
        }
        // The background image is optional; its stored width and height are passed to the loader,
        // with top corners rounded by 10.
        special.getTagSpecialBackgroundImageUrl()?.let {
            GlideUtil.loadTopRoundPic(context, it, binding.shareIconSecondary, 10, special.tagSpecialBackgroundImageWidth, special.tagSpecialBackgroundImageHeight)
        }

        binding.specialTitle.text = special.tag
        binding.numOfSubscribes.text = "${special.numberOfFollowers}人已订阅"
        if (TextUtils.isEmpty(special.description)) {
            // The view is set to GONE rather than left blank, so the layout collapses when there
            // is no description.
            binding.specialDescription.visibility = View.GONE
        } else {
            binding.specialDescription.visibility = View.VISIBLE
            binding.specialDescription.text = special.description
        }
        val summary = special.shareLink
        // Despite its name, summary holds shareLink, so the QR code encodes the same link as
        // getShareLink, at 75dp and in white and new_green.
        binding.specialShareBottom.qrCodeImage.setImageBitmap(QrCodeUtil.createColoredQrCode(summary, DisplayUtils.floatDpToPx(75f), Color.WHITE, ContextCompat.getColor(context, R.color.new_green)))
        binding.specialShareBottom.qrCodeText.text = "扫码了解\n更多精彩"
        // This runs last, after every static field is filled; each getShareContentView call starts
        // a new request.
        loadRelatedArticles(special, binding)
    }

    override fun getShareContentView(viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_special_share, viewGroup, false)
        val binding = ViewSpecialShareBinding.bind(view)
        bindShareView(binding, tagSpecial)
        return view
    }

    override fun channelShareZhugeMark(clazz: Class<out Platform>) {
    }
}
