/*
 * Shows a paged, pull-to-refresh list of items of type T, fetched through the loader of the
 * IChildPage passed in the arguments bundle. onChildCreateView builds the list, registers for
 * events, picks the list adapter or a not-logged-in view by login token, then starts the first
 * load. Each load subscribes to childPage.loader with childPage.subscriber if set, or one built
 * here, which appends results to videoList and advances childPage.offset. The offset is shared
 * state: zero marks the first page, and refresh and login reset it. NamedText events reload, swap
 * the adapter, or show the no-data view.
 */
package com.talrovex.video.video.fragment.indicator_style

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe
import rx.Observable

open class IndicatorChildFragment<T> : BaseNoStatusBarFragment(), LoadFunction {

    /**
     * Set in onCreate from the arguments; if the bundle lacks "childPage", later access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childPage: IChildPage<T>
    lateinit var binding: FragmentSwiperefreshNoContentBinding
    /**
     * The adapter is given this same list instance, so it is only cleared or appended in place,
     * never replaced.
     */
    val videoList = ArrayList<T>()
    var adapter: IndicatorChildAdapter<T>? = null
    var emptyAdapter: EmptyAdapter? = null
    var recyclerViewUtil: RecyclerViewUtil? = null
    companion object {
        fun<T > create(childPage: IChildPage<T>): IndicatorChildFragment<T> {
            val bundle = Bundle()
            // Going through the arguments bundle lets onCreate get the page back, also when the
            // fragment is recreated.
            bundle.putSerializable("childPage", childPage)
            val fragment = IndicatorChildFragment<T>()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Unchecked cast: T is erased at runtime, so a wrong item type fails only where items
            // are used.
            it.getSerializable("childPage")?.let { childPage = it as IChildPage<T> }
        }
    }

    @Suppress("DEPRECATION")
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        binding.emptyLayout.visibility = View.GONE
        // setupAdapter must run before updateAdapterByLogin assigns the adapter, and getData runs
        // last so the subscriber finds adapter and recyclerViewUtil set.
        setupRecyclerView()
        setupAdapter()
        setupRefresh()
        updateAdapterByLogin()
        getData()
        return binding.root
    }

    private fun createSubscriber(): BaseSubscriber<ResultList<T>> {
        return object : BaseSubscriber<ResultList<T>>() {

            override fun onNext(t: ResultList<T>) {
                super.onNext(t)

                val resultData = t.resultData
                // An empty page leaves the list and offset untouched and only ends the loading
                // state.
                if (resultData.isNotEmpty()) {
                    if (binding.recyclerview.adapter != adapter) {
                        binding.recyclerview.adapter = adapter
                    }
                    // a zero offset means the first page, so the old items are replaced
                    if (childPage.offset == 0) {
                        videoList.clear()
                    }
                    videoList.addAll(resultData)
                    adapter?.notifyDataSetChanged()

                    // For example, offset 0 and 20 items received gives offset 20, where the next
                    // request starts.
                    childPage.offset = childPage.offset + resultData.size
                }
                recyclerViewUtil?.onLoadFinished()
            }

            /**
             * With nothing loaded at all, the no-data view replaces the list; otherwise the list
             * adapter is restored if an empty view was showing.
             */
            override fun onLoadAll() {
                super.onLoadAll()

                recyclerViewUtil?.setNoMoreData()
                if (videoList.isEmpty()) {
                    emptyAdapter = childPage.noDataEmptyAdapter
                    binding.recyclerview.adapter = emptyAdapter
                } else {
                    if (binding.recyclerview.adapter != adapter) {
                        binding.recyclerview.adapter = adapter
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)

                // Shows the no-data view only when no items exist yet; items already shown stay
                // visible after a failed page.
                changeToEmptyAdapter()
                recyclerViewUtil?.onLoadFinished()
            }
        }
    }

    private fun setupAdapter() {
        adapter = IndicatorChildAdapter(videoList, childPage)
        // The fragment is passed as LoadFunction, so the util's load-more request comes back to
        // loadMore and getData.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter?.apply {
            recyclerViewUtil = this@IndicatorChildFragment.recyclerViewUtil
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecorationTwo(RecyclerView.VERTICAL, true, 15f)
        binding.recyclerview.addItemDecoration(dividerItemDecoration)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })

        binding.recyclerview.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning false leaves the touch to the recycler view, so this only adds a
                // load-more check on each touch.
                recyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // The offset is reset before getData so onNext treats the reply as the first page and
            // clears the old items.
            childPage.offset = 0
            recyclerViewUtil?.reset()
            getData()
        })
    }

    private fun updateAdapterByLogin() {
        // Without a login token the not-logged-in view is set, yet getData still runs from
        // onChildCreateView.
        if (!AppUtils.hasLoginToken()) {
            emptyAdapter = childPage.unloginEmptyAdapter
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }

    fun changeToEmptyAdapter() {
        if (videoList.isEmpty()) {
            emptyAdapter = childPage.noDataEmptyAdapter
            binding.recyclerview.adapter = emptyAdapter
        }
    }

    fun getData() {
        // With a null loader nothing is requested and the loading state is not ended.
        childPage.loader?.subscribe(childPage.subscriber ?: createSubscriber())
    }

    override fun loadMore() {
        getData()
    }

    @Subscribe
    fun refresh(event: NamedText) {
        if ("login_success" == event.url) {
            // The offset and list are reset here. The list adapter comes back only when onNext
            // receives items.
            childPage.offset = 0
            videoList.clear()
            adapter?.notifyDataSetChanged()
            recyclerViewUtil?.reset()
            getData()
        } else if ("logout_success" == event.url) {
            // Logout only swaps the adapter; videoList and the offset are kept.
            updateAdapterByLogin()
        } else if ("empty_adapter"  == event.url) {
            changeToEmptyAdapter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
