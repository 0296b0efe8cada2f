/*
 * Loads a page of one course's videos through getVideoCourseCatalog, ordered by time_created. It
 * can ask for free-trial videos only, and forwards each page and the load-all signal to the
 * loader's ILoadFun.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.network.VideoService

import java.util.HashMap

class CourseCatalogLoader(override var context: Context,
                          override var limit: Int,
                          override var loadFun: ILoadFun) : IVideoLoad {
    /**
     * isFreeTrial is sent as the text "true" or "false" through Boolean.toString.
     */
    fun loadCourseVideos(offset: Int, courseGuid: String, isFreeTrial: Boolean) {
        val options = HashMap<String, String>()
        options.put("orderby", "time_created")
        options.put("limit", limit.toString())
        options.put("offset", offset.toString())
        options.put("is_free_trial", isFreeTrial.toString())
        // The fields here include course-specific ones such as video_type and
        // programmes_update_number, and leave out first_frame_image and video_classify.
        options.put("fields", "video_type;general_price;programmes_update_number;is_free_trial;number_of_upvotes;number_of_reads;" +
                "number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;" +
                "banner;duration;share_link;reject_msg;time_created;video_link;status;timing_publish_time;" +
                "authors;main;title")
        // The cover size is 143 by 80 dp. floatDpToPx takes no context, unlike the dpToPxViaApp
        // calls in CollectVideoLoader.
        options.put("banner_image_size", DisplayUtils.formatSizeString(
                DisplayUtils.floatDpToPx(143f), DisplayUtils.floatDpToPx(80f)))
        Api.createRX(VideoService::class.java)
                .getVideoCourseCatalog(courseGuid, options)
                .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                    override fun onNext(t: ResultList<Video>) {
                        super.onNext(t)
                        // The typed list is forwarded as it arrives.
                        loadFun.next(t.resultData)
                    }

                    // Passes the load-all signal on to the listener.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        loadFun.loadAll()
                    }
                })
    }
}
