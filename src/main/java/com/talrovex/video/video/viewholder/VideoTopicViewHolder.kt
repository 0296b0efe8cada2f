/*
 * Binds a VideoTopic into a row showing its cover, its topic as the title and a badge that tells
 * whether the current user follows the topic.
 */
package com.talrovex.video.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemVideoTopicBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.bean.VideoTopic

class VideoTopicViewHolder(val binding: ItemVideoTopicBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bind(videoTopic: VideoTopic) {
        GlideUtil.loadRoundedRectanglePic(context, videoTopic.imageUrl, binding.coverImage, DisplayUtils.fiveDpPx)
        // is_current_user_following picks the following icon when true and the follow icon
        // otherwise.
        val badgeImageResource = if (videoTopic.is_current_user_following) R.drawable.topic_following_icon else R.drawable.topic_follow_icon
        binding.badgeImage.setImageResource(badgeImageResource)
        binding.title.text = videoTopic.topic
    }

}
