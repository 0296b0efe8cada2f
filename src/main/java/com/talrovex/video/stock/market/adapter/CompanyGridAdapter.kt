/*
 * Lays out a flat list of strings as cells, where the first titleCount cells use a title layout
 * and the rest use a text layout. The parent's layout manager decides how the cells form rows.
 * Callers set the items and titleCount before attaching the adapter, as StaffViewHolder does.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.StockItemText2Binding
import com.talrovex.video.databinding.StockItemTitleBinding

class CompanyGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 0 is for header cells and type 1 for body cells.
     */
    private var titleViewType: Int = 0
    private val textViewType = 1

    /**
     * Number of leading cells treated as headers. A count above the list size makes every cell a
     * header, and 0 makes none.
     */
    private var titleCount = 2

    private var items = listOf<String>()

    /**
     * Replaces the list reference without notifying the RecyclerView, so it is set before the
     * adapter is attached.
     */
    fun setItems(items: List<String>) {
        this.items = items
    }

    fun setTitleCount(titleCount: Int) {
        this.titleCount = titleCount
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With titleCount 2 and six items, positions 0 and 1 are headers and positions 2 to 5 are
        // text.
        return if (position < titleCount) {
            titleViewType
        } else {
            textViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == titleViewType) {
            val titleViewHolder = holder as TitleViewHolder
            titleViewHolder.bind(items[position])
        } else if (type == textViewType) {
            val textView = holder as TextViewHolder
            textView.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the title type gets the text layout, which matches the cast to
        // TextViewHolder in onBindViewHolder.
        return if (viewType == titleViewType) {
            val binding = StockItemTitleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            TitleViewHolder(binding)
        } else {
            val binding = StockItemText2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TextViewHolder(binding)
        }
    }

    class TitleViewHolder(private val binding: StockItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.key.text = title
        }
    }

    class TextViewHolder(private val binding: StockItemText2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.value.text = text
        }
    }


}
