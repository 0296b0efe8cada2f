/*
 * Shows the signed-in user's bought videos as a paged list, asking VideoService for `limit` items
 * at a time and appending each page to videoList, the list the lazily built adapter is built on.
 * RecyclerViewUtil links pull-to-refresh, scroll and touch events back to loadMore, which calls
 * getData again with the running offset. refresh sets offset to zero, so the next page to arrive
 * replaces the list instead of extending it. setAdapter picks a login prompt or the list from the
 * login token, and NamedText login/logout events re-run refresh or setAdapter. When onLoadAll
 * fires with nothing loaded, an empty state is shown whose click posts navigation events.
 */
package com.talrovex.video.video.fragment.bought

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe

class BoughtVideoListFragment : BaseNoStatusBarFragment(), LoadFunction {

    private lateinit var binding: FragmentSwiperefreshNoContentBinding
    /**
     * Cleared only when a non-empty page arrives while offset is 0, then extended with each later
     * page.
     */
    private val videoList = ArrayList<Video>()

    private val adapter by lazy {
        BoughtVideoListAdapter(videoList)
    }

    private var recyclerViewUtil: RecyclerViewUtil? = null

    private var status: String? = null

    /**
     * Count of items received so far, sent as the request's start point: after pages of 10 and 4
     * it is 14, so the next request starts at 14.
     */
    private var offset = 0
    private val limit = 10
    private var emptyAdapter: EmptyAdapter? = null

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        // Registers so loginRefresh receives NamedText events posted on the bus.
        EventBusUtil.register(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)

        // Passing this as the LoadFunction makes the util's load requests come back into loadMore.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.swipeRefresh.setOnRefreshListener {
            refresh()
        }
        // Runs before the first request, so a user without a login token sees the login prompt at
        // once, while getData is still sent either way.
        setAdapter()

        binding.recyclerview.addItemDecoration(DividerItemDecorationTwo(DividerItemDecoration.VERTICAL, true, 15f))
        getData()

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })

        // Returns false so the touch still reaches the RecyclerView and scrolling works; the call
        // only checks whether another page is due.
        binding.recyclerview.setOnTouchListener { v, event ->
            recyclerViewUtil?.loadMoreIfNeeded()
            return@setOnTouchListener false
        }
        return binding.root
    }

    private fun getData() {
        val params = HashMap<String, String>()
        params["orderby"] = "time_created"
        params["limit"] = limit.toString()
        params["offset"] = offset.toString()
        params["fields"] =
            "video_type;general_price;programmes_update_number;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;" +
                    "banner;duration;share_link;reject_msg;time_created;video_link;status;timing_publish_time;" +
                    "authors;main;title"
        // Asks the server for covers sized to a 143 by 80 dp box, converted to pixels for this
        // screen.
        val bannerSize = ScreenSizeUtil.getImageSize(
            ScreenSizeUtil.Dp2Px(143f),
            ScreenSizeUtil.Dp2Px(80f)
        )
        params["banner_image_size"] = bannerSize

        Api.createRX(VideoService::class.java).getBoughtVideoList(params)
            .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                // Offset is left unchanged here, so the next loadMore asks for the same page
                // again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    recyclerViewUtil?.onLoadFinished()
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                    // The empty state is only chosen when nothing at all has loaded; a finished
                    // list with items keeps or restores the list adapter.
                    if (videoList.let { it.isEmpty() }) {
                        emptyAdapter = EmptyAdapter.Builder().apply {
                            setImage(R.drawable.ic_img_default_empty02)
                            setMessage("暂无已购小课")
                            setVisibility(View.GONE)
                            setListener(EmptyActionClickListener)
                        }.build()
                        binding.recyclerview.adapter = emptyAdapter
                    } else {
                        // Swapping only when it differs avoids reattaching the same adapter and
                        // resetting the view.
                        if (binding.recyclerview.adapter != adapter) {
                            binding.recyclerview.adapter = adapter
                        }
                    }
                }

                override fun onNext(courseResults: ResultList<Video>) {
                    super.onNext(courseResults)
                    val list = courseResults.resultData
                    // An empty page leaves the list, adapter and offset untouched but still ends
                    // the loading state below.
                    if (list.isNotEmpty()) {
                        if (binding.recyclerview.adapter != adapter) {
                            binding.recyclerview.adapter = adapter
                        }
                        // Offset 0 means a first load or a refresh, so the old rows are dropped
                        // just before the new page is added.
                        if (offset == 0) {
                            videoList.clear()
                        }
                        videoList.addAll(list)
                        adapter.notifyDataSetChanged()
                        offset += list.size
                    }
                    recyclerViewUtil?.onLoadFinished()
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            })
    }

    override fun loadMore() {
        getData()
    }

    fun refresh() {
        // Both resets happen before the request so paging restarts from the first item.
        offset = 0
        recyclerViewUtil?.reset()
        getData()
    }

    @Subscribe
    fun loginRefresh(event: NamedText) {
        // Logout only swaps the adapter; videoList and offset keep their values until the next
        // refresh.
        when (event.url) {
            "login_success" -> refresh()
            "logout_success" -> setAdapter()
        }
    }

    fun setAdapter() {
        if (!AppUtils.hasLoginToken()) {
            emptyAdapter = EmptyAdapter.Builder().apply {
                setImage(R.drawable.ic_img_default_empty02)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Rebinds whichever adapter is attached, list or empty state, so rows pick up the new
        // skin.
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): BoughtVideoListFragment {
            return BoughtVideoListFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
