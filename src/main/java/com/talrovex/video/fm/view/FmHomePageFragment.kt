/*
 * Builds an FM home feed in a swipe-refresh RecyclerView. The home sections are fetched and
 * converted into typed Item rows, then a page of recommended audios is appended after them, and
 * later pages are added as the user scrolls. All rows live in mList, which the adapter and the
 * item decoration both read by position. offset counts the recommended audios loaded so far and is
 * sent as the next page's start. A refresh resets offset to 0, so the next home response clears
 * mList before it is refilled.
 */
package com.talrovex.video.fm.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Event
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.ad.Ad
import com.talrovex.video.databinding.FragmentSwiperefreshBinding
import com.talrovex.video.fm.FmAlbum
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmHomePageDecoration
import com.talrovex.video.fm.FmService
import com.talrovex.video.fm.adapter.FmHomePageAdapter
import com.talrovex.video.fragment.recommend.ViewPagerListFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FmHomePageFragment : ViewPagerListFragment(), LoadFunction, View.OnClickListener {

    private lateinit var binding: FragmentSwiperefreshBinding

    private val adapter by lazy {
        FmHomePageAdapter()
    }

    /**
     * Counts only recommended audios, never home-section rows; it is compared with the server
     * total to stop paging.
     */
    private var offset = 0
    private val limit = 10
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Holds both Item rows from the home sections and bare FmAudio objects from the recommendation
     * pages, in display order.
     */
    private val mList = ArrayList<Any>()

    private var hasTitleBar = false

    /**
     * Each raw element is turned back into JSON. It is parsed once into Item for the shared
     * fields, and its item_type picks the class used for the payload in item.item. Rows of unknown
     * type are dropped, so three elements typed fm_albums, unknown and ad give two Items.
     */
    private fun dealWithData(list: ResultList<Any>): ArrayList<Item> {
        val size = list.resultData.size
        val resultList = ArrayList<Item>()
        val gson = JsonUtils.getGson()
        for (i in 0 until size) {
            val itemJson = gson.toJson(list.resultData[i])
            val item = gson.fromJson(itemJson, Item::class.java) as Item
            val json = JSONObject(itemJson)
            var closeCurrentItem = false
            var data: Any? = null
            when (json["item_type"]) {
                "fm_top_group" -> {
                    if (json.has("items")) {
                        // Parsed with a raw List class, so the elements stay as Gson's generic
                        // objects instead of a typed class.
                        data = gson.fromJson(json.getJSONArray("items").toString(), List::class.java)
                    }
                }
                "fm_album_audio_list", "fm_audio_list" -> {
                    if (json.has("items")) {
                        // The TypeToken keeps the generic element type, so each element is built
                        // as an FmAudio.
                        val itemType = object : TypeToken<List<FmAudio>>() {}.type
                        data = gson.fromJson<List<FmAudio>>(json.getJSONArray("items").toString(), itemType)
                    }
                }
                "fm_albums" -> {
                    // For these types, the whole row object is the payload rather than a nested
                    // items array.
                    data = gson.fromJson(json.toString(), FmAlbum::class.java) as FmAlbum
                }
                "fm_audios" -> {
                    data = gson.fromJson(json.toString(), FmAudio::class.java) as FmAudio
                }
                "ad" -> {
                    data = gson.fromJson(json.toString(), Ad::class.java) as Ad
                }
                "event" -> {
                    data = gson.fromJson(json.toString(), Event::class.java) as Event
                }
                else -> {
                    closeCurrentItem = true
                }
            }
            // Known types with no items key are still added, with a null payload.
            if (!closeCurrentItem) {
                item.item = data
                resultList.add(item)
            }
        }
        return resultList
    }

    private fun initData() {
        val fmHomeMap = HashMap<String, String>()
        val width = DisplayUtils.getScreenWidth()
        // Keeps a 750:330 width-to-height ratio. A 1080 px wide screen gives 1080 * 330 / 750 =
        // 475.2, truncated to 475.
        val height = (width * 330.0f / 750).toInt()
        val headUrlSize = DisplayUtils.formatSizeString(width, height)
        fmHomeMap["fm_top_group_image_size"] = headUrlSize
        val size30 = DisplayUtils.floatDpToPx(30f)
        // size260 and size178 hold the pixel sizes of 130dp and 89dp, whatever their names say.
        val size260 = DisplayUtils.floatDpToPx(130f)
        val size178 = DisplayUtils.floatDpToPx(89f)
        // Sends a JSON array of two width_height strings: a square one and a 130x89dp one.
        val imageUrlSize = "[\"${size30}_${size30}\",\"${size260}_$size178\"]"
        fmHomeMap["image_size"] = imageUrlSize
        fmHomeMap["fm_audio_fields"] = "number_of_bookmarks;number_of_plays;fm_albums"
        fmHomeMap["fm_album_fields"] = "number_of_followers;number_of_plays;number_of_audios"

        val recommendAudioMap = HashMap<String, String>(3)
        // Captures offset at call time, so after a refresh the first recommended page starts at 0.
        recommendAudioMap["offset"] = offset.toString()
        recommendAudioMap["limit"] = limit.toString()
        recommendAudioMap["fields"] = "number_of_plays;number_of_bookmarks;fm_albums"

        // Load the home page sections first, then the recommended audio list
        Api.createApi(FmService::class.java)
                .getFmHomeList(fmHomeMap)
                .subscribeOn(Schedulers.io())
                .map { if (it != null) dealWithData(it) else null }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { newList ->
                    if (newList != null) {
                        // offset is 0 only on the first load or right after a refresh, so only
                        // then are the old rows replaced.
                        if (offset == 0) {
                            mList.clear()
                        }
                        mList.addAll(newList)
                        adapter.notifyDataSetChanged()
                    }
                    // Chaining the second request inside flatMap puts the recommended audios after
                    // the home sections in mList.
                    Api.createApi(FmService::class.java).getFmAudioList(recommendAudioMap)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ResultList<FmAudio>>() {
                    override fun onNext(t: ResultList<FmAudio>) {
                        super.onNext(t)
                        val list = t.resultData
                        mList.addAll(list)
                        // Advances by the count actually received, not by limit. Pages of 10 and 7
                        // against a total of 17 reach 17 and stop paging.
                        offset += list.size
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        if (offset >= t.total) {
                            recyclerViewUtil?.setNoMoreData()
                        }
                        recyclerViewUtil?.onLoadFinished()
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    private fun initListeners() {
        binding.titlebar.back.setOnClickListener(this)
    }

    private fun initViews() {
        if (hasTitleBar) {
            binding.titlebar.titleBar.visibility = View.VISIBLE
            binding.titlebar.title.text = "FM"
        } else {
            binding.titlebar.titleBar.visibility = View.GONE
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.addItemDecoration(FmHomePageDecoration(context, object : FmHomePageDecoration.FmHomeDecorationCallback {
            override fun getPositionObject(position: Int): Any {
                // The decoration indexes mList directly, so mList must stay in step with what the
                // adapter shows.
                return mList[position]
            }
        }))
        context?.let { binding.recyclerview.setBackgroundColor(ContextCompat.getColor(it, R.color.shape_out)) }
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        // Returning false leaves the touch to the RecyclerView's own scrolling.
        binding.recyclerview.setOnTouchListener { _, _ ->
            recyclerViewUtil?.loadMoreIfNeeded()
            false
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil?.loadMoreIfNeeded()
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                val topRowVerticalPosition = if (binding.recyclerview.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            // The util and offset are reset before reloading, so the reload requests the first
            // recommendation page.
            recyclerViewUtil?.reset()
            offset = 0
            initData()
        }
        binding.recyclerview.adapter = adapter
        adapter.setList(mList)
        // recyclerViewUtil was assigned just above, so it is non-null here.
        adapter.setRecyclerViewUtil(recyclerViewUtil ?: throw NullPointerException())
    }

    /**
     * Appends the next recommendation page at the current offset. Unlike the first page, its
     * fields omit fm_albums.
     */
    override fun loadMore() {
        val recommendAudioMap = HashMap<String, String>(3)
        recommendAudioMap["offset"] = offset.toString()
        recommendAudioMap["limit"] = limit.toString()
        recommendAudioMap["fields"] = "number_of_plays;number_of_bookmarks"
        Api.createRX(FmService::class.java).getFmAudioList(recommendAudioMap).subscribe(object : BaseSubscriber<ResultList<FmAudio>>() {
            override fun onNext(list: ResultList<FmAudio>?) {
                super.onNext(list)
                // A null response adds nothing and leaves onLoadFinished uncalled.
                list?.let {
                    val newList = it.resultData
                    mList.addAll(newList)
                    offset += newList.size
                    if (offset >= it.total) {
                        recyclerViewUtil?.setNoMoreData()
                    }
                    recyclerViewUtil?.onLoadFinished()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwiperefreshBinding.inflate(inflater, container, false)
        initViews()
        initData()
        initListeners()
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing goes through the host activity's lastFragment, so the host must be a
            // BaseActivity.
            R.id.back -> (context as BaseActivity).lastFragment.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read in onCreate, so the flag is set before initViews decides whether to show the
            // title bar.
            hasTitleBar = it.getBoolean("hasTitleBar")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so its audio listener is removed when the view is
        // destroyed.
        context?.let { adapter.removeAudioListener(it) }
    }

    companion object {
        fun newInstance(hasTitleBar: Boolean): FmHomePageFragment {
            val fragment = FmHomePageFragment()
            val bundle = Bundle()
            // Stored in arguments, so the flag survives the fragment being recreated.
            bundle.putBoolean("hasTitleBar", hasTitleBar)
            fragment.arguments = bundle
            return fragment
        }

        fun startFragment(context: Context?, hasTitleBar: Boolean) {
            val fragment = newInstance(hasTitleBar)
            (context as BaseActivity?)?.startFragment(fragment, fragment.javaClass.name)
        }
    }

    override fun setStatusBar() {
        // The base status-bar styling is applied only when this fragment shows its own title bar.
        if (hasTitleBar) {
            super.setStatusBar()
        }
    }
}
