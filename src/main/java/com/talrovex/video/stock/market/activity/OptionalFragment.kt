/*
 * Shows the signed-in user's followed stock companies with a pull-up news sheet. If no user key is
 * stored, or the followed list comes back empty, it shows recommended companies instead, five per
 * screen, which the user can tick and then follow. onChildCreateView builds the views first and
 * then calls initData, which picks one of these two paths. Each page of followed companies
 * restarts the news at page 1 and fetches quotes into stockMap, which the news, followed and mini
 * adapters all share. When the sheet is fully expanded, it copies the followed list into a
 * horizontal strip, loads a minute chart for each entry and starts an auto-scroll loop driven by
 * miniHandler.
 */
package com.talrovex.video.stock.market.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.talrovex.video.R
import com.talrovex.video.account.fragment.LoginFragment
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentOptionalBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.listener.base.LoginDismissAdapter
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.identityandinterest.IdentityAndInterest
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.OptionalNews
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.adapter.OptionalAdapter
import com.talrovex.video.stock.market.adapter.OptionalHotStockAdapter
import com.talrovex.video.stock.market.adapter.OptionalMiniAdapter
import com.talrovex.video.stock.market.adapter.OptionalStockNewsAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockOffsetResultList
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

class OptionalFragment : BaseNoStatusBarFragment() {

    /**
     * Pager for the followed-company list, created in initOptionalStockList. It is reset when a
     * first page replaces the list, told when each page finishes, and told when no more data
     * exists.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Pager for the news list inside the bottom sheet. It is built without a swipe layout.
     */
    private var newsRecyclerViewUtil: RecyclerViewUtil? = null
    private lateinit var binding: FragmentOptionalBinding
    /**
     * Loading dialog opened by postFollowStatus. It is dismissed by the loadOptionalStocks
     * callbacks or when the follow post fails.
     */
    private var dialog: Dialog? = null

    private val optionalHotStockAdapter = OptionalHotStockAdapter()
    /**
     * Every recommended company fetched so far, in server order. Once isLoadAllHotStock is true,
     * screens are cut from this cache by index instead of being requested.
     */
    private val totalHotStockList = arrayListOf<Company>()
    /**
     * The screen of recommended companies now shown. Its following flags are exactly what
     * postFollowStatus sends. A full network page replaces this list object; the other cases
     * refill it in place.
     */
    private var currentHotStockList = arrayListOf<Company>()
    /**
     * False while the server still has recommended companies; true switches loadHotStocks to
     * cycling through the cache.
     */
    private var isLoadAllHotStock = false
    /**
     * Number of title taps. It serves as the screen number in the cycling index formula.
     */
    private var clickChangeCount = 0
    private val pageShowSize = 5
    /**
     * Offset of the next recommended-company request. It grows only when a full page arrives.
     */
    private var hotStockOffset = 0
    /**
     * Page size for followed-company requests.
     */
    private val limit = 30

    private val optionalList = arrayListOf<Company>()
    private val optionalNewsList = arrayListOf<OptionalNews>()
    /**
     * Next news page to request, counted from 1. loadNewsWithStocks always resets it to 1.
     */
    private var page = 1
    /**
     * Latest quote per stock code, overwritten by each quote reply. Codes that are no longer
     * followed stay in the map.
     */
    private val stockMap = HashMap<String, Stock>()
    /**
     * Offset of the next followed-company request. A value of 0 means the next reply replaces the
     * list instead of appending.
     */
    private var offset = 0
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Height given to the news sheet once the followed layout has been measured.
     */
    private var maxHeight = 0
    /**
     * Height of the mini strip in pixels. The strip is shifted up by exactly this amount while the
     * sheet is collapsed.
     */
    private val miniHeight = DisplayUtils.floatDpToPx(70f).toFloat()
    /**
     * Snapshot of optionalList taken each time the sheet fully expands. The mini adapter and
     * getMiniKline index into this list.
     */
    private val optionalMiniList = arrayListOf<Company>()
    /**
     * Set true after the first followed-company page arrives; this file only ever writes it.
     */
    var isAlreadyLoad = false

    /**
     * 发送自选股的关注状态给服务器。
     */
    private fun postFollowStatus() {
        dialog = LoadingDialogUtil.show(context)
        val asJsonObject = JSONObject()
        // Maps each shown company's guid to its flag, so companies the user unticked are sent as
        // false.
        currentHotStockList.forEach {
            asJsonObject.put(it.guid, it.is_current_user_following)
        }
        val body = asJsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Api.createRX(IdentityAndInterest::class.java)
                .postInterestFollow(body)
                .subscribe(object : BaseSubscriber<Result<Any>>() {
                    override fun onNext(t: Result<Any>) {
                        super.onNext(t)
                        // Reloads the screen. When a user key is stored, this goes through
                        // loadOptionalStocks, whose callbacks dismiss the dialog opened above.
                        initData()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dialog?.dismiss()
                    }
                })
    }

    /**
     * 获取热门股票列表
     */
    private fun loadHotStocks() {
        // Uses network paging until the server runs out, then cycles through the cache. Either way
        // one screen of pageShowSize companies is produced.
        if (!isLoadAllHotStock) {
            val map = hashMapOf<String, String>()
            map["is_recommend"] = 1.toString()
            map["fields"] = "is_current_user_following;stock_data"
            map["offset"] = hotStockOffset.toString()
            // The limit equals pageShowSize, so each request fetches exactly one screen.
            map["limit"] = pageShowSize.toString()
            Api.createRX(StockService::class.java)
                    .getOptionalCompanyList(map)
                    .subscribe(object : BaseSubscriber<ResultList<Company>>() {
                        override fun onNext(t: ResultList<Company>) {
                            super.onNext(t)
                            val data = t.resultData
                            totalHotStockList.addAll(data)
                            // A short page means the server is exhausted, so the gap is filled
                            // from the cache with wraparound. Example with 12 companies: after two
                            // full pages, clickChangeCount is 2 and the offset is 10. The reply
                            // has 2 items, and i = 2..4 picks indices (2+10)%12=0, then 1, then 2.
                            if (data.size < pageShowSize) {
                                isLoadAllHotStock = true
                                currentHotStockList.clear()
                                currentHotStockList.addAll(data)
                                for (i in data.size until pageShowSize) {
                                    // Guards the modulo below against a zero-sized cache.
                                    if (totalHotStockList.isEmpty()) break
                                    val stock = totalHotStockList[(i + (pageShowSize * clickChangeCount)) % totalHotStockList.size]
                                    currentHotStockList.add(stock)
                                }
                            } else {
                                // The list reference is swapped here. setList below hands the new
                                // object to the adapter.
                                currentHotStockList = data as ArrayList<Company>
                                hotStockOffset += data.size
                                // Reaching the total also switches to cycling. For example, with
                                // total 10, two full pages leave the offset at 10. The next tap
                                // (count 2) then shows cache indices 10..14 % 10 = 0..4.
                                if (hotStockOffset >= t.total) {
                                    isLoadAllHotStock = true
                                }
                            }
                            // Every shown company starts as selected. The hint button therefore
                            // follows the whole screen unless the user unticks some.
                            currentHotStockList.forEach {
                                it.is_current_user_following = true
                            }
                            optionalHotStockAdapter.setList(currentHotStockList)
                            optionalHotStockAdapter.notifyDataSetChanged()
                        }
                    })


        } else {
            // Cycling branch using the same formula. With 12 cached and count 3, indices 15..19 %
            // 12 give 3..7.
            currentHotStockList.clear()
            for (i in 0 until pageShowSize) {
                if (totalHotStockList.isEmpty()) break
                val stock = totalHotStockList[(i + (pageShowSize * clickChangeCount)) % totalHotStockList.size]
                stock.is_current_user_following = true
                currentHotStockList.add(stock)
            }
            optionalHotStockAdapter.setList(currentHotStockList)
            optionalHotStockAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Load-more for news. Page 1 replaces the list and later pages append. The page counter
     * advances only while the reply says more remain.
     */
    private fun loadNews() {
        getOptionalNewsObservable(page)
                .subscribe(object : StockSubscriber<StockOffsetResultList<OptionalNews>>() {
                    override fun onNext(t: StockOffsetResultList<OptionalNews>) {
                        super.onNext(t)
                        val data = t.data.resultData
                        if (data.isNotEmpty()) {
                            if (page == 1) optionalNewsList.clear()
                            optionalNewsList.addAll(data)
                            newsRecyclerViewUtil?.onLoadFinished()
                            if (t.isLoadAll) {
                                newsRecyclerViewUtil?.setNoMoreData()
                            } else {
                                page++
                            }
                            binding.optionalStockNews.adapter?.notifyDataSetChanged()
                        }
                    }
                })
    }

    private fun loadNewsWithStocks() {
        if (page != 1) {
            // News always restarts from the first page here, whatever the pager had reached.
            page = 1
        }
        val newsObservable = getOptionalNewsObservable(page)
        // Both request bodies are built from optionalList as it is at this moment. The quote
        // request is chained after the news reply.
        val realStockObservable = getRealStockObservable()
        newsObservable
                .flatMap {
                    val data = it.data.resultData
                    if (data.isNotEmpty()) {
                        optionalNewsList.clear()
                        // The pager is reset before refilling so its state matches a fresh first
                        // page.
                        newsRecyclerViewUtil?.reset()
                        optionalNewsList.addAll(data)
                        newsRecyclerViewUtil?.onLoadFinished()
                        if (it.isLoadAll) {
                            newsRecyclerViewUtil?.setNoMoreData()
                        } else {
                            page++
                        }
                    }
                    realStockObservable

                }
                .subscribe(object : BaseSubscriber<ResultList<Stock>>() {
                    override fun onNext(t: ResultList<Stock>) {
                        super.onNext(t)
                        val data = t.resultData
                        if (data.isNotEmpty()) {
                            data.forEach {
                                // Quotes without a stock code are skipped. Codes already in the
                                // map are overwritten.
                                it.stockcode?.let { stockCodeKey ->
                                    stockMap[stockCodeKey] = it
                                }
                            }
                            val adapter = binding.optionalStockNews.adapter
                            // This cast relies on initNewsList having installed an
                            // OptionalStockNewsAdapter.
                            val newsAdapter = adapter as OptionalStockNewsAdapter
                            newsAdapter.setStockMap(stockMap)
                        }
                        binding.optionalStockNews.adapter?.notifyDataSetChanged()
                    }
                })

    }

    /**
     * 获取自选股新闻信息。
     */
    private fun getOptionalNewsObservable(page: Int): Observable<StockOffsetResultList<OptionalNews>> {
        // The body is {"codes":[each followed stock code],"page":page,"size":20}. The parameter,
        // not the page field, sets the page.
        val asJsonObject = JSONObject()
        val jsonArray = JSONArray()
        optionalList.forEach {
            jsonArray.put(it.stockcode)
        }
        asJsonObject.put("codes", jsonArray)
        asJsonObject.put("page", page)
        asJsonObject.put("size", 20)
        val body = asJsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return StockApi.create(StockService::class.java)
                .getOptionalNews(body)
    }

    /**
     * 获取实时股票信息
     */
    private fun getRealStockObservable(): Observable<ResultList<Stock>> {
        // Same codes array as the news request but without paging fields. An empty followed list
        // sends an empty array.
        val asJsonObject = JSONObject()
        val jsonArray = JSONArray()
        optionalList.forEach {
            jsonArray.put(it.stockcode)
        }
        asJsonObject.put("codes", jsonArray)
        val body = asJsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return StockApi.create(StockService::class.java)
                .getRealStock(body)
    }

    /**
     * 获取自选股信息
     * 请求回来的是自选股公司，并不是股票信息
     */
    private fun loadOptionalStocks() {
        // Pages followed companies from offset in steps of limit. For example, replies of 30 and
        // then 12 move the offset 0 → 30 → 42.
        val map = HashMap<String, String>(3)
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["fields"] = "stock_data"
        Api.createRX(StockService::class.java)
                .getOptionalStock(map)
                .subscribe(object : BaseSubscriber<ResultList<Company>>() {
                    override fun onNext(t: ResultList<Company>) {
                        val data = t.resultData
                        // An offset of 0 means a first load or a refresh, so the list and its
                        // pager are cleared before the new data is added.
                        if (offset == 0) {
                            val startIndex = optionalList.size
                            optionalList.clear()
                            recyclerViewUtil?.reset()
                        }
                        optionalList.addAll(data)
                        offset += data.size
                        binding.optionalStock.adapter?.notifyDataSetChanged()
                        recyclerViewUtil?.onLoadFinished()
                        if (binding.optionalSwipe.isRefreshing) {
                            binding.optionalSwipe.isRefreshing = false
                        }
                        dialog?.dismiss()
                        super.onNext(t)
                        // Any loaded company switches to the followed view and re-measures the
                        // sheet height.
                        if (optionalList.isNullOrEmpty().not()) {
                            binding.optionalStockLayout.visibility = View.VISIBLE
                            binding.noInterestedAndAdd.visibility = View.GONE
                            binding.hotStockLayout.visibility = View.GONE
                            setupBottomSheet()
                        }
                        // Each page refreshes news from page 1 and quotes for every company loaded
                        // so far.
                        loadNewsWithStocks()
                        isAlreadyLoad = true
                    }

                    // Runs when the subscriber reports no further data. An empty followed list
                    // falls back to the recommended view and loads it; otherwise the pager stops
                    // asking for more.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        if (optionalList.isNullOrEmpty()) {
                            loadHotStocks()
                            if (binding.optionalSwipe.isRefreshing) {
                                binding.optionalSwipe.isRefreshing = false
                            }
                            binding.noInterestedAndAdd.visibility = View.VISIBLE
                            binding.hotStockLayout.visibility = View.VISIBLE
                            binding.optionalStockLayout.visibility = View.GONE
                        } else {
                            recyclerViewUtil?.setNoMoreData()
                        }
                        dialog?.dismiss()
                    }
                })
    }

    private fun setupBottomSheet() {
        // Posting delays the measurement until after layout, so the heights read here are real.
        // This runs from initNewsList and again after each followed page.
        binding.optionalStock.post(object : Runnable {
            override fun run() {
                // The sheet fills the followed layout minus the mini strip, plus the news layout's
                // shadowDy and effect values.
                maxHeight = binding.optionalStockLayout.height - miniHeight.toInt() + binding.optionalStockNewsLayout.shadowDy + binding.optionalStockNewsLayout.effect
                val layoutParams = binding.optionalStockNewsLayout.layoutParams
                layoutParams.height = maxHeight
                binding.optionalStockNewsLayout.layoutParams = layoutParams
                // A collapsed sheet shows 50 dp.
                bottomSheetBehavior?.peekHeight = DisplayUtils.floatDpToPx(50f).toInt()
            }
        })
        // The behavior is assigned right away, before the posted runnable runs, so the peek height
        // lands on it. Each call replaces the previous callback.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.optionalStockNewsLayout)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.optionalStockNewsTriangle.rotation = 0f
                    // Hides the strip above its own slot and rewinds it to the first item.
                    binding.optionalStockMini.translationY = -miniHeight
                    binding.optionalStockMini.scrollToPosition(0)
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.optionalStockNewsTriangle.rotation = 180f
                    binding.optionalStockMini.translationY = 0f
                    // Auto-scroll starts only when there are more than four companies, after a 100
                    // ms delay.
                    if (optionalList.size > 4) {
                        miniHandler.sendEmptyMessageDelayed(0, 100)
                    }
                    optionalMiniList.clear()
                    optionalMiniList.addAll(optionalList)
                    binding.optionalStockMini.adapter?.notifyDataSetChanged()
                    // Requests a minute chart for every position of the new snapshot. An empty
                    // list gives the empty range 0..-1, so nothing is requested.
                    getMiniKline(0, optionalList.size - 1)
                    loadNewsWithStocks()

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Rotation and strip offset follow the drag linearly. At slideOffset 0.5 the
                // triangle sits at 90° and the strip at -miniHeight/2; at 1 they reach 180° and 0.
                binding.optionalStockNewsTriangle.rotation = 180 * slideOffset
                binding.optionalStockMini.translationY = -miniHeight + miniHeight * slideOffset
                // Any movement away from full expansion stops the auto-scroll loop.
                if (slideOffset < 1 && miniHandler.hasMessages(0)) {
                    miniHandler.removeCallbacksAndMessages(null)
                }
            }

        })
    }

    private fun initOptionalStockList() {
        binding.optionalStock.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerViewUtil = RecyclerViewUtil(binding.optionalSwipe, binding.optionalStock, object : LoadFunction {
            override fun loadMore() {
                loadOptionalStocks()
            }
        })
        val adapter = OptionalAdapter(optionalList, this.recyclerViewUtil!!)
        adapter.setOnRefreshViewListener(object : OptionalAdapter.OnRefreshViewListener {
            override fun refreshView() {
                initData()
            }

            override fun removeSingleCompany() {

            }
        })
        binding.optionalStock.adapter = adapter
        binding.optionalStock.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both scrolling and touching give the pager a chance to request the next page.
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.optionalStock.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false
            }
        })
        binding.optionalSwipe.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting the offset makes the next reply replace the list.
                offset = 0
                loadOptionalStocks()
                // Both subscribers in this fragment ignore "refresh_optional", so this post does
                // not trigger another reload here.
                EventBus.getDefault().post(NamedText("refresh_optional"))
            }
        })

    }

    private fun initData() {
        with(AppPreferences.getInstance()) {
            // The presence of a stored user key decides the view. With a key, followed companies
            // reload from offset 0; without one, the recommended companies are shown.
            if (TextUtils.isEmpty(getUserUniqueKey()).not()) {
                offset = 0
                loadOptionalStocks()
            } else {
                binding.noInterestedAndAdd.visibility = View.VISIBLE
                binding.hotStockLayout.visibility = View.VISIBLE
                binding.optionalStockLayout.visibility = View.GONE
                loadHotStocks()
            }
        }
    }

    private fun initListeners() {
        binding.title.setOnClickListener {
            // Each title tap advances to the next screen of recommended companies.
            clickChangeCount++
            loadHotStocks()
        }
        binding.hint.setOnClickListener {
            val hasFollow = currentHotStockList.any { element ->
                element.is_current_user_following
            }
            // The hint acts only when at least one shown company is selected. Without a user key
            // it opens login first and posts the follow flags after a successful login.
            if (hasFollow) {
                with(AppPreferences.getInstance()) {
                    if (TextUtils.isEmpty(getUserUniqueKey())) {
                        val loginFragment = LoginFragment()
                        loginFragment.setOnLoginFragmentDismissListener(object : LoginDismissAdapter() {
                            override fun onLoginSuccess() {
                                postFollowStatus()
                            }
                        })
                        (activity as BaseActivity).startFragment(loginFragment, LoginFragment::class.java.name)
                    } else {
                        postFollowStatus()
                    }
                }
            }
        }
        binding.noInterestedAndAdd.setOnClickListener {
            StockSearchFragment.show(activity as BaseActivity)
        }

    }

    private fun initView() {


        binding.hotStockRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        with(optionalHotStockAdapter) {
            this.setClickListener(object : OptionalHotStockAdapter.SelectedStatusClickListener {
                override fun onClickSelectedStatus() {
                    val hasFollow = currentHotStockList.any { element ->
                        element.is_current_user_following
                    }
                    context?.let {
                        // Tints the hint with the theme color when any shown company is selected,
                        // and gray otherwise. This matches the check the hint click makes.
                        binding.hint.setBackgroundColor(ContextCompat.getColor(it, if (hasFollow) R.color.theme_color else R.color.gray_d8))
                    }
                }
            })
        }
        binding.hotStockRecycler.adapter = optionalHotStockAdapter

        initOptionalStockList()

        // The strip is fixed to miniHeight and shifted up by that amount. refreshMiniKline reads a
        // translationY of 0 as meaning the sheet is fully expanded.
        binding.optionalStockMini.layoutParams = binding.optionalStockMini.layoutParams.apply {
            height = miniHeight.toInt()
        }
        binding.optionalStockMini.translationY = -miniHeight

        binding.optionalStockMini.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        binding.optionalStockMini.adapter = OptionalMiniAdapter(optionalMiniList)
        binding.optionalStockMini.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging stops auto-scroll. When scrolling settles, auto-scroll restarts
                // immediately if there are more than four companies.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (miniHandler.hasMessages(0)) {
                        miniHandler.removeCallbacksAndMessages(null)
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (miniHandler.hasMessages(0)) {
                        miniHandler.removeCallbacksAndMessages(null)
                    }
                    if (optionalList.size > 4 && miniHandler.hasMessages(0).not()) {
                        miniHandler.sendEmptyMessage(0)
                    }
                }

            }
        })
        initNewsList()
    }

    private fun initNewsList() {
        binding.optionalStockNews.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        newsRecyclerViewUtil = RecyclerViewUtil(null, binding.optionalStockNews, object : LoadFunction {
            override fun loadMore() {
                loadNews()
            }
        })
        val optionalStockNewsAdapter = OptionalStockNewsAdapter(optionalNewsList, newsRecyclerViewUtil!!)
        binding.optionalStockNews.adapter = optionalStockNewsAdapter

        binding.optionalStockNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                newsRecyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.optionalStockNews.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                newsRecyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })


        // The bottom sheet is set up before the click listener below reads its state.
        setupBottomSheet()

        binding.optionalStockNewsLayout.setOnClickListener {
            // A tap toggles between collapsed and expanded. Taps during dragging or settling are
            // ignored.
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            } else if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Every NamedText event reaches both subscribers, and this one reacts only to
     * "stockOptionalChange". Because it is sticky, the last such event posted with postSticky is
     * also delivered when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun OptionalChange(namedText: NamedText) {
        if (namedText.url == "stockOptionalChange") {
            offset = 0
            loadOptionalStocks()
            EventBus.getDefault().post(NamedText("refresh_optional"))
        }
    }

    /**
     * Message 0 scrolls the strip 3 px and re-posts itself after 100 ms, about 30 px per second.
     * The loop runs until messages are removed by a drag, a slide or onDestroyView.
     */
    @SuppressLint("HandlerLeak")
    val miniHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                binding.optionalStockMini.scrollBy(3, 0)
                //每 100 毫秒滚动一次
                sendEmptyMessageDelayed(0, 100)
            }
        }
    }

    /**
     * Sends one minute-chart request per position. i % size wraps positions onto the snapshot:
     * with 6 companies, position 8 maps to company 2. Entries without a code are skipped, and the
     * reply refreshes position i itself.
     */
    fun getMiniKline(startPosition: Int, endPosition: Int) {
        for (i in startPosition..endPosition) {
            val stockcode = optionalMiniList[i % optionalMiniList.size].stockcode
            if (stockcode != null) {
                StockApi.create(StockService::class.java).getKLineDetail("min", stockcode)
                        .subscribe(MiniKlineSubscriber(stockcode, this, i))
            }
        }
    }

    /**
     * Refreshes quotes only while the followed layout is visible, then pushes the merged map into
     * all three adapters.
     */
    fun getOptionalInfoRealTime() {
        if (binding.optionalStockLayout.visibility == View.VISIBLE) {
            getRealStockObservable()
                    .subscribe(object : BaseSubscriber<ResultList<Stock>>() {
                        override fun onNext(t: ResultList<Stock>) {
                            super.onNext(t)
                            val data = t.resultData
                            if (data.isNotEmpty()) {
                                data.forEach {
                                    it.stockcode?.let { stockCodeKey ->
                                        stockMap[stockCodeKey] = it
                                    }
                                }

                                (binding.optionalStockNews.adapter as OptionalStockNewsAdapter).updateStockMap(stockMap, true)
                                (binding.optionalStock.adapter as OptionalAdapter).updateStockMap(stockMap)
                                (binding.optionalStockMini.adapter as OptionalMiniAdapter).updateStockMap(stockMap)

                            }
                        }
                    })
        }

    }

    /**
     * Login and logout change the stored user key, so initData is rerun to pick the matching view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(undoText: NamedText) {
        if (undoText.url == "logout_success" || undoText.url == "login_success") {
            initData()
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        context?.let {
            binding.optionalStockNewsLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.white_background))
            binding.hotStockLayout.setShadowColor(ContextCompat.getColor(it, R.color.gray_e9))
        }

    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist first. initView then creates the adapters and pagers that the
        // callbacks started by initData use.
        binding = FragmentOptionalBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        initView()
        initData()
        initListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onChildCreateView.
        EventBus.getDefault().unregister(this)
    }

    fun refreshMiniKline() {
        // Runs only while the strip is fully shown, and reloads charts just for the positions
        // currently visible.
        if (binding.optionalStockMini.translationY != 0f) {
            return
        }
        val layoutManager = binding.optionalStockMini.layoutManager
        val linearlayoutManager = layoutManager as LinearLayoutManager
        val startPosition = linearlayoutManager.findFirstVisibleItemPosition()
        val endPosition = linearlayoutManager.findLastVisibleItemPosition()
        getMiniKline(startPosition, endPosition)
    }

    override fun onDestroyView() {
        // Stops the scroll loop before the view is torn down, so scrollBy is no longer called on
        // it.
        miniHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Converts the result to a Gson JsonObject and stores it under the stock code. Then it rebinds
     * the item with the "updateMiniChart" payload. If the result is not a JSON object,
     * asJsonObject throws; the catch prints the error and leaves the chart unchanged.
     */
    class MiniKlineSubscriber(val stockCode: String, val fragment: OptionalFragment, val index: Int) : StockSubscriber<StockResult<Any>>() {
        override fun onNext(t: StockResult<Any>) {
            super.onNext(t)

            try {
                val asJsonObject = Gson().toJsonTree(t.resultData).asJsonObject
                val adapter = fragment.binding.optionalStockMini.adapter as OptionalMiniAdapter
                adapter.putChartData(stockCode, asJsonObject)
                fragment.binding.optionalStockMini.adapter?.notifyItemChanged(index, "updateMiniChart")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
