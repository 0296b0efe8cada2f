/*
 * Describes one video record, with purchase, pricing and counter data. Derived getters read the
 * first author or brand and build image URLs from the banner by a "width_height" key. The state
 * setters flip the current user's bookmark or upvote flag and move the matching counter with it.
 * The checks combine video_type, price, status and the attached course.
 */
package com.talrovex.video.bean

import com.talrovex.video.account.bean.User
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.video.bean.VideoClassify
import com.talrovex.video.video.bean.VideoCourse
import java.io.Serializable
import kotlin.math.max

data class Video(
    val guid: String?,
    val title: String?,
    val video_type: String?,
    val general_price: Double = 0.0,
    var is_buy: Boolean = false,
    val is_play: Boolean?,
    val is_free_trial: Boolean = false,
    var video_course: VideoCourse?,
    var number_of_purchased: Int?,// 订阅数
    var purchased_users: List<User>,// 购买用户参数
    val first_frame_image: String? = "",
    val time_published: Long,
    val time_updated: Long,
    val time_created: Long,
    val timing_publish_time: Long,
    val duration: Long,
    val main: String?,
    var banner: Any?,
    var number_of_upvotes: Int,
    var number_of_reads: Int,
    var number_of_comments: Int,
    var number_of_plays: Int,
    var number_of_bookmarks: Int,
    var number_of_shares: Int,
    var if_current_user_bookmarked: Boolean,
    var if_current_user_voted: Boolean,
    var is_stick: Boolean,
    var is_flow_type: Boolean,
    val human_time_published: String?,
    val video_brand: List<Brand>?,
    val link_title: String?,
    val link_url: String?,
    val status: String?,
    val provider: String?,
    val video_link: String?,
    val authors: List<User>?,
    val share_link: String?,
    val reject_msg: String?,
    val context: String?,
    val video_tag: List<Tag>?,
    val video_classify: List<VideoClassify>?,
    val is_homeList_bigImage: Boolean
) : RecommendData(), Serializable {

    val author: User?
        get() = if (AppUtils.isListEmpty(authors)) null else authors!![0]

    val bannerUrl: String?
        get() = JsonUtils.getFirstImageUrl(banner)

    val bigImageUrl: String?
        get() {
            val screenWidth = DisplayUtils.getScreenWidth()
            // The height keeps a 690:420 ratio; if the width is an integer, 1080 gives 657 and the
            // key "1080_657".
            val height = screenWidth * 420 / 690
            return JsonUtils.getImageUrlByKey(banner, screenWidth.toString() + "_" + height)
        }

    val brand: Brand?
        get() = if (AppUtils.isListEmpty(video_brand)) null else video_brand!![0]

    val priceText: String
        get() = if (isFree()) "免费" else String.format("%s\u7898\u5e01", NumberFormatter.formatDouble(2, general_price))

    val thumbImageUrl: String?
        get() {
            val width = DisplayUtils.floatDpToPx(130f)
            val height = DisplayUtils.floatDpToPx(89f)
            // The key is built from a 130 by 89 dp size converted to pixels, so it changes with
            // screen density.
            return JsonUtils.getImageUrlByKey(banner, width.toString() + "_" + height)
        }

    fun setCollectState(if_current_user_bookmarked: Boolean) {
        this.if_current_user_bookmarked = if_current_user_bookmarked
        // Each call moves the count by one, whatever the previous flag, and max keeps it at zero
        // or more. From 0 with false it stays 0.
        number_of_bookmarks = max(0, if (if_current_user_bookmarked) number_of_bookmarks + 1 else number_of_bookmarks - 1)
    }

    fun setUpvoteState(if_current_user_voted: Boolean) {
        this.if_current_user_voted = if_current_user_voted
        number_of_upvotes = max(0, if (if_current_user_voted) number_of_upvotes + 1 else number_of_upvotes - 1)
    }

    fun isBuy(): Boolean {
        // When a course is attached, only a "course" video uses the course's is_buy. Otherwise the
        // video's own is_buy is used.
        val course = video_course
        return if (course != null) {
            "course" == video_type && course.is_buy
        } else is_buy
    }

    fun isFree(): Boolean {
        // A missing price defaults to 0.0, so such a video also counts as free.
        return "free" == video_type || general_price == 0.0
    }

    fun isNotOpen(): Boolean {
        return "shelve" == status
    }

    fun isTrail(): Boolean {
        return "course" == video_type && is_free_trial
    }

    companion object {
        /**
         * Semicolon-separated field names. It lists video_id, which has no property in this class.
         */
        const val fields = "main;authors;number_of_upvotes;number_of_reads;number_of_shares;number_of_bookmarks;number_of_comments;number_of_plays;number_of_purchased;if_current_user_bookmarked;if_current_user_voted;banner;duration;video_id;video_link;share_link;video_brand;link_url;link_title;timing_publish_time;video_tag;time_created;status;first_frame_image;is_homeList_bigImage;is_free_trial;general_price;video_course;is_buy;purchased_users;is_play"
    }
}
