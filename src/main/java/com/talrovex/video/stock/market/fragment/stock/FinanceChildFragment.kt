/*
 * Shows one financial statement of a stock as a list of label and value rows for a chosen year and
 * season. loadData chooses the request from tablePosition: the combined finance data for table 0,
 * otherwise the debt, profit or cash list. It stores the year list in financeData and calls
 * changeData. changeData picks the season, fills the FormAdapter rows and writes the selection
 * into the shared FinanceDataHolder. That holder also supplies the stock name, badge and the year
 * and season labels for the header. Year and season events from the EventBus redraw the rows
 * without a new request.
 */
package com.talrovex.video.stock.market.fragment.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.FragmentFinanceChildBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.stock.bean.FinanceData
import com.talrovex.video.stock.bean.FinanceDataHolder
import com.talrovex.video.stock.bean.SeasonEvent
import com.talrovex.video.stock.bean.StockParams
import com.talrovex.video.stock.bean.YearEvent
import com.talrovex.video.stock.market.widget.form.FormAdapter
import com.talrovex.video.stock.market.widget.form.KeyValueItem
import com.talrovex.video.stock.market.widget.form.SeasonItem
import com.talrovex.video.stock.market.widget.form.YearItem
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockResultList
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.util.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import rx.Observable

/**
 * 财务报表界面
 */
class FinanceChildFragment : BaseNoStatusBarFragment() {
    lateinit var binding: FragmentFinanceChildBinding
    var code: String? = null
    /**
     * Which statement to show: 0 is finance, 1 debt, 2 profit, and any other value cash.
     */
    var tablePosition = 0
    /**
     * Counted from the end of each year's season list; see changeData.
     */
    var seasonPosition = 0
    var yearPosition = 0

    /**
     * Stays null until a reply arrives, and changeData does nothing while it is null.
     */
    var financeData: List<YearItem>? = null
    var adapter: FormAdapter? = null

    var data: FinanceData? = null

    var fragments: MutableList<BaseFragment> = mutableListOf()

    //stock finance debt profit cash
    @Keep
    companion object {
        // Table positions. getTypeByTablePosition maps positions to these, and loadData handles
        // finance apart from the other three.
        const val finance = 0
        const val fz = 1
        const val lr = 2
        const val xj = 3

        // The argument keys must match those read back in onCreate, where a missing int would read
        // as 0.
        fun newInstance(code: String, @StockParams.Companion.StockType tablePosition: Int, seasonPosition: Int, yearPosition: Int): FinanceChildFragment {
            val args = Bundle()
            args.putString("code", code)
            args.putInt("tablePosition", tablePosition)
            args.putInt("seasonPosition", seasonPosition)
            args.putInt("yearPosition", yearPosition)
            val fragment = FinanceChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the selection in the shared FinanceDataHolder and redraws the rows. A yearPosition
     * outside financeData leaves the rows as they are. seasonPosition must be inside that year's
     * season list.
     */
    fun changeData(yearPosition: Int, seasonPosition: Int) {
        financeData?.let {
            FinanceDataHolder.yearPosition = yearPosition
            FinanceDataHolder.seasonPosition = seasonPosition
            val yearIitem = financeData!!.getOrNull(yearPosition)
            // Seasons are indexed from the end. With four seasons, seasonPosition 0 picks index 3
            // and seasonPosition 3 picks index 0.
            val seasonItem: SeasonItem? = yearIitem?.value?.get(yearIitem.value?.size!! - 1 - seasonPosition)
            // The season's first row is left out of the list, and its value is shown in rightText
            // instead. A season holding only that row empties the list.
            val dataList: List<KeyValueItem>? = seasonItem?.value?.subList(1, seasonItem.value?.size!!)

            dataList?.let {
                // Rows are replaced only when a season was found. Otherwise the old rows stay,
                // though the list is still redrawn.
                adapter?.mList?.clear()
                adapter?.mList?.addAll(dataList)
            }
            adapter?.notifyDataSetChanged()
            seasonItem?.value?.let {
                binding.rightText.text = it[0].value
            }
            StockViewHelper.setMarketIcon(FinanceDataHolder.stock?.code, binding.badge)
            binding.name.text = FinanceDataHolder.stock?.stockname
        }
    }

    /**
     * Returns null when code is null. Type 0 would fall through to the cash request, so loadData
     * never passes it here.
     */
    fun getRetrofitByType(type: Int): Observable<StockResultList<YearItem>>? {
        var retrofit: Observable<StockResultList<YearItem>>? = null
        code?.let {
            retrofit = when (type) {
                1 -> StockApi.create(StockService::class.java).getFinanceDebt(it)
                2 -> StockApi.create(StockService::class.java).getFinanceProfit(it)
                else -> StockApi.create(StockService::class.java).getFinanceCash(it)
            }
        }
        return retrofit
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFinanceChildBinding.inflate(inflater)
        EventBusUtil.register(this)

        // The header is filled before any data arrives. rightText joins the shared year and season
        // labels, and changeData overwrites it once rows load. The size check covers only the year
        // index, so seasonPosition must also lie inside seasons.
        StockViewHelper.setMarketIcon(FinanceDataHolder.stock?.code, binding.badge)
        binding.name.text = FinanceDataHolder.stock?.stockname
        if (FinanceDataHolder.years.size > yearPosition)
            binding.rightText.text = FinanceDataHolder.years[yearPosition] + FinanceDataHolder.seasons[seasonPosition]
        adapter = FormAdapter(binding.root.context, R.layout.item_finance)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Asks the parent views not to intercept touch events, so gestures reach this fragment's
        // list.
        binding.root.requestDisallowInterceptTouchEvent(true)
        // Called last, because the reply handler uses adapter and binding, which are both set just
        // above.
        loadData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments. newInstance always sets them.
        code = arguments?.getString("code")!!
        tablePosition = arguments?.getInt("tablePosition")!!
        seasonPosition = arguments?.getInt("seasonPosition")!!
        yearPosition = arguments?.getInt("yearPosition")!!
    }

    @Subscribe
    fun selectSeason(event: SeasonEvent) {
        // Only the season changes, and the stored yearPosition is kept. Before data loads,
        // changeData does nothing, but the new position is used when the reply arrives.
        seasonPosition = event!!.position
        changeData(yearPosition, seasonPosition)
    }

    @Subscribe
    fun selectYear(event: YearEvent) {
        yearPosition = event!!.position
        changeData(yearPosition, seasonPosition)
    }

    /**
     * 设置列表是否启用嵌套滑动
     */
    fun setRecyclerViewScrollEnable(enable: Boolean) {
        // Writes only on a real change, so repeated calls with the same value leave the view
        // untouched.
        if (enable != binding.recyclerview.isNestedScrollingEnabled) {
            binding.recyclerview.isNestedScrollingEnabled = enable
        }
    }

    /**
     * 修改股票名称事件
     */
    @Subscribe
    fun setStockName(event: NamedText) {
        // Only NamedText events tagged stockname refresh the header. The name and badge are read
        // from FinanceDataHolder, not from the event.
        if (event.url == "stockname") {
            StockViewHelper.setMarketIcon(FinanceDataHolder.stock?.code, binding.badge)
            binding.name.text = FinanceDataHolder.stock?.stockname
        }
    }

    fun loadData() {
        code?.let {
            val type = getTypeByTablePosition(tablePosition)
            // The branch tests tablePosition itself. type is used only for the other three tables.
            if (tablePosition == finance) {
                StockApi.create(StockService::class.java).getFinanceData(code!!).subscribe(object : StockSubscriber<StockResult<FinanceData>?>() {
                    override fun onNext(financeDataStockResult: StockResult<FinanceData>?) {
                        super.onNext(financeDataStockResult)
                        // Both branches call changeData with the positions current when the reply
                        // arrives, so year or season events received during the request are
                        // applied.
                        financeData = financeDataStockResult?.resultData?.finance
                        changeData(yearPosition, seasonPosition)
                    }
                })
            } else {
                val retrofit: Observable<StockResultList<YearItem>>? = getRetrofitByType(type)
                // Leaves loadData when no request could be built.
                if (retrofit == null) return
                retrofit.subscribe(object : StockSubscriber<StockResultList<YearItem>?>() {
                    override fun onNext(stockResultList: StockResultList<YearItem>?) {
                        super.onNext(stockResultList)
                        financeData = stockResultList?.resultData
                        changeData(yearPosition, seasonPosition)
                    }
                })
            }
        }
    }

    /**
     * 根据 viewPager 位置，返回对应的数据类型
     */
    fun getTypeByTablePosition(tablePosition: Int): Int {
        // Positions 0 to 2 map to the same value. 3 and any other value, negatives included,
        // become xj.
        var type = finance
        when (tablePosition) {
            0 -> type = finance
            1 -> type = fz
            2 -> type = lr
            else -> type = xj
        }
        return type
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
