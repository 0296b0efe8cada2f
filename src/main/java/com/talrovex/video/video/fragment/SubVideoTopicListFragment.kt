/*
 * Shows a paged list of the user's subscribed video topics under a title bar, with refresh, paging
 * and the empty-state text handled by the base fragment. getObservable builds each page request
 * from the base class's offset and limit, a fixed fields value and an image size derived from the
 * screen width. next merges each response into the base class's list and advances offset.
 * otherConfig hands that list to the adapter, so next only needs to notify it.
 */
package com.talrovex.video.video.fragment

import androidx.recyclerview.widget.DividerItemDecoration
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.adapter.VideoTopicListAdapter
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.widget.DividerItemDecorationTwo
import rx.Observable
import java.util.HashMap

class SubVideoTopicListFragment :
    BaseSwipeRefreshNoContentTitleBarFragment<VideoTopic>(),
    BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {
    private val videoTopicAdapter: VideoTopicListAdapter by lazy { VideoTopicListAdapter() }
    /**
     * Computed once when the fragment is created, from the screen width at that moment.
     */
    private val videoTopicImageWidth = DisplayUtils.getScreenWidth()
    /**
     * Keeps a 375:194 width-to-height ratio, truncated. For example, 1080 px wide gives 1080 × 194
     * / 375 = 558.72, which becomes 558.
     */
    private val videoTopicImageHeight = (videoTopicImageWidth * 194f / 375f).toInt()
    private val videoTopicImageSize =
        DisplayUtils.formatSizeString(videoTopicImageWidth, videoTopicImageHeight)

    override fun initTitleBar() {
        binding.idTitleBar.let {
            it.title.text = resources.getString(R.string.subscribe)
            it.backButton.setOnClickListener {
                (activity as? BaseActivity)?.getLastFragment()?.dismiss()
            }
        }
    }

    override fun getObservable(): Observable<ResultList<VideoTopic>> {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["fields"] = "is_current_user_following;"
        map["image_size"] = videoTopicImageSize
        return Api.createRX(VideoService::class.java).getSubscribeVideoTopicList(map)
    }

    override fun next(t: ResultList<VideoTopic>) {
        val dataList = t.resultData
        // An offset of zero means a fresh load or refresh, so old entries are dropped before the
        // first page is added.
        if (offset == 0) {
            list.clear()
        }
        list.addAll(dataList)
        // Advances by the number of items actually returned. For example, offset 20 with 7 results
        // becomes 27, and an empty page leaves it unchanged.
        offset += dataList.size
        videoTopicAdapter.notifyDataSetChanged()
        recyclerViewUtil?.onLoadFinished()
    }

    override fun otherConfig() {
        // Gives the adapter the same recyclerViewUtil and list that next fills and finishes
        // loading on.
        videoTopicAdapter.updateData(recyclerViewUtil, list)
        binding.recyclerView.addItemDecoration(
            DividerItemDecorationTwo(
                DividerItemDecoration.VERTICAL,
                0.5f,
                true,
                15f
            )
        )
    }

    override fun getRecyclerViewAdapter(): VideoTopicListAdapter {
        return videoTopicAdapter
    }

    override fun getNoContentText(): String {
        return "暂无订阅的专题"
    }

}
