/*
 * Turns a list of loosely typed feed entries into typed beans. Each entry is converted to a JSON
 * object, and its item_type value picks the target class. Gson then deserializes the entry's JSON
 * text into that class. The output keeps the input order, and entries with any other item_type are
 * left out.
 */
package com.talrovex.video.fragment.mine.author

import com.google.gson.Gson
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.util.JsonUtils

import org.json.JSONException

class FeedItemParser {

    companion object {

        fun parseItems(beanList: List<Any>): List<Any> {

            val items = mutableListOf<Any>()
            // Empty input returns an empty list without creating Gson.
            if (!beanList.isEmpty()) {
                val gson = Gson()
                for (i in beanList.indices) {
                    val `object` = beanList[i]
                    // Each branch below converts the entry to JSON again before deserializing it.
                    val jsonObject = JsonUtils.toJsonObject(`object`)
                    try {
                        // getString throws JSONException when item_type is missing; the catch
                        // prints the trace and the loop moves on to the next entry.
                        when (jsonObject.getString("item_type")) {
                            "post" -> items.add(gson.fromJson(JsonUtils.toJsonObject(`object`).toString(), Article::class.java))
                            "video_article" -> items.add(gson.fromJson(JsonUtils.toJsonObject(`object`).toString(), Video::class.java))
                            "word" -> items.add(gson.fromJson(JsonUtils.toJsonObject(`object`).toString(), Word::class.java))
                            "fm_audios" -> items.add(gson.fromJson(JsonUtils.toJsonObject(`object`).toString(), FmAudio::class.java))
                            "atlas" -> items.add(gson.fromJson(JsonUtils.toJsonObject(`object`).toString(), Atlas::class.java))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

            }
            return items
        }
    }
}
