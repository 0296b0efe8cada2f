/*
 * Shows a nested list of videos inside one row of the search results through an inner adapter that
 * keeps its own copy of the videos. Each outer bind calls setVideos, which replaces that copy and
 * redraws the whole inner list. Rows are bound with bindClickable, and tapping one opens
 * SingleVideoCourseFragment for that video's guid.
 */
package com.talrovex.video.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.databinding.ItemWarpRecyclerviewBinding
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment
import com.talrovex.video.video.viewholder.VideoListViewHolder

/**
 * 视频 列表
 */
class SearchVideoPayListViewHolder(private val binding: ItemWarpRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root) {
    private val mContext = binding.root.context
    /**
     * Created once per holder, so a recycled holder keeps the same inner adapter and only its
     * contents change.
     */
    private val adapter = SearchVideoPayAdapter()

    init {
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVideos(list: MutableList<Video>) {
        // The videos are copied, so later changes to the passed list do not reach the inner
        // adapter; the full refresh is used because no item-level changes are reported.
        adapter.updateVideos(list)
        adapter.notifyDataSetChanged()
    }

    inner class SearchVideoPayAdapter: RecyclerView.Adapter<VideoListViewHolder>(){
        private val videos = mutableListOf<Video>()

        override fun onBindViewHolder(holder: VideoListViewHolder, position: Int) {
            holder.bindClickable(videos[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListViewHolder {
            val binding = ItemSingleVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = VideoListViewHolder(binding)
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The click-time position indexes videos, the same list onBindViewHolder reads, so
                // the opened video is the one shown.
                SingleVideoCourseFragment.newInstance(videos[position].guid).start(mContext)
            }
            return holder
        }

        fun updateVideos(list: MutableList<Video>) {
            this.videos.clear()
            // Clearing first means an empty list leaves the inner list empty instead of showing
            // the videos of a previously bound row.
            this.videos.addAll(list)
        }

        override fun getItemCount(): Int {
            return videos.size
        }
    }
}
