/*
 * Shows one market tab: a grid of hot boards with live quotes, an inflow bar chart and up to five
 * recommended stocks. onCreate reads the "type" argument and derives marketType. onChildCreateView
 * builds the views and calls getData. getData requests the hot boards, which fill the grid list,
 * inflowList and the bars. It also requests the recommended companies, whose completion chains a
 * live-quote request for those stocks. The quote methods read the lists already placed in the grid
 * and adapter, so they send nothing until those lists are filled.
 */
package com.talrovex.video.stock.market.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentMarketChildBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.HotBoard
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.bean.StockParams
import com.talrovex.video.stock.market.adapter.HotStockAdapter
import com.talrovex.video.stock.market.fragment.board.BoardDetailFragment
import com.talrovex.video.stock.market.fragment.board.BoardFragment
import com.talrovex.video.stock.market.widget.chart.ChartDataFactory
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.util.EventBusUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

/**
 * 行情市场子页
 */
class MarketChildFragment : BaseFragment() {

    /**
     * Set in onChildCreateView. Every request callback reads it, so getData must not run before
     * the view is created.
     */
    lateinit var binding: FragmentMarketChildBinding

    /**
     * 市场类型（A股、港股等）
     */
    var type: String? = null

    companion object {
        /**
         * Stores type under "type", which onCreate reads back. Only "A", "U" or "H" give a
         * non-null marketType, and loadOptionalCompanies needs one.
         */
        fun newInstance(@StockParams.Companion.StockType type: String): MarketChildFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = MarketChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * At most six inflow boards, in the same order as the bars. Replaced on each hot board
     * response.
     */
    var inflowList: MutableList<Board>? = null

    /**
     * 由type转换得到的市场（HUSHEN、US、HK）
     */
    var marketType: String? = null

    /**
     * 请求指数行情
     */
    private fun loadIndexQuotes() {
        // The grid list holds the hot board entries set by getHotBoard. While it is empty, no
        // request is sent.
        val boardList = binding.gridIndexLayout.list
        if (boardList.isEmpty()) return
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        // The body is {"codes": [...]}, built from each board's shares.stockcode in grid order.
        for (board in boardList) {
            jsonArray.put(board.shares.stockcode)
        }
        jsonObject.put("codes", jsonArray)
        val body = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = StockApi.create(StockService::class.java)
        service.getRealStock(body).subscribe(object :
            BaseSubscriber<ResultList<Stock>>() {
            override fun onNext(t: ResultList<Stock>) {
                super.onNext(t)
                val resultData = t.resultData
                // Keyed by stockcode so the grid can match quotes to its boards. Quotes without a
                // code are dropped, and an empty result leaves the grid as it was.
                val map = HashMap<String, Stock>()
                if (resultData.isEmpty()) return
                for (stock in resultData) {
                    stock.stockcode?.let { map.put(it, stock) }
                }
                binding.gridIndexLayout.setMap(map)
            }
        })
    }

    /**
     * 请求A股/美股/港股5支精选股
     */
    private fun loadOptionalCompanies() {
        val params = HashMap<String, String>()
        params["is_recommend"] = "1"
        params["fields"] = "stock_data"
        params["offset"] = "0"//不进行分页从offset=0开始获取5条数据
        // Requires marketType from onCreate.
        params["market"] = marketType!!
        val apiRX = Api.createRX(StockService::class.java)
        apiRX.getOptionalCompanyList(params).subscribe(object :
            BaseSubscriber<ResultList<Company>>() {
            override fun onNext(t: ResultList<Company>) {
                super.onNext(t)
                val companyList: List<Company> = t.resultData
                companyList?.let { it ->
                    val stockList = mutableListOf<Stock>()
                    // Takes at most the first five companies. For 10 items the range is 0..4, for
                    // 3 it is 0..2, and for 0 it is 0..-1, so nothing is added. Companies without
                    // stockData are skipped.
                    for (i in 0..min(it.size - 1, 4)) {
                        val stockData = it[i].stockData
                        stockData?.let {
                            stockList.add(stockData)
                        }

                    }
                    (binding.hotStockRecyclerview.adapter as HotStockAdapter).mList = stockList
                    (binding.hotStockRecyclerview.adapter as HotStockAdapter).notifyDataSetChanged()
                }
            }

            // Chains the quote request only after the list has been placed in the adapter, because
            // loadHotStockQuotes reads mList.
            override fun onCompleted() {
                super.onCompleted()
                loadHotStockQuotes()
            }
        })
    }


    /**
     * 精选股列表刷新
     */
    private fun loadHotStockQuotes() {
        val recommendAdapter = binding.hotStockRecyclerview.adapter as HotStockAdapter
        val stockList = recommendAdapter.mList
        if (stockList.isNullOrEmpty()) return
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        for (stock in stockList) {
            // Each code is the lowercased market code followed by the number, so code "SH" with
            // number "123456" gives "sh123456".
            jsonArray.put("${stock.code?.lowercase()}${stock.number}")
        }
        jsonObject.put("codes", jsonArray)
        val body = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = StockApi.create(StockService::class.java)
        service.getRealStock(body).subscribe(object :
            BaseSubscriber<ResultList<Stock>>() {
            override fun onNext(t: ResultList<Stock>) {
                super.onNext(t)
                val resultData = t.resultData
                val map = HashMap<String, Stock>()
                if (resultData.isEmpty()) return
                for (stock in resultData) {
                    stock.stockcode?.let { map.put(it, stock) }
                }
                val adapter = binding.hotStockRecyclerview.adapter as HotStockAdapter
                adapter.setStockMap(map)
                val linearLayoutManager =
                    binding.hotStockRecyclerview.layoutManager as LinearLayoutManager
                // Refreshes positions from 0 up to the current child view count with the
                // "updateData" payload, after the adapter has taken the new quote map.
                adapter.notifyItemRangeChanged(
                    0,
                    binding.hotStockRecyclerview.childCount,
                    "updateData"
                )
            }
        })

    }

    private fun getHotBoard() {
        val service = StockApi.create(StockService::class.java)
        // Uses the raw type letter, not marketType.
        val call = service.getHotBoard(type!!)
        call.subscribe(object : BaseSubscriber<Result<HotBoard>>() {
            override fun onNext(t: Result<HotBoard>?) {
                super.onNext(t)
                // Takes at most the first six entries; fewer are kept as they arrive.
                // A null resultData leaves the grid list null.
                binding.gridIndexLayout.list = t?.resultData?.pricelimit?.let { it.subList(0, min(it.size, 6)) }
                inflowList?.clear()
                // inflowList becomes a view of at most the first six inflow entries. touchJump indexes
                // into it by bar position, so the bars and this list must stay in the same order.
                inflowList = (t?.resultData?.inflow?.let { it.subList(0, min(it.size, 6)) })
                // Rebuilt from inflowList, so bar positions line up with list indexes.
                binding.posNegBar.setData(ChartDataFactory.toBarEntries(inflowList))
                // Reinstalls the touch listener on each response. The listener reads inflowList
                // when touched, so it uses the latest list.
                touchJump()
            }
        })
    }

    override fun setStatusBar() {
    }

    /**
     * 请求热门板块及精选股数据
     */
    fun getData() {
        // The two requests run independently, with no order between their responses.
        getHotBoard()
        loadOptionalCompanies()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketChildBinding.inflate(inflater)
        EventBusUtil.register(this)
        // For "U" the inflow chart and its title are hidden. getHotBoard still requests and fills
        // them.
        if ("U"==type) {
            binding.posNegBarTitlebar.visibility=View.GONE
            binding.posNegBar.visibility=View.GONE
        }
        // Opens the hot board list for this type. The hosting context must be a BaseActivity.
        binding.firstGroupTitleBar.binding.seeMore.setOnClickListener {
            (context as BaseActivity).startFragment(
                BoardFragment.newHotBoardInstance(type!!), "BoardFragment"
            )
        }
        // Opens the cash-flow board list for the same type.
        binding.posNegBarTitlebar.binding.seeMore.setOnClickListener {
            (context as BaseActivity).startFragment(
                BoardFragment.newCashFlowInstance(type!!), "BoardFragment"
            )
        }
        // The adapter must be set before getData, because the callbacks cast it to
        // HotStockAdapter.
        binding.hotStockRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.hotStockRecyclerview.adapter = HotStockAdapter()
        getData()
        return binding.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type and marketType are set here, and getData, started from onChildCreateView, depends
        // on both.
        type = arguments?.getString("type")
        marketType = StockParams.getMarketType(type)
        Log.e("type", type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 刷新事件
     */
    @Subscribe
    fun refresh(namedText: NamedText) {
        // Only events whose url is "refresh_market" reload both requests.
        if ("refresh_market" == namedText.url) {
            getData()
        }
    }

    /**
     * Refreshes quotes only, reusing the stocks and boards already shown. Lists that are still
     * empty send nothing.
     */
    fun refreshHotBoardHotStock() {
        loadHotStockQuotes()
        loadIndexQuotes()
    }

    fun touchJump() {
        binding.posNegBar.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                binding.posNegBar.getEntryByTouchPoint(event.x, event.y)
                // -1 means no bar lies under the touch point. Any other value indexes inflowList,
                // which follows bar order.
                val selectedIndex = binding.posNegBar.getBarIndexAt(event.x, event.y)
                if (selectedIndex != -1) {
                    // Skips opening a detail page when the last fragment is already a
                    // BoardDetailFragment.
                    if ((context as BaseActivity).lastFragment !is BoardDetailFragment) {
                        (context as BaseActivity).startFragment(
                            BoardDetailFragment.newInstance(inflowList!![selectedIndex]), ""
                        )

                    }
                }
            }
            // Returns false so the chart still handles the touch itself.
            return@setOnTouchListener false
        }
    }


}
