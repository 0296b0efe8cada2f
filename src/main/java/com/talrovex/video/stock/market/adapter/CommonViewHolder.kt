/*
 * Base for CommonAdapter rows; subclasses override the no-op bind to show one item.
 */
package com.talrovex.video.stock.market.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CommonViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(t: T) {}
}
