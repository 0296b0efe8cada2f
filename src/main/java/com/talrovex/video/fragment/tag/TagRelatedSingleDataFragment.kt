/*
 * Shows a paged list of items related to one tag, fetched through MineService.getTagRelateData ten
 * at a time and shaped by a subtype string. onChildCreateView builds the list, and the first
 * request goes out only once the view exists and setUserVisibleHint has reported the fragment
 * visible, in either order. Later pages come from RecyclerViewUtil calling loadMore after scroll
 * or touch events. Each response is parsed by FeedItemParser into mList, which the adapter shares,
 * and offset then advances by ten; refresh starts over from zero.
 */
package com.talrovex.video.fragment.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import com.talrovex.video.R
import com.talrovex.video.adapter.tag.TagRelatedSingleDataAdapter
import com.talrovex.video.databinding.FragmentRecyclerviewBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.mine.author.FeedItemParser
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinManager

/**
 * 专题详情内容类型列表
 */
class TagRelatedSingleDataFragment : BaseFragment(), LoadFunction {
    private var unBinder: Unbinder? = null
    /**
     * Start index of the next page, growing by 10 per response (0, 10, 20…); a value of zero also
     * makes the next response replace the list rather than extend it.
     */
    private var offset = 0
    /**
     * Together with isViewCreated this gates the first load; onNext clears both after every
     * response.
     */
    private var isVisibleToUser = false
    private var isViewCreated = false
    /**
     * The same list instance goes to the adapter, so the changes made in onNext are exactly what
     * the adapter shows.
     */
    private var mList: ArrayList<Any> = arrayListOf()
    private lateinit var binding: FragmentRecyclerviewBinding
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private lateinit var guid: String
    private lateinit var subtype: String
    private lateinit var type: String

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerviewBinding.inflate(inflater, container, false)
        // newInstance supplies all three keys; guid, subtype and type are read further down, so
        // the arguments must carry them.
        if (arguments != null) {
            guid = arguments!!.getString("guid")!!
            Companion.guid = guid
            subtype = arguments!!.getString("subtype")!!
            type = arguments!!.getString("type")!!
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // Passing this as the LoadFunction lets RecyclerViewUtil call back into loadMore.
        recyclerViewUtil = RecyclerViewUtil(null, binding.recyclerview, this)
        val tagRelatedSingleDataAdapter = TagRelatedSingleDataAdapter(type, guid)
        tagRelatedSingleDataAdapter.setData(mList, recyclerViewUtil!!)
        binding.recyclerview.adapter = tagRelatedSingleDataAdapter
        context?.let {
            val divider = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it, R.drawable.sdk_divider)?.let { drawable ->
                divider.setDrawable(drawable)
                binding.recyclerview.addItemDecoration(divider)
            }
        }
        // Scrolling asks RecyclerViewUtil whether another page is due; it decides and calls
        // loadMore.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        // Touches give a second trigger besides scrolling; returning false leaves the event
        // unconsumed, so normal scrolling still happens.
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                recyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })
        isViewCreated = true
        loadDataIfVisible()
        return binding.root
    }

    /**
     * Left empty, so this fragment does not change the status bar.
     */
    override fun setStatusBar() {
    }


    /**
     * Called from both view creation and setUserVisibleHint, so the load fires on whichever of the
     * two happens second.
     */
    private fun loadDataIfVisible() {
        if (isViewCreated && isVisibleToUser) {
            getData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadDataIfVisible()
        }
    }


    override fun loadMore() {
        getData()
    }

    /**
     * Builds the query from guid, offset and subtype, adds field lists for each content kind the
     * subtype names, then appends the parsed page to mList.
     */
    private fun getData() {
        val queries = HashMap<String, String>()
        queries["guid"] = guid
        queries["offset"] = offset.toString()
        queries["limit"] = 10.toString()
        queries["orderby"] = "time_published"
        queries["subtype"] = subtype

        // contains is a substring test, so a subtype that names several kinds gets every matching
        // group of extra fields.
        if (subtype.contains("post")) {
            queries["post_fields"] =
                "number_of_reads;number_of_bookmarks;thumb_image;is_popularize;is_stick"
            queries["thumb_image_size"] = DisplayUtils.getSizeString130x89Ctx(context)
        }

        if (subtype.contains("word")) {
            queries["word_fields"] = "number_of_upvotes"
            queries["word_cover_image_size"] = DisplayUtils.getSizeString130x89Ctx(context)
        }

        if (subtype.contains("video_article")) {
            queries["video_article_fields"] =
                "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"
            val screenWidth = DisplayUtils.getScreenWidth()
            // Height is width × 420 / 690 with integer division; a 1080 px screen gives 453600 /
            // 690 = 657.
            queries["banner_image_size"] =
                DisplayUtils.formatSizeString(screenWidth, (screenWidth * 420) / 690)
        }

        if (subtype.contains("atlas")) {
            queries["atlas_fields"] =
                "atlas_cover_image;number_of_reads;is_stick;number_of_bookmarks;number_of_contents"
            val screenWidth = DisplayUtils.getScreenWidth()
            queries["atlas_cover_image_size"] =
                DisplayUtils.formatSizeString(screenWidth, (screenWidth * 420) / 690)
        }

        if (subtype.contains("fm_audios")) {
            queries["fm_audio_fields"]="number_of_plays;number_of_bookmarks"
            queries["image_size"]=DisplayUtils.getSizeString130x89Ctx(context)
        }

        Api.createRX(MineService::class.java).getTagRelateData(queries)
            .subscribe(object : BaseSubscriber<ResultList<Any>>() {
                // Marks the end of paging so RecyclerViewUtil stops requesting, and redraws so the
                // list reflects that state.
                override fun onLoadAll() {
                    super.onLoadAll()
                    recyclerViewUtil?.setNoMoreData()
                    binding.recyclerview.adapter?.notifyDataSetChanged()
                }

                override fun onNext(result: ResultList<Any>?) {
                    super.onNext(result)
                    // A first page, at initial load or after refresh, removes the old rows before
                    // the new ones are added.
                    if (offset == 0) {
                        val size = mList.size
                        mList.clear()
                        binding.recyclerview.adapter?.notifyItemRangeRemoved(0, size)
                    }
                    val items = FeedItemParser.parseItems(result!!.resultData)
                    mList.addAll(items)
                    binding.recyclerview.adapter?.notifyDataSetChanged()
                    // Advances by the fixed limit of 10, whatever number of items the page held.
                    offset += 10
                    recyclerViewUtil?.onLoadFinished()
                    // With both flags cleared, later visibility changes do not fetch again; more
                    // data then comes only from loadMore, refresh or a newly created view.
                    isViewCreated = false
                    isVisibleToUser = false
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder?.unbind()
        context?.let {
            // The adapter's audio listener and skin callback are removed with the view.
            val tagRelatedSingleDataAdapter =
                binding.recyclerview.adapter as TagRelatedSingleDataAdapter?
            tagRelatedSingleDataAdapter?.removeAudioListener(it)
            SkinManager.getInstance().removeCallback(tagRelatedSingleDataAdapter)
        }
    }

    /**
     * Offset zero makes the next onNext clear the list, and RecyclerViewUtil is reset before the
     * request so paging can resume.
     */
    fun refresh() {
        offset = 0
        recyclerViewUtil?.reset()
        getData()
    }


    companion object {
        /**
         * Stored on the companion object for TagVideoLoader, so all its loads share one guid and
         * the most recently created view's value wins; each fragment's own requests use its own.
         */
        lateinit var guid: String
            private set
        /**
         * Stores the three values under the keys that onChildCreateView reads back.
         */
        fun newInstance(
            guid:String,
            subtype: String,
            type:String
        ): TagRelatedSingleDataFragment {
            val fragment: TagRelatedSingleDataFragment =
                TagRelatedSingleDataFragment()
            val bundle = Bundle()
            bundle.putString("guid", guid)
            bundle.putString("subtype", subtype)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
