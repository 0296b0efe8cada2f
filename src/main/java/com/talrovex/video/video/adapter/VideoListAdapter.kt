/*
 * Lists videos with a progress footer after the last item, shown only while the list is not empty.
 * Item rows bind through VideoListViewHolder and open a course fragment for the clicked video
 * inside the hosting BaseActivity. The footer's state is read from the RecyclerViewUtil given
 * through setRecyclerViewUtil, so that must be set for the footer to show whether more data
 * remains.
 */
package com.talrovex.video.video.adapter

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
import com.talrovex.video.video.viewholder.VideoListViewHolder

class VideoListAdapter(val videos: List<Video>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewUtil: RecyclerViewUtil? = null
    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; 10 videos give 11 items, with the
        // footer at index 10.
        return if (videos.isEmpty()) videos.size else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index just past the last video is the loading footer.
        return if (position == videos.size) TYPE_LOADING else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoListViewHolder) {
            holder.bindClickable(videos[position])
        } else {
            // Without a RecyclerViewUtil the footer is left in whatever state it was inflated
            // with.
            recyclerViewUtil?.let {
                (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData())
            }
        }
        // The listener is reset on every bind and captures this bind's position; getOrNull returns
        // null for the footer index, so clicking the footer does nothing.
        holder.itemView.setOnClickListener {
            videos.getOrNull(position)?.let { video ->
                (holder.itemView.context as BaseActivity).startFragment(
                    SingleVideoCourseFragment.newInstance(video.guid)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DEFAULT) {
            val binding = ItemSingleVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            VideoListViewHolder(binding)
        } else {
            val binding = ProgressBarBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            ProgressBarViewHolder(binding.root)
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
