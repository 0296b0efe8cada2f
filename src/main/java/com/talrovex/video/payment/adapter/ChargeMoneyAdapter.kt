/*
 * Shows the recharge items as a list of cards with each item's actual price, and highlights the
 * single card whose position equals selectedPosition. A click on another card moves the selection
 * and refreshes only the old and new rows, using the "selectedStatus" payload so that just their
 * styling is redone. It then reports the new position to the listener. The parent's context is
 * captured when view holders are created and is used to resolve colours and drawables.
 */
package com.talrovex.video.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.pro.GoodsInfo
import com.talrovex.video.databinding.ItemChargeMoneyBinding

/**
 * goodsInfoList is the caller's list object, read at every bind, so the owner can change it in
 * place and call notifyDataSetChanged; selectedPosition -1 matches no row.
 */
class ChargeMoneyAdapter(
        private val goodsInfoList: List<GoodsInfo>, var selectedPosition: Int
) : RecyclerView.Adapter<ChargeMoneyAdapter.ViewHolder>() {
    /**
     * Stays null until the first onCreateViewHolder call; while it is null, updateItemStatus
     * changes only the visibility of the mark.
     */
    private var context: Context? = null
    private var listener: OnSelectedChargeListener? = null

    interface OnSelectedChargeListener {
        fun onSelected(position: Int)
    }

    fun setOnSelectedChargeListener(listener: OnSelectedChargeListener) {
        this.listener = listener
    }

    /**
     * Both branches set the mark, both text colours and the background, so a recycled holder never
     * keeps the previous item's look.
     */
    private fun updateItemStatus(position: Int, holder: ViewHolder) {
        if (position == selectedPosition) {
            holder.binding.selectedStatus.setVisibility(View.VISIBLE)
            context?.let {
                holder.binding.chargeAmount.setTextColor(ContextCompat.getColor(it, R.color.style_color))
                holder.binding.secondText.setTextColor(ContextCompat.getColor(it, R.color.style_color))
                holder.binding.idLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_item_charge_selected)

            }
        } else {
            holder.binding.selectedStatus.setVisibility(View.GONE)
            context?.let {
                holder.binding.chargeAmount.setTextColor(ContextCompat.getColor(it, R.color.black))
                holder.binding.secondText.setTextColor(ContextCompat.getColor(it, R.color.text_gray))
                holder.binding.idLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_item_charge)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = goodsInfoList[position]
        holder.binding.chargeAmount.text = bean.actual_price
        updateItemStatus(position, holder)
    }

    /**
     * Only the first payload is checked: "selectedStatus" restyles without rebinding the price, an
     * empty list does a full bind, and any other payload leaves the row untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0] == "selectedStatus") {
                updateItemStatus(position, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemChargeMoneyBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_charge_money, parent, false))
        val holder = ViewHolder(binding)
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The position is read at click time, not when the holder is created, because
                // holders are reused for other rows.
                val position = holder.bindingAdapterPosition
                // A click on the already selected card does nothing and does not call the
                // listener.
                if (position != selectedPosition) {
                    val oldPosition = selectedPosition
                    // selectedPosition changes before the notifications, so the old row is rebound
                    // as unselected; for example, with 0 selected and card 2 clicked, row 0 turns
                    // plain, row 2 is highlighted and the listener gets 2.
                    selectedPosition = position
                    notifyItemChanged(oldPosition, "selectedStatus")
                    notifyItemChanged(selectedPosition, "selectedStatus")
                    listener?.onSelected(selectedPosition)
                }
            }
        })

        return holder
    }

    override fun getItemCount(): Int {
        return goodsInfoList.size
    }

    inner class ViewHolder(val binding: ItemChargeMoneyBinding) : RecyclerView.ViewHolder(binding.root)
}
