/*
 * Shows one stock index: it loads the index by code through StockApi and fills the price header, a
 * three-column key/value grid, the title bar and, once, a news and announcement tab pager inside a
 * bottom sheet. Each response or error queues the next load on a main-looper handler after 5 s.
 * Lifecycle callbacks cancel or restart that loop. Scrolling the scroll view and sliding the
 * bottom sheet both move the same two title-bar views, using heights that measureTitleHeights
 * reads after the first layout. isAlreadyLoad must stay false through the first
 * updateStockDetails, which is the call that creates the grid adapter.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentIndexDetailBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.stock.market.widget.StockDetailKLineTopLayout
import com.talrovex.video.stock.market.widget.form.FormAdapter
import com.talrovex.video.stock.market.widget.form.KeyValueItem
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow

class IndexDetailFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate and passed to both the top layout and the index request;
     * if it is null, nothing is ever loaded and the reload loop never starts.
     */
    var stockcode: String? = null
    var type: String? = null
    /**
     * Looked up in the host's fragmentManager rather than childFragmentManager, and removed again
     * in onDestroyView.
     */
    var topLayoutFragment: StockDetailKLineTopLayout? = null
    var stock: StockIndex? = null
    /**
     * Set to true after the first response. From then on updateStockDetails reuses the grid
     * adapter and onResume restarts the reload loop.
     */
    private var isAlreadyLoad = false
    lateinit var binding: FragmentIndexDetailBinding

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the root is returned from this method and attached by the
        // base class.
        binding = FragmentIndexDetailBinding.inflate(LayoutInflater.from(context))
        // The nullable cast gives null when no fragment has the id; a fragment of another type
        // throws ClassCastException. fragmentManager!! throws if the fragment is detached.
        topLayoutFragment = fragmentManager!!.findFragmentById(R.id.top_layout) as StockDetailKLineTopLayout?
        if (null != stockcode) {
            topLayoutFragment?.setStockCode("index", stockcode!!)
        }

        // updateStockDetails sets this layout manager again when it creates the adapter on the
        // first load.
        binding.detailTop.recyclerview.layoutManager = GridLayoutManager(context, 3)

        // Both calls post to the root view, so the peek height and the measured heights are
        // applied only after the first layout.
        animateBottomLayoutIn()
        measureTitleHeights()

        binding.titlebar.backButton.setOnClickListener {
            dismiss()
        }
        binding.titlebar.shareButton.setOnClickListener {
            val stock = this.stock
            if (stock != null) {
                // The bitmap covers the whole scroll content height, not just the visible part.
                // Nothing is shared until a stock has loaded.
                val contentHeight = binding.scrollview.getChildAt(0).height
                val screenWidth = DisplayUtils.getScreenWidth()
                val bitmap = BitmapUtils.captureViewBitmap(this.binding.scrollview, screenWidth, contentHeight)
                val stockShareLinkPopWindow = BtNewShareLinkImagePopWindow(stock, bitmap, binding.root.context)
                stockShareLinkPopWindow.showAtBottom(binding.root)
            }
        }

        // View.setOnScrollChangeListener needs API 23. On older devices the title bar never
        // animates with scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollview.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                val translationFraction = (-scrollY).toFloat() / topPriceInfoHeight
                // A negative delta means moving back toward the top; the sheet peek is restored
                // only if it is currently hidden.
                if (scrollY - oldScrollY < 0) {
                    // scrolling up
                    if (!isShown) {
                        behaviorPeekHeight(height)
                    }
                } else {
                    // Scrolling down hides the peek and brings it back after 500 ms. isShown turns
                    // false at once, so further scroll events in that window post nothing more.
                    if (isShown) {
                        behaviorPeekHeight(0)
                        binding.scrollview.postDelayed({
                            behaviorPeekHeight(height)
                        }, 500)
                    }
                }
                var f = -1f
                // At the top, f is 0 and pull-to-refresh is allowed. At the exact bottom, f is -1.
                // In between, f is the clamped fraction; refresh stays off everywhere except the
                // top.
                if (scrollY == 0) {
                    f = 0f
                    binding.swipeRefresh.isEnabled = true
                } else if (scrollY + binding.scrollview.height == binding.scrollview.getChildAt(0).measuredHeight) {
                    f = -1f
                    binding.swipeRefresh.isEnabled = false
                } else {
                    f = translationFraction.coerceAtLeast(-1f).coerceAtMost(0f)
                    binding.swipeRefresh.isEnabled = false
                }
                // With titlePriceInfoHeight 100 and f -0.5, topPriceInfo sits at 50 and
                // topMarketLayout at -50 with alpha 0.5. At f -1 the price text sits at 0 and the
                // market layout is pushed up by 100.
                binding.titlebar.topPriceInfo.translationY = (titlePriceInfoHeight + titlePriceInfoHeight * f).toFloat()
                binding.titlebar.topMarketLayout.translationY = (titlePriceInfoHeight * f).toFloat()
                // This goes from 1 at f = 0 down to 0 at f = -1.
                binding.titlebar.topMarketLayout.alpha = 1 + f
            }
        }

        // The refreshing spinner is cleared in both onNext and onError of loadIndexInfo.
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getData()
            }
        })
        // The first load runs at once; the 5 s loop is started by its response.
        getData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one written by newInstance.
        stockcode = arguments?.getString("stockcode")
        type = arguments?.getString("type")
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Becoming visible loads at once, and that load's callback queues the next one.
            handler.sendEmptyMessage(0)
        } else {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pending reloads are removed before one immediate load, so two loops never run side by
        // side. Before the first response the loop is left to the initial load.
        if (isAlreadyLoad) {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessage(0)
        }
    }

    override fun onStop() {
        super.onStop()
        // A request still in flight after this finds isResumed false in its callback, so it queues
        // nothing.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (topLayoutFragment != null) {
            // The top layout fragment found in onChildCreateView is removed from the shared
            // fragment manager with the view, so the next view's <fragment> tag adds a new one under
            // the same id. State loss is allowed: the view also goes after the activity has stopped.
            fragmentManager!!.beginTransaction().remove(topLayoutFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Bound to the main looper so that getData and the view updates run on the UI thread; only
     * what == 0 triggers a load.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message?) {
            super.handleMessage(message)
            if (message != null) {
                val what = message.what
                if (what == 0) {
                    getData()
                }
            }
        }
    }

    /**
     * Tracks whether the last requested peek height was nonzero. It is set before the posted
     * change is applied.
     */
    var isShown = true
    /**
     * 50 dp in pixels, used as both the sheet's peek height and its starting translation.
     */
    var height = DisplayUtils.floatDpToPx(50f)
    /**
     * Height of topMarketLayout, 0 until measureTitleHeights' posted runnable runs.
     */
    private var titlePriceInfoHeight: Int = 0
    private var topPriceInfoHeight: Int = 0

    /**
     * Gives topPriceInfo the same height as topMarketLayout and pushes it down by that amount, so
     * it starts out of view below the market layout until scrolling or sliding pulls it up.
     */
    private fun measureTitleHeights() {
        binding.root.post(object : Runnable {
            override fun run() {
                titlePriceInfoHeight = binding.titlebar.topMarketLayout.height
                val layoutParams = binding.titlebar.topPriceInfo.layoutParams
                layoutParams.height = titlePriceInfoHeight
                binding.titlebar.topPriceInfo.layoutParams = layoutParams
                binding.titlebar.topPriceInfo.translationY = titlePriceInfoHeight.toFloat()

                // The scroll distance over which the two title views swap places.
                topPriceInfoHeight = binding.detailTop.priceInfoLayout.height
            }
        })
    }


    private fun loadIndexInfo() {
        if (stockcode != null) {
            StockApi.create(StockService::class.java).getIndexInfo(stockcode!!)
                    .subscribe(object : StockSubscriber<StockResult<StockIndex>>() {
                        override fun onNext(result: StockResult<StockIndex>?) {
                            super.onNext(result)
                            // A null result leaves stock null; the update methods below read every
                            // field through ?.
                            stock = result?.resultData
                            binding.swipeRefresh.isRefreshing = false
                            // The tabs are set up before the grid. isAlreadyLoad is set only after
                            // updateStockDetails, so the first call takes the branch that creates
                            // the adapter.
                            initIndicator()
                            updateStockDetails()
                            updateTitleBar()
                            binding.detailTop.hotBoardTitlebar.visibility = View.GONE
                            binding.detailTop.gridBoardLayout.visibility = View.GONE
                            isAlreadyLoad = true
                            // Each load queues the next one, so data reloads every 5 s
                            // while the fragment is shown. onStop and onHiddenChanged(true) clear
                            // the queue, and onResume and onHiddenChanged(false) restart it.
                            if (isResumed && !isHidden) {
                                handler.sendEmptyMessageDelayed(0, 5000)
                            }

                            if (binding.swipeRefresh.isRefreshing) {
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            // A failed load queues the next one as a response does.
                            if (isResumed && !isHidden) {
                                handler.sendEmptyMessageDelayed(0, 5000)
                            }
                            binding.swipeRefresh.isRefreshing = false
                        }
                    })
        }
    }

    /**
     * isShown changes at once, but the peek height is applied on the next posted frame. Each call
     * installs a new callback object through setBottomSheetCallback.
     */
    private fun behaviorPeekHeight(peekHeight: Int) {
        isShown = peekHeight != 0
        binding.root.post(object : Runnable {
            override fun run() {
                val bottomLayout = binding.bottomLayout
                val layoutParams = bottomLayout.layoutParams
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior is ViewPagerBottomSheetBehavior<*>) {
                    behavior.setPeekHeight(peekHeight)
                    behavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // The arrow turns from 0° collapsed to 180° expanded. The title views
                            // move only while the scroll view is at the top, using f =
                            // -slideOffset; e.g. offset 0.5 with height 100 gives topPriceInfo 50,
                            // topMarketLayout -50 and alpha 0.5.
                            binding.arrow.rotation = (180 * slideOffset).toFloat()
                            if (binding.scrollview.scrollY == 0) {
                                binding.titlebar.topPriceInfo.translationY = (titlePriceInfoHeight - titlePriceInfoHeight * slideOffset).toFloat()
                                binding.titlebar.topMarketLayout.translationY = (-titlePriceInfoHeight * slideOffset).toFloat()
                                binding.titlebar.topMarketLayout.alpha = 1 - slideOffset
                            }
                        }

                        /**
                         * {@link ViewPagerBottomSheetBehavior#STATE_DRAGGING}
                         * {@link ViewPagerBottomSheetBehavior#STATE_SETTLING}
                         * {@link ViewPagerBottomSheetBehavior#STATE_EXPANDED}
                         * {@link ViewPagerBottomSheetBehavior#STATE_COLLAPSED}
                         * {@link ViewPagerBottomSheetBehavior#STATE_HIDDEN}
                         * @param bottomSheet
                         * @param newState
                         */
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Pull-to-refresh is off while the sheet is expanded; otherwise it is
                            // on only when the scroll view is at the top.
                            if (newState == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                                binding.swipeRefresh.setEnabled(false)
                            } else {
                                binding.swipeRefresh.setEnabled(binding.scrollview.getScrollY() == 0)
                            }
                        }
                    })
                }
            }
        })
    }

    private fun animateBottomLayoutIn() {
        // The layout starts pushed down by 50 dp. After one second a spring starts at 60 dp and
        // settles at 0, so the sheet slides up into place.
        behaviorPeekHeight(height)
        binding.bottomLayout.translationY = height.toFloat()
        // Used only as a one-second delay; with interval equal to duration, onTick has no work.
        val countDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val springSystem = SpringSystem.create().createSpring()
                springSystem.setCurrentValue(DisplayUtils.floatDpToPx(60f).toDouble()) // 需改变的距离
                // Rebound's SpringConfig takes tension first, then friction.
                springSystem.setSpringConfig(SpringConfig(381.47, 20.17)) // 弹簧弹性空气阻力
                springSystem.addListener(object : SimpleSpringListener() {
                    override fun onSpringUpdate(spring: Spring) {
                        super.onSpringUpdate(spring)
                        val value = spring.currentValue.toFloat()
                        binding.bottomLayout.translationY = value
                    }
                })
                // Setting the end value starts the spring; each update writes its current value as
                // the translation.
                springSystem.setEndValue(0.0)
            }
        }
        countDownTimer.start()
    }

    /**
     * titles is rebuilt in setupTabs. fragments is only appended to, and setupTabs runs only while
     * it is empty.
     */
    var titles: MutableList<String> = ArrayList()
    var fragments: MutableList<BaseFragment> = ArrayList()
    private fun setupTabs() {
        titles.clear()
        titles.add("新闻")
        titles.add("公告")

        // Uses stockcode, the full code including the market part; the two pages are added only
        // when it is present.
        val code = stock?.stockcode
        if (code != null) {
            fragments.add(StockNewsFragment.create(code))
            fragments.add(IndexAnnouncementFragment.create(code))
        }

        if (context != null) {
            IndicatorGenerator.bindBasic(context!!, titles, binding.magicIndicator2, binding.viewpager)
        }
    }

    private fun updateStockDetails() {
        // Six items in a three-column grid make two rows.
        val keyValueItems: MutableList<KeyValueItem> = ArrayList()
        keyValueItems.add(KeyValueItem("今开", stock?.openPrice))
        keyValueItems.add(KeyValueItem("昨收", stock?.yesterdayClosedPrice.toString()))
        keyValueItems.add(KeyValueItem("成交额", stock?.tradeAmountA.toString()))
        keyValueItems.add(KeyValueItem("上涨", stock?.up.toString()))
        keyValueItems.add(KeyValueItem("下跌", stock?.down.toString()))
        keyValueItems.add(KeyValueItem("平盘", stock?.flat.toString()))
        // Later loads keep the same adapter and pass the payload "updateData" for items 0 to 5, so
        // the adapter can rebind only the changed content.
        if (!isAlreadyLoad) {
            val adapter = FormAdapter(context)
            adapter.mList = keyValueItems
            binding.detailTop.recyclerview.adapter = adapter
            binding.detailTop.recyclerview.layoutManager = GridLayoutManager(context, 3)
        } else {
            // The cast relies on the first load having installed a FormAdapter.
            val adapter = binding.detailTop.recyclerview.adapter as FormAdapter
            adapter.mList = keyValueItems
            adapter.notifyItemRangeChanged(0, keyValueItems.size, "updateData")
        }

        binding.detailTop.hexmCurprice.text = stock?.nowPrice.toString()

        val hexmFloatRateStr = stock?.hexmFloatRate
        val hexmFloatPriceStr = stock?.hexmFloatPrice

        val changePercentText = TextColorUtils.formatPercent(hexmFloatRateStr)
        val changeNumberText = TextColorUtils.formatSignedNumber(hexmFloatPriceStr)

        binding.detailTop.changePercent.text = changePercentText
        binding.detailTop.changeNumber.text = changeNumberText

        // All three views, including the absolute change, are colored from the rate string.
        TextColorUtils.setChangeTextColorFromString(binding.detailTop.hexmCurprice, hexmFloatRateStr)
        TextColorUtils.setChangeTextColorFromString(binding.detailTop.changePercent, hexmFloatRateStr)
        TextColorUtils.setChangeTextColorFromString(binding.detailTop.changeNumber, hexmFloatRateStr)
    }

    private fun updateTitleBar() {
        binding.titlebar.title.text = stock?.name
        binding.titlebar.stockCode.text = stock?.code

        //设置市场 badge
        val code = stock?.code
        if (code != null) {
            val stockcode = stock?.stockcode
            if (stockcode != null) {
                // The market part is whatever prefix stockcode has before code, e.g. "xy123456"
                // with code "123456" gives "XY"; substring throws if code is longer than
                // stockcode.
                val marketName = stockcode.substring(0, stockcode.length - code.length).uppercase()
                StockViewHelper.setMarketIcon(marketName, binding.titlebar.badge)
            }
        }

        // Forms "price change percent", separated by spaces, with the same formatting as the
        // header.
        val sb = StringBuilder()
        sb.append(stock?.nowPrice).append(' ')
        sb.append(TextColorUtils.formatSignedNumber(stock?.hexmFloatPrice)).append(' ')
        sb.append(TextColorUtils.formatPercent(stock?.hexmFloatRate))
        binding.titlebar.topPriceInfo.text = sb.toString()

        TextColorUtils.setChangeTextColorFromString(binding.titlebar.topPriceInfo, stock?.hexmFloatRate)
    }


    /**
     * Runs only while fragments is empty, so the pager and its pages are built once per fragment
     * instance.
     */
    private fun initIndicator() {
        // 如果有数据就什么都不做
        if (fragments.size == 0) {
            setupTabs()
            val adapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
            adapter.addItems(fragments)
            // Registers the pager with the bottom-sheet library before the adapter is attached.
            BottomSheetUtils.setupViewPager(binding.viewpager)
            binding.viewpager.adapter = adapter
            IndicatorGenerator.bindBasic(context!!, titles, binding.magicIndicator2, binding.viewpager)
        }
    }

    /**
     * Single entry point for the initial load, pull-to-refresh and handler reloads.
     */
    fun getData() {
        loadIndexInfo()
    }

    companion object {
        fun newInstance(stockcode: String?): IndexDetailFragment {
            val args = Bundle()
            args.putString("stockcode", stockcode)
            val fragment = IndexDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * context must be a BaseActivity, or the cast throws ClassCastException; the fragment is
         * started with an empty string.
         */
        fun start3(context: Context, stockcode: String?) {
            val fragment = newInstance(stockcode)
            (context as BaseActivity).startFragment(fragment, String())
        }
    }


}
