/*
 * Fetches one page of videos related to the tag whose guid is held in
 * TagRelatedSingleDataFragment.guid and hands them to the supplied ILoadFun. loadTagRelatedVideos
 * builds the query, including a banner image size derived from the screen width, and subscribes to
 * MineService.getTagRelateVideo. The end-of-data signal goes to loadFun.loadAll. Each page is
 * passed through toVideoList and then to loadFun.next. toVideoList reduces the untyped results to
 * video_article items and maps each one to Video with Gson.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context
import com.google.gson.Gson
import com.talrovex.video.bean.Video
import com.talrovex.video.fragment.tag.TagRelatedSingleDataFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.ScreenSizeUtil
import org.json.JSONException

class TagVideoLoader(override var context: Context, override var limit: Int, override var loadFun: ILoadFun) : IVideoLoad {

    fun loadTagRelatedVideos(offset: Int) {
        val params = HashMap<String, String>()
        params.put("guid", TagRelatedSingleDataFragment.guid)
        params.put("offset", offset.toString())
        params.put("limit", 10.toString())
        params.put("orderby", "time_published")
        params.put("subtype", "video_article")
        params.put(
            "video_article_fields",
            "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
        )
        val searchWidth = ScreenSizeUtil.getScreenWidth()
        // The banner keeps a 690:420 ratio using integer math, so the height rounds down; for
        // example, a width of 1080 gives 1080 * 420 / 690 = 657.
        val searchHeight = searchWidth * 420 / 690
        val bannerSize = ScreenSizeUtil.formatSizeString(searchWidth, searchHeight)
        params.put("banner_image_size", bannerSize)
        AppLogger.error("VideoListLoader", "LoadSpecialTagVideo")
        // onLoadAll is forwarded so the owning ILoadFun can switch sources once this tag has no
        // more videos; onNext hands over only the converted list.
        Api.createRX(MineService::class.java).getTagRelateVideo(params).subscribe(object : BaseSubscriber<ResultList<Any>>() {
            override fun onLoadAll() {
                super.onLoadAll()
                loadFun.loadAll()
            }

            override fun onNext(data: ResultList<Any>?) {
                super.onNext(data)
                data?.let {
                    val videos = toVideoList(it.resultData)
                    videos?.let { loadFun.next(it) }
                }
            }
        })
    }

    /**
     * List<Object> 转换成 List<Video>
     */
    fun toVideoList(data: List<Any>?): List<Video> {
        // On null or empty input, the loop is skipped and an empty list is returned, never null.
        val videos = ArrayList<Video>()
        data?.let {
            if (data.size > 0) {
                val gson = Gson()
                val size = it.size
                var i = 0
                while (i < size) {
                    var tag = data[i]
                    // Each element is turned into a JSON object so its item_type can be read
                    // before deciding whether to parse it as a Video.
                    val `object` = JsonUtils.toJsonObject(tag)
                    try {
                        val itemType = `object`.getString("item_type")
                        // Items of any other item_type are skipped, so the result can be shorter
                        // than the page returned by the server.
                        if ("video_article" == itemType) {
                            val jsonObject = JsonUtils.toJsonObject(tag)
                            // The JSON object is serialized back to a string so Gson can build the
                            // typed Video from it.
                            tag = gson.fromJson(jsonObject.toString(), Video::class.java)
                            videos.add(tag)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    i++
                }
            }
        }
        return videos
    }

}
