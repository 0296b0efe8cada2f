/*
 * Requests one page of videos from the video topic named by videoTopicGuid and reports the results
 * to loadFun. A non-null resultData goes to loadFun.next and the end-of-data signal goes to
 * loadFun.loadAll. The returned Subscription lets the caller unsubscribe from the pending request.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context
import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.network.VideoService
import rx.Subscription

class TopicVideoLoader(override var context: Context, override var limit: Int, override var loadFun: ILoadFun) :
    IVideoLoad {

    fun loadVideoTopicVideos(offset: Int, videoTopicGuid: String): Subscription = Api.createRX(VideoService::class.java)
        .getVideoTopicVideoList(
            videoTopicGuid,
            HashMap<String, String>().also {
                // The banner width is the screen width minus 15dp on each side, and the height
                // follows a 16:9 ratio truncated to an Int. For example, with a width of 1080 and
                // a margin of 45px, 990 * 9 / 16 = 556.875 gives 556.
                val width = ScreenSizeUtil.getScreenWidth() - 2 * ScreenSizeUtil.fifteenDpPx
                val height = (width.toFloat() * 9f / 16f).toInt()
                it.put("offset", offset.toString())
                // The page size comes from the constructor's limit, which VideoListLoader sets to
                // its pageSize of 10.
                it.put("limit", limit.toString())
                it.put(
                    "fields",
                    "main;authors;number_of_upvotes;number_of_bookmarks;if_current_user_bookmarked;if_current_user_voted;banner;duration;share_link;video_classify;video_link"

                )
                val bannerSize = ScreenSizeUtil.formatSizeString(width, height)
                it.put("banner_image_size", bannerSize)
            }
        )
        .subscribe(object : BaseSubscriber<ResultList<Video>>() {
            override fun onLoadAll() {
                super.onLoadAll()
                loadFun.loadAll()
            }

            override fun onNext(data: ResultList<Video>?) {
                super.onNext(data)
                data?.let {
                    // A response whose resultData is null produces no callback at all.
                    it.resultData?.let { loadFun.next(it) }
                }
            }
        })
}
