/*
 * Shows a paged, pull-to-refresh list of Word items fetched from WordService, grouped under sticky
 * date headers. initData sends a request keyed by paginationGuid, appends the results to mList
 * inside the Rx map step, and then onNext hands mList to ShunYanAdapter and advances the paging
 * counters. An empty paginationGuid means the next request is a fresh first page; reset() empties
 * it, and swipe refresh, the login/logout event and the EmptyModelP event each call reset() then
 * initData(). RecyclerViewUtil calls loadMore on scroll or touch, which repeats initData with the
 * current guid. The isHaveTitle and scrollToGuid arguments, set by createInstance, control the
 * title bar, the status bar and a one-time scroll to one item.
 */
package com.talrovex.video.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ShunYanAdapter
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.bean.Word
import com.talrovex.video.databinding.FragmentShunyanBinding
import com.talrovex.video.event.EmptyModelP
import com.talrovex.video.event.IndexValue
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.nightmode.NightModeHelper
import com.talrovex.video.fragment.recommend.ViewPagerListFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.WordService
import com.talrovex.video.util.AudioPlayerAttacher
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.TimeUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.ToastHelper
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager
import org.greenrobot.eventbus.Subscribe
import rx.functions.Func1
import java.util.ArrayList
import java.util.HashMap

/**
 * 瞬眼
 */
class ShunYanFragment : ViewPagerListFragment(), LoadFunction, SkinCallback {
    private lateinit var binding: FragmentShunyanBinding
    /**
     * Shared by the Rx map step, the adapter and the sticky header callback, so every index the
     * decoration receives is read from this list.
     */
    private var mList: MutableList<Word> = ArrayList()
    private val mAdapter by lazy {
        ShunYanAdapter(
                context,
                mList
        )
    }
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Counts items received since the last reset; onCommentSuccess reuses it as the size of a
     * single reload request.
     */
    private var offset = 0
    /**
     * Page size sent as "limit"; onCommentSuccess may raise it temporarily, and onNext sets it
     * back to 10 after each successful load.
     */
    private var limit = 10
    private var total = 0
    private var isHaveTitle: Boolean = false
    var isPull = false
    /**
     * Guid of the last loaded item, sent as pagination_guid so the server returns the items after
     * it; an empty value asks for the first page.
     */
    var paginationGuid: String = ""
    /**
     * Consumed once: cleared in onNext as soon as a loaded item carries this guid.
     */
    private var scrollToGuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            isHaveTitle = arguments.getBoolean("isHaveTitle", false)
            scrollToGuid = arguments.getString("scrollToGuid")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBar()
        AudioPlayerAttacher.findAndAttachPlayer(activity, binding.root)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only fires after at least one page has loaded, so becoming visible fetches the page
        // after the last loaded item rather than reloading page one.
        if (isVisibleToUser && paginationGuid.isNotEmpty()) {
            initData()
        }
    }
    /**
     * Calls generateAudioObject on every word of the response before it reaches the list-building
     * step.
     */
    private object WordAudioMapper : Func1<ResultList<Word>,ResultList<Word>>{
        override fun call(t: ResultList<Word>): ResultList<Word> {
            val data = t.resultData
            for (i in data.indices) {
                data[i].generateAudioObject()
            }
            t.resultData = data
            return t
        }
    }
    fun initData() {
        val params: MutableMap<String, String> = HashMap(6)
        params["platform"] = "app_list"
        params["fields"] = "word_thumbnail_image;word_image;word_comments;audio;duration"
        params["word_thumbnail_image_size"] = ScreenSizeUtil.getWordImageThumbNailImage()
        params["comment_limit"] = "2"
        params["limit"] = "" + limit
        params["pagination_guid"] = paginationGuid
        // word title -> position in mList
        val audioPositions: MutableMap<String, Int> = HashMap()
        Api.createRX(WordService::class.java)
                .getWordList(params)
                .map(WordAudioMapper)
                .map{data->
                    if (TextUtils.isEmpty(paginationGuid)) {
                        mList.clear()
                        audioPositions.clear()
                    }
                    val words = data.resultData
                    mList.addAll(words)
                    // Walks all of mList, not just the new words, so the positions match the
                    // combined list after appending.
                    for (i in mList.indices) {
                        val word = mList[i]
                        word.generateAudioObject()
                        audioPositions[word.title] = i
                    }
                    // Moves the cursor to the newest tail; if mList is empty the previous value is
                    // kept.
                    if (mList.isNotEmpty()) paginationGuid = mList[mList.size - 1].guid
                    data
                }
                .subscribe(object : BaseSubscriber<ResultList<Word>>() {
                    override fun onNext(wordResultList: ResultList<Word>) {
                        super.onNext(wordResultList)
                        // By now the map step has set paginationGuid from the last item, so this
                        // branch runs only when mList is empty or the last item's guid is empty.
                        if (TextUtils.isEmpty(paginationGuid)) {
                            val count = mList.size
                            mList.clear()
                            adapter.notifyItemRangeRemoved(0, count)
                            binding.recyclerview.scrollToPosition(0)
                        }
                        val words: List<Word> = wordResultList.resultData
                        // Passes the whole list together with the size of the page just received.
                        adapter.setWords(mList, words.size)
                        adapter.setAudioPositions(audioPositions)
                        adapter.notifyDataSetChanged()
                        val guid = scrollToGuid
                        // Waits until a loaded page contains the requested item, so a deep link
                        // resolves once enough pages have arrived.
                        if (guid != null && mList.any { it.guid == guid }) {
                            scrollToGuid = null
                            scrollToItem(guid)
                        }
                        offset += words.size
                        total =  wordResultList.total
                        recyclerViewUtil!!.onLoadFinished()
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        limit = 10
                    }

                    // Called by BaseSubscriber when nothing more is available; stops the spinner
                    // and tells RecyclerViewUtil to stop asking for more.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        binding.swipeRefresh.isRefreshing = false
                        recyclerViewUtil?.setNoMoreData()
                        adapter.notifyDataSetChanged()
                    }

                    // Stops the spinner and ends the load so that RecyclerViewUtil can start
                    // another attempt.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.swipeRefresh.isRefreshing = false
                        recyclerViewUtil!!.onLoadFinished()
                    }
                })
    }

    override fun loadMore() {
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShunyanBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        if (isHaveTitle) {
            binding.titlebar.titleBar.visibility = View.VISIBLE
            binding.titlebar.title.text = "瞬眼"
            binding.titlebar.backButton.setOnClickListener { dismiss() }
        } else {
            binding.titlebar.titleBar.visibility = View.GONE
        }
        // Usually mList is still empty here, so the loop finds nothing; the real scroll happens in
        // onNext.
        if (scrollToGuid != null) {
            scrollToItem(scrollToGuid!!)
        }
        // Added before the layout manager and adapter are set; it occupies decoration index 0,
        // which updateStickyDecoration later replaces.
        updateStickyDecoration()
        binding.recyclerview.itemAnimator = null
        binding.recyclerview.setHasFixedSize(true)
        val context = context
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.recyclerview.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            reset()
            initData()
            // A manual refresh also pauses background audio.
            val backgroundAudioManager = BackgroundAudioManager.getInstance(this.context)
            backgroundAudioManager.pause()
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        // Returning false leaves the touch to the RecyclerView's normal handling, so the list
        // still scrolls while load-more is checked.
        binding.recyclerview.setOnTouchListener { _, _ ->
            recyclerViewUtil?.loadMoreIfNeeded()
            false
        }
        SkinManager.getInstance().addCallback(this)
        return binding.root
    }

    /**
     * There is no break, so if several items share the guid, each match scrolls in turn.
     */
    private fun scrollToItem(guid: String) {
        for (i in mList.indices) {
            if (guid == mList[i].guid) {
                val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Targets at or above the first visible row, and those below the last visible row,
                // use scrollToPosition to bring the row into view.
                if (i <= firstVisibleItemPosition) {
                    binding.recyclerview.scrollToPosition(i)
                } else if (i <= lastVisibleItemPosition) {
                    // Visible children are indexed from the first visible position, so item 7 with
                    // first visible 5 is child 2; subtracting the 38dp header height leaves the
                    // item just below the sticky header.
                    val top = binding.recyclerview.getChildAt(i - firstVisibleItemPosition).top
                    val dy = top - ScreenSizeUtil.dpToPxViaApp(context, 38f)
                    binding.recyclerview.scrollBy(0, dy)
                } else {
                    binding.recyclerview.scrollToPosition(i)
                }
            }
        }
    }

    private fun updateStickyDecoration() {
        val callback: PowerGroupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                // Index mList.size, one past the last item, takes the last item's date, so a
                // trailing row stays in the final group; indexes outside the list get an empty
                // name.
                return if (position == mList.size) {
                    val mShunyan = mList[position - 1]
                    // time_published is multiplied by 1000 before being formatted by
                    // TimeUtil.timeDay.
                    TimeUtil.timeDay(mShunyan.time_published * 1000)
                } else if (position in 0..mList.size) {
                    val mShunyan = mList[position]
                    TimeUtil.timeDay(mShunyan.time_published * 1000)
                } else {
                    ""
                }
            }

            // Inflates a fresh header on each call, with the full screen width and the same 38dp
            // height that is passed to setGroupHeight.
            override fun getGroupView(position: Int): View {
                val groupView = LayoutInflater.from(context).inflate(R.layout.item_timeline_header, null, false)
                groupView.layoutParams = LinearLayout.LayoutParams(ScreenSizeUtil.getScreenWidth(), ScreenSizeUtil.dpToPxViaApp(context, 38f))
                val dateText = groupView.findViewById<TextView>(R.id.text)
                dateText.text = getGroupName(position)
                return groupView
            }
        }
        // The background colour is chosen when the decoration is built, so a night-mode change
        // needs a rebuild, which onChangeSkin performs.
        val stickyHeaderBgColor = if (!NightModeHelper.isNightModeEnabled()) -0x333334 else -0xbbbbbc
        val builder = PowerfulStickyDecoration.Builder.init(callback)
                .setGroupHeight(ScreenSizeUtil.dpToPxViaApp(context, 38f))
                .setGroupBackground(stickyHeaderBgColor)
                .setDivideHeight(1)
        val stickyDecoration = builder.build()
        stickyDecoration.clearCache()
        // With caching off, headers are rebuilt from the current mList and colours instead of
        // reusing earlier views.
        stickyDecoration.setCacheEnable(false)
        // Removes index 0, where this method added the previous decoration, so repeated calls
        // replace it instead of stacking headers.
        if (binding.recyclerview.itemDecorationCount > 0) {
            binding.recyclerview.removeItemDecorationAt(0)
        }
        binding.recyclerview.addItemDecoration(stickyDecoration, 0)
        binding.recyclerview.invalidate()
    }

    override fun onChangeSkin() {
        Log.e("shunyan", "onChangeSkin执行了")
        updateStickyDecoration()
    }

    fun scrollToAudioPlayPosition() {
        adapter.scrollToPlaying()
    }

    private val adapter: ShunYanAdapter
        get() = mAdapter

    override fun setStatusBar() {
        // The status bar is styled only when the fragment shows its own title bar.
        if (isHaveTitle) {
            super.setStatusBar()
        }
    }

    /**
     * Resets the paging cursor and counters so that the next initData loads from the first page;
     * the !! requires onChildCreateView to have run.
     */
    fun reset() {
        offset = 0
        isPull = true
        paginationGuid = ""
        recyclerViewUtil!!.reset()
    }

    @Subscribe
    fun loginEvent(login: NamedText) {
        // Either login or logout reloads the list from the first page.
        if ("logout_success" == login.url || "login_success" == login.url) {
            reset()
            initData()
        }
    }

    @Subscribe
    fun onRefresh(refresh: EmptyModelP?) {
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            // Ignored while a refresh is running; setting isRefreshing here shows the spinner,
            // since the refresh listener is not what starts this load.
            if (!binding.swipeRefresh.isRefreshing) {
                reset()
                binding.swipeRefresh.isRefreshing = true
                recyclerViewUtil?.setLoadingMore(true)
                initData()
                binding.recyclerview.scrollToPosition(0)
            }
        } else {
            ToastHelper.showShortToast("网络不可用")
        }
    }

    @Subscribe
    fun onCommentSuccess(indexValue: IndexValue) {
        // Index 4 selects this list. For example, after three pages offset is 30, so the next
        // request has limit 30 and no guid; onNext then sets limit back to 10.
        if (indexValue.index == 4) {
            // Reload everything loaded so far as a single page
            limit = offset
            offset = 0
            paginationGuid = ""
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The context must be a BaseActivity, because the cast throws for any other type.
         */
        fun launch(context: Context,isHaveTitle: Boolean, scrollToGuid: String?) {
            val fragment=createInstance(isHaveTitle,scrollToGuid)
            (context as BaseActivity).startFragment(fragment, fragment.javaClass.name)
        }
        /**
         * A null scrollToGuid is stored as null, so onCreate reads null and no scroll is
         * attempted.
         */
        fun createInstance(isHaveTitle: Boolean, scrollToGuid: String?):ShunYanFragment{
            val fragment=ShunYanFragment()
            val args=Bundle()
            args.putBoolean("isHaveTitle",isHaveTitle)
            args.putString("scrollToGuid",scrollToGuid)
            fragment.arguments=args
            return fragment
        }
    }

}
