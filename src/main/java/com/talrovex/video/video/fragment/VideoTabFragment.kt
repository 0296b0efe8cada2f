/*
 * Hosts a video tab screen: a ViewPager of video category pages with a tab indicator, plus a
 * search box that auto-scrolls through a list of hot search entries. onChildCreateView binds the
 * views, sets the pager adapter and starts getData, whose result builds one page fragment per
 * classification and fills the adapter and indicator. The hot list arrives from outside through
 * setHotList, either before or after the view exists. A main-thread handler scrolls that list
 * every five seconds, started in onResume or when the tab becomes visible and cleared on pause or
 * when hidden.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.talrovex.video.R
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.bean.HotEntity
import com.talrovex.video.databinding.FragmentVideoTabBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.BaseNetWatchFragment
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.search.adapter.SearchViewAdapter
import com.talrovex.video.search.fragment.SearchFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.video.bean.VideoClassify
import com.talrovex.video.video.network.VideoService

class VideoTabFragment : BaseNetWatchFragment() {

    /**
     * Null until onChildCreateView runs, so later callbacks reach views through safe calls.
     */
    private var binding: FragmentVideoTabBinding? = null
    /**
     * Kept index-aligned with classifyList and with the titles passed to the indicator, so page i
     * shows classification i.
     */
    val fragments = ArrayList<BaseFragment>()
    val classifyList = ArrayList<VideoClassify>()

    private val hotList: MutableList<HotEntity.HotBean> = ArrayList()
    private val searchAdapter: SearchViewAdapter by lazy { SearchViewAdapter(hotList) }
    /**
     * Set once the views and search adapter exist, so onResume and setUserVisibleHint do not start
     * auto-scrolling before there is a view.
     */
    private var isViewCreated = false

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_tab, container, false)
        binding = FragmentVideoTabBinding.bind(view)
        // The adapter is set before getData runs because onNext casts viewPager.adapter to
        // ViewpagerAdapter and adds the pages to it.
        val pagersAdapter: ViewpagerAdapter<BaseFragment> = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        binding!!.viewPager.adapter = pagersAdapter
        getData()
        initListeners()

        binding?.watchEntry?.setOnClickListener {
            val debugMode = AppPreferences.getInstance().debugMode

            val url = if (debugMode) {
                "https://t2.staging.example/watch?no_nav=1"
            } else {
                "https://www.videoapp.example/watch?no_nav=1"
            }

            WebViewFragment.newInstance(url).start(context)
        }


        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })


        binding?.searchRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.searchRecycler?.adapter = searchAdapter
        isViewCreated = true

        // Height is read inside post because it is still zero before layout; each auto-scroll tick
        // moves the list by this height, e.g. a 120 px search box scrolls 120 px every 5 s.
        binding?.let { binding ->
            binding.searchLayout.post { smoothHeight = binding.searchLayout.height }

            // setHotList may have run before the view existed, when binding was null, so its
            // visibility choice is applied here instead.
            if (hotList.isNotEmpty()) {
                binding.searchRecycler.visibility = View.VISIBLE
                binding.noSearch.root.visibility = View.GONE
                // 首页搜索
                searchAdapter.notifyDataSetChanged()
            } else {
                binding.noSearch.root.visibility = View.VISIBLE
                binding.searchRecycler.visibility = View.GONE
            }
        }
        return view
    }

    private fun initListeners() {
        binding?.noSearch?.root?.setOnClickListener {
            SearchFragment.start(binding?.root?.context, null)
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
    }

    private fun getData() {
        Api.createRX(VideoService::class.java)
            .getClassifyList("nav_list")
            .subscribe(object : BaseSubscriber<ResultList<VideoClassify>>() {
                // Only when nothing has loaded yet does the empty layout replace the content and
                // the method return true; once pages exist the error goes to the base handling and
                // the loaded tabs stay on screen.
                override fun onNetError(): Boolean {
                    return if (classifyList.isEmpty()) {
                        binding?.contentLayout?.visibility = View.GONE
                        binding?.emptyLayout?.visibility = View.VISIBLE
                        // 无网络
                        binding?.emptyLayout?.setNoContentDrawable(R.drawable.icon_net_none)
                        binding?.emptyLayout?.setNoContentText(resources.getString(R.string.net_no_description))
                        true
                    } else {
                        super.onNetError()
                    }
                }

                override fun onNext(t: ResultList<VideoClassify>) {
                    super.onNext(t)
                    // A repeat result, such as a reload after reconnecting, clears both lists
                    // first so tabs are not duplicated.
                    if (classifyList.isNotEmpty()) {
                        classifyList.clear()
                        fragments.clear()
                    }

                    val addAll = t.resultData
                    // A recommend entry is always inserted first, ahead of the server list, which
                    // is what lets refresh cast fragments[0] to VideoRecommendFragment.
                    val classify = VideoClassify("推荐", "recommend")
                    classifyList.add(classify)
                    classifyList.addAll(addAll)

                    val list = ArrayList<String>()
                    for (videoClassify in classifyList) {
                        list.add(videoClassify.classify)
                        // The id chooses the page type: recommend gets the recommend fragment, and
                        // every other id gets a category fragment built from its id and title.
                        when (videoClassify.id) {
                            "recommend" -> fragments.add(VideoRecommendFragment())
                            else -> fragments.add(
                                VideoCategoryFragment.newInstance(
                                    "homeType", videoClassify.id,
                                    videoClassify.classify
                                )
                            )
                        }
                    }
                    binding?.let { binding ->
                        val adapter = binding.viewPager.adapter as ViewpagerAdapter<BaseFragment>
                        adapter.addItems(fragments)
                        adapter.notifyDataSetChanged()

                        // If the fragment has no context, return@let skips binding the indicator
                        // and also leaves the empty and content layouts unchanged.
                        IndicatorGenerator.bindSpacedIndicator(
                                context ?: return@let,
                                list,
                                binding.magicIndicator,
                                binding.viewPager,
                                false,
                                R.color.tab_selected,
                                R.color.tab_normal,
                                R.color.eighty_separator
                        )

                        binding.emptyLayout.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Clearing all messages stops the five-second scroll loop, because every tick re-posts the
        // next one.
        handler.removeCallbacksAndMessages(null)
    }

    internal var smoothHeight = 0
    private var showPosition = 0
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (hotList.isNotEmpty()) {
                // showPosition counts ticks but is not read anywhere else in this class.
                showPosition++
                binding?.searchRecycler?.smoothScrollBy(0, smoothHeight)
                // Rescheduling only while hotList is non-empty, so emptying the list ends the loop
                // after the next tick.
                sendEmptyMessageDelayed(0, 5000)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The hasMessages check keeps a second loop from starting while one is already pending,
        // which would double the scroll speed.
        if (!hotList.isEmpty() && !handler.hasMessages(0) && isViewCreated) {
            handler.sendEmptyMessageDelayed(0, 5000)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the tab stops the loop, and showing it restarts the loop under the same three
        // conditions as onResume.
        if (!isVisibleToUser) {
            handler.removeCallbacksAndMessages(null)
        } else {
            // 首页搜索
            if (hotList.isNotEmpty() && !handler.hasMessages(0) && isViewCreated) {
                handler.sendEmptyMessageDelayed(0, 5000)
            }
        }
    }

    override fun onReNetConnected(isNetConnected: Boolean) {
        // Refetches only if no classifications have loaded, so reconnecting does not rebuild tabs
        // that already exist.
        if (classifyList.isEmpty() && isNetConnected) {
            getData()
        }
    }

    /**
     * The list is copied into hotList, so the caller's list is not kept; this method does not
     * start the scroll loop, which waits for onResume or the tab becoming visible.
     */
    fun setHotList(list: List<HotEntity.HotBean>) {
        this.hotList.clear()
        this.hotList.addAll(list)
        binding?.let {
            if (this.hotList.isNotEmpty()) {
                it.searchRecycler.visibility = View.VISIBLE
                it.noSearch.root.visibility = View.GONE
                // 首页搜索
                searchAdapter.notifyDataSetChanged()
            }else{
                // 首页搜索
                it.noSearch.root.visibility = View.VISIBLE
                it.searchRecycler.visibility = View.GONE
            }
        }
    }

    fun refresh() {
        // Jumps to the first page, which after getData is always the recommend page, then asks
        // that page to reload; nothing happens if the classifications have not loaded.
        binding?.viewPager?.currentItem = 0
        if (fragments.size > 0) {
            val videoRecommendFragment = fragments[0] as VideoRecommendFragment
            videoRecommendFragment.refresh()
        }
    }
}
