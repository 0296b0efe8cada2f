/*
 * Shows the stocks of a board, identified by the id argument, in pages fetched by page number and
 * size, and keeps the shown page fresh by polling. A main-thread Handler handles message 0 and
 * reschedules it every 5 seconds. Each tick reloads the current page, but only while
 * BoardDetailFragment is the activity's last fragment. Non-poll loads (the first load, loadMore
 * and board_refresh) restart that timer, request the next page and then advance page. Polling
 * starts in onResume, or when the fragment becomes visible with data shown, and stops in onStop,
 * onDestroyView or when the fragment is hidden.
 */
package com.talrovex.video.stock.market.fragment.board

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentBoardChildBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.adapter.StockComposeAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockOffsetResultList
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class StockComposeFragment : BaseFragment(), LoadFunction {

    var mRecyclerViewUtil: RecyclerViewUtil? = null
    var id: String? = null

    lateinit var binding: FragmentBoardChildBinding
    var adapter = StockComposeAdapter()


    // Periodically reloads the list while the board detail page is on top
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // The tick reschedules itself whether or not it reloaded, so polling picks up
                // again on its own once the detail page is back on top.
                if ((activity as BaseActivity).getLastFragment() is BoardDetailFragment) {
                    loadData(true)
                }
                sendEmptyMessageDelayed(0, 5000)
            }

        }
    }
    /**
     * Next page to request. A poll reads page - 1, so page is at least 2 whenever data is shown.
     */
    var page: Int = 1
    var size: Int = 10

    private fun loadData(isRefresh: Boolean) {

        // Restarting the timer here puts the next poll 5 seconds after any non-poll load and drops
        // any tick already pending.
        if (!isRefresh) {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(0, 5000)
        }

        val param = HashMap<String, String>();
        // A poll reloads the page shown (the last one loaded); other loads ask for the next one.
        param["page"] = (if (isRefresh) page - 1 else page).toString();
        param["size"] = size.toString();

        StockApi.create(StockService::class.java).getBoardComposeStock(id!!, param)
            .subscribe(object :
                StockSubscriber<StockOffsetResultList<Stock>?>() {
                override fun onNext(model: StockOffsetResultList<Stock>?) {
                    super.onNext(model)

                    model?.data?.resultData?.let {

                        // Each successful response replaces the whole list with the returned page
                        // rather than appending to it.
                        adapter.mList.clear()

                        adapter.mList.addAll(it)

                    }
                    mRecyclerViewUtil?.onLoadFinished()

                    // A poll only signals changes over the range of the new list size, while other
                    // loads rebind every row.
                    if (!isRefresh) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.notifyItemRangeChanged(0, adapter.mList.size)
                    }
                    // Advances after every successful load but a poll. For example, the first load
                    // requests page 1 and leaves page at 2.
                    if (!isRefresh) page++

                }

                // On failure the loading state is cleared and page is left unchanged, so the next
                // loadMore asks for the same page again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mRecyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                }

                // With nothing more to load, paging is stopped through setNoMoreData and page is
                // not advanced.
                override fun onLoadAll() {
                    super.onLoadAll()
                    mRecyclerViewUtil?.setNoMoreData()
                    adapter.notifyDataSetChanged()

                }

            })


    }

    fun initTopView() {
        binding.leftText.text = "名称代码"
        binding.centerText.text = "最新价格"
        binding.rightText.text = "涨跌幅"
    }

    companion object {

        fun newInstance(id: String): StockComposeFragment {

            val fragment = StockComposeFragment()
            val args = Bundle()
            args.putString("id",id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardChildBinding.inflate(inflater)
        EventBusUtil.register(this)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, this)
        (binding.recyclerview.adapter as StockComposeAdapter).setRecyclerViewUtil(mRecyclerViewUtil)
        // The first load is not a poll, so it also starts the 5-second timer.
        loadData(false)

        binding.recyclerview.setOnTouchListener { _, _ ->
            mRecyclerViewUtil?.loadMoreIfNeeded()
            // Returning false lets the RecyclerView still handle the touch and scroll.
            false
        }

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mRecyclerViewUtil?.loadMoreIfNeeded()
            }
        })

        initTopView()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before the first loadData in onChildCreateView, which asserts that it is
        // non-null.
        id = arguments?.get("id") as String?

    }

    override fun onResume() {
        super.onResume()
        // Polling only restarts if data is already shown and no tick is pending, so coming back to
        // the screen does not double the timer.
        if (!adapter.mList.isEmpty() && isVisible && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0)
        }

    }

    override fun onStop() {
        super.onStop()
        // Removes every pending tick so that no reload runs while the fragment is stopped.
        handler.removeCallbacksAndMessages(null)

    }

    @Subscribe
    fun refresh(event: NamedText) {
        if ("board_refresh" == event.url) {
            // Resetting to 1 makes the next request fetch page 1 again, which leaves page at 2
            // after a success.
            page = 1
            loadData(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hiding stops polling; becoming visible with data posts an immediate tick, which reloads
        // and then reschedules itself.
        if (!isVisibleToUser) {
            handler.removeCallbacksAndMessages(null)
        } else if (!adapter.mList.isEmpty()) {
            handler.sendEmptyMessage(0)
        }
    }

    override fun loadMore() {
        loadData(false)
    }

    override fun setStatusBar() {

    }
}
