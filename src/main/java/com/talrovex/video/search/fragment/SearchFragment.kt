/*
 * Runs a search screen made of an input box, hot-search tags loaded from the network, locally
 * stored history tags and a five-tab pager of results. Pressing the search key or tapping any tag
 * sets keyword and calls performSearch. performSearch starts the presenter's search, stores the
 * word and moves its history tag to the front. Results come back through onSuccess, the
 * OperatorView callback registered with attachView. onSuccess swaps between the initial, no-result
 * and result layouts, builds the result tabs once, and hands keyword to every tab.
 */
package com.talrovex.video.search.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.bean.HotEntity
import com.talrovex.video.databinding.FragmentSearchBinding
import com.talrovex.video.database.LocalStore
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.search.network.SearchPresenter
import com.talrovex.video.search.network.SearchService
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.util.TouchAreaUtils
import com.talrovex.video.widget.TagLayout
import com.talrovex.video.widget.ToastHelper

class SearchFragment : BaseFragment(), OperatorView {

    /**
     * Assigned in onChildCreateView and read by every other method, so nothing here may run before
     * inflation.
     */
    private lateinit var binding: FragmentSearchBinding

    /**
     * Taken from the "defaultKeyword" argument set in start. It is shown as the hint and searched
     * when the search key is pressed on empty input.
     */
    private var defaultKeyword: String? = null
    /**
     * Last searched word, set just before performSearch and read again in onSuccess. A newer
     * search therefore changes the keyword every tab receives.
     */
    private var keyword: String? = null

    /**
     * Built lazily on first use, which is the attachView call in initView.
     */
    private val presenter: SearchPresenter by lazy { SearchPresenter() }

    /**
     * Empty until the first list result arrives. onSuccess uses that emptiness to run initTabs
     * only once, and initTabs then fills it with five pages.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchBinding.inflate(LayoutInflater.from(context), container, false)
        // The view is not attached yet, so the keyboard request is posted to run after the root is
        // laid out.
        if (!binding.idSearchEdit.isFocused) {
            binding.idSearchEdit.requestFocus()
            binding.root.post { KeyboardUtil.showKeyboard(binding.idSearchEdit) }
        }
        defaultKeyword = arguments?.getString("defaultKeyword")
        defaultKeyword?.let { binding.idSearchEdit.hint = defaultKeyword }
        // initView must come first because it loads hot tags and history and attaches the
        // presenter. initListeners then wires the clear and history-delete taps.
        initView()
        initListeners()
        return binding.root
    }

    override fun initView() {
        setupSearchInput()
        TouchAreaUtils.expandTouchArea(binding.hotTitleText)

        loadHotSearch()
        loadHistory()

        // The presenter is attached last, and no search can start until the user acts on the
        // loaded tags or the input.
        presenter.attachView(this, context)
    }

    private fun setupSearchInput() {
        // The listener returns false for every action, so the IME's default handling still runs
        // after a search.
        binding.idSearchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.idSearchEdit.text.toString().trim()
                // Example: input "   " trims to empty. With defaultKeyword "abc", the field is
                // filled with "abc" and searched; with no default, a toast is shown instead.
                if (TextUtils.isEmpty(keyword)) {
                    if (!TextUtils.isEmpty(defaultKeyword)) {
                        keyword = defaultKeyword
                        binding.idSearchEdit.setText(keyword)
                        performSearch()
                    } else {
                        ToastHelper.showShortToast(resources.getString(R.string.str_keyword_empty))
                    }
                } else {
                    performSearch()
                }
            }
            false
        }

        // The close control returns to the initial tag layout, hiding both result views, unless
        // that layout is already visible.
        binding.idSearchEdit.setClickCloseListener {
            if (binding.initLayout.visibility != View.VISIBLE) {
                binding.initLayout.visibility = View.VISIBLE
                binding.searchNoResult.visibility = View.GONE
                binding.searchLayout.visibility = View.GONE
            }
        }
    }

    private fun loadHotSearch() {
        val searchService = Api.createSearchRx(SearchService::class.java) as SearchService
        // On error, the hot label and tag area are hidden. On data, each hot word becomes a tag
        // appended in server order.
        searchService.hotList.subscribe(object : BaseSubscriber<Result<HotEntity>>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.hotSearchLabel.visibility = View.GONE
                binding.hotSearchLayout.visibility = View.GONE
            }

            override fun onNext(data: Result<HotEntity>?) {
                super.onNext(data)
                data?.let {
                    binding.hotSearchLabel.visibility = View.VISIBLE
                    binding.hotSearchLayout.visibility = View.VISIBLE
                    val hotList = it.resultData.hot
                    if (binding.hotSearchLayout.visibility == View.VISIBLE) {
                        for (hot in hotList) {
                            addTag(hot.word, binding.hotSearchLayout, false)
                        }
                    }
                }
            }
        })
    }

    private fun loadHistory() {
        val histories = LocalStore.getInstance(context).searchHistory
        // The bar and the tag area are both shown only when at least one stored entry exists.
        binding.searchHistoryBar.visibility = if (histories.size > 0) View.VISIBLE else View.GONE
        binding.searchHistoryLayout.visibility = if (histories.size > 0) View.VISIBLE else View.GONE

        if (binding.searchHistoryLayout.visibility == View.VISIBLE) {
            histories.forEach { history -> addTag(history, binding.searchHistoryLayout, false) }
        }
    }

    /**
     * Inflates one tag whose tap fills the input, puts the cursor at the end and repeats the
     * search. With first true the tag is inserted at index 0, which keeps history newest-first.
     */
    private fun addTag(text: String, tagLayout: TagLayout, first: Boolean) {
        val textView = LayoutInflater.from(context).inflate(R.layout.layout_music_tag_view, tagLayout, false) as TextView
        textView.text = text
        textView.setOnClickListener {
            keyword = text
            binding.idSearchEdit.setText(text)
            binding.idSearchEdit.setSelection(text.length)
            performSearch()
        }

        if (first) tagLayout.addView(textView, 0) else tagLayout.addView(textView)

        // An empty layout may have been hidden by loadHistory or by the delete tap. It is shown
        // again here, and for history its bar as well.
        if (tagLayout.visibility != View.VISIBLE) {
            tagLayout.visibility = View.VISIBLE
            if (tagLayout.id == R.id.search_history_layout) {
                binding.searchHistoryBar.visibility = View.VISIBLE
            }
        }

        // The history list keeps at most ten entries
        if (tagLayout.id == R.id.search_history_layout && tagLayout.childCount > 10) {
            // Example: with ten history tags, performSearch inserts an eleventh at index 0 and
            // index 10, the oldest, is dropped. In loadHistory appended tags beyond ten remove
            // themselves, so only the first ten stored entries show.
            tagLayout.removeViewAt(10)
        }
    }

    override fun onSuccess(data: Any?) {
        // The string "none" means no results. Any other data that is not a list changes nothing.
        if (data is String && data == "none") {
            binding.searchNoResult.visibility = View.VISIBLE
            binding.initLayout.visibility = View.GONE
            binding.searchLayout.visibility = View.GONE
        } else if (data is MutableList<*>) {
            binding.searchNoResult.visibility = View.GONE
            binding.initLayout.visibility = View.GONE
            binding.searchLayout.visibility = View.VISIBLE

            val list = data as MutableList<Any>
            if (fragments.isEmpty()) {
                initTabs()
            }

            // Only the first, combined tab receives the result list; every tab receives keyword.
            for (i in fragments.indices) {
                if (i == 0) {
                    (fragments[i] as SearchChildFragment).setList(list)
                    (fragments[i] as SearchChildFragment).setKeyword(keyword)
                } else {
                    (fragments[i] as SearchChildFragment).setKeyword(keyword)
                }
            }
            // Each new result returns the pager to the combined tab.
            binding.viewPager.currentItem = 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initTabs() {
        // Titles are in the same order as the pages added below, so tab index and page index
        // match.
        val tabs = arrayListOf("全部", "精品课", "小课", "专题", "视频")

        fragments.clear()
        // The combined tab gets all four types joined with semicolons.
        val allVideosFragment = SearchChildFragment.newInstance("video_course;video_article_pay;video_topic;video_article")
        allVideosFragment.setOnClickAllDecorationListener(object : SearchChildFragment.OnAllDecorationListener {
            override fun clickDecoration(string: String) {
                // Maps a type to its own tab: video_course to 1, video_article_pay to 2,
                // video_topic to 3, video_article to 4, matching the order of the pages added
                // after it.
                when (string) {
                    "video_course" -> binding.viewPager.currentItem = 1
                    "video_article" -> binding.viewPager.currentItem = 4
                    "video_topic" -> binding.viewPager.currentItem = 3
                    "video_article_pay" -> binding.viewPager.currentItem = 2
                }
            }
        })
        fragments.add(allVideosFragment)

        fragments.add(SearchChildFragment.newInstance("video_course"))
        fragments.add(SearchChildFragment.newInstance("video_article_pay"))
        fragments.add(SearchChildFragment.newInstance("video_topic"))
        fragments.add(SearchChildFragment.newInstance("video_article"))

        val adapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        adapter.addItems(fragments)
        binding.viewPager.adapter = adapter
        // With five pages the limit is 4, so the pager keeps every page alive alongside the
        // current one.
        binding.viewPager.offscreenPageLimit = fragments.size - 1

        IndicatorGenerator.bindColorBold(
            context!!, tabs, binding.magicIndicator, binding.viewPager, true,
            R.color.language_indicator_font_color_normal,
            R.color.language_indicator_font_color_selected,
            R.color.language_indicator_font_color_selected
        )
    }

    private fun performSearch() {
        keyword?.let { word ->
            presenter.searchAll(word)
            // The word is stored before the on-screen history is rearranged, so storage and tags
            // both gain the entry.
            LocalStore.getInstance(context).saveSearchHistory(word)

            // Move an existing history entry to the front instead of duplicating it
            if (binding.searchHistoryLayout.childCount > 0) {
                // Only the first matching tag is removed. Re-adding it at the front keeps the tag
                // count the same for a repeated word.
                for (i in 0 until binding.searchHistoryLayout.childCount) {
                    val view = binding.searchHistoryLayout.getChildAt(i) as? TextView
                    if (view?.text == word) {
                        binding.searchHistoryLayout.removeView(view)
                        break
                    }
                }
            }
            addTag(word, binding.searchHistoryLayout, true)
        }
    }

    private fun initListeners() {
        binding.clearIcon.setOnClickListener {
            (activity as BaseActivity).lastFragment.dismiss()
        }
        // Tapping this title, whose touch area initView enlarges, deletes all history tags and the
        // stored table. It does nothing when no tags exist.
        binding.hotTitleText.setOnClickListener {
            if (binding.searchHistoryLayout.childCount != 0) {
                binding.searchHistoryLayout.removeAllViews()
                LocalStore.getInstance(context).clearTable("searchHistory")
                binding.searchHistoryBar.visibility = View.GONE
                binding.searchHistoryLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The context must be a BaseActivity, because it is cast to one to open the fragment under
         * its class name; a null context opens nothing.
         */
        fun start(context: Context?, defaultKeyword: String?) {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("defaultKeyword", defaultKeyword)
            fragment.arguments = bundle
            (context as BaseActivity?)?.startFragment(fragment, SearchFragment::class.java.name)
        }
    }
}
