/*
 * Fills a report text cell whose root view holds the text, showing "--" for an empty string.
 */
package com.talrovex.video.stock.market.widget.grid

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.GridReportItemTextBinding

class GridFinanceTextViewHolder(private val binding: GridReportItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
     fun bind(item: String) {
        if (TextUtils.isEmpty(item)) {
            binding.root.text = "--"
        } else {
            binding.root.text = item
        }
    }

}
