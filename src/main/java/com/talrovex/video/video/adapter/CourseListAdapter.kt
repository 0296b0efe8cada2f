/*
 * Lists courses and appends one footer row whose loading indicator follows the paging helper's
 * no-more-data flag. Position courses.size maps to view type 1, which onCreateViewHolder turns
 * into a progress bar holder; every other position is a course row.
 */
package com.talrovex.video.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.viewholder.CourseViewHolder

class CourseListAdapter(
    private val courses: List<VideoCourse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerViewUtil: RecyclerViewUtil? = null

    override fun getItemCount(): Int {
        // An empty list reports 0 rows, so no footer shows; 3 courses give 4 rows with the footer
        // at position 3.
        return if (courses.isEmpty()) courses.size else courses.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == courses.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            val course = courses[position]
            holder.bind(course)
        } else {
            recyclerViewUtil?.run {
                // The cast relies on getItemViewType, since only position courses.size yields a
                // non-course holder. Nothing is updated until setRecyclerViewUtil supplies a
                // helper.
                val progressBarHolder = holder as ProgressBarViewHolder
                progressBarHolder.setLoadingState(isNoMoreData())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val itemBinding = ItemCourseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CourseViewHolder(itemBinding)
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
