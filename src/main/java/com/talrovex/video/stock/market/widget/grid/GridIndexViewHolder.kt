/*
 * Fills a StockIndex grid cell. bind sets the name once and then calls bindValues, which a caller
 * can also call alone to refresh the price, the change text and the click target. The colour of
 * both the number and the percent follows hexmFloatPrice, not hexmFloatRate. Tapping opens the
 * index detail for index.code.
 */
package com.talrovex.video.stock.market.widget.grid

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.GridIndexItemBinding
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.stock.market.fragment.stock.IndexDetailFragment
import com.talrovex.video.textstyle.TextColorUtils

class GridIndexViewHolder(val binding: GridIndexItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(index: StockIndex?) {
        // A null index changes nothing, so the cell keeps whatever it showed before.
        if (index != null) {
            binding.name.text = index.name
            bindValues(index)
        }
    }

     fun bindValues(index: StockIndex?) {
        if (index != null) {
            binding.indexNumber.text = index.nowPrice.toString()
            binding.indexPercent.text = "${TextColorUtils.formatSignedNumber(index.hexmFloatPrice)} ${TextColorUtils.formatPercent(index.hexmFloatRate)}"
            TextColorUtils.setChangeTextColorFromString(binding.indexNumber, index.hexmFloatPrice)
            TextColorUtils.setChangeTextColorFromString(binding.indexPercent, index.hexmFloatPrice)
            // The listener is set again on each refresh so that it captures the code of the index
            // passed most recently.
            binding.root.setOnClickListener {
                IndexDetailFragment.start3(it.context,index.code)
            }
        }
    }
}
