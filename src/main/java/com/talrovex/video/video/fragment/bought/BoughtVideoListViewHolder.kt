/*
 * Fills one bought-video row from a Video: title, rounded cover, author name and formatted
 * duration. The off-shelf label is shown only when isNotOpen() is true, and the price view is
 * always hidden.
 */
package com.talrovex.video.video.fragment.bought

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils

class BoughtVideoListViewHolder(private val binding: ItemSingleVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    fun bind(list: List<Video>, course: Video) {
        bindVideo(course)
    }

    private fun bindVideo(video: Video) {
        binding.title.setText(video.title)
        // A null bannerUrl goes to Glide too, which drops a reused row's cover for the placeholder.
        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.secondImage)
        binding.author.setText(video.author?.username)
        // Text and visibility are both set on every bind because rows are reused for other videos.
        binding.updateTill.setText("已下架")
        binding.updateTill.visibility = if (video.isNotOpen()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.duration.setText(DateTimeUtils.formatDuration(video.duration))
        binding.price.visibility = View.GONE
    }
}
