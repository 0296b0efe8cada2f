/*
 * Shows credit records as a paged list under a title bar, or an empty-state screen when there is
 * no login token or nothing was returned. getData asks MineService for limit rows starting at
 * offset. Its subscriber appends them to mList, which CoinAdapter reads by reference, and then
 * advances offset. Pull-to-refresh and the login event set offset back to 0 so that the next
 * response replaces the list. Scrolling and touching ask RecyclerViewUtil whether loadMore should
 * run.
 */
package com.talrovex.video.video.fragment.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.FragmentCoinListBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe

class CoinFragment : BaseFragment(), LoadFunction {

    private lateinit var binding: FragmentCoinListBinding
    /**
     * The adapter is given this same ArrayList object, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private val mList: ArrayList<Credit> = ArrayList()
    /**
     * Created on first access, which is the recyclerViewUtil assignment in onChildCreateView.
     */
    private val adapter by lazy { CoinAdapter(mList)}

    private var status: String? = null
    private var emptyAdapter: EmptyAdapter? = null
    private val limit: Int = 10
    /**
     * Counts the credits received so far and is sent as the request offset. For example, two full
     * pages of 10 leave it at 20.
     */
    private var offset: Int = 0
    private var recyclerViewUtil: RecyclerViewUtil? = null

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoinListBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        binding.titleBar.title.text = "碘力值"
        binding.titleBar.backImage.setOnClickListener {
            dismiss()
        }
        binding.titleBar.rightImage.visibility = View.VISIBLE
        binding.titleBar.rightImage.setOnClickListener {
            context?.let {
                CopyWritingActivity.startCopyWritingActivity(it, "diantv_get_points")
            }
        }
        binding.titleBar.rightImage.setImageResource(R.drawable.icon_wen2)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // Created before it is handed to the adapter on the next line, so the footer can read its
        // no-more-data state.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.recyclerViewUtil = recyclerViewUtil

        // Paging is reset before the fetch so that the response takes the offset == 0 branch and
        // replaces the rows instead of appending to them.
        binding.swipeRefresh.setOnRefreshListener {
            offset = 0
            recyclerViewUtil?.reset()
            getData()
        }
        // Chooses the list or the not-logged-in screen before any data arrives. getData below is
        // called whatever the login state is.
        setAdapter()
        val divider = DividerItemDecorationTwo(
            DividerItemDecoration.VERTICAL,
            true,
            15f
        )
        binding.recyclerview.addItemDecoration(divider)
        getData()
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        // Returning false leaves the touch unconsumed, so normal scrolling still happens.
        binding.recyclerview.setOnTouchListener { _, _ ->
            recyclerViewUtil?.loadMoreIfNeeded()
            false
        }

        return binding.root
    }

    private fun getData() {
        val map = HashMap<String, String>(2)
        map["limit"] = limit.toString()
        map["offset"] = offset.toString()
        Api.createRX(MineService::class.java)
                .getCreditList(map)
                .subscribe(object : BaseSubscriber<ResultList<Credit>>() {
                    override fun onNext(resultList: ResultList<Credit>) {
                        super.onNext(resultList)
                        val list = resultList.resultData
                        // An empty page changes neither the list nor offset, so a later load
                        // requests the same offset again.
                        if (list.isNotEmpty()) {
                            if (offset == 0) {
                                mList.clear()
                            }
                            mList.addAll(list)
                            // Switches back from an empty-state adapter once real rows exist, for
                            // example after logging in.
                            if (binding.recyclerview.adapter != adapter) {
                                binding.recyclerview.adapter = adapter
                            }
                            // Advances by the count actually received, not by limit: a page of 7
                            // after 10 rows sets offset to 17.
                            offset += list.size
                        }
                        recyclerViewUtil?.onLoadFinished()
                        // Runs even when nothing was added, so the footer rebinds with the latest
                        // no-more-data state.
                        adapter.notifyDataSetChanged()
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }

                    // offset stays the same, so the next load asks for the same page again.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        recyclerViewUtil?.onLoadFinished()
                    }

                    // Marks paging as done. The empty state replaces the list only when no rows
                    // were ever loaded, so earlier pages stay visible.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        recyclerViewUtil?.setNoMoreData()
                        if (mList.isEmpty()) {
                            val builder = EmptyAdapter.Builder()
                            builder.setImage(R.drawable.icon_wushuju)
                            builder.setVisibility(View.GONE)
                            builder.setMessage("暂无数据")
                            emptyAdapter = builder.build()
                            binding.recyclerview.adapter = emptyAdapter
                        }
                    }
                })
    }

    override fun loadMore() {
        getData()
    }

    @Subscribe
    fun loginRefresh(event: NamedText) {
        when (event.url) {
            "login_success" -> {
                // Starts again from the first page; onNext reattaches the list adapter once rows arrive.
                offset = 0
                mList.clear()
                adapter.notifyDataSetChanged()
                recyclerViewUtil?.reset()
                getData()
            }
            "logout_success" -> {
                // Runs the login check again; with no token it shows the not-logged-in screen,
                // while mList keeps its rows.
                setAdapter()
            }
            else -> {
            }
        }
    }

    fun setAdapter() {
        // The login token alone decides which adapter gets attached.
        if (!AppUtils.hasLoginToken()) {
            val builder = EmptyAdapter.Builder()
            builder.setImage(R.drawable.icon_nologin)
            builder.setMessage("登录后查看已购内容")
            builder.setButtonText("登录")

            emptyAdapter = builder.build()
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CoinFragment {
            return CoinFragment()
        }
    }

}
