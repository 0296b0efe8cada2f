/*
 * Shows one course's video catalog as a paged list, and keeps a second, shared list of the
 * course's free-trial videos. onCreate reads the course guid. View creation then wires the list,
 * the adapter and the paging helper, and fires the first catalog page and the first free-trial
 * page. Each catalog response appends rows to videoList, advances offset by the rows received and
 * tells the helper that loading ended. Scroll and touch events ask the helper whether to fetch
 * another page through loadMore, and event-bus messages restart paging or open the player on the
 * loaded rows.
 */
package com.talrovex.video.video.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.FragmentRecyclerviewNoContentBinding
import com.talrovex.video.event.EmptyModelN
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.adapter.CatalogVideoListAdapter
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.video.network.loadmore.VideoListLoader
import com.talrovex.video.widget.DividerItemDecorationTwo
import org.greenrobot.eventbus.Subscribe

class VideoCatalogFragment : BaseNoStatusBarFragment(), LoadFunction {

    lateinit var courseGuid: String
    private lateinit var binding: FragmentRecyclerviewNoContentBinding
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Backs the adapter directly: getData changes it and then calls notifyDataSetChanged, and the
     * play-from-start event hands it to the player.
     */
    private val videoList: ArrayList<Video> = ArrayList()
    /**
     * Count of catalog rows received so far, sent as the next page's offset; 0 means the next
     * non-empty response replaces the list. With limit 10, pages of 10 and 4 rows leave it at 14.
     */
    private var offset = 0
    /**
     * Same counter for the free-trial request, kept apart so the two pagings never move each
     * other.
     */
    private var freeOffset = 0
    private val limit = 10
    private val adapter: CatalogVideoListAdapter by lazy {
        CatalogVideoListAdapter(videoList)
    }
    private var status: String? = null

    /**
     * Fetches one page of free-trial videos into the companion's shared list, not into videoList;
     * a non-empty page at freeOffset 0 first clears whatever an earlier fragment left there.
     */
    private fun loadFreeTrialVideos() {
        val param = hashMapOf<String, String>()
        param["orderby"] = "time_created"
        param["is_free_trial"] = true.toString()
        param["limit"] = limit.toString()
        param["offset"] = freeOffset.toString()
        param["fields"] = "video_type;general_price;programmes_update_number;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title"
        // Asks for banners sized for a 143 by 80 dp thumbnail, converted to pixels for this
        // screen.
        val bannerSize = DisplayUtils.formatSizeString(DisplayUtils.convertDpToPx(143f), DisplayUtils.convertDpToPx(80f))
        param["banner_image_size"] = bannerSize
        val netCall = Api.createRX(VideoService::class.java)
                .getVideoCourseCatalog(courseGuid, param)
        netCall.subscribe(object : BaseSubscriber<ResultList<Video>>() {
            override fun onNext(t: ResultList<Video>) {
                super.onNext(t)
                val videos: List<Video> = t.resultData
                // An empty page leaves the shared list and freeOffset as they were.
                if (videos.isNotEmpty()) {
                    if (freeOffset == 0) getVideoList().clear()
                    getVideoList().addAll(videos)
                    freeOffset += videos.size
                }
            }
        })

    }

    /**
     * Requests the catalog page at the current offset; used for the first page, for loadMore and
     * after a refresh event resets offset to 0.
     */
    private fun getData() {
        val param = hashMapOf<String, String>()
        param["orderby"] = "time_created"
        param["limit"] = limit.toString()
        param["offset"] = offset.toString()
        param["fields"] = "main;authors;number_of_upvotes;number_of_reads;number_of_shares;number_of_bookmarks;number_of_comments;number_of_plays;number_of_purchased;if_current_user_bookmarked;if_current_user_voted;banner;duration;video_id;video_link;share_link;video_brand;link_url;link_title;timing_publish_time;video_tag;time_created;status;first_frame_image;is_homeList_bigImage;is_free_trial;general_price;video_course;is_buy;purchased_users;is_play"
        val bannerSize = DisplayUtils.formatSizeString(DisplayUtils.convertDpToPx(143f), DisplayUtils.convertDpToPx(80f))
        param["banner_image_size"] = bannerSize
        val netCall = Api.createRX(VideoService::class.java)
                .getVideoCourseCatalog(courseGuid, param)
        netCall.subscribe(object : BaseSubscriber<ResultList<Video>>() {
            override fun onNext(t: ResultList<Video>) {
                super.onNext(t)
                val videos: List<Video> = t.resultData
                // The list is cleared only when a first page has rows, so an empty first page
                // keeps what was shown before.
                if (videos.isNotEmpty()) {
                    if (offset == 0) videoList.clear()
                    videoList.addAll(videos)
                    adapter.notifyDataSetChanged()
                    offset += videos.size
                }
                // Ends the loading state on every response, empty or not.
                recyclerViewUtil?.onLoadFinished()
                // The list is shown once it holds any row; the empty-state view is switched on
                // only in onLoadAll.
                if (videoList.isNotEmpty()) {
                    binding.recyclerview.visibility = View.VISIBLE
                    binding.idNoContentLinear.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A failed page also ends the loading state; offset is unchanged, so the next
                // loadMore asks for the same page again.
                recyclerViewUtil?.onLoadFinished()
            }

            override fun onLoadAll() {
                super.onLoadAll()
                // Tells the paging helper there is nothing more to fetch; if no row was ever
                // loaded, the list is hidden and the no-content message shown instead.
                recyclerViewUtil?.setNoMoreData()
                if (videoList.isEmpty()) {
                    binding.recyclerview.visibility = View.GONE
                    binding.idNoContentLinear.visibility = View.VISIBLE
                    binding.idNoContentText.text = "暂无数据"
                }
            }
        })
    }

    /**
     * Entry point for the paging helper, which receives this fragment as its LoadFunction; each
     * call fetches the page after offset.
     */
    override fun loadMore() {
        getData()
    }

    companion object {
        // Free-trial videos of the course, shared across instances
        private val sharedVideoList = arrayListOf<Video>()
        fun getVideoList() = sharedVideoList

        /**
         * The guid travels in the arguments bundle under course_guid, so onCreate can read it back
         * when the fragment is recreated.
         */
        fun newInstance(courseGuid: String): VideoCatalogFragment {
            return VideoCatalogFragment().apply {
                arguments = Bundle().apply {
                    putString("course_guid", courseGuid)
                }
            }
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecyclerviewNoContentBinding.inflate(inflater, container, false)
        // Registration lets the two @Subscribe refresh methods receive events.
        EventBusUtil.register(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)

        // The same helper goes to the adapter and to the scroll and touch listeners below.
        recyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, this)
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(DividerItemDecorationTwo(DividerItemDecoration.VERTICAL, true, 15f))
        // Both first requests start here; their results land in different lists.
        getData()
        loadFreeTrialVideos()

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        // Touch also triggers the paging check; returning false leaves the event unconsumed, so
        // normal scrolling still works.
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing guid fails at once with NullPointerException; getData and loadFreeTrialVideos
        // read courseGuid, so it has to be set before the view is built.
        courseGuid = arguments?.getString("course_guid") ?: throw NullPointerException()
        // The player opened from this catalog pages on through the same course.
        VideoListLoader.subjectGuid = courseGuid
    }

    @Subscribe
    fun refresh(emptyModelN: EmptyModelN) {
        // Restarts paging: the next non-empty response replaces videoList instead of appending.
        offset = 0
        getData()
    }

    @Subscribe
    fun refresh(namedUrl: NamedText) {
        // Only the play_from_start text reacts; the player opens on the catalog rows loaded so
        // far, starting at index 0.
        if (namedUrl.url == "play_from_start") {
            val params = VideoFlipFragment.getInstance(videoList, 0,
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            params.start(context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
