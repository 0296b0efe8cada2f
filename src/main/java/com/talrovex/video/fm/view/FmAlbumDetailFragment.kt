/*
 * Shows one audio album's detail screen: a header with the album's cover, title, counts,
 * description and subscribe state, followed by a paged list of the album's audios. Two requests
 * run from initData, one for the album header and one for the first page of audios. Later pages
 * load through the RecyclerViewUtil load-more callback. The shared offset and sort fields decide
 * which page and order each request asks for, so both are reset before the list is reloaded.
 * Clicks handle going back, sharing, subscribing or unsubscribing, flipping the sort order, and
 * playing from the first loaded audio.
 */
package com.talrovex.video.fm.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentFmAlbumBinding
import com.talrovex.video.fm.DividerUtil
import com.talrovex.video.fm.FmAlbum
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmService
import com.talrovex.video.fm.adapter.FmAlbumDetailAdapter
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

/**
 * 专辑详情页面
 */
class FmAlbumDetailFragment : BaseFragment(), LoadFunction, View.OnClickListener {

    private lateinit var binding: FragmentFmAlbumBinding
    private val adapter: FmAlbumDetailAdapter by lazy { FmAlbumDetailAdapter() }
    /**
     * Album id read in onCreate and used by every request, by the subscribe calls and by the
     * newInstance contract.
     */
    private lateinit var guid: String
    private lateinit var recyclerViewUtil: RecyclerViewUtil
    /**
     * Number of audios loaded so far, which is also the offset of the next page request. A value
     * of 0 means the next response replaces the list instead of appending to it.
     */
    private var offset: Int = 0
    private val limit: Int = 10
    /**
     * Either "desc" or "asc". It is flipped by the sort button and sent with every audio page
     * request.
     */
    private var sort: String = "desc"
    /**
     * Backing list handed to the adapter in initViews. Each response mutates it before
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<FmAudio>()
    /**
     * Null until the header request returns. Until then, the share and subscribe clicks do
     * nothing.
     */
    private var fmAlbum: FmAlbum? = null

    companion object {
        /**
         * The only shown way to build this fragment with the "guid" argument that onCreate
         * requires.
         */
        fun newInstance(guid: String): FmAlbumDetailFragment {
            val fragment = FmAlbumDetailFragment()
            val bundle = Bundle().apply {
                putString("guid", guid)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without a "guid" argument.
        guid = arguments?.getString("guid")!!
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFmAlbumBinding.inflate(inflater, container, false)

        initViews()
        initListeners()
        // initViews must run before initData, because the response callbacks use recyclerViewUtil
        // and the adapter.
        initData()

        return binding.root
    }

    private fun initViews() {
        binding.titleBar.title.text = "专辑详情"
        binding.titleBar.rightImage.setImageResource(R.drawable.icon_share)
        binding.titleBar.rightImage.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerView, this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checks on every scroll whether the list is near its end and a further page
                // should be requested through loadMore.
                recyclerViewUtil.loadMoreIfNeeded()
            }
        })
        binding.recyclerView.setOnTouchListener { _, _ ->
            recyclerViewUtil.loadMoreIfNeeded()
            // Returning false leaves the touch unconsumed, so scrolling still works while the
            // load-more check runs.
            false
        }
        if (context != null) {
            val divider = DividerUtil.getDefaultItemDivider(requireContext(), LinearLayoutManager.VERTICAL)
            binding.recyclerView.addItemDecoration(divider)
        }
        adapter.setList(mList)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh restarts paging from offset 0 and refetches both the header and the
        // first page.
        binding.swipeRefresh.setOnRefreshListener { recyclerViewUtil.reset(); offset = 0; initData() }

        // verticalOffset is 0 only while the app bar is fully expanded and negative while it is
        // collapsed. Refresh is allowed only at full expansion, so a pull does not fight the
        // collapsing header.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> binding.swipeRefresh.isEnabled = verticalOffset >= 0 })
        setSortIconAndText()
    }

    private fun initListeners() {
        binding.titleBar.backImage.setOnClickListener(this)
        binding.titleBar.rightImage.setOnClickListener(this)
        binding.itemAlbumDetailTop.subscribeIcon.setOnClickListener(this)
        binding.sort.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
    }

    private fun initData() {
        val params = HashMap<String, String>()
        params["fields"] = "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums;share_link"
        // Requests a cover sized for 30dp, converted to pixels for this screen before being
        // formatted into the image_size parameter.
        val coverSize = ScreenSizeUtil.floatDpToPx(30f)
        val size = ScreenSizeUtil.getImageSize(coverSize, coverSize)
        params["image_size"] = size
        val service = Api.createRX(FmService::class.java)
        service.getFmAlbumDetail(guid, params).subscribe(object : BaseSubscriber<Result<FmAlbum>>() {
            override fun onNext(fmAlbumData: Result<FmAlbum>?) {
                super.onNext(fmAlbumData)
                if (fmAlbumData != null) {
                    fmAlbum = fmAlbumData.resultData
                    // Only the header views are filled here. The audio list comes from
                    // getAlbumAudioList, which is started right after and runs in parallel.
                    fmAlbum!!.let {
                        GlideUtil.loadCirclePic(context, it.imageUrl, binding.itemAlbumDetailTop.cover)
                        binding.itemAlbumDetailTop.albumTitle.text = it.title
                        binding.itemAlbumDetailTop.updateFmAudio.text = String.format(resources.getString(R.string.updateFmAudioHolder), it.number_of_audios)
                        binding.itemAlbumDetailTop.playbackVolume.text = NumberFormatter.formatThousandsLong(it.number_of_plays.toLong())
                        binding.itemAlbumDetailTop.subscribeNum.text = String.format(resources.getString(R.string.numberFollowerHolder), it.number_of_followers)
                        binding.itemAlbumDetailTop.subscribeIcon.setImageResource(if (it.is_current_user_following) R.drawable.icon_subscribed_big else R.drawable.icon_subscribe_big)
                        binding.itemAlbumDetailTop.albumDes.text = it.description
                        binding.fmAudioNum.text = String.format(resources.getString(R.string.numberFmAudiosHolder), it.number_of_audios)
                    }
                }
            }
        })
        getAlbumAudioList(false)
    }

    private fun getAlbumAudioList(needLoading: Boolean) {
        // Only the sort change passes true. Refresh, the first load and load-more rely on the
        // swipe and list indicators instead.
        val loadingDialog = if (needLoading) {
            LoadingDialogUtil.show(context)
        } else {
            null
        }
        val params = initAlbumAudioMap()
        val service = Api.createRX(FmService::class.java)
        service.getFmAlbumAudio(guid, params).subscribe(object : BaseSubscriber<ResultList<FmAudio>>() {
            override fun onNext(t: ResultList<FmAudio>?) {
                super.onNext(t)
                loadingDialog?.dismiss()
                t?.let {
                    val audioList = t.resultData
                    // The first page replaces the old contents, which matters after a refresh or a
                    // sort flip. Later pages append.
                    if (offset == 0) {
                        mList.clear()
                    }
                    mList.addAll(audioList)
                    adapter.notifyDataSetChanged()
                    // Advances by the count actually returned, not by limit. For example, with
                    // total 23 and limit 10, offset goes 10, 20, 23, and only the third response
                    // reaches total and marks no more data.
                    offset += audioList.size
                    if (offset >= t.total) {
                        recyclerViewUtil.setNoMoreData()
                    }
                    // Lets the next load-more be triggered. Both this and the refresh-indicator
                    // reset happen only when a response body arrives.
                    recyclerViewUtil.onLoadFinished()
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // On failure, only the loading dialog is closed. Offset and the list keep their
                // previous state, so a later load-more asks for the same page again.
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Builds the query for the next page from the current sort, limit and offset, so it must be
     * called after those fields are updated.
     */
    private fun initAlbumAudioMap(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["sort"] = sort
        params["limit"] = limit.toString()
        params["offset"] = offset.toString()
        params["fields"] = "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums"
        return params
    }


    override fun loadMore() {
        getAlbumAudioList(false)
    }

    override fun onClick(v: View?) {
        // Back dismisses the hosting activity's lastFragment, which assumes the host is a
        // BaseActivity.
        if (v?.id == binding.titleBar.backImage.id) {
            (activity as BaseActivity).lastFragment.dismiss()

        } else if (v?.id == R.id.right_image) {
            // Copied to a local so the share data comes from one consistent album snapshot, even
            // if the field changes.
            val lFmAlbum = fmAlbum
            lFmAlbum?.let {
                val builder = BtShareLinkPopWindow.Builder().also { bMBuilder ->
                    bMBuilder.setShareContext(context)
                    bMBuilder.setShareTitle(it.title)
                    bMBuilder.setShareDescription(it.description)
                    bMBuilder.setShareUrl(it.share_link)
                    bMBuilder.setShareId(it.guid)
                    bMBuilder.setShareImageUrl(it.imageUrl)
                    bMBuilder.setZhugeMarkListener(object : BtShareLinkPopWindow.ShareZhugeMarkListener {
                        override fun onClickChannelZhugeMark(channel: String) {
                        }

                        override fun onSuccessZhugeMark() {
                        }
                    })
                }
                // The popup is anchored at the root view's origin with no gravity. The two Zhuge
                // callbacks above are empty.
                val shareLink = builder.build()
                shareLink.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
            }

        } else if (v?.id == R.id.subscribe_icon) {
            val fmAlbumSaved = fmAlbum
            fmAlbumSaved?.let {
                // Without a login token, the user is sent to login verification and no subscribe
                // request is made.
                if (!AppUtils.hasLoginToken()) {
                    VerifyLoginUtil.initVerify(context!!, "")
                } else {
                    // The local flag decides whether to unsubscribe or subscribe, and it is
                    // flipped only after the server call delivers onNext, together with the icon.
                    if (it.is_current_user_following) {
                        val unSubscribeService = Api.createRX(UsuallyService::class.java)
                        unSubscribeService.deleteSubscribe(guid).subscribe(object : BaseSubscriber<Result<Any>>() {
                            override fun onNext(anyData: Result<Any>?) {
                                super.onNext(anyData)
                                it.is_current_user_following = false
                                binding.itemAlbumDetailTop.subscribeIcon.setImageResource(R.drawable.icon_subscribe_big)
                                ToastHelper.showShortToast("取消订阅成功")
                            }
                        })
                    } else {
                        val subscribeService = Api.createRX(UsuallyService::class.java)
                        subscribeService.postSubscribe(guid).subscribe(object : BaseSubscriber<Result<Any>>() {
                            override fun onNext(anyData: Result<Any>?) {
                                super.onNext(anyData)
                                it.is_current_user_following = true
                                binding.itemAlbumDetailTop.subscribeIcon.setImageResource(R.drawable.icon_subscribed_big)
                                ToastHelper.showShortToast("订阅成功")
                            }
                        })
                    }
                }
            }

        } else if (v?.id == R.id.sort) {
            // Flips the order, updates the button, then resets paging so the response clears the
            // list and refills it in the new order from offset 0.
            sort = if (sort == "desc") "asc" else "desc"
            setSortIconAndText()
            offset = 0
            recyclerViewUtil.reset()
            getAlbumAudioList(true)

        } else if (v?.id == R.id.one_click) {
            // Playback starts from the first loaded audio only if at least one page has arrived.
            if (mList.isNotEmpty()) {
                adapter.playFmAlbumAudioList(mList[0])
            }

        }
    }

    /**
     * Keeps the sort button's text and icon matched to the current sort value. Each of the two
     * values has its own fixed label and drawable.
     */
    private fun setSortIconAndText() {
        context?.let {
            if (sort == "desc") {
                binding.sort.text = "正序"
                val drawable = ContextCompat.getDrawable(it, R.drawable.icon_zhengxu)
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            } else {
                binding.sort.text = "倒序"
                val drawable = ContextCompat.getDrawable(it, R.drawable.icon_daoxu)
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter's audio listener when the view goes away. This is skipped if the
        // fragment has no context at that point.
        context?.let { adapter.removeAudioListener(it) }
    }
}
