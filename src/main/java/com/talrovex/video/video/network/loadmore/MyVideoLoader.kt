/*
 * Loads a page of published videos from getMyVideo, ordered by time_created, and passes each page
 * to loadFun.next. This loader does not override onLoadAll, so it never calls loadFun.loadAll.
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

class MyVideoLoader(override var context: Context,
                    override var limit: Int,
                    override var loadFun: ILoadFun) : IVideoLoad {
    fun loadMyVideos(offset: Int) {
        val options = HashMap<String, String>()
        // status=published limits the results to published videos.
        options.put("status", "published")
        options.put("orderby", "time_created")
        options.put("limit", limit.toString())
        options.put("offset", offset.toString())
        // The fields list leaves out first_frame_image, video_course, is_free_trial, general_price
        // and video_classify, which the other video loaders request.
        options.put("fields", "number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;" +
                "if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;reject_msg;" +
                "time_created;video_link;status;timing_publish_time;authors;main;title")
        // Uses the same 143 by 80 dp cover size as CourseCatalogLoader.
        options.put("banner_image_size", DisplayUtils.formatSizeString(
                DisplayUtils.floatDpToPx(143f), DisplayUtils.floatDpToPx(80f)))
        Api.createRX(VideoService::class.java)
                .getMyVideo(options)
                .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                    override fun onNext(t: ResultList<Video>) {
                        super.onNext(t)
                        // The typed list is forwarded unchanged to the listener.
                        loadFun.next(t.resultData)
                    }
                })
    }
}
