/*
 * Shows paged news for the code given to create, requesting ten items per page and appending each
 * page to a NewsAdapter's list. The page field is the shared cursor. getNews sends its current
 * value, and each successful response appends the items and advances it by one. The next load-more
 * call from RecyclerViewUtil therefore asks for the following page. Only a response for page 1
 * clears the existing items first, and the no-more-data state comes from the subscriber's
 * onLoadAll callback.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrovex.video.databinding.LayoutRecyclerviewBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.stock.bean.StockNews
import com.talrovex.video.stock.market.adapter.NewsAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockOffsetResultList
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import java.util.HashMap

class StockNewsFragment : BaseNoStatusBarFragment() {
    lateinit var binding: LayoutRecyclerviewBinding
    var code: String? = null
    var adapter: NewsAdapter = NewsAdapter()
    var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * This is the 1-based page to request next. As a field it is not reset when the view is
     * rebuilt, so a recreated view continues from where the last response left it.
     */
    var page: Int = 1

    companion object {
        fun create(code: String): StockNewsFragment {
            val bundle: Bundle = Bundle()
            bundle.putString("code", code)
            val fragment = StockNewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun getData() {
        getNews()
    }

    fun getNews() {
        code?.let {
            val map: HashMap<String, String> = HashMap()
            map["page"] = page.toString()
            // The page size is fixed and sent as a string, like page.
            map["size"] = "10"
            StockApi.create(StockService::class.java).getNews(it, map).subscribe(object : StockSubscriber<StockOffsetResultList<StockNews>>() {
                override fun onNext(t: StockOffsetResultList<StockNews>?) {
                    super.onNext(t)
                    // Only the first page clears the list, so a fresh load drops old items while
                    // later pages append to them.
                    if (page == 1) {
                        adapter.getMList().clear()
                    }
                    // A null payload appends nothing, but page is still advanced below.
                    adapter.getMList().addAll(t?.data?.resultData ?: emptyList())
                    recyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                    // Incremented after the items are added. For example, the response for page 1
                    // leaves page at 2, so the next load-more requests page 2 with size 10.
                    page++
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        code = arguments?.getString("code")
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutRecyclerviewBinding.inflate(inflater)
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.adapter = adapter
        recyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, object : LoadFunction {
            override fun loadMore() {
                getData()
            }
        })
        // The util is tied to the list through the static bindRecyclerView rather than through the
        // adapter, and the adapter is attached before this call.
        RecyclerViewUtil.bindRecyclerView(binding.recyclerview, recyclerViewUtil)
        // This first request uses page 1 on a new fragment and whatever page was reached on a
        // recreated view.
        getData()
        return binding.root
    }
}
