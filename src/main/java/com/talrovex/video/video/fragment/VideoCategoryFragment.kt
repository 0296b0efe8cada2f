/*
 * Shows one video category as a swipe-refreshable, paged list whose loading loop comes from the
 * base fragment; this subclass supplies the request, the adapter and the way each page is merged.
 * onCreate reads the category id, page type and optional title from the arguments and publishes
 * the id to VideoListLoader. getObservable builds the request for the page at the current offset,
 * and next merges a result into list and advances offset. The page type decides whether the title
 * bar and the base status-bar handling are used.
 */
package com.talrovex.video.video.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.adapter.VideoRecommendAdapter
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.video.network.loadmore.VideoListLoader
import com.talrovex.video.widget.DividerItemDecorationTwo
import rx.Observable

class VideoCategoryFragment : BaseSwipeRefreshNoContentTitleBarFragment<Video>(){

    /**
     * Builds the request for one page; offset and limit come from the base fragment, and the
     * banner size is the 16:9 size computed below.
     */
    override fun getObservable(): Observable<ResultList<Video>>? {
            val params = hashMapOf<String, String>()
            params["offset"] = offset.toString()
            params["limit"] = limit.toString()
            params["fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify" + ";video_classify"
            params["banner_image_size"] = bannerImageSize
            return Api.createRX(VideoService::class.java)
                    .getClassifyVideoList(categoryId, params)
        }

    private lateinit var categoryId: String
    private lateinit var pageType: String
    private var categoryTitle: String? = null
    private val recommendAdapter: VideoRecommendAdapter by lazy {
        VideoRecommendAdapter(12, this)
    }


    /**
     * Screen width minus DisplayUtils.fifteenDpPx on each side, read once when the fragment is
     * constructed.
     */
    private val imageWidth = DisplayUtils.getScreenWidth() - DisplayUtils.fifteenDpPx * 2
    /**
     * 16:9 height: a width of 1000 px gives 1000 / 16 * 9 = 562.5, truncated to 562.
     */
    private val imageHeight = (imageWidth / 16f * 9).toInt()
    private val bannerImageSize = DisplayUtils.formatSizeString(imageWidth, imageHeight)

    companion object {

        const val TYPE_HOME = "homeType"
        const val TYPE_NORMAL = "homeNormal"

        // onCreate requires pageType and categoryId; categoryTitle may be null.
        fun newInstance(pageType: String, categoryId: String, categoryTitle: String?) : VideoCategoryFragment {
            val f = VideoCategoryFragment()

            val args = Bundle()
            args.putString("pageType", pageType)
            args.putString("categoryId", categoryId)
            args.putString("categoryTitle", categoryTitle)

            f.arguments = args
            return f
        }

        // Does nothing when context is null; otherwise the context is used as the BaseActivity
        // that hosts the fragment stack.
        fun startFragment(context: Context?, pageType: String, categoryId: String, categoryTitle: String?) {
            val fragment = newInstance(pageType, categoryId, categoryTitle)
            (context as BaseActivity?)?.startFragment(fragment, fragment.javaClass.name)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id or page type throws NullPointerException at creation.
        categoryId = arguments?.getString("categoryId") ?: throw NullPointerException()
        VideoListLoader.columnGuid = categoryId
        pageType = arguments?.getString("pageType") ?: throw NullPointerException()
        categoryTitle = arguments?.getString("categoryTitle")
    }

    override fun getRecyclerViewAdapter(): VideoRecommendAdapter {
        return recommendAdapter
    }

    override fun otherConfig() {
        binding.recyclerView.addItemDecoration(DividerItemDecorationTwo(DividerItemDecoration.VERTICAL, .5f, true, 15f))

        // Gives the adapter the base's paging helper and the list that next fills.
        recommendAdapter.recyclerViewUtil = recyclerViewUtil
        recommendAdapter.setItems(list)
    }

    override fun initTitleBar() {
        // Home pages embed the list without a title bar; any other type shows the bar with the
        // category title, or with a default title when none was passed.
        if (pageType == TYPE_HOME) {
            binding.idTitleBar.titleBar.visibility = View.GONE
        } else {
            binding.idTitleBar.titleBar.visibility = View.VISIBLE
            if (categoryTitle == null) {
                binding.idTitleBar.title.text = "#视频栏目"
            } else {
                binding.idTitleBar.title.text = "#$categoryTitle"
            }

            binding.idTitleBar.back.setOnClickListener {
                // Back closes the activity's last fragment; with no context nothing happens.
                val activity = context as BaseActivity?
                activity?.getLastFragment()?.dismiss()
            }
        }
    }

    /**
     * With limit 10, offset 0 and 10 rows, the list is replaced and offset becomes 10; a following
     * empty page leaves both alone.
     */
    override fun next(t: ResultList<Video>) {
        val videos: List<Video> = t.resultData
        if (videos.isNotEmpty() || offset == 0) {
            // First page replaces the rows, even when empty. A later empty page changes nothing but still ends loading.
            if (offset == 0) {
                list.clear()
            }
            list.addAll(videos)
            recommendAdapter.notifyDataSetChanged()
            offset += videos.size
        }
        // Runs for every response, so the paging helper leaves its loading state.
        recyclerViewUtil?.onLoadFinished()
    }

    override fun setStatusBar() {
        // Only TYPE_NORMAL uses the base status-bar setup; home pages and any other type skip it.
        if (pageType == TYPE_NORMAL) super.setStatusBar()
    }

}
