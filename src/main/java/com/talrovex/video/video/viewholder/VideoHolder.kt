/*
 * Binds a feed card for one video. The card has a 16:9 banner sized to the screen width, the
 * author's avatar, name and follow icon, an optional linked-course strip, up to two category tags,
 * and like and bookmark counters. bind fills everything and finishes with bindLike and
 * bindCollect, which are public and can be called alone to refresh just those counters. Images
 * load through GlideUtil against the host fragment, while new views and navigation use the item
 * view's context.
 */
package com.talrovex.video.video.viewholder

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemVideoBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.TouchAreaUtils
import com.talrovex.video.video.bean.VideoClassify
import com.talrovex.video.video.fragment.VideoCategoryFragment
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import kotlin.math.min
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class VideoHolder(private val binding: ItemVideoBinding, private val fragment: Fragment) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    /**
     * Banner width is the screen width minus two fifteenDpPx margins, and the height keeps 16:9.
     * If the width works out to 1000 px, the height is 1000 / 16 * 9 = 562.5, truncated to 562.
     */
    private val imageWidth =
        ((DisplayUtils.getScreenWidth() - DisplayUtils.fifteenDpPx * 2))
    private val imageHeight = (imageWidth / 16f * 9).toInt()
    private val avatarSize = DisplayUtils.fifteenDpPx

    /**
     * Enlarges the touch targets of the like, bookmark and badge icons once per holder, passing 10
     * to TouchAreaUtils each time.
     */
    init {
        TouchAreaUtils.expandTouchArea(binding.like, 10)

        TouchAreaUtils.expandTouchArea(binding.collect, 10)
        TouchAreaUtils.expandTouchArea(binding.badgeImage, 10)

    }

    fun bind(video: Video) {
        GlideUtil.loadRoundedRectanglePic(
            fragment,
            video.bannerUrl,
            binding.arrowImage,
            imageWidth,
            imageHeight
        )

        video.author?.let {
            // An author with a non-empty avatar string gets it loaded as a circle at avatarSize.
            // An author without one gets a drawable that AppUtils picks from user_guid.
            if (!TextUtils.isEmpty(it.avatarString)) { //用户自己有头像
                GlideUtil.loadCirclePic(
                    fragment,
                    it.avatarString,
                    binding.avatarImage,
                    avatarSize,
                    avatarSize
                )
            } else {
                binding.avatarImage.setImageResource(AppUtils.getAvatarResId(it.user_guid))
            }
            binding.username.text = it.username
            // The follow icon is hidden when the author matches lastUserGuid from AppPreferences.
            // Otherwise its image reflects is_current_user_following.
            if (it.user_guid != AppPreferences.getInstance().lastUserGuid) {
                binding.focus.visibility = View.VISIBLE
                if (it.is_current_user_following) {
                    binding.focus.setImageResource(R.drawable.ic_attention_selected)
                } else {
                    binding.focus.setImageResource(R.drawable.ic_attention)
                }
            } else {
                binding.focus.visibility = View.GONE
            }
        }

        // Only videos for which isTrail() is true show the course strip. A tap opens course detail
        // with the guid of the video_course captured at this bind.
        if (video.isTrail()) {
            binding.linkedCourseLayout.visibility = View.VISIBLE
            binding.linkedCourseTitle.text = video.video_course?.title
            binding.linkedCourseLayout.setOnClickListener {
                NewCourseDetailFragment.newInstance(video.video_course?.guid)
                    .start(context)
            }
        } else {
            binding.linkedCourseLayout.visibility = View.GONE
        }

        binding.title.text = video.title
        binding.duration.text = DateTimeUtils.formatDuration(video.duration)

        val list = video.video_classify
        if (list != null && list.isNotEmpty()) {
            binding.tagLayout.visibility = View.VISIBLE
            // At most two tags are shown: five categories give two TextViews, and one gives one.
            // removeAllViews first clears tags left from an earlier bind of this recycled holder.
            val visibleCount = min(2, list.size)
            binding.tagLayout.removeAllViews()
            binding.tagLayout.setHorizontalPadding(DisplayUtils.floatDpToPx(10f))
            for (i in 0 until visibleCount) {
                (context)?.let {
                    val classifyText = TextView(it)
                    classifyText.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.shape_edge_ra2_esp35_color959595
                    )
                    classifyText.gravity = Gravity.CENTER
                    classifyText.horizontalPadding = DisplayUtils.tenDpPx
                    classifyText.verticalPadding = DisplayUtils.floatDpToPx(4f)
                    classifyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    classifyText.setTextColor(ContextCompat.getColor(it, R.color.color_959595))
                    classifyText.text = "#" + list[i].classify
                    // Each tag gets its own listener holding the list and its index, so a tap
                    // opens the category of that particular tag.
                    classifyText.setOnClickListener(ClassifyClickListener(it, this, list, i))
                    binding.tagLayout.addView(classifyText)
                }
            }
        } else {
            binding.tagLayout.visibility = View.GONE
        }
        bindLike(video)
        bindCollect(video)
    }

    private class ClassifyClickListener(
        private val context: Context, holder: VideoHolder,
        private val list: List<VideoClassify>, private val index: Int
    ) : View.OnClickListener {
        /**
         * Opens the category screen with the fixed source key homeNormal and the id and name of
         * the classify at the stored index.
         */
        override fun onClick(v: View?) {
            VideoCategoryFragment.startFragment(context, "homeNormal", list[index].id, list[index].classify)
        }

    }

    fun getBinding() = binding

    fun getContext() = context

    // 收藏
    fun bindCollect(video: Video) {
        // The bookmark count text turns green when the current user has bookmarked the video and
        // black otherwise. Taps on the count and on infoLayout are forwarded to the bookmark icon.
        TouchAreaUtils.expandTouchArea(binding.infoLayout, 10)
        context?.let {
            val color = if (video.if_current_user_bookmarked) {
                ContextCompat.getColor(it, R.color.color_green)
            } else {
                ContextCompat.getColor(it, R.color.color_black)
            }
            binding.numberOfCollect.setTextColor(color)
        }
        binding.collect.isLiked = video.if_current_user_bookmarked
        binding.numberOfCollect.setOnClickListener {
            binding.collect.performClick()
        }
        binding.infoLayout.setOnClickListener {
            binding.collect.performClick()
        }

        val number = video.number_of_bookmarks
        // A count of zero leaves the text empty instead of showing 0; other counts go through
        // NumberFormatter.formatCount.
        if (number == 0) {
            binding.numberOfCollect.text = ""
        } else {
            binding.numberOfCollect.text = NumberFormatter.formatCount(number)
        }
    }

    // 点赞
    fun bindLike(video: Video) {
        TouchAreaUtils.expandTouchArea(binding.bottomLayout, 10)
        context?.let {
            val color = if (video.if_current_user_voted) {
                ContextCompat.getColor(it, R.color.color_green)
            } else {
                ContextCompat.getColor(it, R.color.color_black)
            }
            // isLiked mirrors if_current_user_voted. The count text and the bottom layout forward
            // taps to the like icon through performClick, so they trigger whatever click handling
            // that icon has.
            binding.like.isLiked = video.if_current_user_voted
            binding.numberOfLike.setTextColor(color)
            binding.numberOfLike.setOnClickListener {
                binding.like.performClick()
            }
            binding.bottomLayout.setOnClickListener {
                binding.like.performClick()
            }
        }
        val number = video.number_of_upvotes
        if (number == 0) {
            binding.numberOfLike.text = ""
        } else {
            binding.numberOfLike.text = NumberFormatter.formatCount(number)
        }
    }

}
