/*
 * Lists audios from either the bookmark list or the like list of FmService, chosen by the type
 * argument, in a swipe-to-refresh RecyclerView paged 10 at a time. onChildCreateView reads type,
 * then initView creates recyclerViewUtil and wires the adapter, then initData sends the first
 * request. That order matters because the request callbacks use the lateinit recyclerViewUtil.
 * Scrolling or touching asks RecyclerViewUtil to load more, which comes back through loadMore, and
 * pull-to-refresh resets offset to 0 so the next reply replaces the list. When a request fails
 * with nothing loaded, an empty view takes the list's place.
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
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmService
import com.talrovex.video.fm.adapter.CollectFmAudioAdapter
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class CollectFmAudiosFragment : BaseFragment(), LoadFunction {

    /**
     * The value "collect" selects bookmarks, any other non-null value selects likes, and null
     * makes initData send nothing.
     */
    private var type: String? = null

    private val mList: ArrayList<FmAudio> = ArrayList()
    private val adapter: CollectFmAudioAdapter by lazy { CollectFmAudioAdapter() }
    private lateinit var recyclerViewUtil: RecyclerViewUtil
    private var offset: Int = 0
    private val limit = 10
    private lateinit var binding: FragmentSwiperefreshNoContentBinding

    private fun initData(){
        if (type != null){
            val map = HashMap<String,String>()
            map["offset"] = offset.toString()
            map["limit"] = limit.toString()
            map["fields"] = "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums"
            map["image_size"] = ScreenSizeUtil.getThumbImageSize(context)
            val observable = if ("collect" == type) {
                Api.createRX(FmService::class.java).getFmAudioBookmarkList(map)
            } else {
                Api.createRX(FmService::class.java).getFmAudioLikeList(map)
            }
            observable.subscribe(object :BaseSubscriber<ResultList<FmAudio>>(){
                // Switches to the empty view only when no rows are loaded yet, so a failed
                // load-more keeps the rows already shown.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (mList.size == 0) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.recyclerview.visibility = View.GONE
                        if ("collect" == type) {
                            // The message differs by type: one for an empty bookmark list, another
                            // for an empty like list.
                            binding.emptyLayout.setNoContentText("暂无收藏")
                        } else {
                            binding.emptyLayout.setNoContentText("暂无点赞")
                        }
                    }
                }

                override fun onNext(t: ResultList<FmAudio>?) {
                    super.onNext(t)
                    // A null result is ignored; any non-null page, even an empty one, hides the
                    // empty view and shows the list.
                    if (t != null){
                        binding.emptyLayout.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE

                        val resultData = t.resultData
                        // Offset 0 means a first load or a refresh, so earlier rows are dropped
                        // before the new page is added; for example, 10 rows, then a refresh, then
                        // 10 rows leaves 10 rows, not 20.
                        if (offset == 0) {
                            mList.clear()
                        }
                        mList.addAll(resultData)
                        adapter.notifyDataSetChanged()
                        // Offset grows by the rows received, so a page of 7 moves it from 10 to
                        // 17.
                        offset += resultData.size
                        recyclerViewUtil.onLoadFinished()
                    }
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    // Marks the list as fully loaded; onRefresh calls reset on recyclerViewUtil
                    // before asking again.
                    recyclerViewUtil.setNoMoreData()
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    private fun initView(){
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh,binding.recyclerview,this)
        binding.recyclerview.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil.loadMoreIfNeeded()
                return false
            }

        })
        binding.swipeRefresh.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Offset goes back to 0 first, so the reply to this initData clears mList instead
                // of appending to it.
                offset = 0
                recyclerViewUtil.reset()
                initData()
            }
        })
        adapter.setList(mList)
        // type must already be read from arguments, which is why onChildCreateView sets it before
        // calling initView.
        adapter.setType(type)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.recyclerview.adapter = adapter
    }
    override fun loadMore() {
        initData()
    }
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        type = arguments?.getString("type")
        initView()
        initData()
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Skipped when the fragment has no context, since removeAudioListener takes one.
        context?.let { adapter.removeAudioListener(it) }
    }
    companion object {
        fun newInstance(type: String): CollectFmAudiosFragment {
            val collectFmAudiosFragment = CollectFmAudiosFragment()
            val args = Bundle()
            args.putString("type", type)
            collectFmAudiosFragment.arguments = args
            return collectFmAudiosFragment
        }
    }
}
