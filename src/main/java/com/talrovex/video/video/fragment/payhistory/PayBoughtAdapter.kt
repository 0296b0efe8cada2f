/*
 * Feeds a RecyclerView from an order list it holds by reference. Each order gets an
 * ItemOrderBinding row bound by PayBoughtViewHolder, and a progress-bar row follows the last
 * order. The footer reads its state from a RecyclerViewUtil that is assigned after construction.
 * The owner must set that field and call a notify method after it changes the list.
 */
package com.talrovex.video.video.fragment.payhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.pro.Order
import com.talrovex.video.databinding.ItemOrderBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class PayBoughtAdapter(private val orders: MutableList<Order>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * While this is null, the footer row is bound without any change to its loading state.
	 */
	var recyclerViewUtil: RecyclerViewUtil? = null

	// one extra row for the loading footer once there are orders
	override fun getItemCount(): Int {
		return if (orders.isEmpty()) orders.size else (orders.size + 1)
	}

	/**
	 * Type 1 marks the footer. With 3 orders, position 3 is the footer and positions 0 to 2 are
	 * order rows.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (position == orders.size) 1 else 0
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is PayBoughtViewHolder) {
			holder.bind(orders, orders[position])
		} else {
			recyclerViewUtil?.let {
				(holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData())
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == 0) {
			val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			PayBoughtViewHolder(binding)
		} else {
			val binding = ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			ProgressBarViewHolder(binding.root)
		}
	}
}
