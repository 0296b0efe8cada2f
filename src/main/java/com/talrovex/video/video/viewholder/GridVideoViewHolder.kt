/*
 * Fills one grid cell from a Video: title, rounded banner image, author name, formatted duration
 * and price text. It also makes the whole cell open that video's course page when tapped.
 * bindVideo only forwards to fillViews, which rewrites every view on each bind.
 */
package com.talrovex.video.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoGridBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

class GridVideoViewHolder(val binding: ItemSingleVideoGridBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bindVideo(course: Video) {
        fillViews(course)
    }

    private fun fillViews(video: Video) {
        with(binding) {
            title.text = video.title
            // A null bannerUrl loads the placeholder and a null author clears the name, so neither
            // view keeps whatever it showed before.
            GlideUtil.loadRoundedRectanglePicWithSize(
                context, video.bannerUrl, image
            )
            author.text = video.author?.username
            duration.text = DateTimeUtils.formatDuration(video.duration)
            price.text = video.priceText
            // The listener goes on root, which is also this holder's itemView, so it replaces any
            // click listener an adapter set on itemView before binding. The guid is captured fresh
            // on each bind, so a recycled cell opens its latest video.
            root.setOnClickListener {
                SingleVideoCourseFragment.newInstance(video.guid).start(
                    binding.root.context
                )
            }

        }
    }


}
