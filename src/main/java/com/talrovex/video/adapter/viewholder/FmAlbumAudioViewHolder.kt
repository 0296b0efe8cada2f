/*
 * Holds one list row that contains a vertical nested list. The layout manager and a
 * RecommendFmAdapter are attached once in init, and the adapter is exposed as a public property
 * for callers to fill.
 */
package com.talrovex.video.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.home.RecommendFmAdapter
import com.talrovex.video.databinding.ItemFmAlbumAudioListBinding

class FmAlbumAudioViewHolder(val binding: ItemFmAlbumAudioListBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter: RecommendFmAdapter

    init {
        val layoutManager = LinearLayoutManager(itemView.context)
        binding.fmAudioList.layoutManager = layoutManager
        adapter = RecommendFmAdapter()
        binding.fmAudioList.adapter = adapter
    }
}
