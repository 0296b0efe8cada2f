/*
 * Shows a paged, mixed list of posts, videos, atlases, words, audio items and special-report
 * groups for one tag, ten entries per request. The first request runs only once the view exists
 * and the page is visible, whichever of view creation or setUserVisibleHint happens last. Each
 * response is turned into typed Item objects by parseItems and appended to mList, the same list
 * the adapter holds. offset grows by the raw response size so the next call asks for the following
 * page, and refresh restarts from zero.
 */
package com.talrovex.video.fragment.tag

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.gson.reflect.TypeToken
import com.talrovex.video.R
import com.talrovex.video.adapter.tag.TagRelatedAllDataAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.TagService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinManager

import org.json.JSONObject

/**
 * Must be built through newInstance, since onChildCreateView reads both arguments with non-null
 * assertions and fails without them.
 */
class TagRelatedAllDataFragment : BaseNoStatusBarFragment(), LoadFunction {

    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    private lateinit var tagGuid: String
    private lateinit var type: String

    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Server position of the next page; a value of 0 makes the next response replace mList rather
     * than extend it.
     */
    private var offset = 0

    private var tagRelatedAllDataAdapter: TagRelatedAllDataAdapter?=null

    /**
     * Shared with the adapter through setData, so rows change by mutating this list and notifying.
     */
    private val mList = ArrayList<Item>()
    /**
     * loadIfVisible checks isViewCreated with userVisibleHint; both flags are cleared after every
     * successful response, so later visibility changes do not fetch again.
     */
    private var isViewCreated = false
    private var isVisibleToUser = false


    // Re-serializes each raw entry and parses it into the concrete type named by its item type
    @SuppressLint("CheckResult")
    private fun parseItems(list: List<Any?>) {
        val gson = JsonUtils.getGson()
        var i = 0
        for (any in list) {
            // Each element arrives as a generic decoded value, so it is written back to JSON text
            // and parsed twice: as Item to read itemType, then as the concrete class.
            val temps = gson.toJson(list[i])
            val item = gson.fromJson(temps, Item::class.java)
            val jsonObject = JSONObject(temps)
            var `object`: Any? = null
            // An unmatched type, or a special-report group without an "items" array, leaves object
            // null and the entry is dropped below; a page of 10 with one unknown type adds 9 rows.
            when (item.itemType) {
                "fm_audios" -> `object` = gson.fromJson(temps, FmAudio::class.java)
                "post" -> `object` = gson.fromJson(temps, Article::class.java)
                "word" -> `object` = gson.fromJson(temps, Word::class.java)
                "atlas" -> `object` = gson.fromJson(temps, Atlas::class.java)
                "video_article" -> `object` = gson.fromJson(temps, Video::class.java)
                "special_report_multi_content_list"->{
                    if (jsonObject.has("items")) {
                        val entityListString = jsonObject.getJSONArray("items").toString()
                        val token = object : TypeToken<List<Article>>() {
                        }
                        // The group's inner array becomes a List<Article> stored as one item's
                        // payload, so one row carries several articles.
                        `object` = gson.fromJson(entityListString, token.type)

                    }
                }
                else -> {
                }
            }

            if (`object` != null) {
                item.item = `object`
                mList.add(item)
            }

            i++
        }
    }

    private fun loadIfVisible() {
        // Called from view creation and from setUserVisibleHint, so whichever of the two happens
        // second starts the first load.
        if (!isViewCreated || !userVisibleHint) return else getData()
    }


    private fun getData() {
        //全部tab使用的列表封面
        val imageWidth = DisplayUtils.getScreenWidth()
        // Full-width cover at a 690:420 ratio using integer division; a 1080 px screen gives
        // 1080*420/690 = 657.
        val imageHeight = imageWidth * 420 / 690
        val xBanner = DisplayUtils.dpToPxViaApp(context, 220f)
        val yBanner = DisplayUtils.dpToPxViaApp(context, 134f)
        val xSmall = DisplayUtils.getDp130(context)
        val ySmall = DisplayUtils.getDp89(context)

        val smallImageSize = DisplayUtils.getSizeString130x89Ctx(context)
        // A JSON array string of three width_height sizes: small thumbnail, banner, then
        // full-width cover, such as the last one "1080_657".
        val thumbImageSize = "[\"" + xSmall + "_" + ySmall + "\",\"" + xBanner + "_" + yBanner + "\",\"" + imageWidth + "_" + imageHeight + "\"]"

        val map = HashMap<String, String>()
        // Post thumbnails use thumbImageSize, while atlas, banner, word and generic images all
        // share the single small size string.
        map["subtype"] = "post;video_article;atlas;word;fm_audios"
        map["tag_guid"] = tagGuid
        map["offset"] = offset.toString()
        map["limit"] = 10.toString()
        map["post_fields"] = "thumb_image;authors;human_time_published;number_of_reads;is_popularize;is_stick;number_of_bookmarks"
        map["thumb_image_size"] = thumbImageSize
        map["atlas_fields"] = "atlas_cover_image;time_published;number_of_reads;is_stick;number_of_bookmarks"
        map["atlas_cover_image_size"] = smallImageSize
        map["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
        map["banner_image_size"] = smallImageSize
        map["word_fields"] = "number_of_upvotes"
        map["word_cover_image_size"] = smallImageSize
        map["fm_audio_fields"] = "number_of_bookmarks;number_of_plays"
        map["image_size"] = smallImageSize


        Api.createRX(TagService::class.java).getSpecialTagAll(map).subscribe(object : BaseSubscriber<ResultList<Any>>() {
            override fun onLoadAll() {
                super.onLoadAll()
                // Reached when the server reports no further data; stops RecyclerViewUtil from
                // requesting more pages.
                if (recyclerViewUtil != null) recyclerViewUtil!!.setNoMoreData()
            }

            override fun onNext(anyResultList: ResultList<Any>?) {
                super.onNext(anyResultList)
                val list = anyResultList!!.resultData
                // On the first page, old rows are cleared and their removal is reported with the
                // size taken before the clear, so refresh replaces the list instead of appending.
                if (offset == 0) {
                    val size = mList.size
                    mList.clear()
                    if (tagRelatedAllDataAdapter != null) tagRelatedAllDataAdapter!!.notifyItemRangeRemoved(0, size)
                }
                parseItems(list)


                if (recyclerView.adapter != null) recyclerView.adapter!!.notifyDataSetChanged()
                // Uses the raw response size, dropped entries included: 10 returned with 9 kept
                // still moves offset from 0 to 10, matching the server's numbering.
                offset += list.size
                if (recyclerViewUtil != null) recyclerViewUtil!!.onLoadFinished()
                // After this, visibility changes no longer trigger loads; further pages come only
                // from loadMore or refresh.
                isViewCreated = false
                isVisibleToUser = false
            }

        })
    }

    override fun loadMore() {
        // Continues from the current offset, so it fetches the page after the last one received.
        getData()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tag_related_all_datafragment_layout, container, false)
        ButterKnife.bind(this, view)
        tagGuid = arguments!!.getString(INTENT_TAG!!)!!
        type = arguments!!.getString(INTENT_TYPE)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerViewUtil = RecyclerViewUtil(null, recyclerView, this@TagRelatedAllDataFragment)
        tagRelatedAllDataAdapter= TagRelatedAllDataAdapter(context, type)
        tagRelatedAllDataAdapter!!.setData(mList, recyclerViewUtil!!)
        recyclerView.adapter = tagRelatedAllDataAdapter
        // The divider is added only when a context exists and the drawable resolves.
        val mDividerItemDecoration = context?.let { DividerItemDecoration(it, DividerItemDecoration.VERTICAL) }
        val drawable = context?.let { ContextCompat.getDrawable(it,R.drawable.divider_vertical_tag_related_article) }
        if (drawable != null) {
            if (mDividerItemDecoration != null) {
                mDividerItemDecoration.setDrawable(drawable)
                recyclerView.addItemDecoration(mDividerItemDecoration)
            }
        }
        // Both scrolling and touching ask the helper whether to fetch the next page.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerViewUtil != null) recyclerViewUtil!!.loadMoreIfNeeded()
            }
        })

        // Returning false leaves the touch event to the RecyclerView's own handling.
        recyclerView.setOnTouchListener { v, event ->  if (recyclerViewUtil != null) recyclerViewUtil!!.loadMoreIfNeeded();
            false }


        // Set before loadIfVisible so a page that is already visible loads at once.
        isViewCreated = true
        loadIfVisible()
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is null only if onChildCreateView never ran.
        if (tagRelatedAllDataAdapter!=null)
            tagRelatedAllDataAdapter!!.removeAudioListener()
        // The skin callback its constructor added goes with the view as well.
        SkinManager.getInstance().removeCallback(tagRelatedAllDataAdapter)

    }

    fun refresh() {
        // A zero offset makes onNext clear mList before adding the fresh first page; setAutoPlay
        // runs as soon as the request starts, not when it returns.
        offset = 0
        if (recyclerViewUtil != null) recyclerViewUtil!!.reset()
        getData()
        tagRelatedAllDataAdapter?.setAutoPlay(true)
    }

    /**
     * On becoming visible, retries the first load; this covers a view created while the page was
     * hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadIfVisible()
        }

    }

    companion object {

        private val INTENT_TAG = "tagGuid"
        private val INTENT_TYPE = "type"

        /**
         * Packs the tag id and type into the arguments bundle that onChildCreateView reads back.
         */
        fun newInstance(tagGuid: String, type: String): TagRelatedAllDataFragment {
            val fragment = TagRelatedAllDataFragment()
            val bundle = Bundle()
            bundle.putString(INTENT_TAG, tagGuid)
            bundle.putString(INTENT_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
