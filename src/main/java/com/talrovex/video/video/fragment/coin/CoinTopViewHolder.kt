/*
 * Fills the header row with the wealth index stored in AppPreferences, not a sum of the loaded
 * credits; each rebind reads it again.
 */
package com.talrovex.video.video.fragment.coin

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemCoinTopBinding
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences

class CoinTopViewHolder(private val binding: ItemCoinTopBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTotalCoin() {
        binding.totalCoin.text = NumberFormatter.formatFloat(2, AppPreferences.getInstance().getWealthIndex())
    }

}
