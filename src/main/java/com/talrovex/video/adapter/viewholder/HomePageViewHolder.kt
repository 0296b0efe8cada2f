/*
 * Holds one row hosting a nested list backed by a FirstTopRecommendAdapter. The adapter and a
 * PagerSnapHelper are both created in init and exposed as public properties.
 */
package com.talrovex.video.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.home.FirstTopRecommendAdapter
import com.talrovex.video.databinding.FragmentSmoothRecyclerviewBinding

class HomePageViewHolder(val binding: FragmentSmoothRecyclerviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val adapter: FirstTopRecommendAdapter
    val snapHelper: PagerSnapHelper

    init {
        snapHelper = PagerSnapHelper()
        // LinearLayoutManager defaults to vertical, so the explicit HORIZONTAL orientation is what
        // makes the nested list scroll sideways; false keeps items in normal, non-reversed order.
        val gridLayoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerview.layoutManager = gridLayoutManager
        adapter = FirstTopRecommendAdapter()
        binding.recyclerview.adapter = adapter
    }
}
