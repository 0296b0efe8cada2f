/*
 * Loads a page of one user's videos through MineService.getUserVideo. It requests the same field
 * list and cover size as ClassifyVideoLoader, and forwards each page and the load-all signal to
 * the loader's ILoadFun.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.DisplayUtils

import java.util.HashMap

class UserVideoLoader(override var context: Context,
                      override var limit: Int,
                      override var loadFun: ILoadFun) : IVideoLoad {

    /**
     * userGuid is passed to getUserVideo alongside the query map, which carries only paging,
     * fields and banner size.
     */
    fun loadUserVideos(offset: Int, userGuid: String) {
        val options = HashMap<String, String>()
        options.put("limit", limit.toString())
        options.put("offset", offset.toString())
        options.put("fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;" +
                "number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;" +
                "duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;" +
                "authors;main;title;video_classify")
        // The cover size comes from DisplayUtils.getCoverSizeString, as in ClassifyVideoLoader.
        options.put("banner_image_size", DisplayUtils.getCoverSizeString())
        Api.createRX(MineService::class.java)
                .getUserVideo(userGuid, options)
                .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                    override fun onNext(t: ResultList<Video>?) {
                        super.onNext(t)
                        // resultData is cast to MutableList<Video> before it is handed to next.
                        loadFun.next(t?.resultData as MutableList<Video>)
                    }

                    // Passes the load-all signal on to the listener.
                    override fun onLoadAll() {
                        super.onLoadAll()
                        loadFun.loadAll()
                    }
                })
    }
}
