package com.talrovex.video.stock.market.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Type bound for CommonAdapter's content rows. Here bind does nothing with its argument.
 */
class CommonViewHolder<T> protected constructor() : RecyclerView.ViewHolder(null!!) {
    fun bind(t: T) {}
}
