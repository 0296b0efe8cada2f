/*
 * Carries one video course as parsed from JSON, with derived properties that turn raw fields into
 * display values. The price text, the free check and the avatar list all read the same price,
 * preferential and purchaser fields, so priceText and isFree must agree on which price wins.
 * Counts and flags such as number_of_bookmarks, is_preferential and is_buy are var, so the object
 * can be updated in place after user actions. The companion holds a fixed, semicolon-separated
 * list of field names.
 */
package com.talrovex.video.video.bean

import androidx.annotation.Keep
import com.talrovex.video.account.bean.User
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.NumberFormatter
import java.io.Serializable
import java.util.Arrays

/**
 * 视频专辑 bean
 */
@Keep
data class VideoCourse(
    val guid: String,
    val title: String?, //标题
    val description: String?, //描述
    val main: String?,
    val time_created: Long = 0, //创建时间
    val time_updated: Long = 0, //时间更新
    val status: String?, //状态:下架/上线
    val video_course_image: Any?,//课程封面
    var number_of_purchased: Int = 0,  //课程购买数
    var number_of_bookmarks: Int = 0, //收藏数
    var if_current_user_bookmarked: Boolean = false,
    val general_price: Double?, //课程价格
    val preferential_price: Float = 0.0f, //优惠价格
    var is_preferential: Boolean = false, //是否优惠
    var is_buy: Boolean = false,
    val have_free_video: Boolean,
    val available: String?,
    val authors: List<User>?,
    val purchased_users: List<User>?, //购买用户列表
    val programmes_total_number: Int = 0,
    val programmes_update_number: Int = 0,
    val share_title: String?,
    val share_link: String?,
    val is_finished: Boolean, //课程是否完结
    val summary: String,//介绍
    val full_size_images: Array<String>?,
) : RecommendData(), Serializable {
    /**
     * First entry of authors; null when the list is null or empty.
     */
    val author: User?
        get() {
            return if (authors != null && authors.isNotEmpty()) authors[0] else null
        }

    /**
     * Always formats general_price to two decimals with the fixed suffix, whatever is_preferential
     * says; choosing which price to show is left to priceText.
     */
    fun getGeneralPrice(): String {
        return java.lang.String.format("%s\u7898\u5e01", NumberFormatter.formatDouble(2, general_price))
    }

    fun getPreferentialPrice(): String {
        return java.lang.String.format("%s\u7898\u5e01", NumberFormatter.formatDouble(2, preferential_price.toDouble()))
    }

    /**
     * Checks free first, then preferential, then general: general_price 30.0 with is_preferential
     * and preferential_price 0 gives the free text, while preferential_price 19.9 gives 19.9
     * formatted with the suffix.
     */
    val priceText: String
        /**
         * 获取价格文字
         */
        get() {
            if (isFree) return "免费"
            if (is_preferential) {
                return java.lang.String.format("%s\u7898\u5e01", NumberFormatter.formatFloat(2, preferential_price))
            }
            return java.lang.String.format("%s\u7898\u5e01", NumberFormatter.formatDouble(2, general_price))
        }

    /**
     * Builds a new list on each call holding the avatars of at most the first five purchasers; 8
     * purchasers give 5 entries, 3 give 3, and a null list gives an empty one.
     */
    val purchasedUserAvatars: ArrayList<String>
        /**
         * 购买用户头像url的数据
         */
        get() {
            val avatars: ArrayList<String> = ArrayList()
            if (purchased_users == null) {
                return avatars
            }
            val size: Int = Math.min(5, purchased_users.size)
            var i = 0
            while (i < size) {
                val purchasedUser = purchased_users[i]
                val avatar: String = purchasedUser.avatarString!!
                avatars.add(avatar)
                i++
            }
            return avatars
        }

    /**
     * Empty string when no image object is set, otherwise the first URL that JsonUtils pulls from
     * it.
     */
    val videoCoverImageStr: String
        get() = if (video_course_image == null) "" else JsonUtils.getFirstImageUrl(video_course_image)

    /**
     * 课程是否免费
     */
    val isFree: Boolean
        get() = general_price != null && (general_price == 0.0 || is_preferential && preferential_price == 0f)

    /**
     * 课程不对外
     */
    val isNotOpen: Boolean
        get() = "shelve".equals(status)

    /**
     * Hand-written so that full_size_images prints its contents through Arrays.toString instead of
     * the array identity string the generated data class version would print.
     */
    override fun toString(): String {
        return "VideoCourse(guid=$guid, title=$title, description=$description, main=$main, time_created=$time_created, time_updated=$time_updated, status=$status, video_course_image=$video_course_image, number_of_purchased=$number_of_purchased, number_of_bookmarks=$number_of_bookmarks, if_current_user_bookmarked=$if_current_user_bookmarked, general_price=$general_price, preferential_price=$preferential_price, is_preferential=$is_preferential, is_buy=$is_buy, have_free_video=$have_free_video, available=$available, authors=$authors, purchased_users=$purchased_users, programmes_total_number=$programmes_total_number, programmes_update_number=$programmes_update_number, share_title=$share_title, share_link=$share_link, is_finished=$is_finished, summary=$summary, full_size_images=${Arrays.toString(full_size_images)})"
    }

    companion object {
        /**
         * Read only through the fields getter; no shown code reassigns it.
         */
        private var fieldNames: String = "video_course_image;number_of_purchased;is_free_trail;video_type;general_price;preferential_price;is_buy;is_preferential;available;authors;have_free_video;purchased_users;programmes_total_number;programmes_update_number;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;authors;main;status;is_finished;summary"
        val fields: String
            get() = fieldNames
    }
}
