package com.talrovex.video.fragment.mine.author

import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.util.JsonUtils

/**
 * Turns an author's mixed list (Gson maps) into beans by each entry's "item_type": post to
 * Article, atlas to Atlas, video_article to Video. Other or unreadable entries are left out; order
 * is kept.
 */
object ListConverter {

    fun convert(items: List<Any?>?): List<Any> {
        val result = ArrayList<Any>()
        if (items == null) return result
        val gson = JsonUtils.getGson()
        for (item in items) {
            val json = JsonUtils.toJsonObject(item)
            val type = when (json.optString("item_type")) {
                "post" -> Article::class.java
                "atlas" -> Atlas::class.java
                "video_article" -> Video::class.java
                else -> null
            } ?: continue
            try {
                result.add(gson.fromJson(json.toString(), type))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
