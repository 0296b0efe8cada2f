/*
 * Shows KeyValueItem rows in a RecyclerView, each row inflated from one layout that defaults to
 * stock_item_title_2 unless the two-argument constructor supplies another. getItemCount and
 * onBindViewHolder read mList directly, so a null list shows no rows. Each ViewHolder looks up its
 * key and value TextViews once and records the value view's gravity from the layout. Binding can
 * then left-align rows past index 7 and restore the layout gravity on the others.
 */
package com.talrovex.video.stock.market.widget.form

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R

class Form2Adapter : RecyclerView.Adapter<Form2Adapter.Companion.ViewHolder> {

    var mContext: Context
    var mList: List<KeyValueItem>? = null
    var layoutId = R.layout.stock_item_title_2

    constructor(context: Context, layoutId: Int){
        this.mContext = context
        this.layoutId = layoutId
    }
    constructor(context: Context){
        this.mContext = context
    }


    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: Companion.ViewHolder, position: Int) {
        val item: KeyValueItem? = mList?.get(position)
        holder.key?.text = item?.key
        // Only the literal string "null" is shown as "--". A real null value sets null text, which
        // leaves the view empty.
        if ("null" == item?.value) {
            holder.value?.text = "--"
        } else {
            holder.value?.text = item?.value
        }
        // Rows 8 and later are left-aligned. Earlier rows get the captured layout gravity back,
        // which resets holders recycled from later rows.
        if (position > 7) {
            holder.value?.gravity = Gravity.LEFT
        } else {
            holder.value?.gravity = holder.valueGravity
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Companion.ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return Companion.ViewHolder(view)
    }


    companion object {
        class ViewHolder : RecyclerView.ViewHolder {
            var key: TextView? = null
            var value: TextView? = null
            var valueGravity: Int = Gravity.NO_GRAVITY

            constructor(itemView: View) : super(itemView) {
                key = itemView.findViewById(R.id.key_text)
                value = itemView.findViewById(R.id.value_text)
                // Captured once at creation so that binding can restore it; without it, a recycled
                // holder would keep left alignment.
                valueGravity = value?.gravity ?: Gravity.NO_GRAVITY
            }
        }
    }
}
