/*
 * Shows one category's feed as a pull-to-refresh, paged list of mixed items such as articles, ads,
 * atlases, videos, words and audio, fetched from CategoryService ten at a time. newInstance writes
 * the arguments, onCreate reads them, and onChildCreateView builds the list and the image-size
 * strings that initData sends with each request. Each response goes through parseItems into typed
 * Items that are appended to mList. offset is the shared paging state: a refresh resets it to 0,
 * loadMore reuses it, and onNext advances it. Type-29 ad items have their play view clicked on
 * Wi-Fi when attached or visible, and the recorded ad's player is paused when it is detached,
 * hidden or paused; all instances share one RecycledViewPool, counted through inUseCount.
 */
package com.talrovex.video.fragment.recommend

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.home.HomeCategoryAdapter
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.ad.Ad
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.databinding.FragmentSwiperefreshTitlebarBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.listener.TabHolderScrollingContent
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.CategoryService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ExoPlayerUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.DividerLineItemDecoration
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class HomeCategoryFragment : BaseFragment(), LoadFunction, TabHolderScrollingContent, View.OnClickListener {

    private var categoryTitle: String? = null
    private var categoryGuid: String? = null
    private var mAdapter: HomeCategoryAdapter? = null
    private var mRecyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Passed to the adapter and also indexed by adapter position in the attach listener and
     * playVisibleAd, so it must stay in step with what the adapter shows.
     */
    var mList: MutableList<Item> = ArrayList()
    /**
     * Last type-29 ad recorded as attached or visible; its videoUrl picks the ExoPlayerUtil
     * instance to pause or release.
     */
    private var playingAd: Ad? = null
    private var isSpecialFeed = false
    private var isHomeCategory = false

    /**
     * Item offset of the next page to request; when it is 0, the next response replaces the list
     * instead of appending.
     */
    private var offset = 0
    /**
     * The three size strings are computed in onChildCreateView and only read by initData as
     * request parameters.
     */
    private var feedImageSize: String? = null
    private var recommendImageSize: String? = null
    private var commonTopGroupImageSize: String? = null
    /**
     * Lets setUserVisibleHint, which can run before the view is inflated, avoid touching binding.
     */
    private var isViewCreated = false

    private lateinit var binding: FragmentSwiperefreshTitlebarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the decrement in onDestroy so the last live instance can clear the shared
        // pool.
        inUseCount++
        categoryTitle = arguments!!.getString("title")
        categoryGuid = arguments!!.getString("categoryGuid")
        isSpecialFeed = arguments!!.getBoolean("isSpecialFeed")
        isHomeCategory = arguments!!.getBoolean("isHomeCategory")
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshTitlebarBinding.inflate(inflater,container,false)
        initTitleBar()
        setupRecyclerView()
        feedImageSize = DisplayUtils.getSizeString130x89Ctx(context)
        var width = DisplayUtils.getScreenWidth()
        // Integer arithmetic: for a 1080-pixel-wide screen, 1080 * 420 / 690 gives 657 and 1080 *
        // 330 / 750 below gives 475.
        recommendImageSize = DisplayUtils.formatSizeString(width, width * 420 / 690)
        commonTopGroupImageSize = DisplayUtils.formatSizeString(width, width * 330 / 750)
        // Set before the listeners are wired, marking binding as usable for later visibility
        // changes.
        isViewCreated = true
        initListeners()
        return binding.root
    }

    private fun setupRecyclerView() {
        var llm: LinearLayoutManager? = null
        llm = LinearLayoutManager(context)
        llm!!.orientation = LinearLayoutManager.VERTICAL //设置线性布局方向为竖直布局
        binding.recyclerview.layoutManager = llm
        binding.recyclerview.setHasFixedSize(true)
        val decoration = DividerLineItemDecoration(context, llm.orientation)
        val divider = context?.resources?.let { ColorDrawable(it.getColor(R.color.stand_background)) }
        // The drawable needs explicit bounds because a ColorDrawable has no intrinsic size.
        divider?.setBounds(0, 0, 100, 4)
        decoration.setDivider(divider)
        decoration.setDividerSpacing(2)
        binding.recyclerview.addItemDecoration(decoration)
        mRecyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        // categoryTitle must be non-null here, so the title argument is required.
        mAdapter = HomeCategoryAdapter(context!!, mList, mRecyclerViewUtil!!, categoryTitle!!, isSpecialFeed, isHomeCategory)
        binding.recyclerview.adapter = mAdapter
        // Returns children to the pool when the RecyclerView detaches, so other instances sharing
        // the pool can reuse them.
        llm.recycleChildrenOnDetach = true
        // all instances share one view pool
        if (mPool == null) {
            // The first instance to build its list donates its own pool; later instances adopt it
            // in the else branch.
            mPool = binding.recyclerview.recycledViewPool
        } else {
            binding.recyclerview.setRecycledViewPool(mPool)
        }
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The util is reset and offset zeroed before loading, so onNext clears mList and a
                // previous no-more-data state does not block paging.
                mRecyclerViewUtil!!.reset()
                offset = 0
                initData()
                // Only the home-category variant asks other listeners to refresh their recommend
                // module.
                if (isHomeCategory) EventBus.getDefault().post(NamedText("refreshRecommendModule"))
            }

        })
        // Returning false leaves the touch unconsumed, so scrolling still works while the
        // load-more check runs.
        binding.recyclerview.setOnTouchListener { v, event ->
            mRecyclerViewUtil!!.loadMoreIfNeeded()
            false
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mRecyclerViewUtil!!.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.addOnChildAttachStateChangeListener(ChildAttachStateChangeListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ChildAttachStateChangeListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // getChildAdapterPosition returns -1 for a view without a position, which the bounds
            // check below filters out.
            var position = binding.recyclerview.getChildAdapterPosition(view)
            if (position < mList.size&&position>=0) {
                var item = mList[position]
                // Only type-29 items are ads with a play view; the ad is recorded even off Wi-Fi,
                // but play is clicked only on Wi-Fi.
                if (Item.getItemViewType(item) == 29) {
                    playingAd = item.getItem() as Ad
                    var networkUtils = NetworkUtils.getInstance()
                    if (networkUtils!!.isWifiConnected()) {
                        view.findViewById<View>(R.id.play).performClick()
                    }
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            var position = binding.recyclerview.getChildAdapterPosition(view)
            if (position < mList.size&&position>=0) {
                var item = mList[position]
                if (Item.getItemViewType(item) == 29) {
                    var ad = item.getItem() as Ad
                    // Pauses only when the detaching ad is the recorded one, so scrolling other
                    // ads away leaves the current player running.
                    if (playingAd != null && ad.guid == playingAd!!.guid) {
                        ExoPlayerUtil.getInstance(ad.videoUrl)!!.pause()
                    }
                }
            }
        }
    }



    /**
     * Assumes the hosting context is a BaseActivity and dismisses its lastFragment.
     */
    private fun back() {
        var actContext = (context as BaseActivity?)
        actContext!!.lastFragment.dismiss();
    }


    /**
     * Walks the visible range clamped to mList's bounds; for an empty list the range is 0..-1 and
     * nothing runs. Each type-29 item found is recorded, so playingAd ends up as the last ad in
     * the range, and its play view is clicked only if a holder is bound and Wi-Fi is up.
     */
    private fun playVisibleAd() {
        var firstCompletelyVisibleItemPosition = 0
        var lastCompletelyVisibleItemPosition = 0
        var manager = binding.recyclerview.layoutManager
        if (manager is LinearLayoutManager) {
            firstCompletelyVisibleItemPosition = (manager as LinearLayoutManager).findFirstVisibleItemPosition()
            lastCompletelyVisibleItemPosition = (manager as LinearLayoutManager).findLastVisibleItemPosition()
            for (i in maxOf(firstCompletelyVisibleItemPosition, 0)..minOf(lastCompletelyVisibleItemPosition, mList.size - 1)) {
                var item = mList[i]
                if (Item.getItemViewType(item) == 29) {
                    playingAd = item.getItem() as Ad
                    var holder = binding.recyclerview.findViewHolderForAdapterPosition(i) as BigImageViewHolder?
                    if (holder != null) {
                        var networkUtils = NetworkUtils.getInstance()
                        if (networkUtils!!.isWifiConnected()) {
                            holder.play.performClick()
                        }
                    }
                }
            }
        }

    }

    /**
     * Each raw element is serialized back to JSON, read once as Item to get its view type, then
     * read again as the concrete class for that type. Elements whose type is not listed are
     * skipped by continue. A JSONException drops only that element. For types 25 and 31 without an
     * "items" key, the item is still added with a null payload.
     */
    private fun parseItems(list: ResultList<Any>): List<Item> {
        val size = list.resultData.size
        val items: MutableList<Item> = ArrayList<Item>()
        val gson = JsonUtils.getGson()
        for (i in 0 until size) {
            val original = list.resultData.get(i)
            val json = gson.toJson(original)
            if (json != null) {
                val item = gson.fromJson(json, Item::class.java)
                if (item != null) {
                    try {
                        val jsonToAtlas = JSONObject(json)
                        var parsed: Any? = null
                        var itemViewType: Int = Item.getItemViewType(item)
                        when (itemViewType) {
                            8, 9 -> parsed = gson.fromJson(json, Article::class.java)
                            12 -> parsed = gson.fromJson(json, Ad::class.java)
                            15 -> parsed = gson.fromJson(json, Word::class.java)
                            22, 24 -> parsed = gson.fromJson(json, Atlas::class.java)
                            23 -> parsed = gson.fromJson(json, Video::class.java)
                            25 -> if (jsonToAtlas.has("items")) {
                                // Read with a raw List class, so the elements come back as Gson's
                                // untyped structures, unlike type 31's List<Article>.
                                parsed = gson.fromJson(jsonToAtlas.getJSONArray("items").toString(), List::class.java)
                            }
                            27 -> parsed = gson.fromJson(json, Video::class.java)
                            29 -> parsed = gson.fromJson(json, Ad::class.java)
                            31 -> if (jsonToAtlas.has("items")) {
                                parsed = gson.fromJson(jsonToAtlas.getJSONArray("items").toString(), object : TypeToken<List<Article>>() {}.getType())
                            }
                            34 -> parsed = gson.fromJson(json, FmAudio::class.java)
                            else -> continue
                        }
                        item.setItem(parsed)
                        items.add(item)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return items
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads the first page at startup only if the fragment is already the visible tab;
        // otherwise setUserVisibleHint triggers it later.
        if (userVisibleHint) {
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Shows the spinner and loads only when the view exists and no items are loaded yet.
            // If the view exists and items are loaded, it tries to resume the visible ad.
            if (!isViewCreated) return
            if (mList.size != 0) {
                playVisibleAd()
            } else {
                binding.swipeRefresh.isRefreshing = true
                initData()
            }
        } else {
            // Becoming hidden pauses the recorded ad's player, if any.
            if (playingAd != null) ExoPlayerUtil.getInstance(playingAd!!.videoUrl)!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays visible ads only when an ad has been recorded before and the fragment is the
        // visible tab.
        if (playingAd != null && userVisibleHint) playVisibleAd()
    }

    override fun onPause() {
        super.onPause()
        if (playingAd != null) ExoPlayerUtil.getInstance(playingAd!!.videoUrl)!!.pause()
    }

    override fun onDestroy() {
        inUseCount--
        // the last instance clears the shared pool
        if (inUseCount <= 0) {
            mPool!!.clear()
        }
        super.onDestroy()
        // Releases the recorded ad's player after the base class is destroyed.
        if (playingAd != null) {
            ExoPlayerUtil.getInstance(playingAd!!.videoUrl)!!.release()
        }
    }

    /**
     * Requests one page of ten from the current offset. Special feeds ask for full-width
     * thumbnails, banners and atlas covers instead of the small feed size.
     */
    private fun initData() {
        val params: MutableMap<String, String?> = HashMap(15)
        params["category_guid"] = categoryGuid
        params["offset"] = offset.toString()
        params["limit"] = 10.toString()
        params["subtype"] = "atlas;post;video_article;word;fm_audios"
        params["fm_audio_fields"] = "fm_albums;number_of_plays;authors"
        params["post_fields"] = "number_of_reads;number_of_upvotes;thumb_image;number_of_bookmarks;is_pro_post"
        params["atlas_fields"] = "number_of_reads;number_of_upvotes;atlas_cover_image;number_of_contents;number_of_bookmarks"
        params["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
        params["common_top_group_image_size"] = commonTopGroupImageSize
        params["focus_post_image_size"] = recommendImageSize
        params["focus_atlas_cover_image_size"] = recommendImageSize
        params["video_image_size"] = recommendImageSize
        params["ad_image_size"] = recommendImageSize
        params["word_cover_image_size"] = recommendImageSize
        if (isSpecialFeed) {
            params["thumb_image_size"] = recommendImageSize
            params["atlas_cover_image_size"] = recommendImageSize
            params["banner_image_size"] = recommendImageSize
        } else {
            params["thumb_image_size"] = feedImageSize
            params["atlas_cover_image_size"] = feedImageSize
            params["banner_image_size"] = feedImageSize
        }
        Api.createRX(CategoryService::class.java)
                .getListsCategory(params)
                .subscribe(object : BaseSubscriber<ResultList<Any>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors and the load-all signal both stop the refresh spinner; neither
                        // advances offset.
                        binding.swipeRefresh.isRefreshing = false
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        binding.swipeRefresh.isRefreshing = false
                    }

                    public override fun onNext(objectResultList: ResultList<Any>) {
                        super.onNext(objectResultList)
                        val list = parseItems(objectResultList)
                        if (offset == 0) {
                            mList!!.clear()
                            // A first page replaces the old list and scrolls back to the top.
                            binding.recyclerview.scrollToPosition(0)
                        }
                        mList!!.addAll(list)
                        mAdapter!!.setItems(mList)
                        mAdapter!!.notifyDataSetChanged()
                        mAdapter!!.setNeedRefresh(true)
                        mRecyclerViewUtil!!.onLoadFinished()
                        // offset counts requested items, not parsed ones, so dropped elements
                        // don't shift paging. With a total of 25, offset goes 10, 20, 30, and
                        // paging stops after the third page because 30 is at least 25.
                        offset += 10
                        if (offset >= objectResultList.total) {
                            mRecyclerViewUtil!!.setNoMoreData()
                        }
                    }
                })
    }
    /**
     * Called through LoadFunction by RecyclerViewUtil; fetches from the current offset, so pages
     * append.
     */
    override fun loadMore() {
        initData()
    }

    /**
     * Intentionally empty: this list does not react to scroll adjustments from the tab holder.
     */
    override fun adjustScroll(dx: Int, dy: Int) {

    }

    override fun setStatusBar() {
        // When embedded as a home category, the base status bar setup is skipped.
        if (!isHomeCategory) {
            super.setStatusBar()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> back()
        }
    }

    private fun initListeners() {
        binding.titleBar.back.setOnClickListener(this)
    }

    private fun initTitleBar() {
        if (isHomeCategory) {
            // The home-category variant hides the title bar, so its back button has no visible
            // effect.
            binding.titleBar.titleBar.visibility = View.GONE
        } else {
            binding.titleBar.titleBar.visibility = View.VISIBLE
            binding.titleBar.title.text = categoryTitle
        }
        binding.titleBar.rightImage.visibility = View.GONE
    }




    companion object {
        private var inUseCount = 0
        private var mPool: RecyclerView.RecycledViewPool? = null

        /**
         * isHomePage is stored under the "isHomeCategory" key that onCreate reads.
         */
        @JvmStatic
        fun newInstance(categoryGuid: String?, categoryTitle: String?, isSpecialFeed: Boolean, isHomePage: Boolean): HomeCategoryFragment {
            val args = Bundle()
            args.putString("title", categoryTitle)
            args.putString("categoryGuid", categoryGuid)
            args.putBoolean("isSpecialFeed", isSpecialFeed)
            args.putBoolean("isHomeCategory", isHomePage)
            val fragment = HomeCategoryFragment()
            fragment.arguments = args
            return fragment
        }

    }


}
