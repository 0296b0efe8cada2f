/*
 * Fills one course row from a VideoCourse and makes a tap open the course's detail page. bind only
 * delegates to bindCourse. Each call sets the title, cover, author, lesson progress and price. It
 * shows the struck-through origin price only for discounted courses and hides it otherwise, so a
 * recycled row does not keep an old one.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.TextStyleUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment

class CourseViewHolder(private val binding: ItemCourseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context?

    init {
        context = binding.root.context
    }

    fun bind(course: VideoCourse) {
        bindCourse(course)
    }

    private fun bindCourse(course: VideoCourse) {
        binding.title.text = course.title
        val cover = course.videoCoverImageStr
        GlideUtil.loadRoundedRectanglePic(context,
            cover,
            binding.coverImage)
        val coverUser = course.author
        binding.author.text = if (coverUser != null) coverUser.username else ""
        // A finished course with programmes_total_number 12 reads "已完结 共12课". An unfinished one
        // with programmes_update_number 5 reads "更新至5课".
        if (course.is_finished) binding.updateTill.text =
            String.format("已完结 共%d课",
                course.programmes_total_number)
        else binding.updateTill.text = String.format("更新至%d课",
            course.programmes_update_number)
        if (course.is_preferential) {
            // isFree overrides both price sources. A free discounted course still shows its
            // general price struck through beside "免费".
            if (course.isFree) binding.price.text = "免费"
            else binding.price.setText(course.getPreferentialPrice())

            TextStyleUtil.applyStrikeThrough(binding.originPrice)
            binding.originPrice.text = course.getGeneralPrice()
            binding.originPrice.visibility = View.VISIBLE
        } else {
            if (course.isFree) binding.price.text = "免费"
            else binding.price.text = course.getGeneralPrice()
            binding.originPrice.visibility = View.GONE
        }


        // The listener captures this bind's course, so rebinding retargets it. The cast requires
        // the row's context to be a BaseActivity.
        binding.root.setOnClickListener {
            (context as BaseActivity)
                .startFragment(NewCourseDetailFragment.newInstance(course.guid))
        }
    }

}
