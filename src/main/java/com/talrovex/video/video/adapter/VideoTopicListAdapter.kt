/*
 * Shows a list of topics followed by a loading footer, where a click on a topic opens
 * VideoTopicFragment for its guid. Data and the RecyclerViewUtil arrive together through
 * updateData, which only swaps the references and sends no change notification itself. Rows get a
 * smaller top padding for the first topic than for the rest, and the footer shows the
 * RecyclerViewUtil's no-more-data state.
 */
package com.talrovex.video.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemVideoTopicBinding
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.viewholder.VideoTopicViewHolder

/**
 * 专栏
 */
class VideoTopicListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Starts empty, so before the first updateData the adapter reports no items.
     */
    private var topics: List<VideoTopic> = ArrayList()

    /**
     * Replaces both references without notifying RecyclerView, so the new list is only shown after
     * a notify call or a rebind.
     */
    fun updateData(recyclerViewUtil: RecyclerViewUtil?, topics: List<VideoTopic>) {
        this.recyclerViewUtil = recyclerViewUtil
        this.topics = topics
    }

    override fun getItemCount(): Int {
        // A non-empty list adds one footer item; for example, 3 topics give 4 items, with the
        // footer at index 3.
        return if (topics.isNotEmpty()) topics.size + 1 else topics.size
    }

    override fun getItemViewType(position: Int): Int {
        // The index one past the last topic is the footer; every other index is a topic row.
        return if (position == topics.size) TYPE_LOADING else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoTopicViewHolder) {
            val topic = topics[position]
            holder.bind(topic)
            // The first row gets 10 dp top padding and later rows 20 dp, with 15 dp at the bottom
            // in both cases; padding is set in both branches because holders are reused across
            // positions.
            if (position == 0) {
                holder.binding.contentLayout.setPadding(
                    0,
                    DisplayUtils.floatDpToPx(10f), 0, DisplayUtils.floatDpToPx(15f)
                )
            } else {
                holder.binding.contentLayout.setPadding(
                    0, DisplayUtils
                        .floatDpToPx(20f), 0, DisplayUtils.floatDpToPx(15f)
                )
            }
        } else if (holder is ProgressBarViewHolder) {
            // The footer is left unchanged when no RecyclerViewUtil has been passed in.
            recyclerViewUtil?.let {
                (holder).setLoadingState(it.isNoMoreData())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return if (viewType == TYPE_DEFAULT) {
            val binding =
                ItemVideoTopicBinding.inflate(LayoutInflater.from(context), parent, false)
            val holder = VideoTopicViewHolder(binding)
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder has no current item, so the click is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val topic = topics[position]
                // Uses the parent's context captured when the holder was created.
                VideoTopicFragment.start(context, topic.guid)
            }
            holder
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.progress_bar, parent, false)
            ProgressBarViewHolder(itemView)
        }
    }

    companion object {
        private const val TYPE_DEFAULT = 0 //普通
        private const val TYPE_LOADING = 1 //加载状态
    }
}
