/*
 * Shows hot stocks, each with a follow toggle icon. Tapping the icon flips the company's follow
 * flag in place, redraws that row through a payload bind, and tells the optional
 * SelectedStatusClickListener. Tapping elsewhere on the row opens the stock's detail page. setList
 * swaps in the caller's list without notifying, so the caller must trigger a redraw afterwards.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemHotStockBinding
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment

class OptionalHotStockAdapter : RecyclerView.Adapter<OptionalHotStockViewHolder>() {


    interface SelectedStatusClickListener {
        fun onClickSelectedStatus()
    }

    private var clickListener: SelectedStatusClickListener? = null

    fun setClickListener(clickListener: SelectedStatusClickListener) {
        this.clickListener = clickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionalHotStockViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHotStockBinding.inflate(inflater, parent, false)
        val viewHolder = OptionalHotStockViewHolder(binding)
        //set click listener
        binding.iconImage1.setOnClickListener {
            // The position is read at click time so recycled or shifted rows toggle the right
            // company; NO_POSITION is skipped.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Toggles the follow flag in place. The payload then makes the partial bind refresh
            // the row with the same icons as the full bind.
            stockList[position].is_current_user_following = !stockList[position].is_current_user_following
            notifyItemChanged(position, "selectedStatusChanged")
            clickListener?.onClickSelectedStatus()
        }
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Both the context and stockcode are asserted non-null, so a company without a
            // stockcode throws here.
            StockDetailFragment.start4(binding.root.context!!, stockList[position].stockcode!!)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return stockList.size
    }

    override fun onBindViewHolder(holder: OptionalHotStockViewHolder, position: Int) {
        val company = stockList[position]
        holder.bindCompany(company)
    }

    override fun onBindViewHolder(
            holder: OptionalHotStockViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // A full bind and a "selectedStatusChanged" bind both end in bindCompany; any other
            // payload leaves the row unchanged.
            onBindViewHolder(holder, position)

        } else if (payloads[0] == "selectedStatusChanged") {
            val company = stockList[position]
            holder.bindCompany(company)
        }
    }

    /**
     * Starts empty, so the adapter shows nothing until setList is called.
     */
    private var stockList = ArrayList<Company>()

    /**
     * Stores the caller's list object itself and sends no notification; the caller must notify the
     * adapter.
     */
    fun setList(list: ArrayList<Company>) {
        this.stockList = list
    }
}
