/*
 * Shows key/value rows in a RecyclerView by inflating a layout (item_form unless a layout id is
 * passed) and filling the views with ids key and value from each KeyValueItem. Rows are read by
 * position from mList, which callers fill and change from outside. A full bind sets both texts,
 * while the "updateData" payload refreshes only the value. A value that is null or the literal
 * text "null" shows as "--".
 */
package com.talrovex.video.stock.market.widget.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import java.util.ArrayList

class FormAdapter : RecyclerView.Adapter<FormAdapter.Companion.ViewHolder> {
    /**
     * Read by position on every bind, so after changing it callers must notify the adapter or rows
     * go stale.
     */
    var mList: MutableList<KeyValueItem> = ArrayList()
    var mContext: Context?
    var layoutId = R.layout.item_form

    constructor(context: Context, layoutId: Int) {
        this.mContext = context
        this.layoutId = layoutId
    }

    constructor(mContext: Context?) {
        this.mContext = mContext
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Companion.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return Companion.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: Companion.ViewHolder, position: Int) {
        val keyValueItem = mList[position]
        holder.key?.text = keyValueItem.key
        // Catches both a real null and the text "null" that can come from stringified data.
        if ("null" == keyValueItem.value || keyValueItem.value == null) {
            holder.value?.text = "--"
        } else {
            holder.value?.text = keyValueItem.value
        }
    }

    /**
     * Empty payloads fall back to the full bind, and any payload other than "updateData" changes
     * nothing.
     */
    override fun onBindViewHolder(holder: Companion.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial update: only refresh the value when the row still shows the same key
            if (payloads[0] == "updateData") {
                val keyValueItem = mList[position]
                // If a recycled holder still shows another key, the value stays as it was instead
                // of being paired with the wrong label.
                if (holder.key?.text == keyValueItem.key) {
                    if ("null" == keyValueItem.value || keyValueItem.value == null) {
                        holder.value?.text = "--"
                    } else {
                        holder.value?.text = keyValueItem.value
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Declared inside the companion, so outside code refers to it as
         * FormAdapter.Companion.ViewHolder.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var key: TextView? = null
            var value: TextView? = null

            /**
             * If a custom layout lacks either id, that field stays null and the safe calls in the
             * binds skip it.
             */
            init {
                key = view.findViewById(R.id.key)
                value = view.findViewById(R.id.value)
            }
        }
    }
}
