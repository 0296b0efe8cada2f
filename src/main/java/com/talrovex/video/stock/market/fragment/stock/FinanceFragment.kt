/*
 * Shows a stock's financial section as a scrolling page with tabbed statement pages and year and
 * season pickers. The stock code is read from the arguments in onCreate, so it is set before the
 * view is built. Building the view creates four FinanceChildFragment pages and requests finance
 * data for that code. The response fills the report list and copies up to three year keys into the
 * shared FinanceDataHolder, then binds the year and season indicators to placeholder pagers.
 * Selections write positions into FinanceDataHolder and post YearEvent or SeasonEvent, and this
 * fragment's subscribers rebuild the floating header text from the holder.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import biz.laenger.android.vpbs.BottomSheetUtils

import com.talrovex.video.R
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.event.NamedText
import com.talrovex.video.databinding.FragmentFinanceBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.TestFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.stock.bean.FinanceData
import com.talrovex.video.stock.bean.FinanceDataHolder
import com.talrovex.video.stock.bean.SeasonEvent
import com.talrovex.video.stock.bean.YearEvent
import com.talrovex.video.stock.market.adapter.CompanyAdapter
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import androidx.core.widget.NestedScrollView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FinanceFragment : BaseNoStatusBarFragment() {

    companion object {

        /**
         * The code is stored under the "code" key, the same key onCreate reads it back from.
         */
        fun newInstance(code: String): FinanceFragment {

            val bundle = Bundle()
            bundle.putString("code", code)
            val fragment = FinanceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when the arguments lack a code; then initIndicator builds no pages and
     * getFinanceData sends no request.
     */
    var code: String? = null
    lateinit var binding: FragmentFinanceBinding
    var mRecyclerViewUtil: RecyclerViewUtil? = null
    var viewPagerAdapter: ViewpagerAdapter<BaseFragment>? = null
    var adapter = CompanyAdapter()
    /**
     * Holds the four statement pages; setRecyclerViewScrollEnable casts every entry, so only
     * FinanceChildFragment instances belong here.
     */
    var fragments: MutableList<BaseFragment> = ArrayList()
    var titles2: MutableList<String> = ArrayList()
    /**
     * Last response, null until the request returns; changeData and initYearIndicator read the
     * selected year's entry from it.
     */
    var financeInfoLocal: FinanceData? = null

    /**
     * The order of these four season titles matches the season index. Only a prefix is shown,
     * sized by the selected year's entry count, so a year with two entries shows the first two
     * titles.
     */
    init {
        titles2.add("一季报")
        titles2.add("中报")
        titles2.add("三季报")
        titles2.add("年报")
    }

    /**
     * The position is written to the holder before the event is posted, so subscribers that read
     * FinanceDataHolder.seasonPosition already see the new season.
     */
    var onSeasonClickListener: IndicatorGenerator.OnItemSelectedListener = object : IndicatorGenerator.OnItemSelectedListener {

        override fun onItemSelected(i: Int) {

            FinanceDataHolder.seasonPosition = i
            EventBus.getDefault().post(SeasonEvent(i))
            changeData()
        }
    }

    /**
     * Rebuilds the season tabs for the selected year, with as many titles as that year's value
     * list has entries, and keeps the stored season selected.
     */
    fun changeData() {

        val yearItem = financeInfoLocal?.finance?.get(FinanceDataHolder.yearPosition)
        IndicatorGenerator.bindWithSelectListener(context!!, FinanceDataHolder.seasonPosition,
                titles2.subList(0, yearItem?.value?.size!!), binding.seasonIndicator,
                binding.viewPager2, onSeasonClickListener)
    }

    fun getFinanceData() {
        code?.let {
            StockApi.create(StockService::class.java).getFinanceData(it)
                    .subscribe(object : StockSubscriber<StockResult<FinanceData>>() {

                        override fun onNext(stockResult: StockResult<FinanceData>?) {
                            super.onNext(stockResult)
                            financeInfoLocal = stockResult?.resultData
                            // Shares the response through the holder, so other readers of
                            // FinanceDataHolder see the same data.
                            FinanceDataHolder.dataHolder = financeInfoLocal

                            // With no reports, the title bar is hidden; otherwise at most the
                            // first three reports are listed, so five reports show three.
                            if (financeInfoLocal?.report == null || financeInfoLocal?.report?.size == 0) {
                                binding.titlebar1.visibility = View.GONE
                            } else {
                                stockResult?.resultData?.report?.let {
                                    binding.reportLayout.setList(it.subList(0, Math.min(it.size, 3)))
                                }
                            }
                            // Collects the finance keys in response order and skips entries whose
                            // key is null; only the first three are used below.
                            val years: MutableList<String> = ArrayList()
                            var k = 0
                            financeInfoLocal?.finance?.let {
                                while (k <= it.size - 1) {
                                    it[k].key?.let {
                                        years.add(it)
                                    }
                                    k++
                                }
                            }
                            FinanceDataHolder.years.clear()
                            FinanceDataHolder.years.addAll(years.subList(0, Math.min(years.size, 3)))
                            // Skips the label when the stored year position is past the available
                            // years, for example position 2 with only two years.
                            if (FinanceDataHolder.years.size > FinanceDataHolder.yearPosition) {
                                val name = FinanceDataHolder.years[FinanceDataHolder.yearPosition]
                                binding.rightText.text = FinanceDataHolder.years[FinanceDataHolder.yearPosition] + FinanceDataHolder.seasons[FinanceDataHolder.seasonPosition]
                            }
                            initYearIndicator(years.subList(0, Math.min(years.size, 3)))
                        }
                    })
        }
    }

    fun initIndicator() {

        val titles: MutableList<String> = ArrayList()
        titles.add("主要指标")
        titles.add("资产负债表")
        titles.add("利润表")
        titles.add("现金流表")
        code?.let {
            fragments.clear()
            fragments.add(FinanceChildFragment.newInstance(it, 0, 0, 0))
            fragments.add(FinanceChildFragment.newInstance(it, 1, 0, 0))
            fragments.add(FinanceChildFragment.newInstance(it, 2, 0, 0))
            fragments.add(FinanceChildFragment.newInstance(it, 3, 0, 0))
            viewPagerAdapter = ViewpagerAdapter(childFragmentManager)
            viewPagerAdapter!!.addItems(fragments)
            binding.viewPager.adapter = viewPagerAdapter
            // A limit of four with four pages keeps every page alive, so scroll enabling reaches
            // all of them.
            binding.viewPager.offscreenPageLimit = 4
            binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(i: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The last page handles its own touch events
                    if (position == 3) {
                        binding.root.requestDisallowInterceptTouchEvent(true)
                    } else {
                        binding.root.requestDisallowInterceptTouchEvent(false)
                    }
                }
            })


            // Both indicators follow the same pager, so they always show the same tab.
            IndicatorGenerator.bindWithBackground(context!!, titles, binding.tableIndicator, binding.viewPager)
            IndicatorGenerator.bindWithBackground(context!!, titles, binding.tableIndicator2, binding.viewPager)

        }
        getFinanceData()
    }

    fun initYearIndicator(yearTitles: List<String>) {
        // The stored yearPosition may lie beyond this stock's entries, or there may be none; then
        // no season tabs are shown.
        val yearItem = financeInfoLocal?.finance?.getOrNull(FinanceDataHolder.yearPosition)

        // A year choice stores the position, rebuilds the season tabs for that year, then posts
        // YearEvent so the header text is refreshed.
        val onItemSelectedLis = object : IndicatorGenerator.OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                FinanceDataHolder.yearPosition = i
                changeData()
                EventBus.getDefault().post(YearEvent(i))
            }
        }


        // The four placeholder pages only drive the year and season indicators. Four matches the
        // largest number of season titles. Each pager gets its own adapter and pages.
        val fragments = ArrayList<TestFragment>()
        fragments.add(TestFragment())
        fragments.add(TestFragment())
        fragments.add(TestFragment())
        fragments.add(TestFragment())
        // Each placeholder pager gets its own adapter instance, so viewPager3 and viewPager2 hold
        // separate pages.
        val placeholderAdapter = ViewpagerAdapter<TestFragment>(childFragmentManager)
        placeholderAdapter.addItems(fragments)
        binding.viewPager3.adapter = placeholderAdapter
        binding.viewPager2.adapter = ViewpagerAdapter<TestFragment>(childFragmentManager).apply { addItems(List(4) { TestFragment() }) }
        // Years use the skim binding, while seasons pass the stored seasonPosition as the initial
        // selection.
        IndicatorGenerator.bindSkimListener(context!!, yearTitles, binding.yearIndicator, binding.viewPager3, onItemSelectedLis)
        IndicatorGenerator.bindWithSelectListener(context!!, FinanceDataHolder.seasonPosition,
                titles2.subList(0, yearItem?.value?.size ?: 0), binding.seasonIndicator,
                binding.viewPager2, onSeasonClickListener)
    }


    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Registering here, before the data request is sent, lets the subscribers below receive
        // events posted after the response.
        binding = FragmentFinanceBinding.inflate(inflater)
        EventBusUtil.register(this)
        initIndicator()
        BottomSheetUtils.setupViewPager(binding.viewPager)
        binding.scrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // Show the floating header once the report and table indicator have scrolled out of view
                if (binding.scrollview.scrollY < binding.reportLayout.height + binding.tableIndicator.height + 50) {

                    // Every scroll event posts one runnable, so the change runs after the current
                    // callback. The visibility check avoids setting a value that is already in
                    // place.
                    binding.root.post(object : Runnable {
                        override fun run() {
                            setRecyclerViewScrollEnable(false)
                            if (binding.floatingLayout.visibility != View.INVISIBLE) {
                                binding.floatingLayout.visibility = View.INVISIBLE
                            }
                        }
                    })
                } else {
                    binding.root.post(object : Runnable {
                        override fun run() {
                            setRecyclerViewScrollEnable(true)
                            if (binding.floatingLayout.visibility != View.VISIBLE) {
                                binding.floatingLayout.visibility = View.VISIBLE
                            }
                        }
                    })
                }
            }
        })
        return binding.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments run onCreate before building their view, so initIndicator later finds the code
        // set.
        code = arguments?.getString("code")
    }

    @Subscribe
    fun selectSeason(event: SeasonEvent) {
        // The header label joins the year key with the season name, using positions that the
        // listeners stored before posting.
        val name = FinanceDataHolder.years[FinanceDataHolder.yearPosition] + FinanceDataHolder.seasons[FinanceDataHolder.seasonPosition]
        binding.floatingLayout.findViewById<TextView>(R.id.right_text).text = name
    }

    @Subscribe
    fun selectYear(event: YearEvent) {
        val name = FinanceDataHolder.years[FinanceDataHolder.yearPosition] + FinanceDataHolder.seasons[FinanceDataHolder.seasonPosition]
        binding.floatingLayout.findViewById<TextView>(R.id.right_text).text = name
    }

    fun setRecyclerViewScrollEnable(enable: Boolean) {
        // Passes the flag to each page's list, so the lists scroll only while the floating header
        // is visible.
        for (i in 0..fragments.size - 1) {
            val item = fragments[i]
            (item as FinanceChildFragment).setRecyclerViewScrollEnable(enable)
        }
    }

    @Subscribe
    fun setStockName(event: NamedText) {
        // Only the NamedText event whose url is "stockname" is handled; any other NamedText is
        // ignored.
        if (event.url == "stockname") {
            val stock = FinanceDataHolder.stock
            StockViewHelper.setMarketIcon(stock?.code, binding.floatingLayout.findViewById<ImageView>(R.id.badge))
            binding.floatingLayout.findViewById<TextView>(R.id.name).text = stock?.stockname
            // This uses the same bounds guard as the response handler, so the labels stay
            // unchanged until enough years have loaded.
            if (FinanceDataHolder.years.size > FinanceDataHolder.yearPosition) {
                val name = FinanceDataHolder.years[FinanceDataHolder.yearPosition]
                val season = FinanceDataHolder.years[FinanceDataHolder.yearPosition] + FinanceDataHolder.seasons[FinanceDataHolder.seasonPosition]
                binding.floatingLayout.findViewById<TextView>(R.id.right_text).text = season
                binding.rightText.text = season
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
