/*
 * Shows one user's audio list in a swipe-to-refresh RecyclerView, fetched from FmService ten at a
 * time from a running offset. The user guid comes from the arguments set by newInstance and is
 * read in onCreate, before onChildCreateView builds the view and sends the first request. Scroll
 * and touch events ask RecyclerViewUtil to load more, which reaches initData through loadMore. A
 * pull-to-refresh resets offset and bumps requestGeneration, so replies to older requests are
 * dropped. mList is shared with the adapter, so each reply edits it in place and then notifies the
 * adapter.
 */
package com.talrovex.video.fm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentSwiperefreshTitlebarBinding
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmService
import com.talrovex.video.fm.adapter.AuthorFmAudioAdapter
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class AuthorFmAudioFragment : BaseFragment(), LoadFunction, View.OnClickListener {

    private val limit = 10
    private var offset = 0
    /**
     * Counts refreshes; each request captures the current value, and its callbacks act only while
     * that value is still current.
     */
    private var requestGeneration = 0
    private val mList = ArrayList<FmAudio>()
    private lateinit var userGuid: String
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private val adapter: AuthorFmAudioAdapter by lazy { AuthorFmAudioAdapter() }
    private lateinit var binding: FragmentSwiperefreshTitlebarBinding

    /**
     * Requests the page starting at offset; for example, after a first page of 10 items offset is
     * 10, so the next call asks for items from 10 on.
     */
    private fun initData() {
        val map = HashMap<String, String>()
        map["limit"] = limit.toString()
        map["offset"] = offset.toString()
        map["fields"] = "number_of_plays;number_of_bookmarks"
        val service = Api.createRX(FmService::class.java)
        // Captured now so that a reply arriving after a refresh is recognised as stale and
        // ignored.
        val generation = requestGeneration
        service.getUserAudioList(userGuid, map).subscribe(object : BaseSubscriber<ResultList<FmAudio>>() {
            override fun onLoadAll() {
                super.onLoadAll()
                if (generation == requestGeneration) {
                    recyclerViewUtil?.setNoMoreData()
                }
            }

            override fun onNext(t: ResultList<FmAudio>) {
                super.onNext(t)
                if (generation != requestGeneration) {
                    return
                }
                val resultData = t.resultData
                // a refresh starts again from the first page
                if (offset == 0) {
                    mList.clear()
                }
                mList.addAll(resultData)
                // Advancing by the count actually returned, not by limit, keeps the next offset
                // right when a page comes back short.
                offset += resultData.size
                recyclerViewUtil?.onLoadFinished()
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initView() {
        binding.titleBar.root.visibility = View.GONE
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false
            }
        })
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting offset before initData makes the reply clear mList. Bumping the
                // generation means a load-more reply still in flight for the old list is discarded
                // instead of being appended after the clear.
                offset = 0
                requestGeneration++
                recyclerViewUtil?.reset()
                initData()
            }
        })
        // The adapter holds this same list, so later edits in onNext show up after
        // notifyDataSetChanged.
        adapter.setList(mList)
        adapter.setUserGuid(userGuid)
        adapter.setRecyclerViewUtil(recyclerViewUtil!!)
        binding.recyclerview.adapter = adapter
    }

    override fun loadMore() {
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without a userGuid argument, so it must be built
        // through newInstance.
        userGuid = arguments?.getString("userGuid")!!
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwiperefreshTitlebarBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                (context as BaseActivity).lastFragment.dismiss()
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.removeAudioListener()
    }

    companion object {
        fun newInstance(userGuid: String): AuthorFmAudioFragment {
            val args = Bundle()
            args.putString("userGuid", userGuid)
            val fragment = AuthorFmAudioFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
