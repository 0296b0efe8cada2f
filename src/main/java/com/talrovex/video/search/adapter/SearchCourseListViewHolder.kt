/*
 * Shows a nested list of courses inside one row of the search results through an inner adapter
 * that keeps its own copy of the courses. The outer adapter calls setCourses on each bind, which
 * replaces that copy and redraws the whole inner list. Tapping a course opens its detail page by
 * guid, using the outer holder's context.
 */
package com.talrovex.video.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.databinding.ItemWarpRecyclerviewBinding
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.viewholder.CourseViewHolder

/**
 * 课程 列表
 */
class SearchCourseListViewHolder(private val binding: ItemWarpRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root) {
    private val mContext = binding.root.context
    /**
     * Created once per holder, so a recycled holder keeps the same inner adapter and only its
     * contents change.
     */
    private val adapter = SearchCourseAdapter()
    init {
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCourses(list: MutableList<VideoCourse>) {
        // The items are copied into the inner adapter, so later changes to the passed list do not
        // reach it; a full refresh follows because no item-level changes are reported.
        adapter.updateCourses(list)
        adapter.notifyDataSetChanged()
    }

    inner class SearchCourseAdapter: RecyclerView.Adapter<CourseViewHolder>(){
        private val courses = mutableListOf<VideoCourse>()

        override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
            holder.bind(courses[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
            val binding = ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = CourseViewHolder(binding)
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The click-time position indexes courses, the same list onBindViewHolder reads,
                // so the opened course is the one shown.
                val course = courses[position]
                NewCourseDetailFragment.newInstance(course.guid).start(mContext)
            }
            return holder
        }

        fun updateCourses(list: MutableList<VideoCourse>) {
            // Clearing first means an empty list leaves the inner list empty instead of showing
            // the courses of a previously bound row.
            this.courses.clear()
            this.courses.addAll(list)
        }

        override fun getItemCount(): Int {
            return courses.size
        }
    }
}
