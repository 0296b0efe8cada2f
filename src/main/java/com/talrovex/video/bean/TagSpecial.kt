/*
 * Models a tag topic that Gson fills from JSON, along with per-type content counts, follower
 * counts, sharing fields and the current user's follow state. Image fields are stored as Any? so
 * they keep whatever JSON shape arrives. The accessor methods pass these raw values to JsonUtils
 * to pull out the first image's URL, width or height on each call. Fields without @SerializedName
 * map by their Kotlin property name.
 */
package com.talrovex.video.bean

import com.google.gson.annotations.SerializedName
import com.talrovex.video.util.JsonUtils
import java.io.Serializable

class TagSpecial : Serializable {
    /**
     * The value is read from either "guid" or "tag_guid"; if both keys are present, Gson keeps
     * whichever it reads last.
     */
    @SerializedName(value = "guid", alternate = ["tag_guid"])
    var guid: String? = null

    /**
     * 分享链接
     */
    @SerializedName(value = "share_link")
    var shareLink: String? = null

    /**
     * 分享标题
     */
    @SerializedName(value = "img_share_title")
    var imgShareTitle: String? = null
        /**
         * Gson sets this field by reflection, so the private setter only stops Kotlin callers from
         * writing it.
         */
        private set

    /**
     * 专题tag
     */
    var tag: String? = null

    /**
     * 专题title
     */
    var title: String? = null

    /**
     * 专题含有文章类型数量
     */
    @SerializedName(value = "number_of_posts")
    var numberOfPosts: Int = 0

    /**
     * 专题含有讲座类型数量
     */
    @SerializedName(value = "number_of_fm_audio")
    var numberOfFmAudio: Int = 0

    /**
     * 专题含有图集类型数量
     */
    @SerializedName(value = "number_of_atlas")
    var numberOfAtlas: Int = 0
    @SerializedName(value = "time_post_published")
    var timePostPublished: Long = 0

    /**
     * 专题含有视频类型数量
     */
    @SerializedName(value = "number_of_videos")
    var numberOfVideos: Int = 0
    @SerializedName(value = "number_of_images")
    var numberOfImages: Int = 0

    /**
     * 专题含有词汇类型数量
     */
    @SerializedName(value = "number_of_words")
    var numberOfWords: Int = 0

    /**
     * 专题背景图片地址
     */
    @SerializedName(value = "tag_special_background_image")
    var tagSpecialBackgroundImage: Any? = null

    /**
     * 专题关注者数量
     */
    @SerializedName(value = "number_of_special_report_followers")
    var numberOfSpecialReportFollowers: Int = 0

    /**
     * 专题描述
     */
    var description: String? = null
    @SerializedName(value = "number_of_followers")
    var numberOfFollowers: Int = 0
    @SerializedName(value = "report_title")
    var reportTitle: String? = null

    /**
     * 专题标签图片
     */
    @SerializedName(value = "tag_image")
    var tagImage: String? = null
        private set

    /**
     * 专题封面图标
     */
    @SerializedName(value = "report_cover_image")
    private var reportCoverImage: Any? = null

    /**
     * 是否是当前登录账号关注的专题，true是，false否
     */
    @SerializedName(value = "is_current_user_following")
    var isCurrentUserFollowing = false

    /**
     * 说明该item是什么类型
     */
    @SerializedName(value = "item_type")
    var itemType: String? = null

    private val serialVersionUID = -4982807671022711078L

    fun getReportCoverImage(): Any? {
        return JsonUtils.getFirstImageUrl(reportCoverImage)
    }

    fun getTagSpecialBackgroundImageUrl(): String? {
        return JsonUtils.getFirstImageUrl(tagSpecialBackgroundImage)
    }

    /**
     * 获取专题背景图片的高度
     */
    val tagSpecialBackgroundImageHeight: Int
        get() {
            // This value is computed again on every access. Nothing is cached, so it always
            // reflects the current raw value.
            return JsonUtils.getFirstArrayItemHeight(tagSpecialBackgroundImage)
        }

    /**
     * 获取专题背景图片的宽度
     */
    val tagSpecialBackgroundImageWidth: Int
        get() {
            return JsonUtils.getFirstArrayItemWidth(tagSpecialBackgroundImage)
        }
}
