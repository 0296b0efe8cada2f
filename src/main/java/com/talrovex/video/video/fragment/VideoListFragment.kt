/*
 * Loads paid videos, newest first, one page at a time, and shows them in a swipe-refresh list that
 * has a placeholder text for when there is no content. getObservable builds each request from the
 * current offset and limit. next takes the returned page, puts it into the shared list and moves
 * offset forward, so the next request continues where this one ended. The adapter reads that same
 * list.
 */
package com.talrovex.video.video.fragment

import com.talrovex.video.bean.Video
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.adapter.VideoListAdapter
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import rx.Observable
import java.util.HashMap

class VideoListFragment : BaseSwipeRefreshNoContentFragment<Video>(),
    BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {


    /**
     * Created lazily over the same `list` that next changes, so calling notifyDataSetChanged is
     * enough to show new rows.
     */
    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter(list)
    }


    override fun next(t: ResultList<Video>) {
        val list = t.resultData
        // A page that comes back empty when offset is above 0 does nothing. At offset 0 the list
        // is still cleared, so a refresh that returns nothing empties the screen. For example,
        // offset 20 with 0 rows does nothing, while offset 0 with 0 rows clears the list and
        // leaves offset at 0.
        if (!list.isEmpty() || offset == 0) {
            if (offset == 0) {
                this.list.clear()
            }
            this.list.addAll(list)
            getRecyclerViewAdapter().notifyDataSetChanged()
            // offset counts the rows received so far. After a first page of 10 it goes from 0 to
            // 10, and the next request asks from 10.
            offset += list.size
        }
    }

    override fun getObservable(): Observable<ResultList<Video>> {
        val params = HashMap<String, String>()
        params["orderby"] = "time_created"
        params["limit"] = limit.toString()
        // offset and limit are read each time this is called, so every request reflects what the
        // last next call left behind.
        params["offset"] = offset.toString()
        params["video_type"] = "pay"
        params["fields"] =
            "video_type;general_price;programmes_update_number;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title"
        /**
         * 限制尺寸
         */
        params["banner_image_size"] = ScreenSizeUtil.getImageSize(
                ScreenSizeUtil.Dp2Px(143f),
                ScreenSizeUtil.Dp2Px(80f)
            )
        return Api.createRX(VideoService::class.java).getVideoList(params)
    }

    override fun otherConfig() {
        // The adapter gets the same recyclerViewUtil the fragment uses.
        getRecyclerViewAdapter().setRecyclerViewUtil(recyclerViewUtil)
        val divider = DividerItemDecorationTwo(1, true, 15f)
        binding.recyclerview.addItemDecoration(divider)
    }

    override fun getRecyclerViewAdapter(): VideoListAdapter {
        return adapter
    }

    override fun getNoContentText(): String {
        return "暂无小课"
    }

    companion object {

        fun newInstance(): VideoListFragment {
            return VideoListFragment()
        }
    }
}
