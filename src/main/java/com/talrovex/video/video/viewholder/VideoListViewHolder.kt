/*
 * Binds a single-video row in three modes that share the title, rounded banner, author name and
 * duration. bindClickable shows the price and opens the single-video course screen on tap.
 * bindWithPrice shows the price with no tap action set here, and bindWithoutPrice hides the price
 * view.
 */
package com.talrovex.video.video.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

class VideoListViewHolder(private val binding: ItemSingleVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bindClickable(video: Video) {
        binding.title.text = video.title

        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.secondImage)

        // author is nullable; without one, the username text is set to null, so the field shows
        // empty.
        binding.author.text = video.author?.username

        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        binding.price.visibility = View.VISIBLE
        // The price view is made visible first, since another mode may have hidden it. Free videos
        // show the free label, and others show the preformatted priceText.
        if (video.isFree()) {
            //免费
            binding.price.text = "免费"
        } else {
            //收费
            video.general_price
            binding.price.text = video.priceText
        }
        // The listener uses the guid of the video captured at this bind, so each rebind replaces
        // it with the current row's target.
        binding.root.setOnClickListener {
            //跳到单视频课程
            SingleVideoCourseFragment.newInstance(video.guid).start(binding.root.context)
        }
    }

    fun bindWithoutPrice(video: Video) {
        binding.title.text = video.title

        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.secondImage)

        binding.author.text = video.author?.username

        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        binding.price.visibility = View.GONE
    }

    fun bindWithPrice(video: Video) {
        binding.title.text = video.title

        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.secondImage)

        binding.author.text = video.author?.username

        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        binding.price.visibility = View.VISIBLE
        if (video.isFree()) {
            //免费
            binding.price.text = "免费"
        } else {
            //收费
            video.general_price
            binding.price.text = video.priceText
        }
    }

    fun getBinding() = binding

}
