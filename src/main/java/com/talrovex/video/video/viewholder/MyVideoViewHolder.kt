/*
 * Renders one row of the user's own video list. bindVideoInfo fills the fields every row shares:
 * title, rounded banner, formatted duration and a price label. bind calls it first and then adds
 * status-specific state on top, driven by the status string, which is why the scheduled branch can
 * blank the price afterwards. bind also receives the whole list, so a tap on a published row can
 * open the flip viewer over published videos only. bindItem fills just the shared fields, and
 * hideStatusViews hides views that only the status layer uses.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemMyVideoBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.video.fragment.VideoFlipFragment

class MyVideoViewHolder(private val binding: ItemMyVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    private fun bindVideoInfo(video: Video) {
        binding.title.text = video.title
        //图片
        GlideUtil.loadRoundedRectanglePic(context, video.bannerUrl, binding.image)
        //时长,免费
        binding.duration.text = DateTimeUtils.formatDuration(video.duration)
        // A free video shows the free label; otherwise general_price is concatenated with the unit
        // suffix, so a price of 30 reads 30 followed by that suffix.
        if (video.isFree()) {
            binding.price.text = "免费"
        } else {
            binding.price.text = video.general_price.toString() + "碘币"
        }
    }

    fun bind(list: List<Video>, video: Video) {
        bindVideoInfo(video)

        binding.time.text = DateTimeUtils.formatRelativeTime(video.time_created * 1000)//创建时间
        // Each of these visibilities is set both ways on every bind, because a recycled row may
        // still show the views of a different status.
        binding.operationIcon.visibility = if (video.status == "published" || video.status == "refuse")
            View.VISIBLE else View.GONE//已发布、未通过时显示图标
        binding.timingPublish.visibility = if (video.status == "to_be_released")
            View.VISIBLE else View.GONE//待发布:显示定时发布时间
        binding.refuseReasonLayout.visibility = if (video.status == "refuse")
            View.VISIBLE else View.GONE//未通过:显示审核建议

        //筛选已发布的作品
        val publishedList = ArrayList<Video>()
        // The list is rebuilt on every bind, and filtering keeps list order, so a published
        // video's index here is its place among published videos only. For example, statuses
        // review, published, published give two entries, and the third item maps to index 1.
        for (i in list.indices) {
            if ("published" == list[i].status) {
                publishedList.add(list[i])
            }
        }
        // Recycled holders keep the previous item's click listener, so clear it on each bind.
        binding.root.setOnClickListener(null)
        //状态显示文本颜色与图标
        when (video.status) {
            "review" -> {
                binding.status.text = "审核中"
                binding.status.setTextColor(
                    ContextCompat.getColor(context, R.color.color_28a1ef)
                )
            }
            "published" -> {
                binding.status.text = "已发布"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                binding.operationIcon.setImageResource(R.drawable.list_author_icon_2)
                // The listener is attached only in this branch, so after the clear above only
                // published rows respond to taps. It captures this bind's publishedList and the
                // row's position in it.
                binding.root.setOnClickListener {
                    VideoFlipFragment.getInstance(
                        context, publishedList, publishedList.indexOf(video), 8
                    ).start(context)
                }
            }
            "refuse" -> {
                binding.status.text = "未通过"
                binding.status.setTextColor(
                    ContextCompat.getColor(context, R.color.color_f24955)
                )
                binding.refuseReason.text = "审核建议：" + video.reject_msg
                binding.operationIcon.setImageResource(R.drawable.list_author_icon_3)
            }
            "to_be_released" -> {
                binding.status.text = "待发布"
                binding.status.setTextColor(
                    ContextCompat.getColor(context, R.color.color_28a1ef)
                )
                // This runs after bindVideoInfo, so the blank here overrides the price set there
                // for scheduled videos.
                binding.price.text = ""
                binding.timingPublish.text =
                    "定时：" + DateTimeUtils.formatMonthDayTime(video.timing_publish_time * 1000)
            }
        }
    }

    fun bindItem(video: Video) {
        bindVideoInfo(video)
    }

    fun getBinding() = binding

    //隐藏部分View
    fun hideStatusViews() {
        binding.time.visibility = View.GONE
        binding.refuseReasonLayout.visibility = View.GONE
        binding.operationIcon.visibility = View.GONE
        binding.timingPublish.visibility = View.GONE
        binding.refuseReasonLayout.visibility = View.GONE
    }

}
