/*
 * Turns a raw page of liked items into a page of free videos. The companion object is itself the
 * Func1, and the private constructor allows no other instance, so callers use
 * FreeVideoFilter.call. call serializes resultData to JSON, reads it back as an array, and maps
 * each object whose video_type is free to a Video with Gson.
 */
package com.talrovex.video.video.fragment.indicator_style.like

import com.google.gson.Gson
import com.talrovex.video.bean.Video
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.functions.Func1

/**
 * 获取我喜欢的免费视频
 * 过滤免费视频
 * 免费视频：video_type 下返回值为 free
 */
class FreeVideoFilter private constructor() {
    companion object: Func1<ResultList<Any>, ResultList<Video>> {
        override fun call(resultList: ResultList<Any>?): ResultList<Video> {
            val videos = ArrayList<Video>()
            val gson = Gson()
            // resultList must be non-null. The raw data is serialized so it can be read back
            // element by element as JSON objects.
            val resultStr = JsonUtils.toJson(resultList!!.resultData)

            val resultList2: ResultList<Video> = ResultList()
            try {
                if ("{}" == resultStr) {
                    // An empty JSON object returns a page with no rows and none of the source's
                    // paging fields.
                    return resultList2
                }
                val jsonArray = JSONArray(resultStr)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as JSONObject
                    // video_type 下返回值为 free 时添加
                    if ("free" == jsonObject.optString("video_type")) {
                        val video = gson.fromJson(jsonObject.toString(), Video::class.java)
                        videos.add(video)

                    }
                }
                // Paging fields are copied only after the loop, so a JSONException leaves an empty
                // page without the source's cursor or flags.
                resultList2.resultData = videos
                resultList2.cursor = resultList.cursor
                resultList2.success = resultList.success
                resultList2.result = resultList.result
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return resultList2
        }
    }

}
