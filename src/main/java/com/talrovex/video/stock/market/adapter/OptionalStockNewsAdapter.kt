/*
 * Lists news items, each of which can show a small stock bar for the stock it mentions, followed
 * by one loading footer row. A tap on the bar opens the stock detail for the item's code, and a
 * tap anywhere else on the row opens the item's url in a web view. The bar's name, change percent
 * and market icon come from stockMap. setStockMap replaces that map silently, while updateStockMap
 * with refreshBars set notifies the visible rows with "updateStockBar", and the partial bind then
 * rewrites only the percent text and its colour. The footer's state is read from RecyclerViewUtil
 * on each bind.
 */
package com.talrovex.video.stock.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemOptionalNewsBinding
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.stock.bean.OptionalNews
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.textstyle.TextColorUtils
import com.talrovex.video.util.DensityUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class OptionalStockNewsAdapter(val list: ArrayList<OptionalNews>, private val recyclerViewUtil: RecyclerViewUtil) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 15 dp converted to pixels once, for row padding.
     */
    private val padding = DensityUtil.dpToPx(15f)
    private var stockMap = HashMap<String, Stock>()
    private var recyclerView: RecyclerView? = null

    /**
     * The new map appears only when rows are next fully bound.
     */
    fun setStockMap(stockMap: HashMap<String, Stock>) {
        updateStockMap(stockMap, false)
    }

    fun updateStockMap(map: HashMap<String, Stock>, refreshBars: Boolean) {
        stockMap = map
        // Nothing is notified before the first view holder has stored the RecyclerView.
        if (refreshBars && recyclerView != null) {
            val layoutManager = recyclerView?.layoutManager
            if (layoutManager != null) {
                // The cast is unchecked, so a layout manager that is not a LinearLayoutManager
                // throws ClassCastException.
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val startPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // With first visible 2 and last visible 5, four rows from position 2 receive the
                // payload, and the footer may be among them.
                notifyItemRangeChanged(startPosition, linearLayoutManager.findLastVisibleItemPosition() - startPosition + 1, "updateStockBar")
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no footer either; with 10 items there are 11 rows, and the footer is
        // at position 10.
        return if (list.isEmpty()) {
            0
        } else list.size + 1
    }

    // The extra last row is the loading footer
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionalNewsViewHolder) {
            // The first row has no top padding; every other row is padded on all four sides.
            if (position == 0) {
                holder.itemView.setPadding(padding, 0, padding, padding)
            } else {
                holder.itemView.setPadding(padding, padding, padding, padding)
            }
            holder.bind(list[position])
        } else if (holder is ProgressBarViewHolder) {
            // The footer is told whether more data remains, so it can switch its loading state.
            holder.setLoadingState(recyclerViewUtil.isNoMoreData())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        recyclerView = parent as RecyclerView
        val holder: RecyclerView.ViewHolder
        // Any view type other than 0 builds the footer.
        if (viewType != 0) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.footer_news, parent, false)
            holder = ProgressBarViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemOptionalNewsBinding.inflate(inflater, parent, false)
            holder = OptionalNewsViewHolder(binding)
            holder.binding.stockBar.root.setOnClickListener { v: View? ->
                val position = holder.bindingAdapterPosition
                // Rejects NO_POSITION (-1) and the footer position.
                if (position < 0 || position >= list.size) {
                    return@setOnClickListener
                }
                val code= list[position].code
                if (code != null) {
                    StockDetailFragment.start4(parent.getContext(), code!!)
                }
            }
            // The bar has its own listener, so a tap on the bar opens the stock detail instead of
            // the url.
            holder.binding.root.setOnClickListener { v: View? ->
                val position = holder.bindingAdapterPosition
                if (position < 0 || position >= list.size) {
                    return@setOnClickListener
                }
                val url = list[position].url
                if (url != null) {
                    WebViewFragment.startWebViewFragment(url, parent.getContext(), false)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            // Only the percentage text and its colour are refreshed here; the name and icon keep
            // their last full bind.
            if (payload == "updateStockBar" && holder is OptionalNewsViewHolder) {
                val code = list[position].code
                if(code != null){
                    holder.binding.stockBar.changePercent.setText(TextColorUtils.formatPercent(stockMap[code]?.hexmFloatRate))
                    // A rate string that is not a number makes toFloat throw, and a null rate
                    // leaves the old colour in place.
                    stockMap[code]?.hexmFloatRate?.toFloat()?.let {
                        holder.binding.stockBar.changePercent.setTextColor(ContextCompat.getColor(holder.itemView.context,
                                if (it > 0) R.color.stock_red else if (it < 0) R.color.stock_green else R.color.stock_unchanged))
                    }
                }
             }
        }
    }

    inner class OptionalNewsViewHolder(val binding: ItemOptionalNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the root view in init and used for colour lookups in bind.
         */
        private val context: Context?
        fun bind(optionalNews: OptionalNews) {
            binding.title.text = optionalNews.title
            binding.time.text = optionalNews.time
            val stockCode = optionalNews.code

            // The bar is shown only when the item has a code and stockMap holds a quote for it.
            binding.stockBar.root.visibility = if (stockCode != null && stockMap.containsKey(stockCode)) View.VISIBLE else View.GONE
            if(stockCode != null){
                // A code missing from stockMap hides the bar.
                if (stockMap.containsKey(stockCode)) {
                    binding.stockBar.name.setText(stockMap[stockCode]!!.stockname)
                    binding.stockBar.changePercent.setText(
                            TextColorUtils.formatPercent(stockMap[stockCode]?.hexmFloatRate)
                    )
                    stockMap[stockCode]?.hexmFloatRate?.toFloat()?.let {
                        var textColor: Int
                        // For example "1.5" gives stock_red, "-0.2" gives stock_green and "0"
                        // gives stock_unchanged.
                        textColor = if (it > 0) {
                            ContextCompat.getColor(context!!, R.color.stock_red)
                        } else if (it < 0) {
                            ContextCompat.getColor(context!!, R.color.stock_green)
                        } else {
                            ContextCompat.getColor(context!!, R.color.stock_unchanged)
                        }
                        binding.stockBar.changePercent.setTextColor(textColor)
                    }

                    val iconRes: Int
                    // The Stock's code field is matched against the market names, and any value
                    // other than US, HK or SH falls back to the SZ icon.
                    iconRes = when (stockMap[stockCode]!!.code) {
                        "US" -> R.drawable.stock_bar_us
                        "HK" -> R.drawable.stock_bar_hk
                        "SH" -> R.drawable.stock_bar_sh
                        else -> R.drawable.stock_bar_sz
                    }
                    binding.stockBar.iconImage.setImageResource(iconRes)
                }
            }

        }

        /**
         * Runs at construction, before any call to bind, even though it appears after bind in the
         * class.
         */
        init {
            context = binding.root.context
        }
    }
}
