/*
 * Shows followed companies as a row of mini price bars with an optional chart each. A list of more
 * than four companies repeats without end: getItemCount reports Int.MAX_VALUE and every position
 * is mapped back with position % list.size. Live quotes come from stockMap, which updateStockMap
 * replaces before notifying the visible rows with the "updateData" payload. Chart JSON is kept in
 * chartDataMap by putChartData, which sends no notification, so the caller must notify rows, for
 * example with "updateMiniChart". The RecyclerView is captured in onCreateViewHolder so that later
 * updates can reach its layout manager.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.talrovex.video.databinding.ItemOptionalMiniBarBinding
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils

class OptionalMiniAdapter(val list: ArrayList<Company>) : RecyclerView.Adapter<OptionalMiniAdapter.OptionalMiniViewHolder>() {

    /**
     * Quotes keyed by stock code; the whole map is swapped by updateStockMap and read only for the
     * "updateData" payload.
     */
    private var stockMap = HashMap<String, Stock>()
    /**
     * Chart JSON keyed by stock code; a row with no entry keeps its chart INVISIBLE, so the space
     * stays reserved.
     */
    private var chartDataMap = HashMap<String, JsonObject>()
    private var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(holder: OptionalMiniViewHolder, position: Int) {
        // Wraps positions for the endless list: with 6 companies, position 13 maps to index 1.
        val company = list[position % list.size]
        holder.bind(company)
        val stockCode = company.stockcode
        holder.binding.chart.visibility = if (chartDataMap.containsKey(stockCode)) View.VISIBLE else View.INVISIBLE
        if (chartDataMap.containsKey(stockCode)) {
            holder.binding.chart.loadData(holder.binding.root.context, chartDataMap[company.stockcode].toString())
        }
    }

    override fun onBindViewHolder(holder: OptionalMiniViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is looked at, and any unrecognised payload leaves the row
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            if (payload is String) {
                if (payload == "updateData") {
                    val company = list[position % list.size]
                    if (company.stockcode != null) {
                        val stockCode = company.stockcode!!
                        // A code missing from stockMap passes nulls, so the price text is cleared.
                        holder.updatePrice(stockMap[stockCode]?.hexmCurprice, stockMap[stockCode]?.hexmFloatRate)
                    }
                } else if (payload == "updateMiniChart") {
                    val company = list[position % list.size]
                    if (company.stockcode != null) {
                        val stockCode = company.stockcode!!
                        // Unlike the full bind, a missing chart entry does not hide a chart that
                        // is already shown.
                        if (chartDataMap.containsKey(stockCode)) {
                            holder.binding.chart.visibility = View.VISIBLE
                            holder.binding.chart.loadData(holder.binding.root.context, chartDataMap[stockCode].toString())
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionalMiniViewHolder {
        // Stored so that updateStockMap can find the visible range.
        recyclerView = parent as RecyclerView
        val binding = ItemOptionalMiniBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = OptionalMiniViewHolder(binding)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A tap after the row has left the adapter has no position and is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val company = list[position % list.size]
            if (company.stockcode != null) {
                StockDetailFragment.start4(parent.context, company.stockcode!!)
            }
        }
        return holder
    }

    /**
     * Replaces any earlier chart for the same code, without redrawing the row.
     */
    fun putChartData(stockCode: String, jsonObject: JsonObject) {
        chartDataMap[stockCode] = jsonObject
    }

    /**
     * Repaints only the rows on screen. With first visible 3 and last visible 6, four rows get
     * "updateData". Until a view holder has been created no row is updated, because the layout
     * manager is read from the stored RecyclerView.
     */
    fun updateStockMap(stockMap: HashMap<String, Stock>) {
        this.stockMap = stockMap
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        notifyItemRangeChanged(firstVisible, layoutManager.findLastVisibleItemPosition() - firstVisible + 1, "updateData")
    }

    override fun getItemCount(): Int {
        // Returning 0 for an empty list keeps onBindViewHolder from taking a modulo by zero; a
        // list of four shows exactly four rows with no wrap.
        if (list.isEmpty()) {
            return 0
        } else if (list.size > 4) {
            // Longer lists repeat endlessly; positions wrap around the list size
            return Int.MAX_VALUE
        }
        return list.size
    }

    inner class OptionalMiniViewHolder(val binding: ItemOptionalMiniBarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the price carried by the Company; later quotes arrive through updatePrice from
         * stockMap.
         */
        fun bind(company: Company) {
            binding.stockName.text = company.name
            StockViewHelper.setMarketLogo(company.market, binding.stockMarket)
            updatePrice(company.stockData?.hexmCurprice, company.stockData?.hexmFloatRate)
        }

        /**
         * The price and the percent are both coloured by the sign of floatRate.
         */
        fun updatePrice(price: String?, floatRate: String?) {
            binding.newestPrice.text = price
            binding.stockRange.text = TextColorUtils.formatPercent(floatRate)
            TextColorUtils.setChangeTextColorFromString(binding.newestPrice, floatRate)
            TextColorUtils.setChangeTextColorFromString(binding.stockRange, floatRate)
        }

    }
}
