/*
 * Shows wallet recharge orders as a paged, pull-to-refresh list. getData requests one page of up
 * to limit orders starting at offset. Its subscriber appends the results to orderList, which the
 * lazily built PayChargeAdapter reads, and then advances offset. Pull-to-refresh and a login event
 * reset offset to zero, so the next response replaces the list. Scrolling or touching the list
 * calls RecyclerViewUtil.loadMoreIfNeeded; that helper holds this fragment as its LoadFunction.
 * setAdapter shows either that adapter or an EmptyAdapter login prompt, depending on whether a
 * login token exists, and a finished load with no orders swaps in an empty-state adapter.
 */
package com.talrovex.video.video.fragment.payhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.R
import com.talrovex.video.bean.pro.Order
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.payment.network.PaymentService
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe

class PayChargeHistoryFragment : BaseNoStatusBarFragment(), LoadFunction {
    private lateinit var binding: FragmentSwiperefreshNoContentBinding
    private var emptyAdapter: EmptyAdapter? = null
    /**
     * Count of orders already appended, sent as the next request's offset. When it is zero, the
     * next non-empty page replaces orderList instead of extending it.
     */
    private var offset = 0
    private val limit = 10
    /**
     * Backing list shared by reference with adapter, so it must be changed before
     * notifyDataSetChanged is called.
     */
    private val orderList = ArrayList<Order>()
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private val adapter by lazy { PayChargeAdapter(orderList) }
    private var status: String? = null

    companion object {
        fun create(): PayChargeHistoryFragment {
            return PayChargeHistoryFragment()
        }
    }

    /**
     * Fetches one page starting at offset. A caller that wants a fresh list must set offset to 0
     * first, because onNext clears orderList only in that case.
     */
    private fun getData() {
        val map = HashMap<String, String>()
        map["orderby"] = "time_created"
        map["limit"] = limit.toString()
        map["offset"] = offset.toString()
        map["fields"] = VideoCourse.fields

        val bannerImageSize = ScreenSizeUtil.getImageSize(ScreenSizeUtil.Dp2Px(143f), ScreenSizeUtil.Dp2Px(80f))
        map["banner_image_size"] = bannerImageSize

        Api.createRX(PaymentService::class.java).getRechargeWalletList(map)
            .subscribe(object : BaseSubscriber<ResultList<Order>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An error stops the refresh spinner and reports the load as finished, and
                    // leaves orderList and offset untouched.
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    recyclerViewUtil?.onLoadFinished()
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                    // The placeholder is used only when nothing was loaded; if earlier pages exist
                    // they stay visible and only setNoMoreData is applied.
                    if (orderList.isEmpty()) {
                        emptyAdapter = EmptyAdapter.Builder().apply {
                            setImage(R.mipmap.icon_empty)
                            setVisibility(View.GONE)
                            setMessage("暂无充值记录")
                        }.build()
                        binding.recyclerview.adapter = emptyAdapter
                    }
                }

                override fun onNext(t: ResultList<Order>) {
                    super.onNext(t)

                    recyclerViewUtil?.onLoadFinished()
                    val resultData = t.resultData
                    // An empty page changes neither orderList nor offset.
                    if (!resultData.isEmpty()) {
                        // Example: after a refresh offset is 0, so a page of 10 orders replaces
                        // the list and offset becomes 10; a following page of 3 is appended and
                        // offset becomes 13.
                        if (offset == 0) orderList.clear()

                        orderList.addAll(resultData)
                        offset += resultData.size

                        // Attached again on every page because setAdapter or onLoadAll may have
                        // left an EmptyAdapter in place.
                        binding.recyclerview.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            })
    }

    /**
     * LoadFunction callback; it continues from the current offset without resetting it.
     */
    override fun loadMore() {
        getData()
    }

    /**
     * 订阅登录或者登出事件
     */
    @Subscribe
    fun loginRefresh(event: NamedText) {
        // Login reloads from the first page. Logout only swaps to the login prompt, and
        // orderList is kept.
        if ("login_success" == event.url) {
            offset = 0
            orderList.clear()
            // Notifying right after clearing stops the adapter from showing removed rows while the
            // reload is pending.
            adapter.notifyDataSetChanged()
            recyclerViewUtil?.reset()
            getData()
        } else if ("logout_success" == event.url) {
            setAdapter()
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        // Registered only after binding is inflated, because loginRefresh reaches binding through
        // setAdapter.
        EventBusUtil.register(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)

        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        // The adapter shares this same RecyclerViewUtil instance, so the instance must be created
        // before this assignment.
        adapter.recyclerViewUtil = recyclerViewUtil

        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting offset makes the next non-empty response replace orderList rather than
                // append to it.
                offset = 0
                recyclerViewUtil?.reset()
                getData()
            }
        })

        // Picks the first adapter before the first getData call; a later non-empty response still
        // replaces it with adapter.
        setAdapter()
        val dividerItemDecoration = DividerItemDecorationTwo(DividerItemDecoration.VERTICAL, true, 15f)
        binding.recyclerview.addItemDecoration(dividerItemDecoration)

        getData()

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        // Touches trigger the load-more check as well as scrolls do. Returning false leaves the
        // touch unconsumed, so normal scrolling still happens.
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })

        return binding.root
    }

    fun setAdapter() {
        // Only the presence of a login token is checked, so a logged-in user gets adapter even
        // while orderList is still empty.
        if (!AppUtils.hasLoginToken()) {
            emptyAdapter = EmptyAdapter.Builder().apply {
                setImage(R.mipmap.icon_unlogin)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
