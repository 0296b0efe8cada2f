/*
 * Builds a stock market page with three parts: a horizontal strip of stock indices with mini
 * K-line charts, a horizontal list of kegu articles whose related stocks get live quotes, and a
 * ViewPager with three MarketChildFragment tabs. onChildCreateView inflates the binding and calls
 * getData, which starts the network loads and then initView; pull-to-refresh repeats getData.
 * Network callbacks write straight into the binding and adapters, so each follow-up request
 * (K-lines, real-time quotes) is started from inside the response that installed its adapter.
 * stockRelateDataRefresh is the lighter path: it rebinds only the visible rows, using payloads.
 * The listenersAdded flag stops listeners from being added twice while a view lives.
 */
package com.talrovex.video.stock.market.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.FragmentMarketBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.bean.KeguData
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.stock.bean.StockParams
import com.talrovex.video.stock.market.adapter.KeguArticleGroupAdapter
import com.talrovex.video.stock.market.adapter.StockIndexAdapter
import com.talrovex.video.stock.market.fragment.kegu.KeguFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class MarketFragment:BaseFragment() {
    lateinit var binding: FragmentMarketBinding
    /**
     * Replaced by a fresh adapter on each article response and read by getKeguRealStock when it
     * notifies; it stays null until the first article response arrives.
     */
    var adapter: KeguArticleGroupAdapter? = null
    var indicator: MagicIndicator? = null
    /**
     * Becomes true once the first index response has installed the index adapter.
     */
    var isAlreadyLoad = false
    /**
     * getData runs again on every pull-to-refresh, so this flag keeps the scroll and app bar
     * listeners from piling up on the same views.
     */
    private var listenersAdded = false
    override fun setStatusBar() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view comes with a new binding that has no listeners yet, so the next initView must
        // attach them again.
        listenersAdded = false
    }

    /**
     * Does a full reload: the index adapter (firstLoad = true), the article list and the tab pager
     * are all rebuilt.
     */
    fun getData() {
        loadHomeIndex(true)
        binding.marketTop.keguLayout.titleBar.seeMore.setOnClickListener { (context as BaseActivity).startFragment(KeguFragment(),"KeguFragment") }
        binding.marketTop.keguLayout.titleBar.titleView.text = "科股头条"
        loadKeguToutiao()
        this.initView()
        // The spinner stops as soon as the requests are started, not when their responses arrive.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Refreshes quotes without rebuilding anything: indices with firstLoad = false, article quotes
     * with refreshAll = false, then the current tab's hot board; it expects the adapters from
     * getData to be in place already.
     */
    fun stockRelateDataRefresh() {
        loadHomeIndex(false)
        val adaptier = binding.marketTop.keguLayout.keguRecyclerview.adapter as KeguArticleGroupAdapter?
        adaptier?.let {
            // Asks for quotes again for the stocks of the articles already shown.
            val mCodes: JSONObject = getCodes(it.mList)
            getKeguRealStock(mCodes, false)
        }

        val currentItem = binding.viewPager.currentItem
        val adapter =
            binding.viewPager.adapter as ViewpagerAdapter<MarketChildFragment>
        // Only the tab on screen refreshes its hot board.
        adapter.getItem(currentItem).apply {
            refreshHotBoardHotStock()
        }
    }

    private fun loadHomeIndex(firstLoad: Boolean) {
        val stockApiService = StockApi.create(StockService::class.java)
        stockApiService.getHomeIndex().subscribe(object : BaseSubscriber<ResultList<StockIndex>>() {
            override fun onNext(resultList: ResultList<StockIndex>?) {
                super.onNext(resultList)
                // getIndexKLine reads the adapter's indexList, so it has to run after the adapter
                // is assigned here.
                if (firstLoad) {
                    binding.marketTop.indexRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val indexAdapter = StockIndexAdapter()
                    // A null result, or one that is not an ArrayList, becomes an empty list.
                    indexAdapter.indexList = resultList?.resultData as? ArrayList<StockIndex> ?: ArrayList()
                    binding.marketTop.indexRecyclerview.adapter = indexAdapter
                    getIndexKLine()
                    isAlreadyLoad = true
                } else {
                    val indexRV: RecyclerView = binding.marketTop.indexRecyclerview
                    val adapter: StockIndexAdapter? = indexRV.adapter as StockIndexAdapter?
                    adapter?.let {
                        // On refresh, a null or mistyped result keeps the previous list instead of
                        // clearing it.
                        it.indexList  = resultList?.resultData as? ArrayList<StockIndex> ?: it.indexList
                    }
                    // 获取屏幕第一页的position
                    val layoutManager: LinearLayoutManager = indexRV.layoutManager as LinearLayoutManager
                    // Only rows on screen are rebound with the "updateData" payload: first visible
                    // 2 with 4 children rebinds positions 2 to 5.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    adapter?.notifyItemRangeChanged(firstVisibleItem, indexRV.childCount, "updateData")
                }
            }
        })
    }


    /**
     * Sends one "min" K-line request per index whose code maps to an index type; a null code or
     * unmapped code is skipped. Each response is stored in the adapter under its code, and the row
     * at the loop position captured at request time is rebound with "updateMiniData".
     */
    fun getIndexKLine() {
        val indexRV: RecyclerView = binding.marketTop.indexRecyclerview
        val adapter: StockIndexAdapter = indexRV.adapter as StockIndexAdapter
        for ((index, stockIndex) in adapter.indexList.withIndex()) {
            val code: String? = stockIndex.code
            code?.let { stockCode ->
                StockParams.getIndexType(stockCode)?.let { indexType ->
                    val stockApiService = StockApi.create(StockService::class.java)
                    stockApiService.getKLineHome(indexType, "min").subscribe(object : StockSubscriber<StockResult<Any>>() {
                        override fun onNext(objectStockResult: StockResult<Any>) {
                            super.onNext(objectStockResult)
                            try {
                                val gson = Gson()
                                // If resultData is not a JSON object, asJsonObject throws, the
                                // catch prints it, and that row keeps its old chart.
                                val jsonObject: JsonObject = gson.toJsonTree(objectStockResult.resultData).asJsonObject
                                adapter.putIndexJson(stockCode, jsonObject)
                                binding.marketTop.indexRecyclerview.adapter?.notifyItemChanged(index, "updateMiniData")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Asks for the first page of posts (limit 9, offset 0) with the author, bookmark, comment and
     * stock fields attached.
     */
    private fun loadKeguToutiao() {
        val isDebugMode: Boolean = AppPreferences.getInstance().debugMode
        val homeJsonPost = HashMap<String, String>()
        homeJsonPost["limit"] = "9"
        homeJsonPost["offset"] = "0"
        homeJsonPost["subtype"] = "post"
        homeJsonPost["post_fields"] =
            "authors;number_of_bookmarks;number_of_comments;if_current_user_bookmarked;stock;"
        val keguPost = "2446155"
        Api.createRX(StockService::class.java).getKeguToutiao(keguPost, homeJsonPost)
            .subscribe(object : BaseSubscriber<ResultList<Article>>() {
                override fun onNext(articleResultList: ResultList<Article>?) {
                    super.onNext(articleResultList)
                    // The fragment may have lost its context before the response arrives; in that
                    // case the result is dropped.
                    if (context != null) {
                        val keguRecyclerView = binding.marketTop.keguLayout.keguRecyclerview
                        keguRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = KeguArticleGroupAdapter(context!!)
                        adapter?.mList = articleResultList?.resultData ?: emptyList()
                        keguRecyclerView.adapter = adapter

                        adapter?.let {
                            // The adapter is brand new, so quotes arrive with refreshAll = true
                            // and every row rebinds.
                            getKeguRealStock(getCodes(it.mList), true)
                        }
                    }

                }
            })
    }

    /**
     * Posts the {"codes": [...]} object as a JSON body. Each returned quote is stored in the
     * shared KeguData.keguStockList under its stock code, overwriting any earlier quote for that
     * code, and the article adapter then rebinds.
     */
    fun getKeguRealStock(codesJson: JSONObject, refreshAll: Boolean) {
        val requestBody = codesJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val stockApiService = StockApi.create(StockService::class.java)
        stockApiService.getRealStock(requestBody).subscribe(object : BaseSubscriber<ResultList<Stock>>() {
            override fun onNext(stockResultList: ResultList<Stock>?) {
                super.onNext(stockResultList)
                stockResultList?.resultData?.let {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val stock = iterator.next()
                        // A quote with a null stockcode throws here.
                        KeguData.keguStockList[stock.stockcode!!] = stock
                    }
                    // After a full load every row rebinds; on a quote refresh only the visible
                    // range does, with the "updateData" payload.
                    if (refreshAll) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        val keguRecyclerView = binding.marketTop.keguLayout.keguRecyclerview
                        val layoutManager = keguRecyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        adapter?.notifyItemRangeChanged(firstVisibleItem, keguRecyclerView.childCount, "updateData")
                    }
                }

            }
        })
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Redraws the tab titles so they take the new skin's colours.
        binding.marketTop.magicIndicator.navigator.notifyDataSetChanged()
    }

    /**
     * The pager and indicator are rebuilt on every call, but listeners are added only once per
     * view.
     */
    fun initView() {

        initIndicator()
        if (!listenersAdded) {
            initSwipeRefreshListener()
            initScrollListener()
            listenersAdded = true
        }
    }

    private fun initScrollListener() {
        binding.marketTop.indexRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps the page indicator under the index strip in step with the first visible
                // index card.
                val index = (binding.marketTop.indexRecyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                binding.marketTop.indexIndicator.setCurrentPosition(index)
            }

        })
    }

    private fun initSwipeRefreshListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Pull-to-refresh works only when the app bar is fully expanded (offset 0).
                // Collapsing gives negative offsets, which turn it off so the pull does not fight
                // the scrolling.
                binding.swipeRefresh.isEnabled = verticalOffset >= 0
            }
        })
    }

    private fun initIndicator() {
        val childFragmentList = ArrayList<MarketChildFragment>()
        val titleList = ArrayList<String>()
        titleList.add("沪深")
        titleList.add("港股")
        titleList.add("美股")
        childFragmentList.add(MarketChildFragment.newInstance("A"))
        childFragmentList.add(MarketChildFragment.newInstance("H"))
        childFragmentList.add(MarketChildFragment.newInstance("U"))
        // Every call creates three new child fragments and a new adapter on childFragmentManager.
        val viewPagerAdapter = ViewpagerAdapter<MarketChildFragment>(childFragmentManager)
        viewPagerAdapter.addItems(childFragmentList)
        binding.viewPager.adapter = viewPagerAdapter
        // Looked up once and reused on later calls.
        if (indicator == null) {
            indicator = binding.root.findViewById(R.id.indicator)
        }
        IndicatorGenerator.bindBasic(context!!, titleList, indicator!!, binding.viewPager)

        // On the first call the flag is still false here, because initView sets it only after
        // initIndicator returns.
        if (!listenersAdded) {
            initAppBarListener()
        }
        // When this check passes, tab 0 (沪深) opens; otherwise tab 2 (美股) opens.
        val inTimeRange = DateTimeUtils.isInTimeRange(8, 0, 20, 0)
        if (inTimeRange) {
            binding.viewPager.currentItem = 0
        } else {
            /**运行到这里说明不是股市交易时间段*/
            binding.viewPager.currentItem = 2
        }
    }

    /**
     * On every offset change this sets a touch listener on the toolbar that passes each event to
     * its first child. The listener returns false, so the toolbar still handles the event itself.
     * When the app bar is collapsed it also makes the toolbar visible.
     */
    private fun initAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset >= 0) {
                    binding.toolbar.setOnTouchListener { v, event ->
                        Log.e("touch", "view $v:event:${event?.action}")
                        (v as ViewGroup).getChildAt(0).dispatchTouchEvent(event)
                        return@setOnTouchListener false
                    }
                } else {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.toolbar.setOnTouchListener { v, event ->
                        Log.e("touch", "view $v:event:${event?.action}")
                        (v as ViewGroup).getChildAt(0).dispatchTouchEvent(event)
                        return@setOnTouchListener false
                    }
                }
            }
        })
    }

    /**
     * Builds {"codes": [...]} with one entry per article, in list order; an empty list gives an
     * empty array.
     */
    fun getCodes(list: List<Article>): JSONObject {
        val codesJson = JSONObject()
        val jsonArray = JSONArray()
        for (i in 0 until list.size) {
            val article = list[i]
            val stock: Article.RelatedStock = article.stock
            jsonArray.put(stock.stockcode)
        }
        codesJson.put("codes", jsonArray)
        return codesJson
    }

    /**
     * getData starts before offscreenPageLimit is set. A limit of 3 keeps all three market tabs
     * alive.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketBinding.inflate(inflater)
        getData()
        binding.viewPager.run {
            offscreenPageLimit = 3
        }
        binding.swipeRefresh.setOnRefreshListener {
            getData()
            // Tells other parts of the app that are subscribed to "refresh_market" to reload as
            // well.
            EventBus.getDefault().post(NamedText("refresh_market"))
        }
        return binding.root
    }
}
