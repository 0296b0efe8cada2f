/*
 * Fills one large course card from a VideoCourse and makes a tap open that course's detail page.
 * bind is the only entry point. On every call it sets the title, cover, author, lesson progress
 * and price, and it shows or hides the origin price, so a recycled card keeps nothing from the
 * course it showed before.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.ItemCourseBigBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.TextStyleUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment

class BigCourseViewHolder(private val binding: ItemCourseBigBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context?

    init {
        context = binding.root.context
    }

    fun bind(course: VideoCourse) {
        binding.title.text = course.title
        val cover = course.videoCoverImageStr
        GlideUtil.loadRoundedRectanglePic(context, cover, binding.coverImage)
        val coverUser = course.author
        if (coverUser != null) binding.author.text = coverUser.username
        else binding.author.text = ""
        // Finished courses show the total lesson count and others the count released so far. For
        // example, programmes_total_number 20 gives "已完结 共20课" and programmes_update_number 7
        // gives "更新至7课".
        if (course.is_finished)
            binding.updateTill.text =
                String.format(
                    "已完结 共%d课",
                    course.programmes_total_number
                )
        else binding.updateTill.text =
            String.format(
                "更新至%d课",
                course.programmes_update_number
            )
        // On a discount the main slot holds the preferential price, and the general price moves to
        // originPrice, which is struck through and made visible. isFree still wins and puts "免费"
        // in the main slot.
        if (course.is_preferential) {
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


        // The listener captures this call's course, so rebinding a recycled card points taps at
        // the new guid. The cast requires the card's context to be a BaseActivity.
        binding.root.setOnClickListener {
            (context as BaseActivity)
                .startFragment(NewCourseDetailFragment.newInstance(course.guid))
        }
    }

}
