/*
 * Defines the collections page with three tabs, each backed by an IChildPage that builds its own
 * request Observable and its own empty-state adapters. The fragments getter wraps childPage1,
 * childPage2 and childPage3 in IndicatorChildFragment instances in the same order as titles, so
 * index i of both lists describes one tab. All three loaders read this page's single offset and
 * limit fields, so whichever tab loads next uses the same offset value. The two video tabs call
 * the same collect endpoint and keep only items whose video_type matches the tab. Each counts the
 * items it drops in its own skipped field, which moves that tab's later requests further forward.
 */
package com.talrovex.video.video.fragment.indicator_style.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.indicator_style.IChildPage
import com.talrovex.video.video.fragment.indicator_style.ITopPage
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildViewHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Observable

class CollectPage : ITopPage() {

    /**
     * All three child pages share this field and read it each time a loader is built. Nothing here
     * changes it. A value of 0 also makes the video tabs clear their skipped count.
     */
    var offset = 0
    /**
     * Every request sends this as the page size. After filtering, a video tab can return fewer
     * than this many rows even when more exist on the server.
     */
    val limit = 10

    override var title: String? = "我的收藏"

    override var titles: List<String>? = listOf("精品课", "小课", "视频")

    /**
     * The null initializer is never read. Each read creates three new fragments, so two reads give
     * different instances.
     */
    override var fragments: List<BaseFragment>? = null
        get() {
            val targets = mutableListOf<BaseFragment>()
            val arrayFragment0 = IndicatorChildFragment.create(childPage1)
            val arrayFragment1 = IndicatorChildFragment.create(childPage2)
            val arrayFragment2 = IndicatorChildFragment.create(childPage3)
            targets.add(arrayFragment0)
            targets.add(arrayFragment1)
            targets.add(arrayFragment2)
            return targets
        }

    // 是否显示返回键
    override var isBackShow: Boolean = true

    //是否允许滚动
    override var enableViewPagerScroll: Boolean = false

    /**
     * Course tab: the server's result passes through unchanged, with no video_type filtering and
     * no skipped adjustment.
     */
    val childPage1 = object : IChildPage<VideoCourse>() {
        override fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<VideoCourse> =
                MyCollectCourseViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_mine_collect_course, parent, false))

        // The getter runs on each read, so every access captures the current offset and
        // screen-dependent image size in a new Observable.
        override var loader: Observable<ResultList<VideoCourse>>? = null
            get() {
                val parameters = HashMap<String, String>(6)
                parameters["offset"] = offset.toString()
                parameters["limit"] = limit.toString()
                parameters["video_course_image_size"] = ScreenSizeUtil.getThumbImageSize()
                parameters["video_course_fields"] = VideoCourse.fields
                parameters["subtype"] = "video_course"
                // Uses getCollectCourse, whereas the two video tabs use getCollect with subtype
                // video_article.
                return Api.createRX(MineService::class.java).getCollectCourse(parameters)
            }

        // Shown when the user is not logged in. It has a login button, whereas noDataEmptyAdapter
        // has only an image and a message.
        override var unloginEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()

        override var noDataEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("暂无收藏的精品课")
            }.build()
    }

    val childPage2 = object : IChildPage<Video>() {
        override fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<Video> =
                MyCollectVideoViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_collect_video, parent, false))

        // Items of the other video_type that this tab's earlier pages fetched and left out: the
        // next page starts past them as well as past the rows shown.
        var skipped = 0

        // Each read builds a new request, and the offset sent is offset plus skipped. For example,
        // offset 10 with 3 skipped items asks the server to start at 13.
        override var loader: Observable<ResultList<Video>>? = null
            get() {
                // Starting from the top drops any skip count left over from an earlier load of
                // this tab.
                if (offset == 0) skipped = 0
                val parameters = HashMap<String, String>(6)
                parameters["offset"] = (offset + skipped).toString()
                parameters["limit"] = limit.toString()
                parameters["banner_image_size"] = ScreenSizeUtil.getThumbImageSize()
                parameters["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
                parameters["subtype"] = "video_article"
                // The server is asked for this type, yet the map below still checks each item's
                // video_type, so only matching items reach the list.
                parameters["video_type"] = "pay"

                return Api.createRX(MineService::class.java)
                        .getCollect(parameters)
                        .map { result ->
                            val listVideo = mutableListOf<Video>()
                            val gson = Gson()
                            // resultData is serialized back to a JSON string so it can be walked
                            // with org.json, whatever type Gson produced for it.
                            val resultDataString = JsonUtils.toJson(result.resultData)
                            var resultList = ResultList<Video>()
                            // An empty-object string means there is no array to read. In that case
                            // the fresh ResultList is returned with none of result's cursor,
                            // success or result copied.
                            if ("{}" != resultDataString) {
                                try {
                                    val resultJsonArray = JSONArray(resultDataString)
                                    // 只保留 video_type 为 pay 的收藏项
                                    for (i in 0 until resultJsonArray.length()) {
                                        val itemResultJSONObjectObject = resultJsonArray.get(i) as JSONObject
                                        if (itemResultJSONObjectObject.optString("video_type") == "pay") {
                                            val video = gson.fromJson(itemResultJSONObjectObject.toString(), Video::class.java)
                                            listVideo.add(video)
                                        }
                                    }
                                    // Adds the rows dropped from this page. If 10 are fetched and
                                    // 7 are of type pay, this adds 3, so the next request starts 3
                                    // further on.
                                    skipped += resultJsonArray.length() - listVideo.size
                                    // These values are copied from the server reply after the
                                    // loop, so they describe the server's unfiltered page rather
                                    // than the filtered list.
                                    resultList.cursor = result.cursor
                                    resultList.success = result.success
                                    resultList.resultData = listVideo
                                    resultList.result = result.result
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            resultList
                        }

            }

        override var unloginEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()

        override var noDataEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("暂无收藏的小课")
            }.build()
    }

    /**
     * Video tab: the same request and filtering as childPage2, but for video_type free and with
     * its own skipped counter.
     */
    val childPage3 = object : IChildPage<Video>() {
        override fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<Video> =
                MyCollectVideoViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_collect_video, parent, false))

        // Items of the other video_type that this tab's earlier pages fetched and left out: the
        // next page starts past them as well as past the rows shown.
        var skipped = 0

        override var loader: Observable<ResultList<Video>>? = null
            get() {
                // Same reset as childPage2: a load from offset 0 clears this tab's skip count.
                if (offset == 0) skipped = 0
                val parameters = HashMap<String, String>(6)
                parameters["offset"] = (offset + skipped).toString()
                parameters["limit"] = limit.toString()
                parameters["banner_image_size"] = ScreenSizeUtil.getThumbImageSize()
                parameters["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
                parameters["subtype"] = "video_article"
                parameters["video_type"] = "free"

                return Api.createRX(MineService::class.java).getCollect(parameters)
                        .map { result ->
                            val listVideo = mutableListOf<Video>()
                            val gson = Gson()
                            val resultDataString = JsonUtils.toJson(result.resultData)
                            var resultList = ResultList<Video>()
                            if ("{}" != resultDataString) {
                                try {
                                    val resultJsonArray = JSONArray(resultDataString)
                                    // 只保留 video_type 为 free 的收藏项
                                    for (i in 0 until resultJsonArray.length()) {
                                        val itemResultJSONObjectObject = resultJsonArray.get(i) as JSONObject
                                        // optString gives an empty string for an item with no
                                        // video_type, so such items fail this test and are counted
                                        // as skipped.
                                        if (itemResultJSONObjectObject.optString("video_type") == "free") {
                                            val video = gson.fromJson(itemResultJSONObjectObject.toString(), Video::class.java)
                                            listVideo.add(video)
                                        }
                                    }
                                    // For example, if 10 items are fetched and 4 are free, this
                                    // adds 6. The counter is separate from childPage2's, so the
                                    // two video tabs advance independently even though they share
                                    // offset.
                                    skipped += resultJsonArray.length() - listVideo.size
                                    resultList.cursor = result.cursor
                                    resultList.success = result.success
                                    resultList.resultData = listVideo
                                    resultList.result = result.result
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            // Same result shape as childPage2: the filtered list plus the server's
                            // cursor and flags, or a bare ResultList when the data was "{}" or
                            // could not be parsed.
                            resultList
                        }

            }

        // As in the other two tabs, a new adapter is built on every read.
        override var unloginEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("登录后查看已购内容")
                setButtonText("登录")
            }.build()

        // Built on every read, as in childPage1 and childPage2.
        override var noDataEmptyAdapter: EmptyAdapter? = null
            get() = EmptyAdapter.Builder().apply {
                setImage(R.drawable.icon_mine_none)
                setMessage("暂无收藏的视频")
            }.build()
    }
}
