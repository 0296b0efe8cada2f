/*
 * Shows a paged list of orders fetched through PaymentService.getPurchasedList, with
 * swipe-to-refresh and load-more on scroll or touch. Every request goes through getData, which
 * sends limit and the running offset. Its subscriber appends each returned page to orderList,
 * which the adapter shares, then advances offset and ends the refresh and load-more states. A
 * swipe refresh or a login_success event resets offset to 0 and resets the RecyclerViewUtil before
 * fetching again. The RecyclerView switches between the order adapter and an EmptyAdapter for the
 * signed-out and nothing-loaded cases.
 */
package com.talrovex.video.video.fragment.payhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

class PayBoughtHistoryFragment : BaseNoStatusBarFragment(), LoadFunction {

    companion object {
        fun newInstance(): PayBoughtHistoryFragment {
            return PayBoughtHistoryFragment()
        }
    }

    private lateinit var binding: FragmentSwiperefreshNoContentBinding
    /**
     * Shared by reference with adapter, so any change here needs a notify call to show on screen.
     */
    private val orderList = ArrayList<Order>()
    /**
     * Created on first use, so the same instance, bound to the same orderList, is reattached each
     * time the list switches back from an EmptyAdapter.
     */
    private val adapter: PayBoughtAdapter by lazy {
        PayBoughtAdapter(orderList)
    }
    /**
     * Page size. offset counts the orders already received: after pages of 10 and 4 it is 14, and
     * the next request starts there.
     */
    private val limit = 10
    private var offset = 0
    /**
     * Built in onChildCreateView and null before that, which is why every use goes through ?.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private var emptyAdapter: EmptyAdapter? = null
    private var status: String? = null

    /**
     * Reads offset when it is called, so callers that restart paging must set offset to 0 before
     * calling it.
     */
    private fun getData() {
        val params = HashMap<String, String>().apply {
            put("orderby", "time_created")
            put("limit", "$limit")
            put("offset", "$offset")
            put(
                "fields",
                "video_type;general_price;programmes_update_number;is_free_trial;" +
                        "number_of_upvotes;number_of_reads;number_of_comments;" +
                        "number_of_bookmarks;if_current_user_voted;" +
                        "if_current_user_bookmarked;banner;duration;share_link;reject_msg;" +
                        "time_created;video_link;status;timing_publish_time;" +
                        "authors;main;title"
            )
            // The server is asked for banner images sized 143 x 80 dp, converted to pixels for
            // this screen.
            val width = ScreenSizeUtil.Dp2Px(143f)
            val height = ScreenSizeUtil.Dp2Px(80f)
            val formatSizeString = ScreenSizeUtil.getImageSize(width, height)
            put("banner_image_size", formatSizeString)
        }
        Api.createRX(PaymentService::class.java).getPurchasedList(params)
            .subscribe(object : BaseSubscriber<ResultList<Order>>() {
                // On failure the list is left as it was. Only the spinner and the load-more state
                // are cleared, so a later pull or scroll can try again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipeRefresh.run {
                        if (isRefreshing) {
                            isRefreshing = false
                        }
                    }
                    recyclerViewUtil?.onLoadFinished()
                }

                // Marks the end of paging. If nothing was ever loaded, the order adapter is
                // replaced by an empty-state view.
                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                    if (orderList.isEmpty()) {
                        emptyAdapter = EmptyAdapter.Builder().run {
                            setImage(R.drawable.empty_discount_code)
                            setVisibility(View.GONE)
                            setMessage("暂无购买记录")
                            build()
                        }
                        binding.recyclerview.adapter = emptyAdapter
                    }
                }

                // Old rows from before a reset are cleared only when a non-empty first page
                // arrives, so the previous list stays visible until new data is in hand.
                override fun onNext(t: ResultList<Order>) {
                    super.onNext(t)
                    val data: List<Order> = t.resultData
                    if (!data.isEmpty()) {
                        if (offset == 0) {
                            orderList.clear()
                        }
                        orderList.addAll(data)
                        // Reattaches the order adapter in case an EmptyAdapter was showing.
                        binding.recyclerview.adapter = adapter
                        // For example, offset 10 plus a page of 10 gives 20 for the next loadMore.
                        offset += data.size
                    }
                    // Clears the load-more state even when the page was empty.
                    recyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                    binding.swipeRefresh.run {
                        if (isRefreshing) {
                            isRefreshing = false
                        }
                    }
                }
            })
    }

    /**
     * The LoadFunction entry point fetches the next page, starting from the current offset.
     */
    override fun loadMore() {
        getData()
    }

    /**
     * EventBus handler, active once onChildCreateView has registered this fragment. The event's
     * url field carries the login state name.
     */
    @Subscribe
    fun loginRefresh(event: NamedText) {
        // On login, rows are dropped and fetching restarts from offset 0. The notify comes before
        // getData so the adapter count matches the cleared list.
        if ("login_success" == event.url) {
            offset = 0
            orderList.clear()
            adapter.notifyDataSetChanged()
            recyclerViewUtil?.reset()
            getData()
        } else if ("logout_success" == event.url) {
            setAdapter()
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)

        // Registration must happen before loginRefresh can receive any NamedText events.
        EventBusUtil.register(this)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        // The adapter gets the same helper so its footer can show whether more data exists.
        adapter.recyclerViewUtil = recyclerViewUtil
        // A pull restarts paging at offset 0. orderList is cleared in onNext once that first page
        // comes back.
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                offset = 0
                recyclerViewUtil?.reset()
                getData()
            }
        })

        // Chooses between the login prompt and the order adapter before the first fetch.
        setAdapter()

        binding.recyclerview.addItemDecoration(
            DividerItemDecorationTwo(
                1,
                true,
                15f
            )
        )

        // Initial fetch of the first page at offset 0.
        getData()

        // Scrolling and touching both ask the helper whether another page should be loaded.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false
            }
        })

        return binding.root
    }

    // shows a login prompt when signed out, the purchase list otherwise
    fun setAdapter() {
        if (!AppUtils.hasLoginToken()) {
            emptyAdapter = EmptyAdapter.Builder().run {
                setImage(R.drawable.no_login)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
                build()
            }
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
