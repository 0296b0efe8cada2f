/*
 * Shows the signed-in user's subscribed FM albums as a paged list, or a login prompt when no user
 * key is stored. initView chooses between the two screens, and it runs again whenever an EventBus
 * login or logout event arrives. showContent rebuilds the list wiring; initData then resets paging
 * and calls loadMore, which asks the subscription service for the next page. Each page is appended
 * to mList, which the adapter shares, and offset grows by the page size so the next request
 * continues from there.
 */
package com.talrovex.video.fragment.mine.subscription

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.adapter.SubscriptionAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNeedLoginNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fm.FmAlbum
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubFmAlbumFragment : BaseNoStatusBarFragment(), LoadFunction {

    /**
     * Created lazily once, so every rerun of showContent reattaches the same adapter to the same
     * mList.
     */
    private val adapter: SubscriptionAdapter by lazy { SubscriptionAdapter() }
    /**
     * Backing list shared with the adapter; it is cleared only when a page arrives while offset is
     * 0, so existing rows stay visible during a refresh.
     */
    private val mList: MutableList<Any> = mutableListOf()
    /**
     * Number of albums already loaded; it is sent as the "offset" request parameter.
     */
    private var offset = 0
    private val limit = 10
    /**
     * Rebuilt by each showContent call, so initData and loadMore must only run after showContent
     * has run.
     */
    private lateinit var recyclerViewUtil: RecyclerViewUtil
    private lateinit var binding: FragmentSwiperefreshNeedLoginNoContentBinding

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshNeedLoginNoContentBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so login events are handled only while this
        // view exists.
        EventBus.getDefault().register(this)
        initView()
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(event: NamedText) {
        // Only these two event names trigger a rebuild; every other NamedText is ignored.
        if ("login_success" == event.url || "logout_success" == event.url) {
            initView()
        }
    }

    private fun showContent() {
        binding.idUnloginLayout.visibility = View.GONE
        binding.idNoContentLinear.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // showContent can run repeatedly after login events, so old scroll listeners and dividers
        // are removed first to stop them stacking up.
        binding.recyclerview.clearOnScrollListeners()
        while (binding.recyclerview.itemDecorationCount > 0) {
            binding.recyclerview.removeItemDecorationAt(0)
        }
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.setItems(mList)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.recyclerview.adapter = adapter
        context?.let {
            val recyclerViewItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it, R.drawable.division_line_news)?.let { drawable ->
                recyclerViewItemDecoration.setDrawable(drawable)
                binding.recyclerview.addItemDecoration(recyclerViewItemDecoration)
            }
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls; touches and
        // scrolls both ask whether another page should load.
        binding.recyclerview.setOnTouchListener { _, _ ->
            recyclerViewUtil.loadMoreIfNeeded()
            false
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil.loadMoreIfNeeded()
            }
        })
        // A pull-to-refresh starts again from offset 0 instead of appending.
        binding.swipeRefresh.setOnRefreshListener { initData() }
        // The spinner stays on until the first answer or failure turns it off.
        binding.swipeRefresh.isRefreshing = true
        binding.idAddContent.setOnClickListener { FmPageJumpUtil.gotoFmHomeFragment(context) }
    }

    private fun showLoginPrompt() {
        binding.idUnloginLayout.visibility = View.VISIBLE
        binding.idNoContentLinear.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        binding.idLogin.setOnClickListener {
            context?.let { VerifyLoginUtil.initVerify(it, "我的") }
        }
    }

    private fun initData() {
        // With offset at 0, the next onNext replaces the list rather than extending it.
        offset = 0
        recyclerViewUtil.reset()
        loadMore()
    }

    private fun initView() {
        val preferences = AppPreferences.getInstance()
        // TextUtils.isEmpty treats both null and an empty string as signed out.
        if (TextUtils.isEmpty(preferences.getUserUniqueKey())) {
            showLoginPrompt()
        } else {
            showContent()
            initData()
        }
    }


    override fun loadMore() {
        val preferences = AppPreferences.getInstance()
        val userKey = preferences.lastUserGuid

        val parameters: MutableMap<String, String> = HashMap()
        parameters["offset"] = offset.toString()
        parameters["limit"] = limit.toString()
        parameters["fields"] = "is_current_user_following"
        // A 40 dp square is converted to pixels and sent as the requested image size.
        val size = ScreenSizeUtil.floatDpToPx(40f)
        parameters["image_size"] = ScreenSizeUtil.getImageSize(size, size)

        Api.createRX(SubScribeService::class.java).getSubFmAlbumList(userKey, parameters).subscribe(object : BaseSubscriber<ResultList<FmAlbum>?>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                recyclerViewUtil.onLoadFinished()
                binding.swipeRefresh.isRefreshing = false
                // The error layout replaces the list only when nothing has loaded yet; if rows are
                // already shown, a failure just ends the spinner and the load.
                if (mList.size == 0) {
                    binding.swipeRefresh.visibility = View.GONE
                    binding.idNoContentLinear.visibility = View.VISIBLE
                    binding.idNoContentText.text = resources.getString(R.string.retry)
                    binding.idAddContent.text = resources.getString(R.string.audio_login_hint)
                }
            }

            override fun onLoadAll() {
                super.onLoadAll()
                // Tells the paging helper that no more pages remain, so later scrolls stop
                // requesting more.
                recyclerViewUtil.setNoMoreData()
                adapter.notifyDataSetChanged()
            }

            override fun onNext(result: ResultList<FmAlbum>?) {
                super.onNext(result)
                result?.let {
                    binding.swipeRefresh.visibility = View.VISIBLE
                    binding.idNoContentLinear.visibility = View.GONE
                    val resultData = it.resultData
                    // For example, after two pages of 10 the offset is 20; a refresh resets it to
                    // 0, so the incoming page replaces all 20 rows.
                    if (offset == 0) {
                        mList.clear()
                    }
                    mList.addAll(resultData)
                    adapter.notifyDataSetChanged()
                    // A first page of 10 albums moves offset from 0 to 10, so the next request
                    // sends offset=10 with limit=10.
                    offset += resultData.size
                    recyclerViewUtil.onLoadFinished()
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }
        })
    }

}
