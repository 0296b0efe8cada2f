/*
 * Fills one credit row with its action, creation time and wealth index. bind receives the whole
 * list but uses only the single credit.
 */
package com.talrovex.video.video.fragment.coin

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemOrderBinding
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.NumberFormatter

class CoinViewHolder(private val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindCredit(credit: Credit) {
        binding.title.text = credit.action
        // time_created is multiplied by 1000 before formatting.
        binding.time.text = DateTimeUtils.formatIsoDate(credit.time_created * 1000)
        binding.price.text = "+${NumberFormatter.formatFloat(2, credit.wealth_index)}碘力"
    }

    fun bind(credits: List<Credit>, credit: Credit) {
        bindCredit(credit)
    }
}
