/*
 * Shows one company's profile for a stock code in a vertical list. The code goes from newInstance
 * through the fragment arguments into onCreate. onChildCreateView then builds the list, its paging
 * helper and the adapter, and makes the first request. Each reply goes to the adapter as a
 * CompanyDetail, and the helper is told that loading finished or that no more data exists.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.LayoutRecyclerviewBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.stock.bean.CompanyDetail
import com.talrovex.video.stock.market.adapter.CompanyAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

/**
 * 上市公司界面（公司概况界面）
 */
class CompanyFragment : BaseNoStatusBarFragment() {
    lateinit var binding: LayoutRecyclerviewBinding
    /**
     * Filled in onCreate. While it is null, getCompany sends no request.
     */
    var code: String? = null
    var mRecyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Created with the fragment rather than with each view. onChildCreateView hands it the same
     * paging helper that receives the load callbacks.
     */
    var adapter = CompanyAdapter()

    companion object {
        fun newInstance(code: String): CompanyFragment {
            val args = Bundle()
            args.putString("code", code)
            val fragment = CompanyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getCompany() {
        code?.apply {
            StockApi.create(StockService::class.java).getCompany(code!!).subscribe(object : StockSubscriber<StockResult<CompanyDetail>?>() {
                    override fun onNext(stockResult: StockResult<CompanyDetail>?) {
                        super.onNext(stockResult)
                        // The reply's resultData, which may be null, is passed to the adapter
                        // before the list is redrawn. The helper is only reached through a safe
                        // call, since it is null until onChildCreateView runs.
                        mRecyclerViewUtil?.onLoadFinished()
                        adapter.setCompanyDetail(stockResult?.resultData)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        // The helper is switched to its no-more-data state, and the list is
                        // redrawn as well.
                        mRecyclerViewUtil?.setNoMoreData()
                        adapter.notifyDataSetChanged()
                    }
                })
        }
    }

    fun getData() {
        getCompany()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutRecyclerviewBinding.inflate(inflater)
        binding.recyclerview.isNestedScrollingEnabled = true
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // loadMore calls getData, so every load-more request fetches the same full company detail
        // again.
        val util = RecyclerViewUtil(null, binding.recyclerview, object : LoadFunction {
            override fun loadMore() {
                getData()
            }
        })
        mRecyclerViewUtil = util
        adapter.setUtil(util)
        binding.recyclerview.adapter = adapter
        // The first request is made only after the adapter is attached, so the reply has a list to
        // redraw.
        getData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        code = arguments?.getString("code")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
