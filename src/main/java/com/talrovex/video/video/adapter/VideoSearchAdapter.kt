/*
 * Lists search results as video rows, followed by a progress footer while results exist. Rows
 * reuse MyVideoViewHolder with its status views hidden, and a click opens the video's detail
 * through LinkRouter using its guid. The footer reflects the RecyclerViewUtil given through
 * setRecyclerViewUtil.
 */
package com.talrovex.video.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemMyVideoBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.util.LinkRouter
import com.talrovex.video.video.viewholder.MyVideoViewHolder

/**
 * 搜索视频结果列表
 * 不显示状态
 */
class VideoSearchAdapter(val videos: List<Video>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewUtil: RecyclerViewUtil? = null
    override fun getItemCount(): Int {
        // No results means no items at all; otherwise one extra item is added for the footer, such
        // as 5 results giving 6 items.
        return if (videos.isEmpty()) videos.size else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to videos.size, one past the last result, is the footer.
        return if (position == videos.size) TYPE_LOADING else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyVideoViewHolder) {
            val video = videos[position]
            holder.bindItem(video)
        } else if (holder is ProgressBarViewHolder) {
            // The footer's state is updated only when a RecyclerViewUtil has been set.
            recyclerViewUtil?.let { holder.setLoadingState(it.isNoMoreData()) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DEFAULT) {
            val binding = ItemMyVideoBinding.inflate(LayoutInflater.from(parent.context), parent,
                false
            )
            val holder = MyVideoViewHolder(binding)
            // Status views are hidden once when the holder is created, so every search row shows
            // without them.
            holder.hideStatusViews()
            holder.itemView.setOnClickListener {
                // Position is read at click time so the row opens the video it currently shows;
                // NO_POSITION means the holder has no current item.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val video = videos[position]
                LinkRouter.loadVideoDetail(video.guid, parent.context)
            }
            holder
        } else {
            // The footer is inflated from the progress_bar layout without view binding.
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.progress_bar, parent, false)
            ProgressBarViewHolder(itemView)
        }
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    companion object {
        private const val TYPE_DEFAULT = 0 //普通
        private const val TYPE_LOADING = 1 //加载状态
    }
}
