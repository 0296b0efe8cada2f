/*
 * Fragment that shows a stock as five chart pages in a ViewPager with a MagicIndicator tab strip.
 * onCreate takes the code from the arguments, and onChildCreateView inflates and binds the layout,
 * sizes the pager and builds the pages. setStockCode rebuilds the pages for a new code. initView
 * needs the bound views, so it must run only after view creation.
 */
package com.talrovex.video.stock.market.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.talrovex.video.R
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.SimpleFragmentPagerAdapter
import com.talrovex.video.stock.market.fragment.kline.ChartFiveDayFragment
import com.talrovex.video.stock.market.fragment.kline.ChartKLineFragment
import com.talrovex.video.stock.market.fragment.kline.ChartOneDayFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.util.DisplayUtils

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 股票详情页 K线顶部布局
 */
class StockDetailKLineTopLayout : BaseFragment() {
    var stockcode: String? = null
    var type: String? = null

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.magic_indicator)
    lateinit var magicIndicator: MagicIndicator

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_stock_detail_kline, null)
        ButterKnife.bind(this, view)
        // Pager height is the screen height minus dpToPxViaApp of 241 and the status bar height.
        // For example, 2000 - 723 - 72 = 1205 when those calls return 723 and 72.
        val pagerHeight =
                DisplayUtils.getScreenHeight() - DisplayUtils.dpToPxViaApp(context, 241F) - DisplayUtils.getStatusBarHeight(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight.toInt())
        layoutParams.leftMargin = DisplayUtils.fifteenDpPx
        layoutParams.rightMargin = DisplayUtils.fifteenDpPx
        viewPager.layoutParams = layoutParams

        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stockcode = arguments?.getString("stockcode")
    }

    /**
     * Calls initView at once, so it throws if the view has not been created yet, because the
     * lateinit views are still unbound.
     */
    fun setStockCode(type: String?, stockcode: String) {
        this.type = type
        this.stockcode = stockcode
        initView()
    }

    fun initView() {
        // Fragment and title indexes must line up, since the adapter and the indicator both take
        // the titles in this order.
        val fragments = arrayOfNulls<Fragment>(5)
        fragments[0] = ChartOneDayFragment.newInstance(stockcode, false)
        fragments[1] = ChartFiveDayFragment.newInstance(stockcode, false)
        fragments[2] = ChartKLineFragment.newInstance("day", stockcode, false)
        fragments[3] = ChartKLineFragment.newInstance("week", stockcode, false)
        fragments[4] = ChartKLineFragment.newInstance("mon", stockcode, false)
        val titles = arrayOf("分时", "五日", "日K", "周K", "月K")
        IndicatorGenerator.bindSimpleIndicator(context!!, titles.asList(), magicIndicator, viewPager, true)
        // A limit of 5 covers every other page from any position, so all chart fragments stay
        // alive while swiping.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments, titles)
    }

    /**
     * As a member function, this needs an existing instance. It returns a different fragment,
     * whose stockcode is filled from the bundle in onCreate.
     */
    fun newInstance(stockcode: String): StockDetailKLineTopLayout {
        val bundle = Bundle()
        bundle.putString("stockcode", stockcode)
        val fragment = StockDetailKLineTopLayout()
        fragment.arguments = bundle
        return fragment
    }
}
