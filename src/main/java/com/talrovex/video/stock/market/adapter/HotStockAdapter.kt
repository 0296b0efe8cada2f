/*
 * Shows a list of stocks under a fixed header row, and refreshes each stock row from a separately
 * supplied map of live quotes. Position 0 is always the header, and every later position shows
 * mList at that position minus one. Callers assign mList and then pass fresh quotes through
 * setStockMap, which rebinds every row. When a stock row is bound, the adapter first draws it from
 * mList, then replaces its contents with the stockMap entry under the same market-code-plus-number
 * key, if one exists.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemBoardComposeBinding
import com.talrovex.video.databinding.ItemBoardTopBinding
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.stock.util.formatPercent
import com.talrovex.video.stock.util.setChangeTextColorFromString
import java.util.ArrayList
import java.util.HashMap

class HotStockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the header row; getItemViewType returns it only for position 0.
     */
    private val topViewType = 0
    /**
     * View type for stock rows; every position after the header uses it.
     */
    private val itemViewType = 1
    private var highlight = true

    /**
     * Live quotes keyed by lower-case market code followed by stock number, so code "SH" with
     * number "600000" gives "sh600000". setStockMap replaces the whole map.
     */
    private var stockMap: HashMap<String, Stock> = HashMap()
    /**
     * Rows shown below the header. Assigning this list does not notify the adapter, so the caller
     * must trigger a refresh itself.
     */
    var mList: List<Stock> = ArrayList()

    /**
     * Rebinds every row after the swap, so each visible row looks up its quote in the new map.
     */
    fun setStockMap(stockMap: HashMap<String, Stock>) {
        this.stockMap = stockMap
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra slot holds the header, so an empty mList still shows the header row on its
        // own.
        return mList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> topViewType
            else -> itemViewType
        }
    }

    /**
     * The header needs no binding here because its titles are set once, at creation. Stock rows
     * read mList shifted by one, so position 3 shows mList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            itemViewType -> {
                val viewHolder = holder as ItemViewHolder
                val item = mList[position - 1]
                viewHolder.bind(item, highlight)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            topViewType -> {
                val binding = ItemBoardTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The header titles are fixed, so they are written once per holder rather than on
                // every bind.
                TopViewHolder(binding).also {
                    it.bindTitles(highlight)
                }
            }
            else -> {
                val binding = ItemBoardComposeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
        }
        return viewHolder
    }

    /**
     * RecyclerView calls this overload for every bind. With no payloads, the full bind runs first.
     * With or without payloads, a stock row is then overwritten by its stockMap entry when one is
     * found.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
        if (getItemViewType(position) == itemViewType) {
            // An itemCount above 1 means mList holds at least one stock, so position - 1 is a
            // valid index.
            if (itemCount > 1) {
                val item = mList[position - 1]
                // Map key: lower-case market code followed by the stock number
                val key = item.code?.lowercase() + item.number
                val stock = stockMap[key]
                stock?.let {
                    val viewHolder = holder as ItemViewHolder
                    // Rebinding with the map entry also points the row's click handler at that
                    // entry's key.
                    viewHolder.bind(stock, true)
                    viewHolder.bindPrice(stock.hexmCurprice, stock.hexmFloatRate)
                }
            }
        }
    }

    class TopViewHolder(private val binding: ItemBoardTopBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the three column titles from fixed string literals.
         */
        fun bindTitles(highlight: Boolean) {
            binding.leftText.text = "\u540d\u79f0\u4ee3\u7801"
            binding.centerText.text = "\u6700\u65b0\u4ef7\u683c"
            binding.rightText.text = "\u6da8\u8dcc\u5e45"
        }
    }

    class ItemViewHolder(val binding: ItemBoardComposeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills in the name, code, market icon and price. A click on the row opens the stock
         * detail screen for a key in the same format as the stockMap keys.
         */
        fun bind(item: Stock, highlight: Boolean) {
            binding.stockName.text = item.stockname?.trim()
            binding.stockCode.text = item.number
            StockViewHelper.setMarketIcon(item.code, binding.stockMarket)
            bindPrice(item.hexmCurprice, item.hexmFloatRate)
            val key = item.code?.lowercase() + item.number
            binding.root.setOnClickListener {
                StockDetailFragment.start4(binding.root.context, key)
            }
        }

        /**
         * Both texts take their colour from the change value, so the price is coloured by the
         * percent change. The change value is passed through as given, including null.
         */
        fun bindPrice(price: String?, change: String?) {
            binding.newestPrice.text = price
            binding.stockRange.text = change.formatPercent()
            binding.newestPrice.setChangeTextColorFromString(change)
            binding.stockRange.setChangeTextColorFromString(change)
        }
    }
}
