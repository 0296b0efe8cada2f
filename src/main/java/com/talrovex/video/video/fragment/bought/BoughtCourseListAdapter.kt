/*
 * Shows the course list with one trailing progress-bar row after the last course, and only when
 * the list is not empty. View type 0 is a course row and type 1 is that footer. The footer shows
 * the no-more-data state of the RecyclerViewUtil handed in through setRecyclerViewUtil. The caller
 * changes the same list instance in place and then notifies this adapter.
 */
package com.talrovex.video.video.fragment.bought

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse

class BoughtCourseListAdapter(private val videoCourses: List<VideoCourse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewUtil: RecyclerViewUtil? = null


    /**
     * Adds one slot for the footer only when there are courses. For example, 3 courses give 4
     * items with the footer at index 3, while an empty list gives 0 items and no footer.
     */
    override fun getItemCount(): Int {
        return if (videoCourses.isNotEmpty()) {
            videoCourses.size + 1
        } else videoCourses.size
    }

    /**
     * The footer sits at index videoCourses.size, which exists only when getItemCount added the
     * extra slot.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == videoCourses.size) 1 else 0
    }

    /**
     * Course rows are bound by position. The footer asks the util for isNoMoreData; if no util has
     * been set, the footer is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BoughtCourseViewHolder) {
            holder.bind(videoCourses, videoCourses[position])
        } else {
            if (recyclerViewUtil != null) {
                recyclerViewUtil?.let {
                    (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 inflates the progress bar, so the footer must be the only
        // other type.
        return if (viewType == 0) BoughtCourseViewHolder(
            ItemCourseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) else {
            val binding: ProgressBarBinding =
                ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProgressBarViewHolder(binding.root)
        }
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }

}
