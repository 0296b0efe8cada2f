/*
 * Runs paged keyword searches for video articles and keeps a row of tappable past keywords. Saved
 * keywords are read from LocalStore into chip views, and a submitted or tapped keyword is saved
 * back, moved to the top and handed to search. search resets paging state and calls getData, which
 * builds the query from keyword, limit and offset; onNext appends the rows, moves offset forward
 * and switches between the initial, empty and result layouts. Scrolling, touching and
 * pull-to-refresh all lead back to getData or search, and each of them does nothing until keyword
 * is set.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.FragmentVideoSearchBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.search.network.SearchService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.util.TouchAreaUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.adapter.VideoSearchAdapter
import com.talrovex.video.widget.ClearEditText
import com.talrovex.video.widget.DividerItemDecorationTwo
import com.talrovex.video.widget.ToastHelper
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class VideoSearchFragment : BaseFragment() {

    /**
     * Backing list shared with the adapter; it is only changed in onNext, which then calls
     * notifyDataSetChanged.
     */
    private val list = ArrayList<Video>()

    companion object {
    }

    private val adapter by lazy {
        VideoSearchAdapter(list)
    }

    /**
     * Query parameter names for the search service; VIDEO_ARTICLE is sent as the subtype value and
     * is also the JSON array key read back from the result.
     */
    private val OFFSET = "offset"
    private val KEYWORD = "keyword"
    private val SUBTYPE = "subtype"
    private val LIMIT = "limit"
    private val VIDEO_ARTICLE = "video_article"

    /**
     * Width and height are in dp; getData converts them to pixels before formatting them into the
     * request.
     */
    private val VIDEO_BANNER_IMAGE_SIZE = "video_banner_image_size"
    private val VIDEO_BANNER_IMAGE_WIDTH = 143
    private val VIDEO_BANNER_IMAGE_HEIGHT = 80

    /**
     * Page size; a page shorter than this marks the end of the data. offset counts rows already
     * loaded, not pages, so after two full pages it is 20.
     */
    private val limit = 10
    private var offset = 0

    private lateinit var binding: FragmentVideoSearchBinding
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Null until a keyword is submitted or tapped; getData and refresh send nothing while it is
     * null.
     */
    private var keyword: String? = null


    /**
     * 把搜索历史添加到 View
     */
    private fun addHistoryView(keyword: String, addToTop: Boolean) {

        // Builds one styled chip for a keyword; the click listener captures this keyword, not the
        // fragment field.
        val history = TextView(context)
        history.backgroundDrawable = ContextCompat.getDrawable(context!!, R.drawable.bg_history_search)
        history.text = keyword
        history.setTextColor(ContextCompat.getColor(context!!, R.color.colorTextHeader))
        val padding = DisplayUtils.tenDpPx
        val padding2 = DisplayUtils.floatDpToPx(4f)
        history.horizontalPadding = padding
        history.verticalPadding = padding2
        history.setOnClickListener(View.OnClickListener {
            //关键词点击,以该关键词进行搜索
            binding.searchEdit.setText(keyword)
            binding.searchEdit.setSelection(keyword.length)
            //将点击的关键词移动到最前面
            LocalStore.getInstance(context).saveVideoSearch(keyword)

            // Moves the first chip whose text matches to index 0; the loop breaks after the move
            // because removing and re-adding shifts the child indices.
            if (binding.historySearchLayout.childCount > 0) {
                val childCount = binding.historySearchLayout.childCount
                for (i in 0 until childCount) {
                    val child = binding.historySearchLayout.getChildAt(i) as? TextView
                    val searchKeyword = child?.text
                    if (searchKeyword == keyword) {
                        binding.historySearchLayout.removeView(child)
                        binding.historySearchLayout.addView(child, 0)
                        break
                    }
                }
            }
            // Stored in the fragment field so refresh and load-more reuse the tapped keyword.
            this@VideoSearchFragment.keyword = keyword
            search(true)
        })

        // New keywords go to the top. When the count passes 10, the chip at index 10 (the oldest)
        // is dropped: 10 chips plus one new gives 11, then index 10 is removed, leaving 10.
        if (addToTop) {
            binding.historySearchLayout.addView(history, 0)
            //删掉最早的一个
            if (binding.historySearchLayout.childCount > 10) {
                binding.historySearchLayout.removeViewAt(10)
            }
        } else {
            // Used when loading from storage, so chips appear in the stored order.
            binding.historySearchLayout.addView(history)
        }

        // Shows the history section again after an empty load or a clear hid it.
        if (binding.historySearchLayout.visibility == View.GONE) {
            binding.historySearchLabelLayout.visibility = View.VISIBLE
            binding.historySearchLayout.visibility = View.VISIBLE
        }

    }


    /**
     * An empty stored list hides both the label and the chip container; otherwise each keyword
     * gets a chip appended in order.
     */
    private fun loadSearchHistory() {
        val keywordList = LocalStore.getInstance(context).videoSearchHistory
        if (keywordList.isNotEmpty()) {
            binding.historySearchLabelLayout.visibility = View.VISIBLE
            binding.historySearchLayout.visibility = View.VISIBLE
            for (keyword: String in keywordList) {
                addHistoryView(keyword, false)
            }
        } else {
            binding.historySearchLabelLayout.visibility = View.GONE
            binding.historySearchLayout.visibility = View.GONE
        }
    }


    private fun initSearchInput() {
        // Only the search action is handled; returning false leaves the editor's default action
        // handling in place.
        binding.searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so input made only of spaces counts as empty and shows the hint instead
                // of searching.
                keyword = binding.searchEdit.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showShortToast(
                        resources.getString(R.string.search_empty_hint)
                    )
                } else {
                    if (keyword != null) {
                        search(true)
                        LocalStore.getInstance(context).saveVideoSearch(keyword)
                        // Walks backward so removeViewAt does not shift children not yet checked;
                        // every chip with the same text is removed, so the keyword appears once
                        // after it is added at the top.
                        for (i in binding.historySearchLayout.childCount - 1 downTo 0) {
                            val child = binding.historySearchLayout.getChildAt(i) as? TextView
                            if (child?.text?.toString() == keyword) binding.historySearchLayout.removeViewAt(i)
                        }
                        addHistoryView(keyword!!,true)
                    }
                }
            }
            false
        })
        // Tapping the clear button returns to the initial history layout; the loaded results stay
        // in the list but are hidden.
        binding.searchEdit.setClickCloseListener(object : ClearEditText.ClickCloseListener {
            override fun onClickClose() {
                if (binding.initLayout.visibility != View.VISIBLE) {
                    binding.initLayout.visibility = View.VISIBLE
                    binding.idNoContentLinear.visibility = View.GONE
                    binding.swipeRefresh.visibility = View.GONE
                }
            }

        })
    }

    private fun initRecyclerView() {
        binding.searchResult.layoutManager = LinearLayoutManager(context)
        // RecyclerViewUtil calls loadMore, and getData then asks for the next page from the
        // current offset.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.searchResult, object : LoadFunction {
            override fun loadMore() {
                this@VideoSearchFragment.getData()
            }
        })
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.searchResult.adapter = adapter
        // Scroll and touch both ask RecyclerViewUtil whether more data is needed; the touch
        // listener returns false so the RecyclerView still handles the event.
        binding.searchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.searchResult.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                return false
            }

        })
        // refresh
        binding.swipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            // Pull-to-refresh restarts from offset 0; the swipe already shows the spinner, so
            // search is told not to show it.
            override fun onRefresh() {
                if (keyword != null) {
                    search(false)
                }
            }
        })

        //设置显示样式
        val itemDecoration = DividerItemDecorationTwo(
            1,
            0.5f, true, 15f
        )
        binding.searchResult.addItemDecoration(itemDecoration)
    }

    /**
     * Resets offset and paging state; the old rows are cleared only when the first page arrives in
     * onNext, so they stay visible while the request runs.
     */
    private fun search(isShowLoading: Boolean) {
        offset = 0
        recyclerViewUtil?.reset()
        if (isShowLoading) {
            binding.swipeRefresh.isRefreshing = true
        }
        getData()
    }

    private fun getData() {
        if(keyword != null) {
            // Hides the keyboard and drops focus before each request, including load-more pages.
            KeyboardUtil.hide(binding.searchEdit)
            binding.searchEdit.clearFocus()

            if (offset == 0) {
                binding.swipeRefresh.isRefreshing = true
            }
            val queryParams = HashMap<String, String>()
            queryParams[KEYWORD] = keyword!!
            queryParams[SUBTYPE] = VIDEO_ARTICLE
            queryParams[LIMIT] = limit.toString()
            queryParams[OFFSET] = offset.toString()
            // Sends the image size in pixels, derived from 143 by 80 dp at the display density.
            queryParams[VIDEO_BANNER_IMAGE_SIZE] = DisplayUtils.formatSizeString(
                DisplayUtils.floatDpToPx(VIDEO_BANNER_IMAGE_WIDTH.toFloat()),
                DisplayUtils.floatDpToPx(VIDEO_BANNER_IMAGE_HEIGHT.toFloat())
            )
            Api.createSearchRx(SearchService::class.java).getSearchAll(queryParams)
                .subscribe(object : BaseSubscriber<Result<Any?>>() {
                    override fun onNext(result: Result<Any?>) {
                        super.onNext(result)
                        // A missing array is parsed as "[]", giving an empty list; offset then
                        // stays the same and, since 0 is less than 10, no more data is marked.
                        val videos: List<Video> = JsonUtils.getGson().fromJson(
                            JsonUtils.toJsonObject(result.resultData).optJSONArray(VIDEO_ARTICLE)?.toString() ?: "[]",
                            object : TypeToken<List<Video>>() {}.type
                        )
                        // A first page replaces the rows of the earlier keyword.
                        if (offset == 0) list.clear()
                        list.addAll(videos)
                        // Example: a first page of 10 sets offset to 10; a next page of 4 sets it
                        // to 14, and because 4 is less than 10 paging stops.
                        offset += videos.size
                        adapter.notifyDataSetChanged()
                        if (videos.size < limit) recyclerViewUtil?.setNoMoreData()
                        recyclerViewUtil?.onLoadFinished()
                        binding.initLayout.visibility = View.GONE
                        // With no rows at all, the empty view is shown and the result list is
                        // hidden.
                        binding.idNoContentLinear.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        binding.swipeRefresh.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                    }

                    // Only ends the loading state; offset and list are untouched, so the next
                    // load-more asks for the same offset again.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        recyclerViewUtil?.onLoadFinished()
                    }
                })
        }
    }

    private fun initListeners() {
        // Dismisses the activity's lastFragment when the context is present and has one; otherwise
        // the click does nothing.
        binding.back.setOnClickListener(View.OnClickListener {

            val context = context as BaseActivity?
            if (context != null) {
                val lastFragment = context.lastFragment
                if (null != lastFragment) {
                    lastFragment.dismiss()
                }
            }

        })
        // Clears both the chips and the stored history table; with no chips the click does
        // nothing.
        binding.clearHistory.setOnClickListener(View.OnClickListener {
            if (binding.historySearchLayout.childCount > 0) {
                binding.historySearchLayout.removeAllViews()
                LocalStore.getInstance(context).clearTable("videoSearchHistory")
                binding.historySearchLabelLayout.visibility = View.GONE
                binding.historySearchLayout.visibility = View.GONE
            }
        })
    }


    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoSearchBinding.inflate(inflater, container, false)

        // The keyboard is shown in a posted runnable so it runs after the view is attached and
        // focused.
        if (!binding.searchEdit.isFocused) {
            binding.searchEdit.requestFocus()
            binding.root.post(Runnable { KeyboardUtil.show(binding.searchEdit) })
        }

        // The RecyclerView and its util are set up before getData, which depends on them through
        // onNext and onError.
        initSearchInput()
        initRecyclerView()
        TouchAreaUtils.expandTouchArea(binding.clearHistory)
        initListeners()
        loadSearchHistory()
        // Sends a request only when keyword already has a value, such as when the view is
        // recreated on the same fragment instance.
        getData()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
