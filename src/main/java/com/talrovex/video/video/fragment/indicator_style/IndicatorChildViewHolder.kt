/*
 * Base holder for the list rows: subclasses implement bindItem, and bind, which also receives the
 * whole list, passes only the item on unless overridden.
 */
package com.talrovex.video.video.fragment.indicator_style

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class IndicatorChildViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {

    private val rootView: View = view
    /**
     * Read once at construction from the item view.
     */
    private val context: Context = itemView.context

    abstract fun bindItem(item: T)
    open fun bind(list: MutableList<T>, item: T) {
        bindItem(item)

    }

    fun getContext(): Context {
        return context
    }

    fun getRootView(): View {
        return rootView
    }

}
