/*
 * Loads a page of the user's collected items through MineService.getCollect, which returns untyped
 * data. That data is turned back into JSON text and parsed as an array. Only entries whose subtype
 * is video_article are kept, and Gson converts each of them into a Video. The list goes to
 * loadFun.next. A response whose data serializes to "{}" is treated as the end and routed to
 * onLoadAll.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CollectVideoLoader(override var context: Context,
                         override var limit: Int,
                         override var loadFun: ILoadFun) : IVideoLoad {
    fun loadCollectVideos(offset: Int) {
        // HashMap rounds capacity 6 up to 8, which gives a resize threshold of 6 at load factor
        // 0.75. The five entries put below therefore fit without a resize.
        var options = HashMap<String, String>(6)
        options.put("offset", offset.toString())
        options.put("limit", limit.toString())
        // The cover size is 95 by 75 dp, converted to pixels through the app context.
        // LikedVideoLoader uses the same size.
        options.put("banner_image_size", DisplayUtils.formatSizeString(
                DisplayUtils.dpToPxViaApp(context, 95f),
                DisplayUtils.dpToPxViaApp(context, 75f)))
        options.put("video_article_fields", "first_frame_image;video_course;" +
                "is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;" +
                "number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link" +
                ";general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify")

        // Asks the server for video_article items. The loop below still checks each entry's
        // subtype.
        options.put("subtype", "video_article")
        Api.createRX(MineService::class.java)
                .getCollect(options)
                .subscribe(object : BaseSubscriber<Result<Any>>() {
                    override fun onNext(result: Result<Any>?) {
                        super.onNext(result)
                        val items = mutableListOf<Video>()
                        val gson = com.google.gson.Gson()
                        // resultData is typed Any, so it is serialized back to JSON text so that
                        // org.json can walk it as an array.
                        var listString = JsonUtils.toJson(result?.resultData)
                        // When the data serializes to an empty object instead of an array,
                        // onLoadAll runs and next is not called for this response.
                        if ("{}" == listString) {
                            onLoadAll()
                            AppLogger.error("VideoListLoader", "onNext()：{}")
                        } else {
                            try {
                                // The JSONArray constructor throws JSONException if the text is
                                // not an array. The catch below only logs it, so neither next nor
                                // loadAll runs for that page.
                                val jsonArray = JSONArray(listString)
                                val length = jsonArray.length()
                                for (i in 0..length - 1) {
                                    val jsonObject = jsonArray.get(i) as JSONObject
                                    // Keep only entries of subtype video_article
                                    if ("video_article" == jsonObject.getString("subtype")) {
                                        // Gson maps the entry's JSON fields onto a Video. One Gson
                                        // instance is reused for every entry in this response.
                                        val item = gson.fromJson(jsonObject.toString(), Video::class.java)
                                        items.add(item)
                                    }
                                }
                                // If no entry matched, this is called with an empty list.
                                loadFun.next(items)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                AppLogger.error("VideoListLoader", "JSONException")
                            }
                        }
                        // Logs on every response, including after the "{}" branch and after a
                        // caught exception.
                        AppLogger.error("VideoListLoader", "onNext()")

                    }

                    // Runs both when BaseSubscriber signals load-all and when the "{}" branch
                    // calls it directly.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        AppLogger.error("VideoListLoader", "onLoadAll()")
                        loadFun.loadAll()
                    }
                })
    }
}
