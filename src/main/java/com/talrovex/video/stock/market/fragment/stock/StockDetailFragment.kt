/*
 * Shows one stock's detail screen: a scrollable quote header refreshed from the stock service, a
 * title bar that swaps its market row for a compact price line as the content scrolls or the
 * bottom sheet rises, and a bottom sheet holding four tabbed child pages. onCreate reads the stock
 * code argument, and onChildCreateView builds the tabs, the entrance animation and the scroll
 * listeners, then calls getData for the first load. Each finished load queues message 0 on the
 * main-thread handler while the fragment is resumed and not hidden, and that message starts the
 * next load 5 s later. onHiddenChanged, onResume and onStop start and stop this loop.
 * isAlreadyLoad separates the first response, which creates the form adapter and publishes the
 * stock, from later refreshes.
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
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import biz.laenger.android.vpbs.BottomSheetUtils
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.talrovex.video.R
import com.talrovex.video.account.fragment.LoginFragment
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentStockDetailBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.listener.base.LoginDismissAdapter
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.stock.bean.FinanceDataHolder
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.bean.StockInfo
import com.talrovex.video.stock.market.widget.StockDetailKLineTopLayout
import com.talrovex.video.stock.market.widget.form.FormAdapter
import com.talrovex.video.stock.market.widget.form.KeyValueItem
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.helper.formatPercent
import com.talrovex.video.textstyle.helper.formatSignedNumber
import com.talrovex.video.textstyle.helper.setChangeTextColorFromString
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 股票详情 viewpager
 */
class StockDetailFragment : BaseFragment() {
    /**
     * Height of the title bar's market row, read after layout. The compact price line is sized to
     * it and moved by multiples of it. It stays 0 until the block posted in measureTitleLayouts
     * runs.
     */
    private var titlePriceHeight: Int = 0
    /**
     * Height of the header price block, used to turn scrollY into a 0..-1 fraction. If a scroll
     * event comes before it is measured, a positive scrollY divided by 0 gives negative infinity,
     * which the clamp turns into -1.
     */
    private var topPriceHeight: Int = 0
    /**
     * Child pages, index-aligned with titles. They are filled only when stockcode is non-null,
     * while titles always gets four entries.
     */
    var fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Only message 0 is acted on, and it runs loadStockInfo. removeCallbacksAndMessages(null) in
     * onStop and on hide drops any pending reload.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == 0) {
                loadStockInfo()
            }
        }
    }
    /**
     * Becomes true only in onNext, never in onError. updateQuoteForm reads it to choose between
     * creating and updating the adapter, and onResume restarts polling only once it is true.
     */
    private var isAlreadyLoad = false

    /**
     * True when the sheet's peek height is nonzero. It is set at once, before the posted peek
     * change, so the scroll listener does not ask for the same height twice.
     */
    var isShown = true
    var topLayoutFragment: StockDetailKLineTopLayout? = null
    /**
     * Collapsed peek height of the bottom sheet in pixels, 60dp. It is also how far the sheet
     * starts below its place in the entrance animation.
     */
    var height = DisplayUtils.floatDpToPx(60F)
    var titles: MutableList<String> = ArrayList()
    var type: String? = null

    lateinit var binding: FragmentStockDetailBinding

    /**
     * Posted so it runs after layout, when heights are real. The compact price line gets the
     * market row's height and is shifted down by that height, so it starts one row below its final
     * place.
     */
    private fun measureTitleLayouts() {
        binding.root.post {
            titlePriceHeight = binding.titlebar.topMarketLayout.height
            binding.titlebar.topPriceInfo.layoutParams =
                binding.titlebar.topPriceInfo.layoutParams.apply {
                    height = titlePriceHeight
                }
            binding.titlebar.topPriceInfo.translationY = titlePriceHeight.toFloat()
            topPriceHeight = binding.detailTop.priceInfoLayout.height
        }
    }

    /**
     * Does nothing when stockcode is null, so no reload is queued and polling never starts. Each
     * call sends one getStockInfo request.
     */
    private fun loadStockInfo() {
        stockcode?.let {
            StockApi.create(StockService::class.java)
                .getStockInfo(it)
                .subscribe(object : StockSubscriber<StockResult<StockInfo>>() {
                    override fun onNext(t: StockResult<StockInfo>?) {
                        super.onNext(t)
                        // detail may be null. Both update methods accept null, and the form then
                        // shows the text "null", because toString is called on a null receiver.
                        val stock = t?.resultData?.detail
                        updateQuoteForm(stock)
                        updateTitleBar(stock)

                        // Work done on the first response only. The holder is set before the
                        // "stockname" event is posted, so code receiving the event already sees
                        // the stock.
                        if (!isAlreadyLoad) {
                            updateBoardList(t)
                            FinanceDataHolder.stock = stock
                            EventBus.getDefault().post(NamedText("stockname"))
                        }
                        // Set only after updateQuoteForm has run. The first call must still see
                        // false, so it creates the FormAdapter instead of casting an adapter that
                        // does not exist yet.
                        isAlreadyLoad = true
                        // A successful response while shown queues the next load 5 s later, so
                        // while visible the quote is polled every 5 s. onResume and being shown
                        // again restart it.
                        if (isResumed && !isHidden) handler.sendEmptyMessageDelayed(0, 5000)
                        // Stops the pull-to-refresh spinner, since a refresh ends when its
                        // response arrives.
                        if (binding.swipeRefresh.isRefreshing)
                            binding.swipeRefresh.isRefreshing = false
                    }

                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable)
                        // A failed load queues the next one as a response does, and ends the
                        // pull-to-refresh spinner.
                        if (isResumed && !isHidden) handler.sendEmptyMessageDelayed(0, 5000)
                        binding.swipeRefresh.isRefreshing = false
                    }
                })
        }
    }

    /**
     * The sheet is held 60dp below its place for one second (the timer's interval equals its
     * duration, so onTick has nothing to do). A spring then carries translationY from 60dp to 0.
     * SpringConfig takes tension and friction.
     */
    private fun animateBottomLayoutIn() {
        behaviorPeekHeight(height)
        binding.bottomLayout.translationY = height.toFloat()
        object : CountDownTimer(1000, 1000) {
            override fun onFinish() {
                // Each call creates its own SpringSystem. Every spring update is copied straight
                // into translationY.
                SpringSystem.create().createSpring().apply {
                    setCurrentValue(DisplayUtils.floatDpToPx(60F).toDouble())
                    setSpringConfig(SpringConfig(381.47, 20.17))
                    addListener(object : SimpleSpringListener() {
                        override fun onSpringUpdate(spring: Spring) {
                            super.onSpringUpdate(spring)
                            val value = spring.currentValue
                            binding.bottomLayout.translationY = value.toFloat()
                        }
                    })
                    setEndValue(0.0)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    /**
     * Both lists are cleared first, so a second call does not add duplicate tabs. Titles and pages
     * must keep the same order, because the indicator and the pager are matched by index.
     */
    private fun setupTabs() {
        titles.clear()
        fragments.clear()
        titles.run {
            add("新闻")
            add("公告")
            add("简况")
            add("财务数据")
        }
        stockcode?.let { stockcode ->
            fragments.run {
                add(StockNewsFragment.create(stockcode))
                add(StockAnnouncementFragment.create(stockcode))
                add(CompanyFragment.newInstance(stockcode))
                add(FinanceFragment.newInstance(stockcode))
            }
        }
        val mContext = context
        if (mContext != null) {
            val magicIndicator = binding.magicIndicator2
            val viewPager = binding.viewpager
            IndicatorGenerator.bindBasic(mContext, titles, magicIndicator, viewPager)
        }
    }

    /**
     * Every call replaces the sheet callback. slideOffset runs from 0 when collapsed to 1 when
     * expanded. The title swap follows the sheet only when the content is scrolled to the top. For
     * example, with offset 0.5 and titlePriceHeight 40, the price line sits at 20, the market row
     * at -20, and the row's alpha is 0.5.
     */
    fun behaviorPeekHeight(peekHeight: Int) {
        isShown = peekHeight != 0
        binding.root.post {
            val cardLayoutParams = binding.bottomLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = cardLayoutParams.behavior
            if (behavior is ViewPagerBottomSheetBehavior<*>) {
                behavior.setPeekHeight(peekHeight)
                behavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        binding.arrow.rotation = 180 * slideOffset
                        if (binding.scrollview.scrollY == 0) {
                            binding.titlebar.topPriceInfo
                                .translationY = titlePriceHeight - titlePriceHeight * slideOffset
                            binding.titlebar.topMarketLayout
                                .translationY = -titlePriceHeight * slideOffset
                            binding.titlebar.topMarketLayout
                                .alpha = 1 - slideOffset
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // An expanded sheet (state 3) turns off pull-to-refresh. Any other state
                        // turns it back on only when the content is at the top.
                        if (newState == 3) binding.swipeRefresh.isEnabled = false
                        else binding.swipeRefresh.isEnabled = binding.scrollview.scrollY == 0
                    }
                })
            }
        }
    }

    /**
     * Read from the arguments in onCreate. It is the key for every request and for the follow
     * JSON.
     */
    var stockcode: String? = null

    /**
     * Builds six cells in a 3-column grid, which makes two rows. Later polls replace the list and
     * notify with the "updateData" payload, so the rows are rebound in place. All three price
     * texts take their color from the change-rate string.
     */
    private fun updateQuoteForm(stock: Stock?) {
        val items = ArrayList<KeyValueItem>()
        items.add(KeyValueItem("今开", stock?.topenprice.toString()))
        items.add(KeyValueItem("昨收", stock?.pprice.toString()))
        items.add(KeyValueItem("市盈率", stock?.fvaluep.toString()))
        items.add(KeyValueItem("成交量", stock?.tamount.toString()))
        items.add(KeyValueItem("成交额", stock?.tamounttotal.toString()))
        items.add(KeyValueItem("市值", stock?.tvalue.toString()))
        if (!isAlreadyLoad) {
            binding.detailTop.recyclerview.run {
                adapter = FormAdapter(this@StockDetailFragment.context).apply {
                    mList = items
                }
                layoutManager = GridLayoutManager(this@StockDetailFragment.context, 3)
            }
        } else {
            (binding.detailTop.recyclerview.adapter as FormAdapter).run {
                mList = items
                notifyItemRangeChanged(0, items.size, "updateData")
            }
        }

        binding.detailTop.hexmCurprice.text = stock?.hexmCurprice
        binding.detailTop.changePercent.text = formatPercent(stock?.hexmFloatRate)
        binding.detailTop.changeNumber.text = formatSignedNumber(stock?.hexmFloatPrice)

        binding.detailTop.hexmCurprice.setChangeTextColorFromString(stock?.hexmFloatRate)
        binding.detailTop.changePercent.setChangeTextColorFromString(stock?.hexmFloatRate)
        binding.detailTop.changeNumber.setChangeTextColorFromString(stock?.hexmFloatRate)
    }

    /**
     * Hands the board list from the response to the board grid. It runs only on the first
     * response.
     */
    private fun updateBoardList(t: StockResult<StockInfo>?) {
        t?.resultData?.plate.let {
            binding.detailTop.gridBoard.setList(it)
        }
    }

    /**
     * Runs on every poll. Each call sends a new follow-status request and replaces the follow and
     * share listeners, so they act on the Stock object from the latest response. The compact line
     * joins price, signed change and percent with spaces.
     */
    private fun updateTitleBar(stock: Stock?) {
        binding.titlebar.title.text = stock?.stockname
        binding.titlebar.stockCode.text = stock?.number
        StockViewHelper.setMarketIcon(stock?.code, binding.titlebar.badge)
        binding.titlebar.topPriceInfo.text = "${stock?.hexmCurprice} ${formatSignedNumber(stock?.hexmFloatPrice)} ${formatPercent(stock?.hexmFloatRate)}"
        binding.titlebar.topPriceInfo.setChangeTextColorFromString(stock?.hexmFloatRate)


        Api.createRX(StockService::class.java)
            .getStockCompanySubscribeStatus(stockcode.toString())
            .subscribe(object : BaseSubscriber<Result<Map<String, Boolean>>>() {
                override fun onNext(t: Result<Map<String, Boolean>>) {
                    super.onNext(t)
                    // The status map is keyed by stock code. The value for this code sets both the
                    // icon and the stock's follow flag that toggleFollow reads.
                    val resultData = t.resultData as Map<String?, Any>
                    val isFavor = resultData[stockcode]!! as Boolean
                    binding.titlebar.follow.setImageResource(
                        if (isFavor)
                            R.drawable.icon_title_stock_up_selected
                        else R.drawable.icon_title_stock_up_normal
                    )
                    stock?.isCurrentUserFollowing = resultData[stockcode]!! as Boolean
                }
            })

        // Without a login token, a LoginFragment is opened, and the toggle runs only after a
        // successful login.
        binding.titlebar.follow.setOnClickListener {
            if (stock != null) {
                if (AppUtils.hasLoginToken())
                    toggleFollow(stock)
                else
                    with(LoginFragment()) {
                        setOnLoginFragmentDismissListener(object : LoginDismissAdapter() {
                            override fun onLoginSuccess() {
                                toggleFollow(stock)
                            }
                        })
                        (this@StockDetailFragment.context as BaseActivity).startFragment(this, LoginFragment::class.java.name)
                    }
            }
        }

        binding.titlebar.share.setOnClickListener {
            if (stock != null) {
                // Uses the full height of the scroll content, not just the visible part, so the
                // shared image covers the whole page at screen width.
                val height = binding.scrollview.getChildAt(0).height
                BtNewShareLinkImagePopWindow(stock,
                        BitmapUtils.captureViewBitmap(binding.scrollview, DisplayUtils.getScreenWidth(), height),
                        binding.root.context).showAtBottom(binding.root)
            }
        }
    }

    /**
     * 切换自选
     * @param stock
     */
    internal fun toggleFollow(stock: Stock) {
        // Sends a JSON object of the form {stockcode: new state}, where the new state is the
        // opposite of the stock's current follow flag.
        val json = JSONObject()
        if (stock.isCurrentUserFollowing) {
            json.put(stockcode, false)
        } else {
            json.put(stockcode, true)
        }
        val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull())
        val api = Api.createRX(StockService::class.java)
        api.postStockInterest(body)
                .subscribe(object : BaseSubscriber<Result<Any>>() {
                    // The local flag, icon and toast change only after the server answers. The
                    // sticky event is kept by EventBus, so subscribers that register later still
                    // receive "stockOptionalChange".
                    override fun onNext(t: Result<Any>?) {
                        super.onNext(t)
                        if (stock.isCurrentUserFollowing) {
                            stock.isCurrentUserFollowing = false
                            ToastHelper.showLongToast("取消自选成功")
                            binding.titlebar.follow.setImageResource(R.drawable.icon_title_stock_up_normal)
                        } else {
                            stock.isCurrentUserFollowing = true
                            ToastHelper.showLongToast("添加自选成功")
                            binding.titlebar.follow.setImageResource(R.drawable.icon_title_stock_up_selected)
                        }
                        EventBus.getDefault().postSticky(NamedText("stockOptionalChange"))
                    }
                })
    }

    /**
     * setupTabs must run first, so the adapter gets the filled fragment list. setupViewPager lets
     * the sheet track the scrolling child of the current page. A limit of 4 keeps all four pages
     * alive.
     */
    private fun initIndicator() {
        setupTabs()
        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager).apply {
            addItems(fragments)
        }
        BottomSheetUtils.setupViewPager(binding.viewpager)
        binding.viewpager.setAdapter(viewpagerAdapter)
        binding.viewpager.setOffscreenPageLimit(4)
        IndicatorGenerator.bindBasic(context!!, titles, binding.magicIndicator2, binding.viewpager)
    }

    /**
     * Shared by the first load and pull-to-refresh. A refresh that comes in while a reload is
     * queued adds a request of its own.
     */
    fun getData() {
        loadStockInfo()
    }

    /**
     * newInstance puts only "stockcode" into the arguments, so type stays null for fragments made
     * that way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stockcode = arguments?.getString("stockcode")
        type = arguments?.getString("type")

    }

    /**
     * When shown, the fragment loads at once, and that response restarts the 5 s loop. When
     * hidden, any queued reload is dropped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) handler.sendEmptyMessage(0)
        else handler.removeCallbacksAndMessages(null)
    }

    /**
     * The binding is inflated without a parent.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockDetailBinding.inflate(LayoutInflater.from(context))

        // The top layout is looked up in the FragmentManager holding this fragment, where the
        // layout's <fragment> tag adds it, and removed from it in onDestroyView.
        topLayoutFragment = fragmentManager!!.findFragmentById(R.id.topLayout) as StockDetailKLineTopLayout?
        stockcode?.let {
            topLayoutFragment?.setStockCode("stock", it)
        }
        // The grid layout manager is set before any data comes in. The first response sets it
        // again along with the adapter.
        binding.detailTop.recyclerview.run {
            layoutManager = GridLayoutManager(this@StockDetailFragment.context, 3)
        }
        initIndicator()
        animateBottomLayoutIn()
        measureTitleLayouts()

        binding.titlebar.back.setOnClickListener {
            dismiss()
        }

        binding.arrow.setOnClickListener {
            val cardLayoutParams = binding.bottomLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = cardLayoutParams.behavior
            if (behavior is ViewPagerBottomSheetBehavior<*>) {
                // 4: collapsed, 3: expanded
                when (behavior.getState()) {
                    4 -> behavior.setState(3)
                    3 -> behavior.setState(4)
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener { getData() }
        // Scrolling up brings the sheet back. Scrolling down hides it by setting the peek height
        // to 0 and restores it 500 ms later. Each downward event made while it is shown posts one
        // restore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollview.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val offset = (-scrollY.toFloat()) / topPriceHeight
                if (scrollY - oldScrollY < 0) {
                    if (!isShown) behaviorPeekHeight(height)
                } else {
                    if (isShown) {
                        behaviorPeekHeight(0)
                        binding.scrollview.postDelayed({ behaviorPeekHeight(height) }, 500)
                    }
                }

                // Maps the scroll position to a fraction from 0 to -1: 0 at the top, -1 when the
                // bottom is reached, otherwise -scrollY/topPriceHeight clamped. For example, with
                // topPriceHeight 200 and scrollY 50, transY is -0.25. With titlePriceHeight 40,
                // the price line then sits at 30, the market row at -10, and the row's alpha is
                // 0.75. Pull-to-refresh is on only at the top.
                val transY = when {
                    scrollY == 0 -> {
                        binding.swipeRefresh.isEnabled = true
                        0f
                    }
                    binding.scrollview.height + scrollY == binding.scrollview.getChildAt(0).measuredHeight -> {
                        binding.swipeRefresh.isEnabled = false
                        -1f
                    }
                    else -> {
                        binding.swipeRefresh.isEnabled = false
                        val transYReal = offset.coerceAtLeast(-1f).coerceAtMost(0f)
                        transYReal
                    }
                }
                binding.titlebar.topPriceInfo.translationY = titlePriceHeight + titlePriceHeight * transY
                binding.titlebar.topMarketLayout.translationY = titlePriceHeight * transY
                binding.titlebar.topMarketLayout.alpha = 1 + transY
            }
        }

                // The first load starts here. A new view has no FormAdapter yet, so the flag is
                // cleared first. Its response sets isAlreadyLoad and starts polling.
                isAlreadyLoad = false
                getData()
                return binding.root
            }

            override fun onPause() {
                super.onPause()
            }

            override fun onResume() {
                super.onResume()
                // The loop restarts only after a successful first load, and only when nothing is
                // queued yet, so two loops never run side by side.
                if (isAlreadyLoad && !handler.hasMessages(0)) handler.sendEmptyMessage(0)
            }

            override fun onStop() {
                super.onStop()
                // Drops any queued reload. A response that arrives later queues nothing, because
                // isResumed is false by then.
                handler.removeCallbacksAndMessages(null)
            }

            override fun onDestroyView() {
                super.onDestroyView()
                // Removed with the view, so the next view's <fragment> tag adds a new one under the
                // same id. State loss is allowed: the view also goes after the activity has stopped.
                if (topLayoutFragment != null) {
                    fragmentManager!!.beginTransaction()
                            .remove(topLayoutFragment!!)
                            .commitAllowingStateLoss()
                }
            }

            companion object {
                /**
                 * Fragment 实例化
                 * @param stockcode
                 * @return
                 */
                fun newInstance(stockcode: String): StockDetailFragment {
                    // Only the stock code goes into the arguments, and onCreate reads it back
                    // under the same key.
                    val args = Bundle()
                    args.putString("stockcode", stockcode)
                    val fragment = StockDetailFragment()
                    fragment.arguments = args
                    return fragment
                }

                /**
                 * 跳转用
                 * @param context
                 * @param stockcode
                 */
                fun start4(context: Context, stockcode: String) {
                    (context as BaseActivity).startFragment(newInstance(stockcode), "")
                }
            }
        }
