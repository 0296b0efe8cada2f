/*
 * Shows a short list of industries from SevenHotService in a vertical RecyclerView with a loading
 * indicator. Creating the view hands mList to the adapter and calls initData, which resets the
 * offset and the list and then calls loadMore. The response then appends up to three rows to mList
 * and refreshes the adapter.
 */
package com.talrovex.video.fragment.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrovex.video.adapter.data.HotIndustryAdapter2
import com.talrovex.video.bean.data.Industry
import com.talrovex.video.databinding.FragmentRecyclerviewWithLoadingBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.SevenHotService
import com.talrovex.video.util.TimeUtil

class HotIndustryFragment2 : BaseFragment() {
    /**
     * Sent as the "offset" query value; it starts at 0 and initData sets it back to 0.
     */
    private var offset = 0
    private val limit = 3
    private val mList = mutableListOf<Industry>()
    /**
     * Lazy, so one adapter is created on first use and kept for the fragment's lifetime, even when
     * the view is recreated.
     */
    private val mAdapter : HotIndustryAdapter2 by lazy { HotIndustryAdapter2()  }

    private lateinit var binding: FragmentRecyclerviewWithLoadingBinding

    /**
     * Call this only after onChildCreateView has assigned binding, because onNext reads
     * binding.loading.
     */
    fun loadMore() {
        val map = HashMap<String, String>(3)
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        val after = TimeUtil.getMonthAgo2()
        map["after"] = after
        Api.createProRX(SevenHotService::class.java)
                .getSevenHotIndusty(map)
                .subscribe(object : BaseSubscriber<ResultList<Industry>>() {
                    override fun onNext(industryResultList: ResultList<Industry>) {
                        super.onNext(industryResultList)
                        // The indicator is hidden only here, when a response arrives.
                        binding.loading.visibility = View.GONE
                        // Show at most three entries, even if the server returns fewer
                        val subList = industryResultList.resultData.subList(0, minOf(3, industryResultList.resultData.size))
                        // Rows are appended, not replaced: 5 results give minOf(3, 5) = 3 rows, 2
                        // results give 2, and 0 results add nothing.
                        mList.addAll(subList)
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }

    private fun initData() {
        offset = 0
        // Clearing first makes a recreated view start empty instead of repeating earlier rows.
        mList.clear()
        loadMore()
    }


    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerviewWithLoadingBinding.inflate(inflater, container, false)

        binding.loading.visibility = View.VISIBLE
        binding.recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // mList is still empty here; onNext fills it later and then calls notifyDataSetChanged.
        mAdapter.setIndustries(mList)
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
