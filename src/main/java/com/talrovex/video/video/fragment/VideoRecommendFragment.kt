/*
 * Builds a mixed recommendation feed. It requests a page of items of several kinds and turns each
 * raw item into a typed object according to its item_type. It then adds them to the shared list
 * that VideoRecommendAdapter shows. Single videos, courses and round tables become Video,
 * VideoCourse and ChatGroup. Grouped sections become RecommendData objects that hold a list of
 * their parsed children. next clears the list when offset is 0, parses the page and then moves
 * offset forward. refresh sets offset back to 0 and resets recyclerViewUtil before loading again.
 * The image size sent with each request is worked out once, when the fragment is constructed.
 */
package com.talrovex.video.video.fragment

import com.google.gson.Gson
import com.talrovex.video.bean.Video
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.adapter.VideoRecommendAdapter
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.json.JSONObject
import rx.Observable
import java.util.ArrayList
import java.util.HashMap

class VideoRecommendFragment : BaseSwipeRefreshNoContentFragment<Any>() {


    /**
     * The adapter receives its items only in otherConfig, through setItems(list). Until then it
     * has no reference to the fragment's list.
     */
    private val adapter: VideoRecommendAdapter by lazy {
        VideoRecommendAdapter(11, this)
    }
    /**
     * Screen width minus two 15dp margins, in pixels.
     */
    private val imageWidth: Int
    /**
     * Height for a 16:9 image of imageWidth.
     */
    private val imageHeight: Float
    private val imageSize: String

    /**
     * Runs once per instance, using the screen width at the time the fragment is constructed.
     * Example: a width of 1080 and fifteenDpPx of 45 give 990, then 990 / 16 * 9 = 556.875, which
     * becomes 556 in imageSize.
     */
    init {
        imageWidth = ScreenSizeUtil.getScreenWidth() - ScreenSizeUtil.fifteenDpPx * 2
        imageHeight = imageWidth / 16f * 9
        imageSize = ScreenSizeUtil.getImageSize(imageWidth, imageHeight.toInt())
    }

    /**
     * Converts the raw result items into typed list entries according to their item_type.
     */
    private fun parseItems(items: List<Any>) {
        var i = 0
        val size = items.size
        while (i < size) {
            val `object` = items[i]
            // The item is turned into a JSONObject only so item_type and the nested fields can be
            // read. For single items, Gson re-parses a serialized copy of the original object.
            val jsonObject = JsonUtils.toJsonObject(`object`)
            val type = jsonObject.getString("item_type")
            if (type != null) {
                // An item_type that matches no branch below is dropped without adding anything to
                // the list.
                when (type) {
                    "video_article", "video_article_pay" -> {

                        val topic = Gson().fromJson(JsonUtils.toJson(`object`), Video::class.java)
                        list.add(topic)
                    }


                    /**
                     * 视频课程
                     */


                    "video_course" -> {


                        val videoCourse =
                            Gson().fromJson(JsonUtils.toJson(`object`), VideoCourse::class.java)
                        list.add(videoCourse)



                    }

                    "video_topic_video_list", "video_article_pay_list" -> {
                        // Every child of these sections is parsed as a Video, whatever its own
                        // item_type is.
                        val selection_array = jsonObject.getJSONArray("items")
                        val selectionList = ArrayList<Any>()
                        var j = 0
                        val len = selection_array.length()
                        while (j < len) {
                            val itemJson = selection_array.get(j) as JSONObject
                            val selection = Gson().fromJson(
                                itemJson.toString(),
                                Video::class.java
                            )
                            selectionList.add(selection)
                            j++
                        }
                        // The section header and its children become one list entry. item_data is
                        // copied only when it is present.
                        val recommendHeadData = RecommendData()
                        recommendHeadData.items = selectionList
                        recommendHeadData.item_type = jsonObject.getString("item_type")
                        recommendHeadData.item_title = jsonObject.getString("item_title")
                        recommendHeadData.item_style = jsonObject.getString("item_style")
                        recommendHeadData.item_id = jsonObject.getString("item_id")
                        if (jsonObject.has("item_data"))
                            recommendHeadData.item_data = jsonObject.getJSONObject("item_data")
                        list.add(recommendHeadData)
                    }

                    "video_course_list" -> {
                        // Same as the section branch above, except the children become VideoCourse
                        // objects and item_data is never copied.
                        val selection_array_course_list = jsonObject.getJSONArray("items")
                        val selectionList = ArrayList<Any>()
                        var j = 0
                        val len = selection_array_course_list.length()
                        while (j < len) {
                            val jsonObjectCourseList =
                                selection_array_course_list.get(j) as JSONObject
                            val course = Gson().fromJson(
                                jsonObjectCourseList.toString(),
                                VideoCourse::class.java
                            )
                            selectionList.add(course)
                            j++
                        }
                        val recommendHeadData = RecommendData()
                        recommendHeadData.items = selectionList
                        recommendHeadData.item_type = jsonObject.getString("item_type")
                        recommendHeadData.item_title = jsonObject.getString("item_title")
                        recommendHeadData.item_style = jsonObject.getString("item_style")
                        recommendHeadData.item_id = jsonObject.getString("item_id")
                        list.add(recommendHeadData)
                    }


                    "round_table" -> {
                        val roundTable =
                            Gson().fromJson(JsonUtils.toJson(`object`), ChatGroup::class.java)
                        list.add(roundTable)
                    }

                    "diantv_video_top_group" -> {
                        val selection_array_top_group = jsonObject.getJSONArray("items")
                        // This local `list` hides the fragment's list, which is why the entry is
                        // added through this.list further down.
                        val list = ArrayList<Any>()
                        var j = 0
                        val len = selection_array_top_group.length()
                        while (j < len) {
                            val item = selection_array_top_group.get(j)
                            val itemJson = item as JSONObject
                            var any: Any? = null
                            // Only children of type video, course or video_topic are kept. For
                            // example, children of type video_article, video_topic and an unknown
                            // type give two entries.
                            val itemType = itemJson.get("item_type")
                            if (itemType == "video_article" || itemType == "video_article_pay") {
                                any = Gson().fromJson(itemJson.toString(), Video::class.java)
                            } else if (itemType == "video_course") {
                                any = Gson().fromJson(
                                    itemJson.toString(),
                                    VideoCourse::class.java
                                )
                            } else if (itemType == "video_topic") {
                                any =
                                    Gson().fromJson(itemJson.toString(), VideoTopic::class.java)
                            }
                            if (any != null) {
                                list.add(any)
                            }
                            j++
                        }
                        // Only item_type is set on this group; its title, style and id are left
                        // unset.
                        val recommendHeadData = RecommendData()
                        recommendHeadData.items = list
                        recommendHeadData.item_type = jsonObject.getString("item_type")
                        this.list.add(recommendHeadData)
                    }
                }
            }
            i++
        }
    }

    /**
     * Reads offset and limit when called, so it continues from the point that next or refresh
     * left.
     */
    override fun getObservable(): Observable<ResultList<Any>> {
        val params = HashMap<String, String>()
        params["offset"] = offset.toString()
        params["limit"] = limit.toString()
        params["fields"] = "video_topic_video_list"
        params["video_article_fields"] =
            "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify" + ";" + "video_classify;item_style"
        params["video_course_fields"] = VideoCourse.fields + ";video_classify;item_style"
        params["round_table_fields"] =
            "channel_id;time_start;host;live_status;display_status;reservation;reservation_go_microphone_user_list;reservation_listener_user_list;reservation_go_microphone_user_num;reservation_listen_user_num;microphone_user_num;listen_user_num;microphone_user_list"
        params["author_fields"] = "avatar"
        // The same 16:9 size string is sent for all three image kinds, so they all use the width
        // computed in init.
        params["video_image_size"] = imageSize
        params["video_course_image_size"] = imageSize
        params["diantv_video_top_group_image_size"] = imageSize
        return Api.createRX(VideoService::class.java).getListVideo(params)

    }

    /**
     * Unlike VideoListFragment, an empty page is still processed, and onLoadFinished runs on every
     * page.
     */
    override fun next(t: ResultList<Any>) {
        val newItems = t.resultData
        if (offset == 0) {
            list.clear()
        }
        parseItems(newItems)
        // offset moves forward by the number of raw items, not by the number of list rows. For
        // example, a page with a video, a group of four children and an item of an unknown type
        // adds 2 rows but moves offset by 3.
        offset += newItems.size
        recyclerViewUtil?.onLoadFinished()
        getRecyclerViewAdapter().notifyDataSetChanged()
    }

    override fun otherConfig() {
        val divider = DividerItemDecorationTwo(
                1,
                0.5f,
                true,
                15f
            )
        // No divider is drawn at adapter position 0.
        divider.setExcludedPositions(mutableListOf(0))
        binding.recyclerview.addItemDecoration(divider)
        getRecyclerViewAdapter().recyclerViewUtil = recyclerViewUtil
        // Gives the adapter the same list that parseItems fills, so notifyDataSetChanged in next
        // shows the new rows.
        getRecyclerViewAdapter().setItems(list)
    }

    /**
     * Shows the spinner and scrolls to the top only if a refresh is not already running.
     */
    fun refresh() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
            binding.recyclerview.scrollToPosition(0)
        }
        // offset must be 0 before loadMore, because getObservable reads it for the request and
        // next uses it to decide whether to clear the list.
        offset = 0
        recyclerViewUtil?.reset()
        loadMore()
    }

    override fun getRecyclerViewAdapter(): VideoRecommendAdapter {
        return adapter
    }
}
