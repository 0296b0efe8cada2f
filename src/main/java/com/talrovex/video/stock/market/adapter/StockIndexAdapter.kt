/*
 * Renders a grid of stock indices from indexList, each row drawing a mini chart from JSON cached
 * per index code in jsonByCode. Callers store chart JSON with putIndexJson and then notify rows:
 * "updateData" rebinds only the displayed values, "updateMiniData" resets the chart axis and
 * reloads the cached JSON, and a bind with no payload does a full bind plus chart load. Neither
 * indexList nor the cache notifies on change, so every update depends on the caller's notify call.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.talrovex.video.databinding.GridIndexItemBinding
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.stock.market.widget.grid.GridIndexViewHolder

class StockIndexAdapter : RecyclerView.Adapter<GridIndexViewHolder>() {
    var indexList = ArrayList<StockIndex>()
    /**
     * Keyed by index code; a later putIndexJson for the same code replaces the earlier JSON.
     */
    private val jsonByCode = HashMap<String, JsonObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridIndexViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GridIndexViewHolder(GridIndexItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return indexList.size
    }

    override fun onBindViewHolder(holder: GridIndexViewHolder, position: Int) {
        val index = indexList[position]
        holder.bind(index)
        val code = index.code
        // Rows whose code has no cached JSON get no chart load here.
        if (jsonByCode.containsKey(code)) {
            holder.binding.chart.loadData(holder.binding.root.context, jsonByCode[index.code].toString())
        }
    }

    override fun onBindViewHolder(
        holder: GridIndexViewHolder, position: Int,payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked; any other payload string leaves the row
            // unchanged.
            val arg = payloads[0]
            if (arg == "updateData") {
                holder.bindValues(indexList[position])
            }
            if (arg == "updateMiniData") {
                val code = indexList[position].code!!
                // Substring match on the code, e.g. a code containing "HSI" gets 391 as axis
                // maximum, while a code matching none of the three gets 241.
                if (code.contains("NSI") || code.contains("HSI") || code.contains(".IXIC")) {
                    holder.binding.chart.setAxisMaximum(391f)
                } else {
                    holder.binding.chart.setAxisMaximum(241f)
                }
                if (jsonByCode.containsKey(code)) {
                    holder.binding.chart.loadData(
                        holder.binding.root.context,
                        jsonByCode[code].toString()
                    )
                }
            }
        }
    }

    /**
     * Only stores the JSON; bound rows show it after the next full bind or "updateMiniData"
     * notify.
     */
    fun putIndexJson(code: String, jsonObject: JsonObject) {
        jsonByCode[code] = jsonObject
    }

}
