/*
 * Shows a paged list of articles for the id passed in the fragment arguments, loading ten at a
 * time by offset. The view setup wires the adapter and a RecyclerViewUtil, then fetches the first
 * page. After that, touch and scroll events ask that util to call loadMore, which fetches the next
 * page. Each response either replaces the adapter list (at offset 0) or appends to it, then
 * advances offset. A board_refresh event bumps loadGeneration and resets offset, so callbacks from
 * requests started before the refresh are dropped.
 */
package com.talrovex.video.stock.market.fragment.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.FragmentRecyclerviewBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.market.adapter.KeguArticleAdapter2
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class StockArticleAnalysisFragment : BaseNoStatusBarFragment(),LoadFunction {

    var mRecyclerViewUtil: RecyclerViewUtil? = null
    var id: String? = null
    /**
     * Count of articles already received; it is sent as the offset of the next request and is
     * reset to 0 by a refresh.
     */
    var offset = 0
    val adapter by lazy { KeguArticleAdapter2() }
    lateinit var binding: FragmentRecyclerviewBinding
    var mList:MutableList<Article> = mutableListOf()
    var limit = 10
    /**
     * Incremented on each refresh; every request captures the value when it starts, and its
     * callbacks return early if the value has changed since.
     */
    private var loadGeneration = 0

    companion object {

        fun newInstance(id: String): StockArticleAnalysisFragment {
            val fragment = StockArticleAnalysisFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentRecyclerviewBinding.inflate(inflater)
        // Registered here and unregistered in onDestroyView, so refresh events only arrive while
        // the view exists.
        EventBusUtil.register(this)

        binding.recyclerview.adapter=adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The util is also handed to the adapter on the next line, and it calls back into this
        // fragment's loadMore.
        mRecyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, this)
        (binding.recyclerview.adapter as KeguArticleAdapter2?)?.recyclerViewUtil = mRecyclerViewUtil
        getData()


        //处理滑动加载更多数据
        binding.recyclerview.setOnTouchListener { _, _ ->
            mRecyclerViewUtil?.loadMoreIfNeeded()
            // Returning false leaves the touch unconsumed, so the list still scrolls normally.
            false
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mRecyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before onChildCreateView starts the first request; getData asserts
        // that it is non-null.
        id = arguments?.get("id") as String?
    }

     fun getData(){

        val generation = loadGeneration
        val mParams = HashMap<String, String>()

        mParams["limit"] = "10"
        mParams["offset"] = offset.toString()
        mParams["fields"] = "number_of_reads;number_of_upvotes;thumb_image;number_of_bookmarks;is_pro_post"

         Api.createRX(StockService::class.java).getKeguPostPlate(id!!,mParams)
            .subscribe(object : BaseSubscriber<ResultList<Article>?>() {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Stale guard: a request sent with generation 0 that completes after a refresh
                    // has set loadGeneration to 1 does nothing.
                    if (generation != loadGeneration) return
                    mRecyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                }

                // Called when the server has nothing more; the util is marked through
                // setNoMoreData, and offset is left as it was.
                override fun onLoadAll() {
                    super.onLoadAll()
                    if (generation != loadGeneration) return
                    mRecyclerViewUtil?.setNoMoreData()
                    adapter.notifyDataSetChanged()
                }

                override fun onNext(info: ResultList<Article>?) {
                    super.onNext(info)
                    if (generation != loadGeneration) return
                    info?.resultData?.let {
                        // Offset 0 means a first load or a load after a refresh, so old items are
                        // discarded. For example, a first reply of 10 items leaves offset at 10,
                        // and the next call requests offset 10 and appends.
                        if (offset == 0) {
                            adapter.mList = it
                        } else {
                            adapter.mList.addAll(it)
                        }
                        offset += it.size
                    }

                    mRecyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                }
            })

    }

    override fun loadMore() {
        getData()
    }


    @Subscribe
    fun refresh(event: NamedText) {
        if ("board_refresh" == event.url) {
            // Bumping the generation before the reset means any reply to the old offset is
            // ignored, instead of being appended to the new first page.
            loadGeneration++
            offset=0
            getData()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
