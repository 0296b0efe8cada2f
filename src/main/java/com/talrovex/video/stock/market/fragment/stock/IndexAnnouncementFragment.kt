/*
 * Shows the announcement list for the code passed through create, fetched in one request and
 * displayed by an AnnoucementAdapter in a vertical list. The code travels through the arguments
 * bundle into onCreate. onChildCreateView then builds the list, wires a RecyclerViewUtil whose
 * load-more callback calls getData, and fires the first request. Every response replaces the
 * adapter's whole list and marks loading as having no more data.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrovex.video.databinding.LayoutRecyclerviewBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.stock.bean.Annoucement
import com.talrovex.video.stock.market.adapter.AnnoucementAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockOffsetResultList
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class IndexAnnouncementFragment : BaseNoStatusBarFragment() {
    lateinit var binding: LayoutRecyclerviewBinding
    /**
     * Null until onCreate reads it; while null, getNotify sends nothing and the list stays empty.
     */
    var code: String? = null
    var mRecyclerViewUtil: RecyclerViewUtil? = null
    var adapter: AnnoucementAdapter = AnnoucementAdapter()

    companion object {
        // Use this rather than the constructor, since only the "code" argument stored here gives
        // getNotify something to request.
        fun create(code: String): IndexAnnouncementFragment {
            val bundle: Bundle = Bundle()
            bundle.putString("code", code)
            val fragment = IndexAnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun getData() {
        getNotify()
    }

    fun getNotify() {
        code?.let {
            StockApi.create(StockService::class.java).getIndexAnouncement(it).subscribe(object : StockSubscriber<StockOffsetResultList<Annoucement>>() {
                override fun onNext(t: StockOffsetResultList<Annoucement>?) {
                    super.onNext(t)
                    mRecyclerViewUtil?.onLoadFinished()
                    // The safe cast falls back to a new empty list when the payload or its
                    // resultData is null or is not a MutableList, so a response without data
                    // clears the list instead of throwing.
                    adapter.mList = t?.data?.resultData as? MutableList<Annoucement> ?: mutableListOf()
                    // Set after every response, so this single request is treated as the complete
                    // list.
                    mRecyclerViewUtil?.setNoMoreData()
                    adapter.notifyDataSetChanged()
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    mRecyclerViewUtil?.setNoMoreData()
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
        // Built before the adapter is attached so setLoadMoreUtil receives a non-null util; a
        // load-more callback reruns the same request and replaces the list.
        mRecyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, object : LoadFunction {
            override fun loadMore() {
                getData()
            }
        })
        adapter.setLoadMoreUtil(mRecyclerViewUtil)
        binding.recyclerview.adapter = adapter
        // Starts the first request as the view is built; the fragment lifecycle runs onCreate
        // first, so code is already set here.
        getData()
        return binding.root
    }
}
