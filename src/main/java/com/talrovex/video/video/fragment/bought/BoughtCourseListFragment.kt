/*
 * Loads the courses the signed-in user has bought, page by page, and shows them with
 * pull-to-refresh and load-more. getData asks for a page at the current offset. onNext appends
 * that page, or replaces the list when offset is 0, then advances offset. onLoadAll marks the end
 * of the data and, if nothing was loaded, shows an empty view instead. RecyclerViewUtil calls
 * loadMore through LoadFunction when scrolling or touching needs more rows. Login and logout
 * events arriving on the EventBus switch between the login prompt and the list.
 */
package com.talrovex.video.video.fragment.bought

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.R
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoughtCourseListFragment: BaseNoStatusBarFragment(), LoadFunction {
    /**
     * Lazy creation is needed because videoList is declared below. An eager initializer would run
     * before videoList is assigned and would hand the adapter a null list.
     */
    private val adapter: BoughtCourseListAdapter by lazy { BoughtCourseListAdapter(videoList) }
    private var emptyAdapter: EmptyAdapter? = null
    /**
     * The same list instance is shared with the adapter. It is changed in place, and the adapter
     * is then told to redraw.
     */
    private val videoList = ArrayList<VideoCourse>()
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private lateinit var binding: FragmentSwiperefreshNoContentBinding
    /**
     * Counts the courses loaded so far and is where the next page starts. After two full pages of
     * 10 it is 20; refresh sets it back to 0.
     */
    private var offset = 0
    private val limit = 10
    private var status: String? = null

    private fun getData() {
        val params = HashMap<String, String>()
        params["orderby"] = "time_created"
        params["limit"] = limit.toString()
        params["offset"] = offset.toString()
        params["fields"] = VideoCourse.fields
        // Asks the server for cover images sized for a 143×80 dp slot, converted to pixels for
        // this screen.
        val bookImageSize: String = ScreenSizeUtil.getImageSize(ScreenSizeUtil.Dp2Px(143F), ScreenSizeUtil.Dp2Px(80F))
        params["banner_image_size"] = bookImageSize

        Api.createRX(VideoService::class.java).getBoughtCourseList(params)
            .subscribe(object : BaseSubscriber<ResultList<VideoCourse>>() {
                // Stops the refresh spinner and ends the util's loading state so that a later
                // scroll or refresh can try again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    if (recyclerViewUtil != null) {
                        recyclerViewUtil!!.onLoadFinished()
                    }
                }

                // Runs when the subscriber reports that every item has been loaded. With no
                // courses at all, it shows an empty view whose click sends two events toward the
                // course listing. Otherwise it makes sure the list adapter is attached.
                override fun onLoadAll() {
                    super.onLoadAll()
                    if (recyclerViewUtil != null) {
                        recyclerViewUtil!!.setNoMoreData()
                    }
                    if (videoList.isEmpty()) {
                        emptyAdapter = EmptyAdapter.Builder().apply {
                            setImage(R.drawable.empty_view)
                            setMessage("暂无已购精品课")
                            setVisibility(View.GONE)
                            setListener(View.OnClickListener {
                                EventBus.getDefault().post(SeeMoreCourseEvent("course"))
                                EventBus.getDefault().post(NamedText("to_course"))
                            })
                        }.build()
                        binding.recyclerview.adapter = emptyAdapter
                    } else {
                        if (binding.recyclerview.adapter != adapter) {
                            binding.recyclerview.adapter = adapter
                        }
                    }
                }

                override fun onNext(result: ResultList<VideoCourse>) {
                    super.onNext(result)
                    val courses: List<VideoCourse> = result.resultData
                    // An empty page leaves the shown list, offset and adapter untouched.
                    if (courses.isNotEmpty()) {
                        if (binding.recyclerview.adapter != adapter) {
                            binding.recyclerview.adapter = adapter
                        }
                        // Offset 0 means a first load or a refresh, so old rows are dropped just
                        // before the new ones are added. If a refresh returns nothing, the old
                        // rows stay on screen.
                        if (offset == 0) {
                            videoList.clear()
                        }
                        videoList.addAll(courses)
                        offset += courses.size
                        adapter.notifyDataSetChanged()
                        // A short page ends paging. For example, 7 results with a limit of 10 mark
                        // no more data.
                        if (result.resultData.size < limit) {
                            recyclerViewUtil?.setNoMoreData()
                        }
                    }
                    // Runs whether or not the page was empty, so the util can allow the next load.
                    if (recyclerViewUtil != null) {
                        recyclerViewUtil!!.onLoadFinished()
                    }
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            })
    }

    override fun loadMore() {
        getData()
    }

    /**
     * Delivered on the main thread because it swaps adapters. A login reloads from the start, a
     * logout shows the login prompt, and any other name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginRefresh(namedText: NamedText) {
        if ("login_success" == namedText.url) {
            refresh()
        } else if ("logout_success" == namedText.url) {
            setAdapter()
        }
    }

    /**
     * Redraws whichever adapter is attached, list or empty view, so it picks up the new skin.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // The util is created before it is given to the adapter and before the first getData,
        // because the footer and the request callbacks both read it.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }

        })

        // Picks the login prompt or the list before data arrives. getData still runs after it, and
        // its callbacks may replace the adapter.
        setAdapter()
        binding.recyclerview.addItemDecoration(DividerItemDecorationTwo(1, true, 15F))
        getData()

        // Both scrolling and touching ask the util whether another page is needed. The touch
        // listener returns false, so the RecyclerView still handles the touch.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerViewUtil != null) {
                    recyclerViewUtil!!.loadMoreIfNeeded()
                }
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (recyclerViewUtil != null) {
                    recyclerViewUtil!!.loadMoreIfNeeded()
                }
                return false
            }
        })
        return binding.root
    }

    /**
     * Resetting offset makes the next non-empty onNext replace the list, and resetting the util
     * clears its no-more-data state.
     */
    fun refresh() {
        offset = 0
        recyclerViewUtil?.reset()
        getData()
    }

    /**
     * The choice rests only on whether a login token exists; the list adapter is attached even
     * before any data arrives.
     */
    fun setAdapter() {
        if (!AppUtils.hasLoginToken()) {
            emptyAdapter = EmptyAdapter.Builder().apply {
                setImage(R.drawable.empty_view)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()
            binding.recyclerview.adapter = emptyAdapter
        } else {
            binding.recyclerview.adapter = adapter
        }
    }

    companion object {
        fun createFragment(): BoughtCourseListFragment {
            return BoughtCourseListFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
