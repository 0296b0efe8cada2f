/*
 * Shows stock announcements for the code given to create, fetched through getStockAnouncement and
 * listed by an AnnoucementAdapter. The code travels through the arguments bundle into onCreate.
 * onChildCreateView then builds the vertical list, attaches a RecyclerViewUtil and the adapter,
 * and sends the first request. Each response replaces the adapter's list. The no-more-data state
 * is set only from the subscriber's onLoadAll callback, not after each response.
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

class StockAnnouncementFragment : BaseNoStatusBarFragment() {
    lateinit var binding: LayoutRecyclerviewBinding
    var code: String? = null
    var mRecyclerViewUtil: RecyclerViewUtil? = null
    var adapter: AnnoucementAdapter = AnnoucementAdapter()

    companion object {
        fun create(code: String): StockAnnouncementFragment {
            val bundle: Bundle = Bundle()
            bundle.putString("code", code)
            val fragment = StockAnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun getData() {
        getNotify()
    }

    fun getNotify() {
        // With a null code, as when the fragment was made without create, no request is sent and
        // the list stays empty.
        code?.let {
            StockApi.create(StockService::class.java).getStockAnouncement(it).subscribe(object : StockSubscriber<StockOffsetResultList<Annoucement>>() {
                override fun onNext(t: StockOffsetResultList<Annoucement>?) {
                    super.onNext(t)
                    mRecyclerViewUtil?.onLoadFinished()
                    // A null payload, a null resultData or a result that is not a MutableList all
                    // yield a fresh empty list, so the old items are cleared rather than left on
                    // screen.
                    adapter.mList = (t?.data?.resultData as? MutableList<Annoucement>) ?: mutableListOf()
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
        // The load-more callback reruns the same request with no page parameter, so loading more
        // fetches the same announcements again and replaces the list rather than extending it.
        mRecyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, object : LoadFunction {
            override fun loadMore() {
                getData()
            }
        })
        // The util must already exist when it is handed to the adapter, which is why it is built
        // first.
        adapter.setLoadMoreUtil(mRecyclerViewUtil)
        binding.recyclerview.adapter = adapter
        // This is the first request; code is already set because onCreate runs before the view is
        // created.
        getData()
        return binding.root
    }
}
