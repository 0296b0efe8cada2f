/*
 * Shows one video topic: a collapsible header with the topic's image, title, description and
 * follower count, above a paged list of that topic's videos. The guid passed to start comes back
 * as a fragment argument, and onChildCreateView wires the views before refresh zips the
 * topic-detail request with the first page of videos and fills the header and the shared
 * videoList. Later pages come from getVideoList, which RecyclerViewUtil triggers on scroll or
 * touch, and each page is appended and advances offset. Pull-to-refresh and a login_success event
 * both reset offset to zero and rerun refresh. Collapsing the header drives toolbar opacity, icon
 * set and status bar style, and the follow button toggles the subscription through
 * UsuallyServiceUtil callbacks that update the header.
 */
package com.talrovex.video.video.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.FragmentVideoTopicBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.nightmode.NightModeHelper
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.adapter.VideoRecommendAdapter
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.video.network.loadmore.VideoListLoader
import com.talrovex.video.widget.DividerItemDecorationTwo
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow
import com.solrito.skin.SkinManager
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscriber
import rx.functions.Func2
import kotlin.math.abs
import org.jetbrains.anko.backgroundColor
import com.talrovex.video.R

class VideoTopicFragment : BaseFragment(), View.OnClickListener {
    /**
     * Backing list handed to the adapter by setItems in initView, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced; it holds only videos, never the topic
     * object.
     */
    private val videoList: MutableList<Any> = arrayListOf()
    /**
     * Count of videos already shown, sent as the next page's offset and increased by each page's
     * size; callers zero it before a full refresh.
     */
    private var offset = 0
    /**
     * Page size for every request; a first page shorter than this is treated as the last one.
     */
    private val limit = 10

    private lateinit var videoTopicGuid: String
    private var recyclerViewUtil: RecyclerViewUtil? = null

    private val videoTopicImageWidth = DisplayUtils.getScreenWidth()
    /**
     * Header image keeps a 375:216 ratio to the screen width, e.g. a 1080 px screen gives
     * 1080/375*216 = 622.08, truncated to 622; the formatted size is sent as image_size.
     */
    private val videoTopicImageHeight: Int = (videoTopicImageWidth/375f*216).toInt()
    private val videoTopicImageSize: String = DisplayUtils.formatSizeString(videoTopicImageWidth, videoTopicImageHeight)

    /**
     * Video covers leave a 15 dp margin on each side and use 16:9, e.g. 1050 px wide gives
     * 590.625, truncated to 590; sent as banner_image_size.
     */
    private val videoImageWidth: Int = DisplayUtils.getScreenWidth() - 2*DisplayUtils.fifteenDpPx
    private val videoImageHeight = (videoImageWidth*9f/16).toInt()
    private val videoImageSize: String = DisplayUtils.formatSizeString(videoImageWidth, videoImageHeight)

    private val videoRecommendAdapter by lazy { VideoRecommendAdapter(10, this) }

    private lateinit var binding: FragmentVideoTopicBinding


    /**
     * Last topic delivered by refresh; stays null until the first successful response, so share
     * and follow clicks do nothing before then, and the follow callbacks mutate this same object.
     */
    private var videoTopic: VideoTopic? = null

    companion object {
        /**
         * Stores the guid under the key that onChildCreateView reads back, then opens the fragment
         * through BaseFragment's start.
         */
        fun start(context: Context?, videoTopicGuid: String) {
            val videoTopicFragment = VideoTopicFragment()
            val bundle = Bundle()
            bundle.putString("videoTopicGuid", videoTopicGuid)
            videoTopicFragment.arguments = bundle
            videoTopicFragment.start(context)
        }
    }

    /**
     * The guid argument is required: the !! throws when the fragment was built without it. The
     * guid is also written to VideoListLoader.specialTagGuid, state that lives outside this
     * fragment. initView must run before refresh because refresh's result handler uses
     * recyclerViewUtil and the adapter, and the event bus registration here is undone in
     * onDestroyView.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoTopicBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        videoTopicGuid = arguments?.getString("videoTopicGuid")!!
        VideoListLoader.specialTagGuid = videoTopicGuid
        initView()
        initListeners()
        refresh()
        return binding.root
    }

    /**
     * Handles the three header buttons registered in initListeners; a null view or id is ignored.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId != null) {
            when (viewId) {
                R.id.back -> {
                    // Back dismisses whatever BaseActivity reports as its last fragment; with no
                    // context or no such fragment the click does nothing.
                    val baseActivity = context as BaseActivity?
                    if (baseActivity != null) {
                        val lastFragment = baseActivity.getLastFragment()
                        if (lastFragment != null) {
                            lastFragment.dismiss()
                        }
                    }
                }

                R.id.share -> {
                    // Sharing needs a loaded topic; the pop-up is filled from its fields and
                    // anchored at the bottom of the root view.
                    if (videoTopic != null) {
                        val title = videoTopic!!.topic
                        val description = videoTopic!!.description
                        val link = videoTopic!!.shareLink
                        val image = videoTopic!!.imageUrl
                        val shareId = videoTopic!!.guid
                        val builder = BtShareLinkPopWindow.Builder()
                        builder.setShareContext(context)
                        builder.setShareTitle(title)
                        builder.setShareDescription(description)
                        builder.setShareUrl(link)
                        builder.setShareImageUrl(image)
                        builder.setShareId(shareId)
                        val popWindow = builder.build()
                        popWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                    }
                }

                R.id.follow -> {
                    // An empty or missing user key means no login, so the login flow starts
                    // instead; a later login_success event reloads the screen.
                    val appPreferences = AppPreferences.getInstance()
                    val userKey: String? = appPreferences.getUserUniqueKey()
                    if (TextUtils.isEmpty(userKey)) {
                        if (context != null) {
                            VerifyLoginUtil.initVerify(context!!, "")
                        }
                    } else {
                        if (videoTopic != null) {
                            // The call follows the current state, unsubscribe when following and
                            // subscribe otherwise, and passes the current count so the callback
                            // can report the new one.
                            if (videoTopic!!.is_current_user_following) {
                                UsuallyServiceUtil
                                    .unsubscribe(
                                        videoTopic!!.guid,
                                        videoTopic!!.number_of_followers.toInt(),
                                        UnfollowCallback(videoTopic!!, this@VideoTopicFragment)
                                    )
                            } else {
                                UsuallyServiceUtil
                                    .subscribe(
                                        videoTopic!!.guid,
                                        videoTopic!!.number_of_followers.toInt(),
                                        FollowCallback(videoTopic!!, this@VideoTopicFragment)
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After a subscribe, switches the icon to subscribed, shows the new count and updates the held
     * topic so the next click unsubscribes; it reaches into the fragment's binding directly.
     */
    class FollowCallback(private val videoTopic: VideoTopic, private val fragment: VideoTopicFragment) : UsuallyServiceUtil.Callback {

        override fun callback(number: Long) {
            fragment.binding.follow.setImageResource(R.drawable.ic_topic_subscribed)
            val subscriberCount = NumberFormatter.formatThousandsLong(number)
            fragment.binding.numOfSubscribes.text = "${subscriberCount} 已订阅"
            videoTopic.is_current_user_following = true
            videoTopic.number_of_followers = number
        }
    }

    /**
     * Mirror of FollowCallback for unsubscribe: restores the subscribe icon, shows the new count
     * and clears the following flag so the next click subscribes again.
     */
    class UnfollowCallback(private val videoTopic: VideoTopic, private val fragment: VideoTopicFragment) : UsuallyServiceUtil.Callback {
        override fun callback(number: Long) {
            fragment.binding.follow.setImageResource(R.drawable.ic_topic_subscribe)
            val subscriberCount = NumberFormatter.formatThousandsLong(number)
            fragment.binding.numOfSubscribes.text = "${subscriberCount} 已订阅"
            videoTopic.is_current_user_following = false
            videoTopic.number_of_followers = number
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoTopicFragment.context)
            addItemDecoration(DividerItemDecorationTwo(LinearLayoutManager.VERTICAL, 0.5f, true, 15f))
        }
        // RecyclerViewUtil joins the swipe layout and the list, and its loadMore fetches the next
        // page at the current offset.
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerView, object : LoadFunction {
            override fun loadMore() {
                getVideoList()
            }
        })
        videoRecommendAdapter.recyclerViewUtil = recyclerViewUtil!!
        videoRecommendAdapter.setItems(videoList)
        binding.recyclerView.adapter = videoRecommendAdapter
        // Paging state and offset are reset before refresh so the first page is requested again
        // and replaces the list instead of being appended.
        binding.swipeRefresh.setOnRefreshListener {
            recyclerViewUtil?.reset()
            offset = 0
            refresh()
        }
        // Both scrolling and touching ask RecyclerViewUtil whether to load more; the touch
        // listener returns false so the list still handles the gesture.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.recyclerView.setOnTouchListener { _, _ ->
            recyclerViewUtil?.loadMoreIfNeeded()
            false
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // Pull-to-refresh is enabled only while the header is fully expanded (offset 0);
                // once it starts collapsing the offset turns negative and the swipe is turned off.
                binding.swipeRefresh.isEnabled = i >= 0
                val totalScrollRange = appBarLayout.totalScrollRange
                val context = context
                if (context != null) {
                    // toolbar fades in as the header collapses
                    val alpha = (abs(i).toFloat() / totalScrollRange * 255).toInt()
                    // Alpha scales the collapse to 0..255: i = -150 with a scroll range of 300
                    // gives 127, full collapse gives 255. Day and night modes fade in different
                    // base colours for toolbar, title and divider.
                    if (!NightModeHelper.isNightModeEnabled()) {
                        binding.toolbar.backgroundColor = Color.argb(alpha, 255, 255, 255)
                        binding.headerTitle.setTextColor(Color.argb(alpha, 0, 0, 0))
                        binding.line.backgroundColor = Color.argb(alpha, 244, 244, 244)
                    } else {
                        binding.toolbar.backgroundColor = Color.argb(alpha, 31, 28, 25)
                        binding.headerTitle.setTextColor(Color.argb(alpha, 255, 255, 255))
                        binding.line.backgroundColor = Color.argb(alpha, 68, 68, 68)
                    }
                    // Alpha is an Int, so this branch holds only at alpha 0, the fully expanded
                    // header, where the white icons and the status bar setup of setStatusBar
                    // apply; any collapse switches to dark icons and a white status bar.
                    if (alpha < 0.5) {
                        binding.back.setImageResource(R.drawable.ic_topic_back_white)
                        binding.share.setImageResource(R.drawable.ic_topic_share_white)
                        StatusBarUtils.applyFragmentStatusBar(this@VideoTopicFragment, true, binding.toolbar)
                        StatusBarUtils.setDarkStatusBar(activity)
                    } else {
                        binding.back.setImageResource(R.drawable.ic_topic_back_dark)
                        binding.share.setImageResource(R.drawable.ic_topic_share_dark)
                        StatusBarUtils.setStatusBarColorWithAlpha(
                            activity,
                            SkinManager.getInstance().getColor2(R.color.white),
                            0
                        )
                        StatusBarUtils.setStatusBarIconMode(activity)
                    }
                }
            }
        })
    }

    private fun initListeners() {
        binding.back.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.follow.setOnClickListener(this)
    }

    /**
     * Requests the topic detail and a page of videos in parallel and merges them, so header and
     * list update together in one onNext on the main thread; the page uses the current offset,
     * which is 0 on first load and zeroed by the other callers.
     */
    private fun refresh() {
        val params = HashMap<String, String>()
        params.put("fields", "number_of_followers;is_current_user_following;share_link")
        params.put("image_size", videoTopicImageSize)
        val videoService = Api.createApi(VideoService::class.java)
        // the combined list holds the topic first, followed by its videos
        Observable.zip(
            videoService.getVideoTopicDetail(videoTopicGuid, params),
            requestVideoList(),
            Func2<Result<VideoTopic>, ResultList<Video>, List<Any>> { topicData, videoList ->
                val allTopic = topicData.resultData
                // Zip emits only after both requests emit; if either fails, onError runs and
                // neither the header nor the list changes.
                val allVideo = videoList.resultData
                val itemList: MutableList<Any> = arrayListOf()
                itemList.add(0, allTopic)
                itemList.addAll(allVideo)
                itemList
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<List<Any>>() {
                override fun onCompleted() {

                }

                // A failure only stops the refresh spinner; the list and header already shown stay
                // as they were.
                override fun onError(e: Throwable) {
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }

                override fun onNext(itemList: List<Any>?) {
                    if (itemList != null) {
                        // Index 0 holds the topic placed there by the zip function; the type check
                        // guards the cast.
                        val topicData = itemList[0]
                        if (topicData is VideoTopic) {
                            bindTopic(topicData)
                            videoTopic = topicData
                        }
                        // When the topic has no videos, the current list is emptied and no further
                        // pages are requested.
                        if (itemList.size > 1) {
                            // Example: 10 videos returned gives offset 10 and more pages allowed;
                            // 7 returned gives offset 7 and no more data. Offset is added to, not
                            // set, so it relies on callers having zeroed it.
                            val videoList = itemList.subList(1, itemList.size)
                            this@VideoTopicFragment.videoList.clear()
                            this@VideoTopicFragment.videoList.addAll(videoList)
                            offset += videoList.size
                            recyclerViewUtil?.onLoadFinished()
                            if (videoList.size < limit) {
                                recyclerViewUtil?.setNoMoreData()
                            }
                            videoRecommendAdapter.notifyDataSetChanged()
                            if (binding.swipeRefresh.isRefreshing) {
                                binding.swipeRefresh.isRefreshing = false
                            }
                        } else {
                            this@VideoTopicFragment.videoList.clear()
                            recyclerViewUtil?.onLoadFinished()
                            recyclerViewUtil?.setNoMoreData()
                            videoRecommendAdapter.notifyDataSetChanged()
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
            })
    }

    /**
     * Fills the header: the toolbar's headerTitle and the large title both show the topic name,
     * and the follow icon reflects the current following state.
     */
    private fun bindTopic(videoTopic: VideoTopic) {
        val context = context
        GlideUtil.loadPic(context, videoTopic.imageUrl, binding.image)
        binding.headerTitle.text = videoTopic.topic
        binding.numOfSubscribes.text = NumberFormatter.formatThousandsLong(videoTopic.number_of_followers) + "人已订阅"
        if (videoTopic.is_current_user_following) {
            binding.follow.setImageResource(R.drawable.ic_topic_subscribed)
        } else {
            binding.follow.setImageResource(R.drawable.ic_topic_subscribe)
        }
        binding.des.text = videoTopic.description
        binding.title.text = videoTopic.topic
    }

    /**
     * Builds the page request from offset and limit as they stand; offset is advanced only after a
     * page arrives, so each call asks for the videos after those already shown.
     */
    private fun requestVideoList(): Observable<ResultList<Video>> {
        val params = HashMap<String, String>()
        params.put("offset", offset.toString())
        params.put("limit", limit.toString())
        params.put("fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify")
        params.put("banner_image_size", videoImageSize)
        val videoService = Api.createApi(VideoService::class.java)
        return videoService.getVideoTopicVideoList(videoTopicGuid, params)
    }

    /**
     * Appends the next page; an empty page leaves list and offset unchanged but still calls
     * onLoadFinished so loading can be triggered again.
     */
    private fun getVideoList() {
        requestVideoList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ResultList<Video>>() {
                override fun onNext(t: ResultList<Video>) {
                    super.onNext(t)
                    val videoList = t.resultData
                    if (videoList.isNotEmpty()) {
                        this@VideoTopicFragment.videoList.addAll(videoList)
                        videoRecommendAdapter.notifyDataSetChanged()
                        offset += videoList.size
                    }
                    recyclerViewUtil?.onLoadFinished()
                }

                // When BaseSubscriber reports that everything has loaded, the list is marked as
                // having no more data so loadMore stops being triggered.
                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                }
            })
    }


    /**
     * A NamedText whose url is "login_success" reloads the screen from offset 0, so the follow
     * state and counts match the newly logged-in user.
     */
    @Subscribe
    fun receiveLoginStatus(event: NamedText) {
        if ("login_success" == event.url) {
            recyclerViewUtil?.reset()
            offset = 0
            refresh()
        }
    }

    /**
     * Unregisters in onDestroyView to match the registration in onChildCreateView, so a recreated
     * view registers again without a duplicate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Applies the same status bar setup used while the header is fully expanded.
     */
    override fun setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this@VideoTopicFragment, true, binding.toolbar)
        StatusBarUtils.setDarkStatusBar(activity)
    }
}
