/*
 * Fills one order row with the order title, the payment time (multiplied by 1000 before
 * formatTime) and the actual price.
 */
package com.talrovex.video.video.fragment.payhistory

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.pro.Order
import com.talrovex.video.databinding.ItemOrderBinding
import com.talrovex.video.util.formatTime

class PayChargeViewHolder(private val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindOrder(order: Order) {
        binding.title.text = order.order_title

        binding.time.text = formatTime(order.payment_time * 1000)

        // The price gets a leading plus sign and a fixed suffix; an actual_price of 30 shows as
        // +30 followed by that suffix.
        binding.price.text = String.format("+%s\u7898\u5e01", order.actual_price)


    }

    fun bind(list: List<Order>, item: Order) {
        bindOrder(item)
    }
}
