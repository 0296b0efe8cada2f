/*
 * Binds one bought-course row: title, rounded cover image, a status badge, the author name and a
 * click that opens the course detail. The badge has three cases: off-shelf with the total lesson
 * count, finished with the total count, or still updating with the updated count. The price view
 * is always hidden in this list.
 */
package com.talrovex.video.video.fragment.bought

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import org.jetbrains.anko.backgroundResource

class BoughtCourseViewHolder(private val binding: ItemCourseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Taken from the inflated root view. It is used for image loading and is cast to BaseActivity
     * when the row is clicked.
     */
    private val context: Context

    init {
        context = binding.root.context
    }

    private fun bindCourse(course: VideoCourse) {
        binding.title.text = course.title
        GlideUtil.loadRoundedRectanglePic(
            context,
            course.videoCoverImageStr,
            binding.coverImage
        )
        // An off-shelf course gets the gray badge and shows programmes_total_number. An open
        // course gets the normal badge and shows the total if it is finished, otherwise
        // programmes_update_number. For example, an open, unfinished course updated to lesson 5
        // shows 5.
        if (course.isNotOpen) {
            // 已下架
            binding.updateTill.backgroundResource = R.drawable.bg_course_status_gray
            binding.updateTill.text =
                String.format("已下架 共%d课", course.programmes_total_number)
        } else {
            binding.updateTill.backgroundResource = R.drawable.bg_course_status
            if (course.is_finished) {
                // 完结
                binding.updateTill.text =
                    String.format("已完结 共%d课", course.programmes_total_number)
            } else {
                binding.updateTill.text =
                    String.format("更新至%d课", course.programmes_update_number)
            }
        }
        // A missing author clears the text, so a recycled row never keeps the previous course's
        // author name.
        val author: User? = course.author
        if (author != null) {
            binding.author.text = author.username
        } else {
            binding.author.text = ""
        }
        binding.price.visibility = View.GONE
        // A new listener is set on each bind and captures this row's course, so a recycled row
        // opens the course it now shows.
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (context as BaseActivity).startFragment(NewCourseDetailFragment.newInstance(course.guid))
            }
        })
    }

    /**
     * The adapter passes the whole list and the course at this position; the row is drawn from
     * item alone.
     */
    fun bind(courses: List<VideoCourse>, item: VideoCourse) {
        bindCourse(item)
    }

}
