/*
 * Fills one large single-video card from a Video and makes a tap open that video's course page.
 * bind only delegates to bindVideo, which sets the title, cover, author, formatted duration and
 * price text on every call.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBigBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

class BigVideoViewHolder(val binding: ItemSingleVideoBigBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context

    init {
        context = binding.root.context
    }

    fun bind(course: Video) {
        bindVideo(course)
    }

    private fun bindVideo(video: Video) {
        binding.title.text = video.title
        val cover = video.bannerUrl
        // A null banner URL loads the placeholder, so a reused card drops the previous cover.
        GlideUtil.loadRoundedRectanglePic(context, cover, binding.image)
        val author = video.author
        // A missing author blanks the field instead of leaving the name from the previous row.
        binding.author.text = if (author != null) author.username else ""
        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        binding.price.text = video.priceText
        // Each bind replaces the listener, so a tap always opens the guid of the video bound last.
        binding.root.setOnClickListener {
            SingleVideoCourseFragment.newInstance(video.guid).start(binding.root.context)
        }
    }
}
