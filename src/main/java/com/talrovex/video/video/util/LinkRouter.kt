/*
 * Opens in-app pages from link descriptions. route dispatches on a link type string and passes the
 * params to a page factory. openLink reads a URL's text and path to choose a product, tag, author,
 * atlas, article or web page, and starts it through the context cast to BaseActivity.
 * loadVideoDetail shows a loading dialog and fetches the video. VideoDetailSubscriber then opens
 * the player and closes the dialog. recordVideo2 and recordVideoRead2 send requests whose results
 * are left to BaseSubscriber.
 */
package com.talrovex.video.video.util

import android.app.Dialog
import android.content.Context
import android.net.Uri
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Product
import com.talrovex.video.bean.Video
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.fragment.ProductFragment
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.fragment.tag.AllTagFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.VideoService
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.chat.fragment.ChatRoomFragment
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

/**
 * 根据链接地址打开对应的页面
 */
object LinkRouter {
    /**
     * Any linkType that matches no branch, null included, opens nothing. Of the branches, only
     * video_topic checks context for null itself, and video_free requires a non-null context.
     */
    fun route(linkType: String?, params: String, context: Context?) {
        // Links are not opened while the chat room is in front
        if (context != null && (context as BaseActivity).lastFragment is ChatRoomFragment) {
            return
        }
        // Matching is exact and case-sensitive. round_table and audioliveroom both enter the round
        // table and differ only in the source label they pass on.
        when (linkType) {
            "video_free" -> loadVideoDetail(params, context!!)
            "video_pay" -> SingleVideoCourseFragment.newInstance(params).start(context)
            "url" -> ProWebviewFragmentWithTitle.newInstance(params, "").start(context)
            "course" -> NewCourseDetailFragment.newInstance(params).start(context)
            "round_table" -> ChatTextUtils.enterRoundTable(params, context, "推送小圆桌")
            "audioliveroom" -> ChatTextUtils.enterRoundTable(params, context, "H5分享")
            "video_topic" -> {
                if (context != null) {
                    VideoTopicFragment.start(context, params)
                }
            }
        }
    }

    /**
     * The checks run in order against the whole URL string, not just its path, so the first
     * keyword found anywhere wins. A URL containing both trendmakers and tag goes to the product
     * page, and user or tag also match inside longer words. Unmatched URLs, and product or article
     * guids that are not numbers, fall back to WebViewFragment with the original URL.
     */
    fun openLink(context: Context, linkUrl: String, channel: String?) {
        linkUrl.apply {
            val uri: Uri = Uri.parse(this)
            // The parsed path is used only by the .html branch.
            val path: String? = uri.path
            if (contains("trendmakers")) {
                /**
                 * 取出最后一个 "/" 之后的部分,令其为产品的 guid
                 */
                val _guid = substring(lastIndexOf("/") + 1)
                try {
                    // For .../trendmakers/123 the guid is "123" and becomes 123. A trailing slash
                    // gives "", and a query gives "123?x=1". Neither parses, so the catch opens
                    // the URL in a web view.
                    val productGuid = _guid.toInt()
                    val product = Product().apply { guid = productGuid }
                    val productFragment: ProductFragment = ProductFragment.newInstance(product)
                    (context as BaseActivity).startFragment(productFragment, ProductFragment::class.java.name)
                } catch (e: NumberFormatException) {
                    val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                    (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
                }
            } else if (contains("tag")) {
                /*
                取出最后一个 "/" 之后的部分,令其为标签的 guid
                 */
                val _guid: String = this.substring(lastIndexOf("/") + 1)
                try {
                    // The tag guid is passed as text without parsing, so it can be empty when the
                    // URL ends with "/".
                    val fragment = AllTagFragment.newInstance(_guid, "", "tag")
                    (context as BaseActivity).startFragment(fragment, AllTagFragment::class.java.name)
                } catch (e: NumberFormatException) {
                    val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                    (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
                }
            } else if (contains("user")) {
                /**
                 * 取出最后一个 "/" 之后的部分,令其为作者的 guid
                 */
                val _guid: String = this.substring(lastIndexOf("/") + 1)
                // The author guid is passed as text without a check, and this branch has no web
                // view fallback.
                val fragment: AuthorFragment = AuthorFragment.newInstance(_guid)
                (context as BaseActivity).startFragment(fragment, AuthorFragment::class.java.name)
            } else if (contains("photoset")) {
                /**
                 * 取出最后一个 "/" 与最后一个 "." 之间的部分,令其为图集的 guid
                 */
                val _guid: String = this.substring(lastIndexOf("/") + 1).substringBeforeLast(".")
                // For .../photoset/42.html the last segment "42.html" yields "42". A segment
                // without "." is kept whole.
                try {
                    val fragment =
                            AtlasDetailParentFragment.newInstance(_guid.toInt(), channel)
                    (context as BaseActivity).startFragment(
                            fragment,
                            AtlasDetailParentFragment::class.java.name
                    )
                } catch (e: Exception) {
                    // Any failure, including a guid that is not a number, is only printed, so no
                    // page opens for that link.
                    e.printStackTrace()
                }
            } else if (contains(".html")) {
                /*
                 路径只有一级时,取出最后一个 "/" 与 ".htm" 之间的部分,令其为文章的 guid
                 */
                val split: List<String> = path?.split(Regex("/"))!!
                // A path like /123.html splits into "" and "123.html", which is size 2. Deeper
                // paths such as /a/123.html give three parts and go to the web view.
                if (split.size == 2) {
                    val segments: List<String> = path.split(Regex("/"))
                    // A path that starts with "/" always gives an empty first part, so the else
                    // branch is taken only for a path without a leading slash.
                    when (segments[0]) {
                        "" -> {
                            // "/123.html" gives "123" because the cut at ".htm" also removes
                            // ".html".
                            val _guid: String = path.substringAfterLast('/').substringBefore(".htm")
                            try {
                                val fragment: ArticleContentFragment =
                                        ArticleContentFragment.newInstance(_guid.toInt())
                                (context as BaseActivity).startFragment(fragment, ArticleContentFragment::class.java.name)
                            } catch (e: NumberFormatException) {
                                val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                                (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
                            }
                        }
                        else -> {
                            val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                            (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
                        }
                    }
                } else {
                    val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                    (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
                }
            } else {
                val fragment: WebViewFragment = WebViewFragment.newInstance(linkUrl)
                (context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.simpleName)
            }
        }
    }

    /**
     * 根据视频 id 加载视频详情,然后打开相应的视频播放页.
     *
     * @param videoId
     */
    fun loadVideoDetail(videoId: String?, context: Context) {

        // A null id does nothing and shows no dialog.
        videoId?.apply {
            val dialog: Dialog = LoadingDialogUtil.show(context)
            val map = HashMap<String, String>(1)
            // The detail request asks for these semicolon-separated fields.
            map["fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
            map["is_record_read"] = 0.toString()
            val service: VideoService = Api.createRX(VideoService::class.java)
            // The dialog is closed only by the subscriber, either after the player starts in
            // onNext or in onError.
            service.getVideoDetail(this, map).subscribe(VideoDetailSubscriber(dialog, context))
        }

    }

    /**
     * 视频播放次数
     *
     * @param videoId
     */
    fun recordVideo2(videoId: String?) {
        // A null id sends nothing, and the response is handled only by BaseSubscriber.
        videoId?.apply {
            // This VideoService comes from the video.network package, not the one used by
            // loadVideoDetail.
            val service: com.talrovex.video.video.network.VideoService = Api.createRX(com.talrovex.video.video.network.VideoService::class.java)
            service.recordVideo(this).subscribe(RecordVideoSubscriber())
        }
    }


    fun recordVideoRead2(videoId: String?) {
        videoId?.apply {
            val service: com.talrovex.video.video.network.VideoService = Api.createRX(com.talrovex.video.video.network.VideoService::class.java)
            service.recordVideoRead(this).subscribe(RecordVideoReadSubscriber())
        }
    }

    private class RecordVideoReadSubscriber : BaseSubscriber<Result<Any>>() {
        override fun onNext(t: Result<Any>?) {
            super.onNext(t)
        }
    }

    /**
     * Keeps the dialog and context until the response arrives, so both stay referenced while the
     * request is pending.
     */
    private class VideoDetailSubscriber(val dialog: Dialog, val context: Context) : BaseSubscriber<Result<Video>>() {
        override fun onError(e: Throwable?) {
            super.onError(e)
            dialog.dismiss()
        }

        override fun onNext(t: Result<Video>) {
            super.onNext(t)
            val video = t.resultData
            // The player opens with the single fetched video, and the context must be a
            // BaseActivity.
            VideoFlipFragment.getSingleAndRecommendInstance(video).start(context as BaseActivity)
            dialog.dismiss()
        }
    }

    private class RecordVideoSubscriber : BaseSubscriber<Result<Any>>()
}
