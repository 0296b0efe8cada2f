/*
 * Turns a list of Credit records into RecyclerView rows: getItemViewType picks a type for each
 * position, onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Nothing
 * here changes the list, so whoever owns it must call a notify method after changing it.
 */
package com.talrovex.video.video.fragment.coin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemCoinTopBinding
import com.talrovex.video.databinding.ItemOrderBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

/**
 * Two rows more than the list: position 0 is the total header, credit i is at position i + 1 and
 * position credits.size + 1 is the loading footer.
 */
class CoinAdapter(private val credits: List<Credit>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner after construction. While it is null, the footer row is bound without any
     * loading state.
     */
    var recyclerViewUtil: RecyclerViewUtil? = null

    override fun getItemCount(): Int {
        // With an empty list this is 2: position 0 is the header and position 1 is the footer, so
        // no credit row is ever requested.
        return credits.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COIN_TOP -> {
                (holder as CoinTopViewHolder).bindTotalCoin()
            }
            // Position p reads credits[p - 1] because of the header, so position 1 shows the first
            // credit.
            TYPE_COIN -> {
                (holder as CoinViewHolder).bind(credits, credits[position - 1])
            }
            TYPE_LOADING -> {
                recyclerViewUtil?.let {
                    (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData())
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_COIN_TOP -> {
                val binding = ItemCoinTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CoinTopViewHolder(binding)
            }
            TYPE_COIN -> {
                val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CoinViewHolder(binding)
            }
        }
        // Every view type other than the header and credit types ends up here, and that includes
        // TYPE_LOADING.
        val binding = ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressBarViewHolder(binding.root)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                TYPE_COIN_TOP
            }
            credits.size + 1 -> {
                TYPE_LOADING
            }
            else -> {
                TYPE_COIN
            }
        }
    }

    companion object {
        private const val TYPE_COIN_TOP: Int = 0
        private const val TYPE_COIN: Int = 1
        private const val TYPE_LOADING: Int = -1
    }
}
