/*
 * Adapter that lists purchased videos and, when the list is not empty, adds one progress-bar
 * footer row after them. View type 0 is a video row and type 1 is the footer at position
 * videos.size. The footer's state comes from the RecyclerViewUtil set through setRecyclerViewUtil.
 * Tapping a video row starts that video's course screen in the hosting activity.
 */
package com.talrovex.video.video.fragment.bought

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

class BoughtVideoListAdapter(val videos: List<Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until set. While it is null, binding the footer leaves its loading state
     * unchanged.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    override fun getItemCount(): Int {
        // No footer for an empty list: 0 videos gives 0 items, and 3 videos give 4 items with the
        // footer at position 3.
        return if (videos.isEmpty()) videos.size else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == videos.size) {
            return 1
        }
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BoughtVideoListViewHolder)
            holder.bind(videos, videos[position])
        else {
            (recyclerViewUtil?.let {
                (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData())
            })
        }

        // The position is captured at bind time. For the footer, getOrNull(videos.size) returns
        // null, so a tap on it does nothing.
        holder.itemView.setOnClickListener {
            videos.getOrNull(position)?.let { video ->
                (holder.itemView.context as BaseActivity).startFragment(
                    SingleVideoCourseFragment.newInstance(video.guid)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates a video row. Any other type inflates the progress-bar footer.
        return if (viewType == 0) {
            val binding = ItemSingleVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BoughtVideoListViewHolder(binding)
        } else {
            val binding = ProgressBarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProgressBarViewHolder(binding.root)
        }

    }
}
