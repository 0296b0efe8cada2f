/*
 * Builds a liked-content page with two tabs. Each tab is an IChildPage that loads the user's liked
 * video articles and shows them with MyLikeVideoViewHolder. The first tab asks the server for pay
 * items and keeps only those through PaidVideoFilter; the second asks for free items and keeps
 * them through FreeVideoFilter. Both tabs read the page's shared offset and limit, and each keeps
 * its own count of filtered-out rows so that later requests start beyond them.
 */
package com.talrovex.video.video.fragment.indicator_style.like

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.fragment.indicator_style.IChildPage
import com.talrovex.video.video.fragment.indicator_style.ITopPage
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildViewHolder
import rx.Observable

class LikePage : ITopPage() {
    override var enableViewPagerScroll: Boolean = false

    override var title: String? = "喜欢"
    override var isBackShow: Boolean = true
    override var titles: List<String>? = listOf("小课", "视频")

    /**
     * Each read builds two new IndicatorChildFragment instances in the same order as titles.
     * Assignments are ignored.
     */
    override var fragments: List<BaseFragment>?
        get() {
            val fragments = ArrayList<BaseFragment>()
            val f1 = IndicatorChildFragment.create(childPage2)// 小课
            val f2 = IndicatorChildFragment.create(childPage3)// 视频
            fragments.add(f1)
            fragments.add(f2)
            return fragments
        }
        set(value) {}

    /**
     * Both tabs' loaders read this value. A value of 0 marks a first-page request and resets that
     * tab's skip count.
     */
    var offset = 0
    val limit = 10


    /**
     * First tab: liked paid items. Its login and no-data placeholders are built fresh on every
     * read.
     */
    val childPage2: IChildPage<Video> =
            object : IChildPage<Video>() {
                override var unloginEmptyAdapter: EmptyAdapter? = null
                    get() = EmptyAdapter.Builder().apply {
                        setImage(R.drawable.thumb_pic)
                        setMessage("登录后查看已购内容")
                        setButtonText("登录")
                    }.build()

                override var noDataEmptyAdapter: EmptyAdapter? = null
                    get() = EmptyAdapter.Builder().apply {
                        setImage(R.drawable.thumb_pic)
                        setMessage("暂无喜欢的小课")
                    }.build()

                override fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<Video> {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.holder_my_like_item, parent, false)
                    return MyLikeVideoViewHolder(view)
                }

                // Items of the other video_type that this tab's earlier pages fetched and left
                // out: the next page starts past them as well as past the rows shown.
                var skipped = 0

                // Each read builds a new Observable from the current offset and skip count. The
                // options map holds exactly six entries, which matches its initial capacity.
                override var loader: Observable<ResultList<Video>>? = null
                    get() {
                    // A first-page request starts over, so rows skipped for earlier pages no
                    // longer apply.
                    if (offset == 0) skipped = 0
                    val options = HashMap<String, String>(6)
                    // Example: offset 10 with 3 earlier rows left out sends offset 13, which is
                    // past the 10 rows shown and the 3 dropped.
                    options["offset"] = (offset + skipped).toString()
                    options["limit"] = limit.toString()

                    options["banner_image_size"] = ScreenSizeUtil.getThumbImageSize()

                    options["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
                    options["subtype"] = "video_article"
                    // The server is asked for pay items, yet the response is still filtered by
                    // PaidVideoFilter.
                    options["video_type"] = "pay"
                    // After filtering, skipped grows by the rows received minus the rows kept. For
                    // example, a raw page of 10 rows with 7 pay rows adds 3, and a missing list
                    // counts as 0.
                    return Api.createRX(MineService::class.java).getMyLikeList(options).map { page ->
                        PaidVideoFilter.call(page).also { skipped += (page.resultData?.size ?: 0) - (it.resultData?.size ?: 0) } }
                }

            }
    /**
     * Second tab: set up like the first, but for free items and with its own skip count.
     */
    val childPage3: IChildPage<Video> =
            object : IChildPage<Video>() {
                override var unloginEmptyAdapter: EmptyAdapter? = null
                    get() = EmptyAdapter.Builder().apply {
                        setImage(R.drawable.thumb_pic)
                        setMessage("登录后查看已购内容")
                        setButtonText("登录")
                    }.build()

                override var noDataEmptyAdapter: EmptyAdapter? = null
                    get() = EmptyAdapter.Builder().apply {
                        setImage(R.drawable.thumb_pic)
                        setMessage("暂无喜欢的视频")
                    }.build()

                override fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<Video> {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.holder_my_like_item, parent, false)
                    return MyLikeVideoViewHolder(view)
                }

                // Items of the other video_type that this tab's earlier pages fetched and left
                // out: the next page starts past them as well as past the rows shown.
                var skipped = 0

                override var loader: Observable<ResultList<Video>>? = null
                    get() {
                    // Resets only this tab's skip count. The first tab's count is left alone.
                    if (offset == 0) skipped = 0
                    val options = HashMap<String, String>(6)
                    options["offset"] = (offset + skipped).toString()
                    options["limit"] = limit.toString()

                    options["banner_image_size"] = ScreenSizeUtil.getThumbImageSize()

                    options["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
                    options["subtype"] = "video_article"
                    // Free items are requested. FreeVideoFilter keeps only rows whose video_type
                    // is free, and every other row received adds to skipped.
                    options["video_type"] = "free"
                    return Api.createRX(MineService::class.java).getMyLikeList(options).map { page ->
                        FreeVideoFilter.call(page).also { skipped += (page.resultData?.size ?: 0) - (it.resultData?.size ?: 0) } }
                }

            }
}
