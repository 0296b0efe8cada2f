/*
 * Loads a page of the user's liked video_article items through MineService.getMyLikeList. The list
 * elements are untyped. Each one is re-read from JSON text with org.json, converted into a Video
 * by Gson, and the page is passed to loadFun.next. BaseSubscriber's load-all hook is forwarded to
 * loadFun.loadAll.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class LikedVideoLoader(override var context: Context,
                       override var limit: Int,
                       override var loadFun: ILoadFun) : IVideoLoad {
    fun loadLikedVideos(offset: Int) {
        val options = HashMap<String, String>()
        options.put("offset", offset.toString())
        options.put("limit", limit.toString())
        // The subtype is set only on the request. Unlike CollectVideoLoader, there is no per-entry
        // subtype check, so every returned element becomes a Video.
        options.put("subtype", "video_article")
        options.put("banner_image_size",
                DisplayUtils.formatSizeString(
                        DisplayUtils.dpToPxViaApp(context, 95f),
                        DisplayUtils.dpToPxViaApp(context, 75f)))
        // The fields are passed under video_article_fields rather than fields. CollectVideoLoader
        // uses the same key.
        options.put("video_article_fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;" +
                "number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;" +
                "duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;" +
                "authors;main;title;video_classify")
        Api.createRX(MineService::class.java)
                .getMyLikeList(options)
                .subscribe(object : BaseSubscriber<ResultList<Any>>() {
                    override fun onNext(t: ResultList<Any>) {
                        super.onNext(t)
                        val items = mutableListOf<Video>()
                        val gson = com.google.gson.Gson()
                        // The untyped resultData is serialized back to JSON text, so this line
                        // expects it to serialize to a JSON array.
                        val listString = JsonUtils.toJson(t.resultData)
                        val jsonArray = JSONArray(listString)
                        val length = jsonArray.length()
                        // With an empty array, length is 0 and the range 0..-1 is empty, so next
                        // receives an empty list.
                        for (i in 0..length - 1) {
                            val jsonObject = jsonArray.get(i) as JSONObject
                            // Each element is converted separately through its own JSON text with
                            // one shared Gson instance.
                            val item = gson.fromJson(jsonObject.toString(), Video::class.java)
                            items.add(item)
                        }
                        loadFun.next(items)
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        loadFun.loadAll()
                    }
                })
    }
}
