/*
 * Fills one order row with its title, payment time and price. The time is scaled to milliseconds
 * for formatTime. The price has two decimals, with a minus sign before it and a fixed suffix after
 * it.
 */
package com.talrovex.video.video.fragment.payhistory

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.pro.Order
import com.talrovex.video.databinding.ItemOrderBinding
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.formatTime

class PayBoughtViewHolder(private val binding: ItemOrderBinding): RecyclerView.ViewHolder(binding.root) {

	fun bind(consumeList: List<Order>, order: Order) {
		bindOrderText(order)
	}

	private fun bindOrderText(order: Order) {
		binding.run {
			title.text = order.order_title
			// payment_time is in seconds
			time.text = formatTime(order.payment_time * 1000)
			price.text = String.format("-%s\u7898\u5e01", NumberFormatter.formatDouble(2, order.actual_price))
		}
	}
}
