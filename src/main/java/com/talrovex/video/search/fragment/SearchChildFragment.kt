/*
 * Shows one tab of search results in a RecyclerView, either for a single subtype or for the
 * combined subtype string that mixes courses, topics, paid and plain videos. setKeyword starts a
 * search through SearchPresenter, and onSuccess receives each page, replaces or extends the shared
 * list, and advances offset, which loadMore passes on when RecyclerViewUtil asks for more. In
 * combined mode a parent fills the list through setList with grouped lists plus a counts map, and
 * SearchItemDecoration draws group headers whose clicks go to OnAllDecorationListener. The view
 * must exist before results arrive, because onSuccess writes to the binding.
 */
package com.talrovex.video.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.FragmentRecyclerviewNoContentBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.search.adapter.SearchChildAdapter
import com.talrovex.video.search.network.SearchPresenter
import com.talrovex.video.search.widget.SearchItemDecoration
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.R

class SearchChildFragment : BaseNoStatusBarFragment(), OperatorView, LoadFunction {
    private lateinit var binding: FragmentRecyclerviewNoContentBinding
    /**
     * Receives the subtype key of a clicked group header in combined mode; when it is unset,
     * header clicks do nothing.
     */
    private var listener: OnAllDecorationListener? = null
    /**
     * Holds group counts keyed by subtype, filled from the HashMap entry passed to setList and
     * read by getGroupNum.
     */
    private var map: HashMap<String, String> = HashMap()

    /**
     * The adapter holds the same list instance this fragment mutates, so each change only needs a
     * notify call to show.
     */
    private val adapter by lazy {
        SearchChildAdapter(list)
    }

    private val presenter by lazy {
        SearchPresenter()
    }

    // 搜索子关键字是视频还是课程还是专题
    private val subtype: String by lazy { arguments!!.getString("subtype")!! }
    // 搜索关键字
    private var keyword: String? = null
    // 数据
    private val list = ArrayList<Any>()

    // 偏移量
    private var offset = 0

    private var recyclerViewUtil: RecyclerViewUtil? = null

    companion object {
        /**
         * `subtype` travels in the arguments, so a fragment the fragment manager recreates through
         * the empty constructor still has it.
         */
        fun newInstance(subtype: String): SearchChildFragment {
            val fragment = SearchChildFragment()
            fragment.arguments = Bundle().apply { putString("subtype", subtype) }
            return fragment
        }
    }

    /**
     * The presenter is attached again on every search. The combined mode always pages the
     * video_article subtype starting at offset 3, while a single subtype starts at 0.
     */
    private fun getData() {
        presenter.attachView(this, context)
        if (subtype == "video_course;video_article_pay;video_topic;video_article") {
            offset = 3
            keyword?.let { presenter.searchSubtype(it, "video_article", offset) }
        } else {
            offset = 0
            keyword?.let { presenter.searchSubtype(it, subtype, offset) }
        }
    }

    override fun initView() {
        // Clicking the header lets the parent switch to that subtype's own tab.
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // 上拉加载更多工具类
        recyclerViewUtil = RecyclerViewUtil(
                null, binding.recyclerview, this)
        // 设置上拉加载更多工具类
        adapter.setRecyclerViewUtil(recyclerViewUtil)

        adapter.setPayType(subtype)
        binding.recyclerview.adapter = adapter
        // Load-more is checked both on scroll and on touch, so a list too short to scroll can
        // still ask for the next page.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                // Returning false leaves the touch unconsumed, so normal scrolling and item clicks
                // still work.
                return false
            }
        })
        // Group headers are only drawn in combined mode, where list entries are either grouped
        // lists or lone Video items.
        if (subtype == "video_course;video_article_pay;video_topic;video_article") {
            context?.let {
                val decoration = SearchItemDecoration(it, object : SearchItemDecoration.DecorationCallback {
                    override fun getGroupName(position: Int): String {
                        // A position equal to list.size lies past the data and gets no header.
                        if (position == list.size) {
                            return ""
                        }
                        // A grouped entry is classified by its first element, so each inner list
                        // must be non-empty and hold one type.
                        if (list[position] is List<*>) {
                            val data = list[position] as List<*>
                            return if (data[0] is VideoCourse) {
                                "精品课"
                            } else if (data[0] is VideoTopic) {
                                "专题"
                            } else if (data[0] is Video) {
                                "小课"
                            } else {
                                ""
                            }
                        } else if (list[position] is Video) {
                            return "视频"
                        }
                        return ""
                    }

                    // Only grouped entries get a count. Lone Video items return an empty string,
                    // as do types whose key is missing from map.
                    override fun getGroupNum(position: Int): String {
                        if (position == list.size) {
                            return ""
                        }
                        if (list[position] is List<*>) {
                            val data = list[position] as List<*>
                            return if (data[0] is VideoCourse) {
                                map["video_course"] ?: ""
                            } else if (data[0] is VideoTopic) {
                                map["video_topic"] ?: ""
                            } else if (data[0] is Video) {
                                map["video_article_pay"] ?: ""
                            } else {
                                ""
                            }
                        }
                        return ""
                    }

                    override fun onClickGroupView(position: Int) {
                        if (position == list.size) {
                            return
                        }
                        // The key sent to the listener matches the map keys, except that lone
                        // Video items send video_article.
                        if (list[position] is List<*>) {
                            val data = list[position] as List<*>
                            if (data[0] is VideoCourse) {
                                listener?.clickDecoration("video_course")
                            } else if (data[0] is VideoTopic) {
                                listener?.clickDecoration("video_topic")
                            } else if (data[0] is Video) {
                                listener?.clickDecoration("video_article_pay")
                            }
                        } else if (list[position] is Video) {
                            listener?.clickDecoration("video_article")
                        }
                    }

                })
                binding.recyclerview.addItemDecoration(decoration)
            }
        } else {
            // With clipToPadding off, the 10dp top gap scrolls away with the content instead of
            // clipping it.
            binding.recyclerview.clipToPadding = false
            binding.recyclerview.setPadding(0, DisplayUtils.floatDpToPx(10f), 0, 0)
        }
    }

    override fun loadMore() {
        // Requests the next page from the current offset. A null keyword means no search has
        // started, so nothing is sent.
        keyword?.let {
            if (subtype == "video_course;video_article_pay;video_topic;video_article") {
                presenter.searchSubtype(it, "video_article", offset)
            } else {
                presenter.searchSubtype(it, subtype, offset)
            }
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before initView, which reads it.
        binding = FragmentRecyclerviewNoContentBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onSuccess(data: Any?) {
        // The presenter signals an empty page with the string "none". The list is cleared only
        // when offset is 0, so combined mode, which starts at 3, keeps what setList put there.
        if (data is String && data == "none") {
            if (offset == 0) {
                list.clear()
                adapter.notifyDataSetChanged()
            }
            // With nothing to show, the empty view replaces the list, and its text names the
            // subtype, for example "无相关专题" for video_topic.
            if (list.isEmpty()) {
                binding.idNoContentLinear.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
                binding.imageView.setImageResource(R.drawable.img_search_empty)

                val message = "无相关" + when (subtype) {
                    "video_article" -> "视频"
                    "video_course" -> "精品课"
                    "video_topic" -> "专题"
                    "video_article_pay" -> "小课"
                    else -> "搜索结果"
                }
                binding.idNoContentText.text = message
            } else {
                recyclerViewUtil?.setNoMoreData()
                adapter.notifyDataSetChanged()
            }

        } else if (data is MutableList<*>) {
            // Offset 0 means a first page, which replaces the old results instead of appending to
            // them.
            if (offset == 0) {
                list.clear()
                binding.idNoContentLinear.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
            }
            list.addAll(data as Collection<Any>)
            // The offset counts the items received. A first page of 10 moves it from 0 to 10, and
            // a next page of 4 moves it to 14 and, being under 10, ends paging.
            offset += data.size
            adapter.notifyDataSetChanged()
            if (data.size < 10)
                recyclerViewUtil?.setNoMoreData()
            recyclerViewUtil?.onLoadFinished()
        }
    }

    /**
     * Resetting the loader before fetching lets a new keyword page again after an earlier search
     * hit its end. Before the view exists the loader is null and only the fetch runs.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        recyclerViewUtil?.reset()
        getData()
    }

    /**
     * HashMap entries are taken as the counts map instead of rows, and only the last one is kept.
     * All other entries become rows, in order.
     */
    fun setList(list: List<Any>) {
        this.list.clear()
        for (i in 0 until list.size) {
            if (list[i] is HashMap<*, *>) {
                map = list[i] as HashMap<String, String>
                continue
            }
            this.list.add(list[i])
        }
        adapter.notifyDataSetChanged()
    }

    fun setOnClickAllDecorationListener(listener: OnAllDecorationListener) {
        this.listener = listener
    }

    interface OnAllDecorationListener {
        fun clickDecoration(subType: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
