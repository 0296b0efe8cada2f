/*
 * Displays a list of stocks followed by one footer row that shows the loading or no-more-data
 * state from RecyclerViewUtil. The footer always occupies the last position, so stock indexes
 * equal adapter positions, and an empty list still shows one row. Full binds draw name, code,
 * market icon, price and change, while the updateData payload redraws only price and change.
 * Callers fill mList through its getter, since its setter is private.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemBoardComposeBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class StockComposeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: MutableList<Stock> = ArrayList()
        private set

    /**
     * Optional; while it is unset, the footer keeps whatever state its holder already shows.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private val typeItem = 1
    private val typeProgress = 2
    private var highlightChanges = true

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer: 10 stocks give 11 rows, with positions 0 to 9 for stocks
        // and 10 for the footer.
        return mList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) typeProgress else typeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == typeItem) {
            val itemViewHolder = holder as ItemViewHolder
            itemViewHolder.bind(mList[position], highlightChanges)
        } else if (getItemViewType(position) == typeProgress) {
            val recyclerViewUtil = this.recyclerViewUtil
            if (recyclerViewUtil != null) {
                val loadingState = recyclerViewUtil.isNoMoreData()
                (holder as ProgressBarViewHolder).setLoadingState(loadingState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeProgress) {
            val progressBarBinding = ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProgressBarViewHolder(progressBarBinding.root)
        } else {
            val binding = ItemBoardComposeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked, and unknown payloads are ignored. updateData
            // refreshes a row's price without rebinding its text, icon and listener.
            if (payloads[0] == "updateData") {
                when (holder) {
                    is ItemViewHolder -> {
                        val data = mList[position]
                        holder.bindPrice(data)
                    }
                }
            }
        }
    }

    class ItemViewHolder(val binding: ItemBoardComposeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Stock, highlightChanges: Boolean) {
            binding.stockName.text = item.stockname
            binding.stockCode.text = item.number
            bindPrice(item)
            StockViewHelper.setMarketIcon(item.code, binding.stockMarket)

            // The listener is replaced on every bind so it always refers to the current item; a
            // null stockcode makes the tap do nothing.
            binding.root.setOnClickListener {
                val stockcode = item.stockcode
                if (stockcode != null) {
                    StockDetailFragment.start4(binding.root.context, stockcode)
                }
            }
        }

        /**
         * The change-rate string drives both the percent text and the colour of price and percent.
         */
        fun bindPrice(stock: Stock) {
            binding.newestPrice.text = stock.hexmCurprice
            binding.stockRange.text = TextColorUtils.formatPercent(stock.hexmFloatRate)
            TextColorUtils.setChangeTextColorFromString(binding.newestPrice, stock.hexmFloatRate)
            TextColorUtils.setChangeTextColorFromString(binding.stockRange, stock.hexmFloatRate)
        }
    }

}
