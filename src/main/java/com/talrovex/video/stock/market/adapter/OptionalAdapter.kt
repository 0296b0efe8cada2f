/*
 * Lists companies with name, code, market icon and price, followed by one trailing slot when the
 * list is not empty. The trailing slot is a loading spinner while more data may come, or an entry
 * that opens stock search once there is none. updateStockMap stores a fresh quote map keyed by
 * stock code and redraws only the prices of visible rows. A long press opens a pop window that can
 * remove a company or move it to the top, and removals are reported to the OnRefreshViewListener.
 * The RecyclerView is captured in onCreateViewHolder, so price updates do nothing before the first
 * row is created.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemAddOptionalBinding
import com.talrovex.video.databinding.ItemOptionalCompanyBinding
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.popwindow.OptionalPopWindow

/**
 * list is the caller's own ArrayList; removals and moves made here change the caller's data.
 */
class OptionalAdapter(val list: ArrayList<Company>, private val recyclerViewUtil: RecyclerViewUtil) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_LAST_NO_MORE = 0
        const val VIEW_TYPE_LAST_LOADING = 1
        const val VIEW_TYPE_ITEM = 2
    }

    /**
     * The whole map is replaced on each update. The partial bind looks up prices in it by
     * company.stockcode.
     */
    private var stockMap = HashMap<String, Stock>()
    /**
     * Captured from the parent in onCreateViewHolder, which casts the parent to RecyclerView.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshListener: OnRefreshViewListener? = null

    /**
     * Only visible rows are told to update, with the "updateData" payload, so just the price
     * fields redraw. This needs onCreateViewHolder to have run and a LinearLayoutManager, or no
     * row is updated.
     */
    fun updateStockMap(map: HashMap<String, Stock>) {
        this.stockMap = map
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val visibleItemStart = layoutManager.findFirstVisibleItemPosition()
        val visibleItemEnd = layoutManager.findLastVisibleItemPosition()
        // The range is inclusive at both ends: first 3 and last 8 give size 6, which covers
        // positions 3 to 8.
        val size = visibleItemEnd - visibleItemStart + 1
        notifyItemRangeChanged(visibleItemStart, size, "updateData")
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the trailing slot; otherwise the trailing
        // slot sits at index list.size.
        return if (list.isEmpty()) list.size else list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only index list.size is the trailing slot. It shows the add entry once there is no more
        // data, and the spinner before that.
        return if (position == list.size) if (recyclerViewUtil.isNoMoreData()) VIEW_TYPE_LAST_NO_MORE else VIEW_TYPE_LAST_LOADING
        else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are dispatched by holder class. The add-entry holder has nothing to bind and falls
        // through to the empty branch.
        when (holder) {
            is OptionalViewHolder -> {
                holder.bind(list[position])
            }
            is ProgressBarViewHolder -> {
                holder.setLoadingState(recyclerViewUtil.isNoMoreData())
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        recyclerView = parent as RecyclerView
        return when (viewType) {
            VIEW_TYPE_LAST_NO_MORE -> {
                // Tapping the add entry opens stock search through SearchClickListener.
                AddOptionalViewHolder(ItemAddOptionalBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
                    it.itemView.setOnClickListener(SearchClickListener(parent))
                }
            }
            VIEW_TYPE_LAST_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
                ProgressBarViewHolder(view)
            }
            else -> {
                OptionalViewHolder(ItemOptionalCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also { holder ->
                    holder.itemView.setOnLongClickListener {
                        showPopWindow(holder, parent)
                        true
                    }
                    holder.itemView.setOnClickListener {
                        // The position is read when the click happens, not when the holder is
                        // created, so rows that were moved or removed still open the right stock.
                        // Out-of-range positions, including NO_POSITION, are ignored.
                        val position = holder.bindingAdapterPosition
                        if (position < 0 || position >= list.size) return@setOnClickListener
                        list[position].stockcode?.let {
                            StockDetailFragment.start4(parent.getContext(), it)
                        }
                    }
                }
            }
        }
    }

    private fun showPopWindow(holder: OptionalViewHolder, parent: ViewGroup) {
        // The position is read at long-press time and captured by both callbacks below, which act
        // on that index.
        val position = holder.bindingAdapterPosition
        if (position < 0 || position > list.size) return
        val popWindow = OptionalPopWindow(parent.context, list[position])
        popWindow.setOnOperationListener(object : OptionalPopWindow.OnOperationListener {
            override fun onCancelOptional(popWindow: OptionalPopWindow?) {
                popWindow?.dismiss()
                // When the last company is removed, the adapter sends no change notice of its own;
                // refreshView is left to redraw the screen. Otherwise only this row is removed and
                // removeSingleCompany is called.
                list.removeAt(position)
                if (list.size == 0) {
                    refreshListener?.refreshView()
                } else {
                    notifyItemRemoved(position)
                    refreshListener?.removeSingleCompany()
                }
            }

            override fun onClickStick(popWindow: OptionalPopWindow?) {
                popWindow?.dismiss()
                // Moves the company to the top: from position 4 it goes to 0, and the former items
                // 0 to 3 shift to 1 to 4.
                list.add(0, list.removeAt(position))
                notifyItemMoved(position, 0)
            }
        })
        popWindow.showCenteredOn(holder.itemView)
    }

    inner class OptionalViewHolder(private val binding: ItemOptionalCompanyBinding) : RecyclerView.ViewHolder(binding.root) {
        private val mContext = binding.root.context

        /**
         * The first bind takes its price from company.stockData; later price refreshes come from
         * stockMap through the payload path.
         */
        fun bind(company: Company) {
            binding.stockName.text = company.stockData?.stockname
            binding.stockCode.text = company.code
            updatePrice(company.stockData?.hexmCurprice, company.stockData?.hexmFloatRate)
            StockViewHelper.setMarketIcon(company.market, binding.stockMarket)
        }

        /**
         * Both the price and the percentage text take their color from changePercent through
         * TextColorUtils.
         */
        fun updatePrice(price: String?, changePercent: String?) {
            binding.newestPrice.text = price
            binding.stockRange.text = TextColorUtils.formatPercent(changePercent)
            TextColorUtils.setChangeTextColorFromString(binding.newestPrice, changePercent)
            TextColorUtils.setChangeTextColorFromString(binding.stockRange, changePercent)
        }
    }

    inner class AddOptionalViewHolder(binding: ItemAddOptionalBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnRefreshViewListener(listener: OnRefreshViewListener) {
        refreshListener = listener
    }

    /**
     * refreshView is called when a removal empties the list; removeSingleCompany is called after a
     * removal that leaves other companies.
     */
    interface OnRefreshViewListener {
        fun refreshView()
        fun removeSingleCompany()
    }

    /**
     * The "updateData" path only rewrites price fields. A code missing from stockMap passes null
     * price and rate to updatePrice.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads[0] == "updateData") {
            if (holder is OptionalViewHolder) {
                val code = list[position].stockcode
                holder.updatePrice(stockMap[code]?.hexmCurprice, stockMap[code]?.hexmFloatRate)
            }
        }
    }
}
