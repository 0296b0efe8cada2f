/*
 * Shows a nested list of video topics inside one row of the search results through an inner
 * adapter that keeps its own copy of the topics. Each outer bind calls setTopics, which replaces
 * that copy and redraws the whole inner list. Tapping a topic starts VideoTopicFragment with its
 * guid and the outer holder's context.
 */
package com.talrovex.video.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemVideoTopicSmallBinding
import com.talrovex.video.databinding.ItemWarpRecyclerviewBinding
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.viewholder.VideoTopicSmallViewHolder

/**
 * 视频专辑 列表
 */
class SearchTopicListViewHolder(private val binding: ItemWarpRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root) {
    private val mContext = binding.root.context
    /**
     * Created once per holder, so a recycled holder keeps the same inner adapter and only its
     * contents change.
     */
    private val adapter = SearchTopicAdapter()

    init {
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTopics(list: MutableList<VideoTopic>) {
        // The topics are copied, so later changes to the passed list do not reach the inner
        // adapter; the full refresh is used because no item-level changes are reported.
        adapter.updateTopics(list)
        adapter.notifyDataSetChanged()
    }

    inner class SearchTopicAdapter: RecyclerView.Adapter<VideoTopicSmallViewHolder>(){
        private val topics = mutableListOf<VideoTopic>()

        override fun onBindViewHolder(holder: VideoTopicSmallViewHolder, position: Int) {
            holder.bind(topics[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTopicSmallViewHolder {
            val binding = ItemVideoTopicSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = VideoTopicSmallViewHolder(binding)
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The click-time position indexes topics, the same list onBindViewHolder reads, so
                // the opened topic is the one shown.
                val topic = topics[position]
                VideoTopicFragment.start(mContext, topic.guid)
            }
            return holder
        }

        fun updateTopics(list: MutableList<VideoTopic>) {
            // Clearing first means an empty list leaves the inner list empty instead of showing
            // the topics of a previously bound row.
            this.topics.clear()
            this.topics.addAll(list)
        }

        override fun getItemCount(): Int {
            return topics.size
        }
    }
}
