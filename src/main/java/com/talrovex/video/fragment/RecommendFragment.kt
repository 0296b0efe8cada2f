/*
 * Builds a home screen of category tabs. The tab list comes from a server request with three fixed
 * tabs added in front, or from a cached copy when there is no network or the request fails. Each
 * tab gets its own child fragment, built by createTabFragments and served by
 * SectionPagerBottomAdapter. Further requests load non-tab categories and a grid of recommendation
 * modules, and a red dot appears when a server category list has entries the cache lacks. EventBus
 * events switch tabs, reload modules or animate a total number, while a main-thread Handler
 * scrolls the hot-search list every five seconds. The binding is created in onChildCreateView and
 * must exist before any other method touches views.
 */
package com.talrovex.video.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.nineoldandroids.animation.ValueAnimator
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.recommend.RecommendModuleAdapter
import com.talrovex.video.bean.Category
import com.talrovex.video.bean.HotEntity
import com.talrovex.video.bean.recommend.RecommendModule
import com.talrovex.video.event.FloatValue
import com.talrovex.video.event.Marker
import com.talrovex.video.event.NamedText
import com.talrovex.video.event.RecommendModuleEvent
import com.talrovex.video.databinding.FragmentRecommendBinding
import com.talrovex.video.fm.view.FmHomePageFragment
import com.talrovex.video.fragment.data.DataFragment
import com.talrovex.video.fragment.recommend.AllCategoryFragment
import com.talrovex.video.fragment.recommend.FirstRecommendFragment
import com.talrovex.video.fragment.recommend.HomeCategoryFragment
import com.talrovex.video.listener.TabHolderScrollingContent
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.RecommendService
import com.talrovex.video.search.adapter.SearchViewAdapter
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.widget.library.PageStripViewPager
import com.talrovex.video.widget.library.SlidingTabStrip1
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

import com.nineoldandroids.view.ViewHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for the header views and reacts to skin changes by recoloring the
 * selected tab title.
 */
class RecommendFragment : BaseFragment(), View.OnClickListener, SkinCallback {

    /**
     * Set only after onChildCreateView has bound all views, so the hot-search timer in onResume
     * and setUserVisibleHint cannot scroll a recycler that has no adapter yet.
     */
    private var isViewCreated = false

    private lateinit var binding: FragmentRecommendBinding

    /**
     * Uses childFragmentManager, so the tab pages are nested fragments owned by this fragment.
     */
    private val adapter: SectionPagerBottomAdapter by lazy { SectionPagerBottomAdapter(this.childFragmentManager) }

    /**
     * Index-aligned with the category list handed to the adapter: fragments[i] is the page for tab
     * i. It is cleared and refilled in place by createTabFragments.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()

    /**
     * Index of the selected tab, updated in onPageSelected, saved across state restore and used by
     * onChangeSkin to find the title to recolor.
     */
    var currentPosition = 0

    private var isDragging = false
    private var scrollY = 0
    private var isTopHidden = false
    /**
     * Per-tab scroll info read by restoreTabScroll. Index 0 is a flag checked against 0 and index
     * 1 is the header translation or scroll amount.
     */
    private val positionInfo = SparseArray<IntArray>()

    /**
     * Keyed by tab index and filled in createTabFragments, so each tab's scrolling page can be
     * asked to adjustScroll when its tab is shown.
     */
    var tabHolderScrollingContent = SparseArrayCompat<TabHolderScrollingContent>()
    /**
     * Indexes, in the full tab list, of categories that carry a superscript image URL.
     * showSlugImages uses them to reveal that image on the matching tab.
     */
    var slugPositions: MutableList<Int> = mutableListOf()
    private var hotList = ArrayList<HotEntity.HotBean>()
    private val searchAdapter: SearchViewAdapter by lazy { SearchViewAdapter(hotList) }

    /**
     * Restores only the tab index. The pager itself is pointed at the tab again through
     * initTabSelected after the categories reload.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            currentPosition = it.getInt("currentPosition")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPosition", currentPosition)
    }

    private val pagerAdapter: SectionPagerBottomAdapter
        get() = adapter
    private var showPosition = 0

    var categories: List<Category> = mutableListOf()

    /**
     * Drives the auto-scrolling hot-search list. Each message scrolls searchRecycler down by 29 dp
     * and posts the next message 5 s later, so the loop keeps going while hotList is non-empty.
     * onPause and setUserVisibleHint(false) cancel it by removing all messages.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (hotList.isNotEmpty()) {
                // Counts the scroll steps taken.
                showPosition++

                binding.searchRecycler.smoothScrollBy(0, DisplayUtils.floatDpToPx(29F))

                sendEmptyMessageDelayed(0, 5000)
            }
        }
    }

    /**
     * Order matters here. The binding is inflated first because every later call reads it, and the
     * pager adapter is set before initSlidingTab so that setViewPager can build the tabs from it.
     * The network loads run last, after the views they fill exist.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)

        binding.line.visibility = View.VISIBLE
        binding.pageStripViewpager.adapter = pagerAdapter
        initSlidingTab()
        loadCategories()
        loadModules()
        isViewCreated = true

        binding.searchRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.adapter = searchAdapter

        initListeners()
        return binding.root
    }

    /**
     * Adds the three fixed tabs whose guids createTabFragments maps to dedicated fragments.
     * Because they are added first, they always take indexes 0 to 2, and the guid "recommend"
     * lands on index 0.
     */
    private fun addDefaultCategories(categories: MutableList<Category>) {
        val recommend = Category()
        recommend.title = "推荐"
        recommend.guid = "recommend"
        categories.add(recommend)

        val shunyan = Category()
        shunyan.title = "瞬眼"
        shunyan.guid = "shunyan"
        categories.add(shunyan)

        val fm = Category()
        fm.title = "FM"
        fm.guid = "fm"
        categories.add(fm)
    }

    /**
     * Sends two independent requests. The nav_list result becomes the tabs, and on error it falls
     * back to cached tabs. The not_nav_list result is only cached and compared for the red dot.
     * Offline, only the cached tabs are loaded.
     */
    private fun loadCategories() {
        // 有网络
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            // Asks for up to 200 tab categories in ascending order.
            val params = HashMap<String, String>(3)
            params["type"] = "nav_list"
            params["sort"] = "asc"
            params["limit"] = "200"
            Api.createRX(RecommendService::class.java)
                    .getCategoryList(params)
                    .subscribe(object : BaseSubscriber<ResultList<Category>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            loadLocalData()
                        }

                        // Builds the full tab list as the fixed tabs followed by the server list,
                        // so server category k ends up at tab index k + 3.
                        override fun onNext(categoryResultList: ResultList<Category>) {
                            super.onNext(categoryResultList)
                            val result = mutableListOf<Category>()
                            addDefaultCategories(result)
                            result.addAll(categoryResultList.resultData)
                            categories = result

                            // Rebuilt on each load, because the slug indexes are positions in this
                            // exact combined list.
                            slugPositions.clear()
                            result.forEachIndexed { index, category ->
                                if (!TextUtils.isEmpty(category.app_slug_superscrip)) {
                                    slugPositions.add(index)
                                }
                            }

                            // The cache is written only when it is missing or empty. Once a list
                            // is cached, later loads only compare against it, and a mismatch shows
                            // the red dot.
                            val cacheCate = CacheUtil.getInstance().readObject("CATEGORY")

                            if (cacheCate != null && (cacheCate as List<Category>).isNotEmpty()) {
                                if (!compareList(cacheCate, result)) {
                                    binding.redDot.visibility = View.VISIBLE
                                }
                            } else {
                                CacheUtil.getInstance().saveObject(result, "CATEGORY")
                            }

                            //创建tab对应的fmt并填充适配器
                            createTabFragments(result)

                            // setData stores references to result and to this fragment's own
                            // fragments list, so the adapter's count and pages match the list just
                            // built. offscreenPageLimit equal to the tab count keeps every tab
                            // page alive once created.
                            pagerAdapter.setData(result, fragments)
                            pagerAdapter.notifyDataSetChanged()
                            binding.pageStripViewpager.offscreenPageLimit = result.size
                            binding.tabLayout.notifyDataSetChanged()
                            initTabSelected()
                            // Posted so the slug images are set after the tab strip has created
                            // its tab views for the new data.
                            binding.tabLayout.post(Runnable { showSlugImages() })
                        }
                    })

            val imageSize = DisplayUtils.floatDpToPx(100F)
            // The logo size asked for is 100 dp wide with a height of 88/200 of that. For example,
            // 300 px gives 300 * 88 / 200 = 132 px.
            val imageSizeStr = DisplayUtils.formatSizeString(imageSize, imageSize * 88 / 200)
            val map = HashMap<String, String>(3)
            map["type"] = "not_nav_list"
            map["logo_image_size"] = imageSizeStr
            map["sort"] = "asc"

            Api.createRX(RecommendService::class.java)
                    .getCategoryList(map)
                    .subscribe(object : BaseSubscriber<ResultList<Category>>() {
                        override fun onNext(categoryResultList: ResultList<Category>?) {
                            super.onNext(categoryResultList)
                            val outside = categoryResultList?.resultData
                            if (outside != null && outside.size > 0) {
                                for (i in outside.indices) {
                                    val category = outside[i]
                                    // Marks each of these categories as non-tab before it is
                                    // cached and compared.
                                    category.type = "not_nav_list"
                                }
                                // Same caching rule as the tab list, under its own key. A missing
                                // or empty cache is filled, and a non-empty one is only compared.
                                val cacheCate = CacheUtil.getInstance().readObject("CATEGORY_NOT_NAV")
                                if (cacheCate == null) {
                                    CacheUtil.getInstance().saveObject(outside, "CATEGORY_NOT_NAV")
                                } else {
                                    val list = cacheCate as MutableList<Category>
                                    if (list.isNotEmpty()) {
                                        if (!compareList(list, outside)) {
                                            binding.redDot.visibility = View.VISIBLE

                                        }
                                    } else {
                                        CacheUtil.getInstance().saveObject(outside, "CATEGORY_NOT_NAV")
                                    }
                                }
                            }
                        }
                    })

        } else {
            loadLocalData()
        }
    }

    //比较两个分类list，告知是否有更新
    fun compareList(localList: List<Category>?, cloudList: List<Category>?): Boolean {
        // Returns false when the cloud list has entries the local one lacks, which callers turn
        // into the red dot. Null input counts as no update. A longer cloud list returns false at
        // once. Otherwise difference finds cloud entries absent from local: local [a, b, c]
        // against cloud [a, b, d] leaves [d], so the result is false.
        if (localList == null || cloudList == null) {
            AppLogger.error("reddot", "compareList:true")
            return true
        }
        if (localList.size >= cloudList.size) {
            val newCates = difference(localList, cloudList)
            if (newCates.isNotEmpty()) {
                AppLogger.error("reddot", "compareList:false")
                return false
            }
        } else {
            AppLogger.error("reddot", "compareList:false")
            return false
        }
        AppLogger.error("reddot", "compareList:true")
        return true
    }

    //将已选择和发现中不同的频道筛选出来
    private fun difference(channelEntities: List<Category>?, channelEntities2: List<Category>?): List<Category> {
        if (channelEntities == null || channelEntities.isEmpty() || channelEntities2 == null
                || channelEntities2.isEmpty()) {
            return ArrayList()
        }
        val listClone = ArrayList(channelEntities)
        val differences = ArrayList(channelEntities2)
        for (x in channelEntities.indices) {
            if (differences.contains(listClone[x])) {
                differences.remove(listClone[x])
            }
        }
        return differences
    }

    /**
     * Fills the module grid, or hides it when offline or on error. With more than 4 modules the
     * grid uses 5 columns, so 6 modules give 5 columns; 4 or fewer modules use 4 columns.
     */
    private fun loadModules() {
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            val imageSize = DisplayUtils.floatDpToPx(100F)
            val imageSizeStr = DisplayUtils.formatSizeString(imageSize, imageSize)
            Api.createRX(RecommendService::class.java)
                    .getModule(imageSizeStr)
                    .subscribe(object : BaseSubscriber<ResultList<RecommendModule>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            binding.moduleRecycler.visibility = View.GONE
                        }

                        override fun onNext(recommendModuleResultList: ResultList<RecommendModule>?) {
                            super.onNext(recommendModuleResultList)
                            val data = recommendModuleResultList?.resultData
                            if (data != null) {
                                val spanCount = if (data.size > 4) 5 else 4

                                val gridLayoutManager = GridLayoutManager(getContext(), spanCount)

                                binding.moduleRecycler.layoutManager = gridLayoutManager

                                val recommendModuleAdapter = RecommendModuleAdapter()

                                recommendModuleAdapter.list = data as ArrayList<RecommendModule>
                                binding.moduleRecycler.adapter = recommendModuleAdapter
                                binding.moduleRecycler.visibility = View.VISIBLE
                            }
                        }
                    })
        } else {
            binding.moduleRecycler.visibility = View.GONE
        }
    }

    /**
     * Chooses the page type by guid. The three fixed guids get dedicated fragments and every other
     * category gets a HomeCategoryFragment. Each page is registered both in fragments and in
     * tabHolderScrollingContent under the same index, and both are cleared first so a reload does
     * not append to the old pages.
     */
    private fun createTabFragments(categories: List<Category>) {
        fragments.clear()
        tabHolderScrollingContent.clear()
        for (i in categories.indices) {
            val category = categories[i]

            if ("recommend" == category.guid) {
                val firstRecommendFragment = FirstRecommendFragment()
                tabHolderScrollingContent.put(i, firstRecommendFragment)
                addFragments(firstRecommendFragment)
            } else if ("shunyan" == category.guid) {
                val shunyanFragment = ShunYanFragment.createInstance(false, null)
                tabHolderScrollingContent.put(i, shunyanFragment)
                addFragments(shunyanFragment)
            } else if ("fm" == category.guid) {
                val fmHomePageFragment = FmHomePageFragment.newInstance(false)
                tabHolderScrollingContent.put(i, fmHomePageFragment)
                addFragments(fmHomePageFragment)
            } else {
                // The last argument is true for pages embedded as tabs. clickRecommendModule
                // passes false when it opens a category on its own.
                val homeCategoryFragment = HomeCategoryFragment.newInstance(category.guid, category.title, category.isSpecialFeed, true)
                tabHolderScrollingContent.put(i, homeCategoryFragment)
                addFragments(homeCategoryFragment)
            }
        }
    }

    private fun addFragments(baseFragment: BaseFragment) {
        fragments.add(baseFragment)
    }

    /**
     * Assumes the host activity is a BaseActivity, which shows the new fragment under the given
     * tag.
     */
    private fun openDataFragment() {
        (activity as BaseActivity).startFragment(DataFragment(), "DataFragment")

    }

    private fun initListeners() {
        binding.idTodayTotalNum.setOnClickListener(this)
        binding.idSearch.setOnClickListener(this)
        binding.container.setOnClickListener(this)
    }

    /**
     * Enables or disables clicks on the search view.
     */
    public fun setBackIconFalse(isBack: Boolean) {
        binding.idSearch.isClickable = isBack
    }

    /**
     * The tab layout's first child is the SlidingTabStrip1 holding one LinearLayout per tab. Child
     * 0 of a tab holds the slug ImageView and child 1 is the title TextView. All tab styling here
     * and in initTabSelected depends on that structure.
     */
    private fun initSlidingTab() {
        binding.tabLayout.setStyle(1)
        binding.tabLayout.setSelectedIndicatorColors(SkinManager.getInstance().getColor2(R.color.skin_color_main_red))
        binding.tabLayout.setCustomTabView(R.layout.tab_title, R.id.text)

        // Posted because the strip's tab views exist only after the tab layout has been laid out.
        binding.tabLayout.post(Runnable {
            (binding.tabLayout.getChildAt(0) as SlidingTabStrip1).setSameWidthWithTitle(true)

            showSlugImages()
        })

        (binding.tabLayout.getChildAt(0) as SlidingTabStrip1).setSelectedDrawable(R.drawable.recommend_indicator)
        // Links the tabs to the pager, so selecting a tab changes the page and scrolling the pager
        // moves the indicator.
        binding.tabLayout.setViewPager(binding.pageStripViewpager)
        binding.tabLayout.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Makes the selected title bold and main red, and the others normal and black85. It
            // then restores the header and scroll for the new tab now and again 300 ms later on
            // the fragment's view.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                val tabLayoutText = ((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(position) as LinearLayout).getChildAt(1) as TextView

                tabLayoutText.setTypeface(null, Typeface.BOLD)


                (((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(position) as LinearLayout).getChildAt(1) as TextView).setTextColor(SkinManager.getInstance().getColor2(R.color.skin_color_main_red))

                // 修改未选中的text样式
                for (i in pagerAdapter.getTitles().indices) {
                    if (position != i) {
                        val notSelectView = ((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(i) as LinearLayout).getChildAt(1) as TextView
                        notSelectView.setTypeface(null, Typeface.NORMAL)
                        (((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTextColor(SkinManager.getInstance().getColor2(R.color.skin_color_black85))
                    }
                }

                // Looks up the page for the new tab and applies its saved scroll and header
                // offset.
                restoreTabScroll(position, tabHolderScrollingContent.valueAt(position))

                view!!.postDelayed(Runnable {
                    restoreTabScroll(position, tabHolderScrollingContent.valueAt(position))
                }, 300)
            }

            // While a swipe is moving, prepares the page being revealed. Dragging right from tab 2
            // gives position 2 with state GOING_RIGHT, so tab 3 is restored; otherwise the tab at
            // position is restored.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                if (positionOffsetPixels > 0) {
                    var newPosition: Int
                    if (binding.pageStripViewpager.state == PageStripViewPager.State.GOING_RIGHT) {
                        newPosition = position + 1
                    } else {
                        newPosition = position
                    }
                    restoreTabScroll(newPosition, tabHolderScrollingContent.valueAt(newPosition))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Takes the header height the first time the scroll state changes and keeps that
                // value after that. restoreTabScroll uses it as the default scroll amount.
                scrollY = if (scrollY == 0) binding.header.height else scrollY
                // The value 1 is ViewPager's dragging state.
                isDragging = state == 1 //SCROLL_STATE_DRAGGINg = 1
            }
        })
    }

    /**
     * Shows the superscript image on each tab listed in slugPositions. It loads the URL from the
     * categories field at the same index, so that field must match the tabs currently shown.
     */
    private fun showSlugImages() {
        for (position in slugPositions) {
            val slugImage = (binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(position) as LinearLayout
            val imageView = slugImage.getChildAt(0).findViewById<ImageView>(R.id.slug)
            imageView.visibility = View.VISIBLE
            GlideUtil.loadPicWithOutPlaceHolder(context!!, categories[position].app_slug_superscrip, imageView)
        }
    }

    /**
     * Replaces the contents of hotList in place. This is the same list object passed to
     * searchAdapter when it was created, and the adapter is then notified.
     */
    fun setHotList(hotList: List<HotEntity.HotBean>) {
        this.hotList.clear()
        this.hotList.addAll(hotList)
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * When isTopHidden is set, the page scrolls to the saved info, or to 1 and scrollY if nothing
     * is saved. Otherwise all saved info is dropped. In both cases the header is reset to no
     * translation, then moved by info[1] when the saved flag info[0] is 0.
     */
    private fun restoreTabScroll(position: Int, tabHolderScrollingContent: TabHolderScrollingContent) {
        val currentHolder: TabHolderScrollingContent? = tabHolderScrollingContent
        val info = positionInfo[position]

        if (isTopHidden) {
            currentHolder?.adjustScroll(if (info != null) info[0] else 1, if (info != null) info[1] else scrollY)

            ViewHelper.setTranslationY(binding.header, 0f)
        } else {
            positionInfo.clear()
        }

        ViewHelper.setTranslationY(binding.header, 0f)
        if (info != null && info[0] == 0) {
            ViewHelper.setTranslationY(binding.header, info[1].toFloat())
        }
    }

    /**
     * Serves prebuilt pages from a list rather than creating them in getItem. The category and
     * fragment lists given to setData must be the same length and in the same order.
     */
    class SectionPagerBottomAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private var categories: List<Category> = mutableListOf()

        private var fragments: List<BaseFragment> = mutableListOf()

        /**
         * The tab count follows the category list, so getItem relies on fragments having an entry
         * for each index.
         */
        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return categories[position].title
        }

        /**
         * Keeps both lists by reference without copying them. Callers must call
         * notifyDataSetChanged afterwards for the pager to pick up the change.
         */
        fun setData(categories: List<Category>, fragments: List<BaseFragment>) {
            this.categories = categories
            this.fragments = fragments
        }

        /**
         * Returns the categories themselves, despite the name. Callers read their guid and title,
         * and use the list's size.
         */
        fun getTitles(): List<Category> {
            return categories
        }
    }

    /**
     * Only the category container and the total-number view are handled. The search view is
     * registered too, but no branch here matches it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.container -> {
                openAllCategoryFragment()
            }
            R.id.id_today_total_num -> {
                openDataFragment()

            }
        }
    }

    /**
     * Opening the full category list counts as seeing the update, so the red dot is hidden first.
     */
    private fun openAllCategoryFragment() {
        binding.redDot.visibility = View.GONE
        val allCategory = AllCategoryFragment()
        (context as BaseActivity).startFragment(allCategory, AllCategoryFragment::class.java.name)


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Handles module clicks with type first_jump_to_category on the main thread. If the guid
     * matches a tab, that tab is selected; the guid recommend always selects tab 0. If no tab
     * matched, the category opens as a standalone HomeCategoryFragment instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickRecommendModule(event: RecommendModuleEvent) {
        if ("first_jump_to_category" == event.type) {
            val guid = event.guid
            if (!TextUtils.isEmpty(guid)) {
                val count = pagerAdapter.count
                var otherCategory = false
                // Goes through every tab without stopping at a match, so the last matching tab
                // wins.
                for (i in 0 until count) {
                    val category = pagerAdapter.getTitles()[i]
                    if (guid == category.guid) {
                        binding.pageStripViewpager.currentItem = i
                        otherCategory = true
                    } else if ("recommend" == guid) {
                        binding.pageStripViewpager.currentItem = 0
                        otherCategory = true
                    }
                }

                if (!otherCategory) {
                    val homeCategoryFragment = HomeCategoryFragment.newInstance(guid, event.title, event.isSpecialFeed, false)
                    (activity as BaseActivity).startFragment(homeCategoryFragment, HomeCategoryFragment::class.java.getName())
                }
            }
        }
    }

    /**
     * Carries the target guid in the event's title. The url field selects the action: jump to a
     * tab, or reload the module grid.
     */
    @Subscribe
    fun jumpToCategory(namedText: NamedText) {
        if ("jump_to_category" == namedText.url) {
            val guid = namedText.title
            if (!TextUtils.isEmpty(guid)) {
                val count = pagerAdapter.count
                for (i in 0 until count) {
                    val category = pagerAdapter.getTitles()[i]
                    if (guid == category.guid) {
                        binding.pageStripViewpager.currentItem = i
                    } else if ("recommend" == guid) {
                        binding.pageStripViewpager.currentItem = 0
                    }
                }
            }
        } else if ("refreshRecommendModule" == namedText.url) {
            loadModules()
        }
    }

    /**
     * Any Marker event returns the pager to the first tab. The set is skipped when that tab is
     * already selected.
     */
    @Subscribe
    fun clickToFirstRecommend(marker: Marker) {
        if (binding.pageStripViewpager.currentItem != 0) {
            binding.pageStripViewpager.currentItem = 0
        }
    }

    /**
     * Rebuilds the tabs from the cached CATEGORY list in the same way as the online path. It does
     * nothing when the cache is missing or empty, and it does not rebuild slugPositions or the
     * categories field.
     */
    fun loadLocalData() {
        val channelEntities = CacheUtil.getInstance().readObject("CATEGORY") as List<Category>?
        if (!AppUtils.isListEmpty(channelEntities)) {
            binding.pageStripViewpager.offscreenPageLimit = channelEntities!!.size
            createTabFragments(channelEntities)
            pagerAdapter.setData(channelEntities, fragments)
            pagerAdapter.notifyDataSetChanged()
            binding.tabLayout.notifyDataSetChanged()
            initTabSelected()
        }
    }

    /**
     * Applies the selected style to whatever page the pager currently shows.
     */
    fun initTabSelected() = initTabSelected(binding.pageStripViewpager.currentItem)

    /**
     * Scrolls the tab strip to the given tab and makes its title bold. The red color is applied
     * only while the fragment is attached to a context.
     */
    fun initTabSelected(position: Int) {
        binding.tabLayout.scrollToTab(position, 0)
        val selectedView = ((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(position) as LinearLayout).getChildAt(1) as TextView

        selectedView.setTypeface(null, Typeface.BOLD)

        if (context != null) {
            (((binding.tabLayout.getChildAt(0) as SlidingTabStrip1).getChildAt(position) as LinearLayout)
                    .getChildAt(1) as TextView).setTextColor(SkinManager.getInstance().getColor2(R.color.skin_color_main_red))
        }

    }

    /**
     * Both colors are read once when the fragment is constructed, so a later skin change does not
     * update them.
     */
    val COLOR_BLACK = SkinManager.getInstance().getColor2(R.color.skin_color_main_red)
    val COLOR_TEXT_GRAY = SkinManager.getInstance().getColor2(R.color.skin_color_black85)

    /**
     * Animates the total from 0 up to the event's ratio over 1 s, starting after 0.5 s. A ratio of
     * 0 or less shows a fixed text instead.
     */
    @Subscribe
    fun updateData(floatValue: FloatValue) {
        if (floatValue.ratio > 0) {
            //到账数字动画
            val animator = ValueAnimator.ofFloat(0f, floatValue.ratio)
            animator.setDuration(1000L)
            animator.addUpdateListener { animation ->
                val num: String = AppUtils.formatMoneyAmountFloat((animation.animatedValue) as Float)
                // Splits the formatted amount at its space and joins the two parts without it. For
                // example, "12.5 x" becomes "12.5x", with "12.5" at 15 dp and "x" at 10 dp. The
                // formatter's output must contain a space, because numSplit[1] is read.
                val numSplit = num.split(" ")
                val span = SpannableStringBuilder(numSplit[0] + numSplit[1])
                span.setSpan(AbsoluteSizeSpan(15, true), 0, numSplit[0].length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(AbsoluteSizeSpan(10, true), numSplit[0].length, (numSplit[0] + numSplit[1]).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                binding.idTodayTotalNum.text = span
                binding.idTodayTotalNum.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            animator.setStartDelay(500)
            animator.start()
        } else {
            binding.idTodayTotalNum.text = "暂无收录"
        }
    }

    /**
     * Stops the hot-search scrolling when the fragment becomes hidden. When it becomes visible,
     * scrolling starts only if there are entries, no message is pending and the views exist; the
     * hasMessages check keeps two loops from running at once.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!isVisibleToUser) {
            handler.removeCallbacksAndMessages(null)
        } else {
            if (hotList.isNotEmpty()) {
                if (!handler.hasMessages(0) && isViewCreated) {
                    handler.sendEmptyMessageDelayed(0, 5000)
                }
            }
        }
    }

    /**
     * Same start rules as setUserVisibleHint, applied when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (hotList.isNotEmpty()) {
            if (!handler.hasMessages(0) && isViewCreated) {
                handler.sendEmptyMessageDelayed(0, 5000)
            }
        }
    }

    /**
     * Removing all messages ends the handler's scroll loop until the next resume or visibility
     * change.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * After a skin change, recolors the selected tab's title, if the strip and that tab exist, and
     * resets the toolbar search icon.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()

        if ((binding.tabLayout.getChildAt(0) != null)
                && ((binding.tabLayout.getChildAt(0)) as SlidingTabStrip1).getChildAt(currentPosition) != null) {
            testDam((((binding.tabLayout.getChildAt(0)) as SlidingTabStrip1).getChildAt(currentPosition) as LinearLayout).getChildAt(1) as TextView)
        }

        binding.imageLeft.setImageResource(R.drawable.toolbar_search_icon)
    }

    /**
     * Applies the current skin's main red to the given title.
     */
    private fun testDam(tabLayoutText: TextView) {
        tabLayoutText.setTextColor(SkinManager.getInstance().getColor2(R.color.skin_color_main_red)) // 选中的字体颜色
    }
}
