/*
 * Shows a paged list of video courses in a swipe-refresh list. The base fragment supplies limit
 * and offset, and getObservable builds the request from them. next then merges each returned page
 * into the shared list and advances offset. otherConfig links the adapter to the base class's
 * load-state helper and adds a divider.
 */
package com.talrovex.video.video.fragment.course

import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.video.adapter.CourseListAdapter
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import rx.Observable

/* @description: 视频课程列表（精品课） */
class CourseListFragment : BaseSwipeRefreshNoContentFragment<VideoCourse>(), BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {
    /**
     * Wraps the base class's list, which next changes in place before notifying this adapter.
     */
    private val adapter by lazy { CourseListAdapter(list) }
    override fun getRecyclerViewAdapter(): CourseListAdapter {
        return adapter
    }

    override fun getObservable(): Observable<ResultList<VideoCourse>> {
        val params = HashMap<String, String>();
        params["orderby"] = "time_created"
        params["limit"] = limit.toString()
        params["offset"] = offset.toString()
        params["fields"] = VideoCourse.fields
        // Asks for banner images sized for a 143 by 80 dp slot, converted to pixels for this
        // screen.
        params["banner_image_size"] = ScreenSizeUtil.getImageSize(ScreenSizeUtil.Dp2Px(143f), ScreenSizeUtil.Dp2Px(80f))
        return Api.createRX(VideoService::class.java).getCourseList(params)
    }

    override fun next(resultList: ResultList<VideoCourse>) {
        val payLists = resultList.resultData

        // A later empty page changes nothing, so the list and offset keep their current values.
        if (payLists.isNotEmpty() || offset == 0) {
            // An offset of 0 means a first load or refresh, so old rows are dropped before the
            // page is added.
            if (offset == 0) {
                list.clear()
            }
            list.addAll(payLists)
            getRecyclerViewAdapter().notifyDataSetChanged()
            // Offset grows by the rows actually received, so an offset of 10 plus a 10-row page
            // gives 20 for the next request.
            offset += payLists.size
        }
    }

    /* -----------------------------------------------------------------------------
    -
    - override
    -
    ----------------------------------------------------------------------------- */
    override fun otherConfig() {
        getRecyclerViewAdapter().setRecyclerViewUtil(recyclerViewUtil)
        val dividerItemDecoration = DividerItemDecorationTwo(1, true, 15f)
        binding!!.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun getNoContentText() = "暂无精品课"

    companion object {
        fun newInstance(): CourseListFragment {
            return CourseListFragment()
        }
    }
}
