/*
 * Shows a list of videos with one extra footer row after the last video, whose progress bar
 * reflects whether the paging helper has more data. Type 0 rows bind a video and type 1 is the
 * footer at position videos.size; an empty list shows no rows at all, not even the footer.
 */
package com.talrovex.video.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.viewholder.CatalogVideoViewHolder

class CatalogVideoListAdapter(private val videos: List<Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerViewUtil: RecyclerViewUtil? = null

    override fun getItemCount(): Int {
        return if (videos.isEmpty()) videos.size else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 5 videos give 6 rows, with positions 0 to 4 as videos and 5 as the footer.
        return if (position == videos.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogVideoViewHolder) {
            holder.bind(videos, videos[position])
        } else {
            recyclerViewUtil?.run {
                val progressBarHolder = holder as ProgressBarViewHolder
                // The footer is only updated once setRecyclerViewUtil has given a helper; without
                // one it keeps its inflated state.
                progressBarHolder.setLoadingState(isNoMoreData())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val itemBinding = ItemSingleVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CatalogVideoViewHolder(itemBinding)
        }
        val bar = ProgressBarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgressBarViewHolder(bar.root)
    }

    fun setRecyclerViewUtil(util: RecyclerViewUtil?) {
        this.recyclerViewUtil = util
    }
}
