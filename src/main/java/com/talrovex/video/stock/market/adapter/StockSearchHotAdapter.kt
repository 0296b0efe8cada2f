/*
 * Lists hot-search companies, each row showing a market logo, the stock name and a colored rate
 * taken from the company's own stockData. Tapping a row that has a stock code opens the stock
 * detail screen, records the name and code in the local search history and posts a
 * "search_stock_history_update" event. setCompanies swaps the list without notifying, while
 * setStockDataMap stores fresh quotes and triggers a payload rebind that refreshes only the rate
 * text and color from that map.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.ItemSearchHotStockBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils
import org.greenrobot.eventbus.EventBus

class StockSearchHotAdapter : RecyclerView.Adapter<StockSearchHotAdapter.StockSearchHotViewHolder>() {
    private var companies = ArrayList<Company>()
    /**
     * Keyed by stock code; read only by the payload bind, never by the full bind.
     */
    private var stockDataMap = HashMap<String, Stock>()
    inner class StockSearchHotViewHolder(val binding: ItemSearchHotStockBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCompany(company: Company) {
            val stock = company.stockData
            StockViewHelper.setMarketLogo(company.market, binding.stockMarket)
            binding.stockName.text = stock?.stockname
            binding.stockRange.text = TextColorUtils.formatPercent(stock?.hexmFloatRate)
            TextColorUtils.setChangeTextColorFromString(binding.stockRange, stock?.hexmFloatRate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockSearchHotViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = StockSearchHotViewHolder(
            ItemSearchHotStockBinding.inflate(inflater, parent, false)
        )
        // The listener is set once per holder, so the position is looked up at click time rather
        // than captured at creation.
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION occurs while the row is being removed or the adapter has changes pending
            // layout; the click is ignored then.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val company = companies[position]
            // A company with a null stockcode does nothing on click.
            company.stockcode?.let {
                StockDetailFragment.start4(parent.context, it)
                // Name and code here come from stockData, so they can be null even though the
                // stockcode checked above is not.
                LocalStore.getInstance(parent.context).saveStockSearch(company.stockData?.stockname,company.stockData?.stockcode, 0)
                EventBus.getDefault().post(NamedText("search_stock_history_update"))
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return companies.size
    }

    override fun onBindViewHolder(holder: StockSearchHotViewHolder, position: Int) {
        holder.bindCompany(companies[position])
    }

    override fun onBindViewHolder(
        holder: StockSearchHotViewHolder, position: Int, payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val company = companies[position]
            // A code missing from the map gives a null stock, and that null rate is passed on to
            // both formatters.
            val stock = stockDataMap[company.stockcode]
            holder.binding.stockRange.text = TextColorUtils.formatPercent(stock?.hexmFloatRate)
            TextColorUtils.setChangeTextColorFromString(holder.binding.stockRange, stock?.hexmFloatRate)
        }
    }

    /**
     * No notify is made here; the caller must refresh the list itself.
     */
    fun setCompanies(companies: List<Company>) {
        this.companies = companies as ArrayList<Company>
    }

    fun setStockDataMap(stockDataMap: HashMap<String, Stock>) {
        this.stockDataMap = stockDataMap
        // A payload is passed, so bound rows refresh their rate from stockDataMap.
        notifyItemRangeChanged(0, companies.size, "stock_rate")
    }
}
