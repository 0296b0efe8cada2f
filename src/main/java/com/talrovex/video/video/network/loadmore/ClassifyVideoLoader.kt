/*
 * Fetches one page of videos for a classify id through getClassifyVideoList and hands the list to
 * the loader's ILoadFun. Callers choose the page with offset, and the page size comes from the
 * constructor's limit.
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

class ClassifyVideoLoader(override var context: Context,
                          override var limit: Int,
                          override var loadFun: ILoadFun) : IVideoLoad {

    /**
     * Both numbers are sent as text. For example, offset 20 and limit 10 become offset=20 and
     * limit=10 in the query.
     */
    fun loadClassifyVideos(offset: Int, columnGuid: String) {
        val options = HashMap<String, String>()
        options.put("offset", offset.toString())
        options.put("limit", limit.toString())
        // A semicolon-separated list naming the fields the response should include for each video.
        options.put("fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;" +
                "number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;" +
                "duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;" +
                "authors;main;title;video_classify" + ";video_classify")
        // The banner size comes from DisplayUtils.getCoverSizeString, the same value
        // UserVideoLoader uses.
        options.put("banner_image_size", DisplayUtils.getCoverSizeString())
        Api.createRX(VideoService::class.java)
                .getClassifyVideoList(columnGuid, options)
                .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                    override fun onNext(t: ResultList<Video>) {
                        super.onNext(t)
                        // The typed resultData is forwarded unchanged, with no per-item parsing.
                        loadFun.next(t.resultData)
                    }

                    // Forwards BaseSubscriber's load-all hook to the listener, so the caller gets
                    // that signal as well as the pages.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        loadFun.loadAll()
                    }
                })
    }
}
