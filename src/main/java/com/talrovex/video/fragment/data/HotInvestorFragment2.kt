/*
 * Shows a short list of investors from SevenHotService in a vertical RecyclerView, with a loading
 * indicator until the first response. onChildCreateView binds the layout, gives mList to the
 * adapter and calls initData. initData clears the state and calls loadMore, whose response appends
 * at most three investors and refreshes the adapter.
 */
package com.talrovex.video.fragment.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrovex.video.adapter.data.HotInvestorAdapter2
import com.talrovex.video.bean.data.Investor
import com.talrovex.video.databinding.FragmentRecyclerviewWithLoadingBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.SevenHotService
import com.talrovex.video.util.TimeUtil

class HotInvestorFragment2 : BaseFragment() {
    /**
     * Created lazily on first access and reused for the whole fragment, so a recreated view gets
     * the same adapter.
     */
    private val mAdapter : HotInvestorAdapter2 by lazy { HotInvestorAdapter2() }

    private var offset = 0
    private val limit = 3
    private val mList = mutableListOf<Investor>()

    private lateinit var binding: FragmentRecyclerviewWithLoadingBinding

    /**
     * Needs binding to be assigned already, because onNext hides binding.loading.
     */
    fun loadMore() {
        val map = HashMap<String, String>(3)
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        val after = TimeUtil.getMonthAgo2()
        // Three keys go into the map, matching its initial capacity of 3.
        map["after"] = after
        Api.createProRX(SevenHotService::class.java)
                .getSevenHotInvestor(map)
                .subscribe(object : BaseSubscriber<ResultList<Investor>>() {
                    override fun onNext(investorResultList: ResultList<Investor>) {
                        super.onNext(investorResultList)
                        // This is the only place that hides the indicator.
                        binding.loading.visibility = View.GONE
                        // Show at most three entries, even if the server returns fewer
                        mList.addAll(investorResultList.resultData.subList(0, minOf(3, investorResultList.resultData.size)))
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }

    private fun initData() {
        offset = 0
        // Without this clear, a second view creation would append the same investors again.
        mList.clear()
        loadMore()
    }


    override fun onChildCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerviewWithLoadingBinding.inflate(inflater, container, false)

        // The indicator stays visible until onNext runs.
        binding.loading.visibility = View.VISIBLE
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets mList before any data is loaded; rows appear only after onNext adds
        // them and notifies the adapter.
        mAdapter.setInvestors(mList)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.isNestedScrollingEnabled = false
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
