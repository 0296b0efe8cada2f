package com.talrovex.video.util

/**
 * Image url of the beans Gson fills with an image object (see JsonUtils).
 */
object GsonUtil {

    @JvmStatic
    fun getImageUrl(image: Any?): String = JsonUtils.getFirstImageUrl(image)
}
