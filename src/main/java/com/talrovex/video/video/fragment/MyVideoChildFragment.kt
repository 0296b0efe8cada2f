/*
 * Lists one status-filtered page of the user's own videos. otherConfig reads the status passed to
 * newInstance, and getObservable sends it as the filter of a paged request. Results arrive in
 * next, which replaces the list on the first page and appends later pages, advancing offset by the
 * number of items received. The adapter's delete callback swaps the list for the empty layout once
 * the last item is gone. otherConfig must run before getObservable, because a null status makes
 * getObservable return null.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.view.View

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.adapter.MyVideoAdapter
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo

import rx.Observable

class MyVideoChildFragment : BaseSwipeRefreshNoContentFragment<Video>,
    BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {

    companion object {
        /**
         * These strings are sent as the status request parameter.
         */
        const val TYPE_ALL: String = "all"
        const val TYPE_REFUSED: String = "refuse"
        const val TYPE_WAIT_PUBLISH: String = "to_be_released"
        const val TYPE_HAVE_PUBLISHED: String = "published"
        const val TYPE_REVIEW: String = "review"

        fun newInstance(type: String): MyVideoChildFragment {
            val myVideoChildFragment: MyVideoChildFragment = MyVideoChildFragment()
            val args: Bundle = Bundle()
            args.putString("type", type)
            myVideoChildFragment.arguments = args
            return myVideoChildFragment
        }
    }

    private var status: String? = null
    /**
     * Built on first use and then reused, so every call of getRecyclerViewAdapter returns the one
     * instance wrapping list.
     */
    private val adapter by lazy {
        MyVideoAdapter(list)
    }


    constructor() : super() {

    }

    override fun getNoContentText(): String = "暂无视频"

    override fun getRecyclerViewAdapter(): MyVideoAdapter {
        return adapter
    }

    override fun next(t: ResultList<Video>) {
        val newMembers: List<Video> = t.resultData as List<Video>
        // At offset 20, an empty page changes nothing; at offset 0, an empty page still clears
        // list, so the screen empties.
        if (newMembers.isNotEmpty() || offset == 0) {
            if (offset == 0) {
                list.clear()
            }
            list.addAll(newMembers)
            getRecyclerViewAdapter().notifyDataSetChanged()
            // offset counts items, not pages: after pages of 10 and 7 items it is 17.
            offset += newMembers.size
        }
    }

    override fun otherConfig() {
        status = arguments?.getString("type")
        getRecyclerViewAdapter().setRecyclerViewUtil(recyclerViewUtil)
        getRecyclerViewAdapter().setOnDeleteListener(object : MyVideoAdapter.OnDeleteListener {
            override fun deleteLastData() {
                binding.recyclerview.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.setNoContentText("暂无视频")
            }
        })
        // Added once per otherConfig call, so a second call would stack a second decoration.
        val dividerItemDecorationTwo: DividerItemDecorationTwo =
            DividerItemDecorationTwo( 1, true, 15.toFloat())
        binding.recyclerview.addItemDecoration(dividerItemDecorationTwo)
    }

    override fun getObservable(): Observable<ResultList<Video>>? {
        val map: HashMap<String, String> = HashMap()
        // Without a status, no request is built and null is returned.
        status?.let {
            map["status"] = it
            map["orderby"] = "time_created"
            map["limit"] = limit.toString()
            map["offset"] = offset.toString()
            // Requested fields are joined by semicolons into one value.
            map["fields"] =
                "video_type;general_price;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;reject_msg;time_created;" +
                        "video_link;status;timing_publish_time;authors;main;title"
            // Asks for banners sized to the 143 by 80 dp thumbnail, converted to this screen's
            // pixels.
            val width: Int = ScreenSizeUtil.Dp2Px(143f)
            val height: Int = ScreenSizeUtil.Dp2Px(80f)
            val bannerImageSize: String = ScreenSizeUtil.getImageSize(width, height)
            map["banner_image_size"] = bannerImageSize
            return Api.createRX(VideoService::class.java).getMyVideo(map)
        }
        return null
    }
}
