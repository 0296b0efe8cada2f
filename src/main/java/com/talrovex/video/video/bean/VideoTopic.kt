/*
 * Holds one topic: Gson accepts guid and topic under their own keys or the video_topic_ prefixed
 * alternates, and reads shareLink from share_link. The imageUrl property takes the first image URL
 * from image through JsonUtils.
 */
package com.talrovex.video.video.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.talrovex.video.util.JsonUtils
import java.io.Serializable

/**
 * 话题 bean
 */
@Keep
data class VideoTopic(
    val description: String,
    @SerializedName(value = "guid", alternate = ["video_topic_guid"]) val guid: String,
    val image: Any,
    var is_current_user_following: Boolean,
    var number_of_followers: Long,
    @SerializedName(value = "topic", alternate = ["video_topic_topic"]) val topic: String,
    @SerializedName(value = "share_link") val shareLink: String
) : RecommendData(), Serializable {

    /**
     * 获取封面 url 的数据
     */
    val imageUrl
        get() = JsonUtils.getFirstImageUrl(image)

    /**
     * Lists every constructor field, with image printed as its raw object.
     */
    override fun toString(): String {
        return "VideoTopic(description=$description, guid=$guid, image=$image, is_current_user_following=$is_current_user_following, number_of_followers=$number_of_followers, topic=$topic, shareLink=$shareLink)"
    }
}
