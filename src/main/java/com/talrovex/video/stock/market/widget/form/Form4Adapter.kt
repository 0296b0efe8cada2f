/*
 * Shows KeyValueItem rows with a key and three values, where position 0 is a title row.
 * getItemViewType returns TITLE for position 0 and TEXT otherwise. onCreateViewHolder and
 * onBindViewHolder both branch on it, so the cast in binding matches the holder that was created.
 * Both kinds of row use the stock_item_title_4 layout, the title through its view binding and the
 * others through findViewById. The title fills the title, subtitle, value and extra views, while
 * other rows fill the key and three value views.
 */
package com.talrovex.video.stock.market.widget.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.StockItemTitle4Binding

class Form4Adapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: List<KeyValueItem>? = null
    /**
     * These are view type ids; TITLE can only be changed from inside this class, and
     * getItemViewType must keep returning one of these two values for the casts below to hold.
     */
    val TEXT = 1
    var TITLE = 0
        private set

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TITLE else TEXT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: KeyValueItem? = mList?.get(position)
        // The type is recomputed from the position, which agrees with onCreateViewHolder because
        // both call getItemViewType.
        if (getItemViewType(position) == TITLE) {
            val holder = holder as Companion.TitleViewHolder
            // The key is set directly, so a null key clears the text, while each of the three
            // values goes through setValue.
            holder.key?.text = item?.key
            setValue(holder.value, item?.value)
            setValue(holder.value2, item?.value2)
            setValue(holder.value3, item?.value3)
        }
        if (getItemViewType(position) == TEXT) {
            val holder = holder as Companion.ViewHolder
            holder.key?.text = item?.key
            setValue(holder.value, item?.value)
            setValue(holder.value2, item?.value2)
            setValue(holder.value3, item?.value3)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The title row inflates with the parent's context, while text rows use mContext.
        if (viewType == TITLE) {
            val binding: StockItemTitle4Binding =
                StockItemTitle4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Companion.TitleViewHolder(binding)
        } else {
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.stock_item_title_4, parent, false)
            return Companion.ViewHolder(view)
        }
    }

    /**
     * Shows "--" when a value is null, empty or the literal "null", and otherwise shows the string
     * unchanged. For example, "12.5" stays "12.5" and "" becomes "--".
     */
    fun setValue(view: TextView?, s: String?) {
        if ("null" != s && null != s && "" != s) {
            view?.text = s
        } else {
            view?.text = "--"
        }
    }

    companion object {
        class ViewHolder : RecyclerView.ViewHolder {
            var key: TextView? = null
            var value: TextView? = null
            var value2: TextView? = null
            var value3: TextView? = null

            constructor(itemView: View) : super(itemView) {
                key = itemView.findViewById(R.id.key_text)
                value = itemView.findViewById(R.id.value_text)
                value2 = itemView.findViewById(R.id.value2_text)
                value3 = itemView.findViewById(R.id.value3_text)
            }
        }

        /**
         * Reads its four views from the generated binding, mapping value3 to the extra text view
         * that only the title row fills.
         */
        class TitleViewHolder(val binding: StockItemTitle4Binding) :
            RecyclerView.ViewHolder(binding.root) {
            var key: TextView? = null
            var value: TextView? = null
            var value2: TextView? = null
            var value3: TextView? = null

            init {
                key = binding.titleText
                value = binding.subtitleText
                value2 = binding.valueText
                value3 = binding.extraText
            }
        }
    }

}
