/*
 * Binds one Video into a fixed-size card for a horizontal list. The card and its cover are sized
 * once at construction, and each bind loads the banner, title and formatted duration.
 */
package com.talrovex.video.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemVideoSpecialVideoListChildBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils

class VideoSpecialListChildViewHolder(private val binding: ItemVideoSpecialVideoListChildBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    /**
     * The width is the screen width less fifteenDpPx on each side, and the height keeps 16:9. For
     * example, 1080 px with fifteenDpPx of 45 gives 990 wide and 990 / 16 * 9 = 556.875, truncated
     * to 556.
     */
    private val cardWidth = DisplayUtils.getScreenWidth() - (DisplayUtils.fifteenDpPx * 2)
    private val cardHeight = (cardWidth / 16f * 9).toInt()

    init {
        val imageLayoutParams = binding.videoCoverLayout.layoutParams
        imageLayoutParams.width = cardWidth
        imageLayoutParams.height = cardHeight
        binding.videoCoverLayout.layoutParams = imageLayoutParams

        val itemViewLayoutParams = binding.root.layoutParams
        itemViewLayoutParams.width = cardWidth
        binding.root.layoutParams = itemViewLayoutParams
    }

    fun bind(video: Video) {
        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.coverImage, cardWidth, cardHeight)
        binding.videoTitle.text = video.title
        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
    }
}
