/*
 * Drives paged loading of more videos for a video list and is itself the ILoadFun that the
 * per-source loaders report back to. Constructing it replaces the contents of the shared companion
 * videoList with the given list. load then picks a loader by type and passes this instance to it,
 * so results arrive in next, which advances offset, appends to videoList and posts an
 * EntityPlaceholder event on EventBus. When a source reports it is exhausted, loadAll continues
 * with recommended videos tracked by recommendOffset. The companion guids and authorVideoIndex
 * must be set before load for the types that read them, or those branches request nothing.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context
import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.entity.EntityPlaceholder
import com.talrovex.video.video.network.VideoService
import org.greenrobot.eventbus.EventBus

/**
 * 视频列表上拉刷新的加载类
 */

class VideoListLoader(list: List<Video>, private val context: Context, private var offset: Int, private val type: Int) :
    ILoadFun {
    /**
     * 用传入的列表重置共享的视频列表
     */
    init {
        AppLogger.error("VideoListLoader", "VideoListLoader init type is :" + type)
        // videoList lives in the companion, so creating a new loader discards every video appended
        // through any earlier instance.
        videoList.clear()
        videoList.addAll(list)
    }


    private val pageSize = 10

    /**
     * This state is shared by all instances; its setters are internal, so only code in this module
     * can assign the guids and index that load reads.
     */
    companion object {
        var columnGuid: String? = null
            internal set
        var specialTagGuid: String? = null
            internal set
        var subjectGuid: String? = null
            internal set
        /**
         * next appends to this list; load reads it for type 7, and loadRelatedRecommendMore uses
         * its first entry as the seed video.
         */
        val videoList: MutableList<Video> = ArrayList()

        /**
         * This picks the videoList entry whose author's user_guid feeds the type 7 request.
         */
        var authorVideoIndex = 0
            internal set
    }

    /**
     * 推荐视频分页加载的偏移量
     */
    internal var recommendOffset = 0

    /**
     * 关联推荐视频分页加载的偏移量
     */
    internal var relatedOffset = 0

    private fun loadRecommendMore() {
        val params = HashMap<String, String>(3)
        params.put("type", "video")
        params.put("offset", recommendOffset.toString())
        params.put(
            "fields",
            "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
        )
        val videoSize = ScreenSizeUtil.getThumbImageSize(context)
        params.put("video_image_size", videoSize)
        AppLogger.error("VideoListLoader", "loadRecommendMore")
        Api.createRX(VideoService::class.java).getVideoRecommendData(params).subscribe(object :
            BaseSubscriber<ResultList<Video>>() {

            override fun onNext(data: ResultList<Video>?) {
                super.onNext(data)
                data?.let {
                    val list = it.resultData
                    list?.let {
                        // The offset is advanced before next so that a later call requests the
                        // following page rather than repeating this one.
                        recommendOffset += list.size
                        AppLogger.error("VideoListLoader", "loadRecommendMoreOffset:$recommendOffset")
                        next(list)
                    }
                }
            }
        })
    }

    /**
     * Precondition: videoList must be non-empty and its first video must have a guid, because the
     * index access and the !! both throw otherwise.
     */
    private fun loadRelatedRecommendMore() {
        val params = HashMap<String, String>(4)
        params.put("type", "video")
        params.put("offset", relatedOffset.toString())
        AppLogger.error("VideoListLoader", "relatedRecommendMoreOffset请求前:$relatedOffset")
        params.put("video_guid", videoList[0].guid!!)
        params.put(
            "fields",
            "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
        )
        val videoSize = ScreenSizeUtil.getThumbImageSize(context)
        params.put("video_image_size", videoSize)
        AppLogger.error("VideoListLoader", "loadRecommendMore")
        Api.createRX(VideoService::class.java).getVideoRelatedRecommendData(params).subscribe(object :
            BaseSubscriber<ResultList<Video>>() {

            override fun onNext(data: ResultList<Video>?) {
                super.onNext(data)
                data?.let {
                    val list = it.resultData
                    list?.let {
                        // This mirrors recommendOffset: a returned page of 10 moves relatedOffset
                        // from 0 to 10 for the next related request.
                        relatedOffset += list.size
                        AppLogger.error("VideoListLoader", "relatedRecommendMoreOffset请求后:$relatedOffset")
                        next(list)
                    }
                }
            }
        })
    }

    /**
     * 日志打印新加载视频的发布时间、guid 和标题
     */
    private fun logPublishTimes(list: List<Video>) {
        val size = list.size
        var i = 0
        while (i < size) {
            AppLogger.error(
                "VideoListLoader",
                "视频发布时间：" + DateTimeUtils.formatRelativeTime(list[i]
                    .time_published * 1000) + ",视频guid：" + list[i].guid
                        + ",视频标题：" + list[i].title
            )
            i++
        }
    }

    /**
     * Routes by type to one source loader, passing the current offset; a type value that matches
     * no branch starts no request.
     */
    fun load() {
        AppLogger.error("VideoListLoader", "load")
        AppLogger.error("VideoListLoader", "type:$type")
        AppLogger.error("VideoListLoader", "offset:$offset")
        context?.apply {
            when (type) {
                0 -> {
                    // 视频栏目
                    columnGuid?.let { ClassifyVideoLoader(this, pageSize, this@VideoListLoader).apply { loadClassifyVideos(offset, it) } }
                }
                1 -> {
                    // 标签 - 视频专题
                    AppLogger.error("VideoListLoader", "VIDEO_SPECIAL_TAG")
                    AppLogger.error("VideoListLoader", "columnGuid:" + columnGuid)
                    specialTagGuid?.let {
                        TopicVideoLoader(this, pageSize, this@VideoListLoader).apply { loadVideoTopicVideos(offset, it) }
                    }
                }
                // Types 2, 3 and 4 share one branch; TagVideoLoader reads its guid from
                // TagRelatedSingleDataFragment, not from this class.
                2, 3, 4 -> {
                    TagVideoLoader(this, pageSize, this@VideoListLoader).apply { loadTagRelatedVideos(offset) }
                }
                5 -> {// 我的收藏进入视频详情
                    CollectVideoLoader(this, pageSize, this@VideoListLoader).apply { loadCollectVideos(offset) }
                }
                6 -> {// 我点赞进入视频详情
                    LikedVideoLoader(this, pageSize, this@VideoListLoader).apply { loadLikedVideos(offset) }
                }
                7 -> {// 视频作者
                    // The bounds check and the null-safe calls make an out-of-range index, or a
                    // missing author or user_guid, skip the request instead of throwing.
                    if (authorVideoIndex < videoList.size) {
                        videoList[authorVideoIndex].author?.user_guid?.let {
                            UserVideoLoader(this, pageSize, this@VideoListLoader).apply { loadUserVideos(offset, it) }
                        }
                    }
                }
                8 -> {
                    MyVideoLoader(this, pageSize, this@VideoListLoader).apply { loadMyVideos(offset) }
                }

                // Types 9 and 10 both need subjectGuid and differ only in the final flag passed to
                // loadCourseVideos: false here and true for type 10.
                9 -> {// 进入视频课程目录
                    subjectGuid?.let {
                        CourseCatalogLoader(
                            this,
                            pageSize,
                            this@VideoListLoader,
                        ).apply { loadCourseVideos(offset, it, false) }
                    }
                }
                10 -> {// 视频关联的课程
                    subjectGuid?.let {
                        CourseCatalogLoader(
                            this,
                            pageSize,
                            this@VideoListLoader,
                        ).apply { loadCourseVideos(offset, it, true) }
                    }
                }

                // These two branches page with recommendOffset and relatedOffset, not with offset.
                16777216 -> {// 视频推荐
                    loadRecommendMore()
                }
                1048576 -> {// 视频关联推荐
                    loadRelatedRecommendMore()
                }
            }
        }
    }

    /**
     * 列表全部加载完后，继续加载推荐视频
     */
    override fun loadAll() {
        AppLogger.error("VideoListLoader", "onLoadAll")
        AppLogger.error("VideoListLoader", "开始加载第四范式推荐视频")
        loadRecommendMore()
        EventBus.getDefault().post(EntityPlaceholder())
    }

    /**
     * 通过 Api 网络请求返回 items( 对应的 list 视频)
     *
     * @param list
     */
    override fun next(list: List<Video>) {
        // Advancing by the page size makes the next load request the following page; for example,
        // offset 10 plus 10 returned videos gives 20. This also happens for recommended pages,
        // whose requests do not read offset.
        offset += list.size
        videoList.addAll(list)
        AppLogger.error("VideoListLoader", "发送AutoLoadMoreVideoEvent")
        EventBus.getDefault().post(EntityPlaceholder())
        AppLogger.error("VideoListLoader", "onNext")
        AppLogger.error("VideoListLoader", "offset：" + offset)
        logPublishTimes(list)
    }


}
