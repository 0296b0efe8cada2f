/*
 * Binds a VideoTopic into a small row with a rounded cover, its topic as the title and its
 * description as the summary.
 */
package com.talrovex.video.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemVideoTopicSmallBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.video.bean.VideoTopic

class VideoTopicSmallViewHolder(private val binding: ItemVideoTopicSmallBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bind(videoTopic: VideoTopic) {
        // A null imageUrl skips the load and leaves the cover image as it is.
        videoTopic.imageUrl?.let { imageUrl ->
            GlideUtil.loadRoundedRectanglePic(context, imageUrl, binding.coverImage)
        }
        binding.title.text = videoTopic.topic
        binding.summary.text = videoTopic.description
    }

}
