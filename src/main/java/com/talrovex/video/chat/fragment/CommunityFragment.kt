/*
 * Shows a paged, pull-to-refresh feed of round-table entries from the chat service, plus a create
 * action that checks the user's permission on the server before opening the create screen. Once
 * the view is set up, getData fetches one page at a time using limit and offset. Each response is
 * filtered by parseCommunityItems and appended to a list that the adapter shares. A swipe, an
 * event-bus notice or a login change calls refresh, which resets paging and reloads from the
 * start. The isRefresh flag stops a second request from starting while one is still running.
 */
package com.talrovex.video.chat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.chat.adapter.CommunityAdapter
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.event.NamedText
import com.talrovex.video.databinding.FragmentCommunityHomeBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.video.decoration.CommunityDividerDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommunityFragment : BaseFragment(), View.OnClickListener {

    /**
     * Stays null until onChildCreateView binds the layout, so every use goes through binding?.let.
     */
    private var binding: FragmentCommunityHomeBinding? = null
    /**
     * Set while a page request is in flight, so getData returns early. Cleared in onNext, and in
     * onError only while binding is non-null.
     */
    private var isRefresh: Boolean = false
    /**
     * Counts raw items received from the server, not entries kept in list. Zero tells the next
     * response to replace the list instead of appending to it.
     */
    private var offset: Int = 0
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * The adapter gets this same instance through setData, so code changes it in place and then
     * calls notifyDataSetChanged. It holds RecommendData and ChatGroup objects.
     */
    private val list = mutableListOf<Any>()
    private val limit: Int = 10
    /**
     * 50dp converted to pixels and sent as avatar_size with each page request.
     */
    private val avatarSize = ScreenSizeUtil.intDpToPx(50)
    private val adapter: CommunityAdapter by lazy {
        CommunityAdapter()
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_community_home, container, false)
        // Registered here but unregistered only in onDestroy, so events can arrive after the view
        // is gone. refresh does nothing then because it checks binding.
        EventBusUtil.register(this)
        binding = FragmentCommunityHomeBinding.bind(view)
        binding?.let {
            val mLayoutManager = LinearLayoutManager(context)
            it.recyclerView.layoutManager = mLayoutManager
            // Scrolling calls loadMoreIfNeeded, and when the helper decides to load more it calls
            // back into getData for the next page.
            recyclerViewUtil = RecyclerViewUtil(it.swipeRefresh, it.recyclerView,
                object : LoadFunction {
                    override fun loadMore() {
                        getData()
                    }
                })
            adapter.setData(list, recyclerViewUtil)
            it.recyclerView.adapter = adapter
            val communityDividerDecoration = CommunityDividerDecoration()
            // The divider decoration is handed the adapter as its listener.
            communityDividerDecoration.setListener(adapter)
            it.recyclerView.addItemDecoration(communityDividerDecoration)
            it.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    refresh()
                }
            })
            it.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewUtil?.loadMoreIfNeeded()
                }
            })
            it.headerText.setOnClickListener(this)
        }
        // The first request runs with offset 0, so its response clears the list before adding
        // items.
        getData()

        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_community -> {
                val appPreferences = AppPreferences.getInstance()
                //是否登录
                if (!TextUtils.isEmpty(appPreferences.userUniqueKey)) {
                    val chatService = Api.createRX(ChatService::class.java)
                    // The create screen opens only after the server confirms permission through
                    // onNext.
                    chatService.verifyRoundTable()
                            ?.subscribe(object : BaseSubscriber<Result<Any?>?>() {
                                override fun onNext(t: Result<Any?>?) {
                                    super.onNext(t)
                                    //创建小圆桌
                                    CreateClubHouseFragment.launch(context)
                                    AnalyticsUtil.trackEvent(context,"小圆桌_首页_创建小圆桌按钮","创建状态","创建小圆桌")

                                }

                                override fun onLoadError(
                                    code: String?,
                                    detail: String?,
                                    errorJson: JSONObject?
                                ): Boolean {
                                    // This error code means the user lacks create permission, so
                                    // the permission page opens and true is returned. Any other
                                    // code logs its detail, if present, as the tracked status and
                                    // returns false.
                                    return if ("user no round table authority" == code) {
                                        CopyWritingActivity.startCopyWritingActivity(context,"diantv_ChatTable_create_permission")
                                        AnalyticsUtil.trackEvent(context,"小圆桌_首页_创建小圆桌按钮","创建状态","申请创建权限")
                                        true
                                    } else{
                                        detail?.let {  AnalyticsUtil.trackEvent(context,"小圆桌_首页_创建小圆桌按钮","创建状态",it)}
                                        false
                                    }
                                }

                            })

                } else {
                    context?.let { VerifyLoginUtil.initVerify(it, "") }
                }
            }
        }
    }


    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    fun onChatEvent(labelHolder: LabelHolder) {
        // A room starting or finishing changes the feed, so it reloads from the first page.
        if (labelHolder.title == "FINISH_ROOM" || labelHolder.title == "START_ROOM") {
           refresh()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(namedText: NamedText) {
        // Login or logout reloads the feed from the first page.
        if (namedText.url == "login_success" || namedText.url == "logout_success") {
            refresh()
        }
    }




    private fun getData() {
        if (isRefresh) {
            return
        }
        isRefresh = true

        val map = HashMap<String, Any?>()
        map["limit"] = limit
        map["offset"] = offset
        // A semicolon-separated list of the round-table fields to ask the server for.
        map["round_table_fields"] =
            "channel_id;time_start;host;live_status;display_status;reservation;" +
                    "reservation_go_microphone_user_list;reservation_listener_user_list;" +
                    "reservation_go_microphone_user_num;reservation_listen_user_num;" +
                    "microphone_user_num;listen_user_num;microphone_user_list"
        map["author_fields"] = "avatar"
        val avatarSizeText = ScreenSizeUtil.formatSizeString(avatarSize, avatarSize)
        map["avatar_size"] = avatarSizeText
        val chatService = Api.createRX(ChatService::class.java)
        chatService.getCommunityHomeList(map)
            ?.subscribe(object : BaseSubscriber<ResultList<Any?>?>() {
                override fun onNext(result: ResultList<Any?>?) {
                    isRefresh = false
                    // Offset zero marks the response to a refresh or the first load, so old
                    // entries are cleared and the spinner stops before the new ones are added.
                    if (offset == 0) {
                        list.clear()
                        binding?.let {
                            it.recyclerView.adapter?.notifyDataSetChanged()
                            if (it.swipeRefresh.isRefreshing) {
                                it.swipeRefresh.isRefreshing = false
                            }
                        }
                    }

                    val cleanData = parseCommunityItems(result!!)
                    // Offset grows by the raw page size, including items parseCommunityItems
                    // drops. Example: a page of 10 with 2 unknown item types adds 8 entries to the
                    // list, but offset goes from 0 to 10.
                    offset += result.resultData.size
                    // A page with no usable items adds nothing to the list.
                    if (cleanData.isNotEmpty()) {
                        list.addAll(cleanData)
                        binding?.let {
                            it.recyclerView.adapter?.notifyDataSetChanged()
                            if (it.swipeRefresh.isRefreshing) {
                                it.swipeRefresh.isRefreshing = false
                            }
                            // onLoadFinished runs only when the page kept at least one item, and
                            // the list is made visible again if the empty view was showing.
                            recyclerViewUtil?.onLoadFinished()
                            if (it.recyclerView.visibility != View.VISIBLE) {
                                it.recyclerView.visibility = View.VISIBLE
                                it.emptyLayout.visibility = View.GONE
                            }
                        }

                    }
                    super.onNext(result)
                }

                // Stops the spinner and clears isRefresh so that a later scroll or swipe can
                // request again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    binding?.let {
                        if (it.swipeRefresh.isRefreshing) {
                            it.swipeRefresh.isRefreshing = false
                        }
                        isRefresh = false
                    }
                }

                override fun onNetError(): Boolean {
                    binding?.let {
                        // With nothing on screen, the no-network empty view is shown and true is
                        // returned. With entries already shown, the superclass decides.
                        if (list.isEmpty()) {
                            it.recyclerView.visibility = View.GONE
                            it.emptyLayout.visibility = View.VISIBLE
                            it.emptyLayout.setNoContentDrawable(R.drawable.no_network_ic_new)
                            it.emptyLayout.setNoContentText(resources.getString(R.string.no_network))
                            return true
                        }
                    }

                    return super.onNetError()
                }

                override fun onLoadAll() {
                    super.onLoadAll()
                    // Tells the scroll helper there are no more pages. If nothing was ever added,
                    // the "nothing to chat about yet" empty text is shown.
                    recyclerViewUtil?.setNoMoreData()
                    binding?.let {
                        if (it.swipeRefresh.isRefreshing) {
                            it.swipeRefresh.isRefreshing = false
                        }
                        if (list.isEmpty()) {
                            it.recyclerView.visibility = View.GONE
                            it.emptyLayout.visibility = View.VISIBLE
                            it.emptyLayout.setNoContentText("暂无小圆桌可以聊哦，快来创建一个吧。")
                        }
                    }
                }
            })

    }


    /**
     * The spinner is turned on only when it is not already running, since a pull gesture has
     * already started it. If a request is still in flight, getData returns early, but offset stays
     * 0, so that request's response still replaces the list.
     */
    fun refresh() {
        binding?.let {
            if (!it.swipeRefresh.isRefreshing) {
                it.swipeRefresh.isRefreshing = true
                it.recyclerView.scrollToPosition(0)
            }
            offset = 0
            // Clears the helper's paging state so it can load more again after setNoMoreData.
            recyclerViewUtil?.reset()
            getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the EventBusUtil.register call in onChildCreateView.
        EventBus.getDefault().unregister(this)
    }


    @Suppress("UNCHECKED_CAST")
    private fun parseCommunityItems(result: ResultList<Any?>) : MutableList<Any>{
        val cleanData = mutableListOf<Any>()
        result.resultData.forEach {
            val jsonObject  = JsonUtils.toJsonObject(it)
            val itemType = jsonObject.optString("item_type")?:return@forEach

            when(itemType){
                "round_table_reservation_list","round_table_living_list"->{
                    //清洗预约和聊天数据
                   val  result = Gson().fromJson(JsonUtils.toJson(it), RecommendData::class.java)
                    val resultList = mutableListOf<ChatGroup>()
                    (result.items as MutableList<*>?)?.let {list->
                        list.forEach {item->
                            val chatGroup = Gson().fromJson(JsonUtils.toJson(item), ChatGroup::class.java)
                            resultList.add(chatGroup)
                        }
                    }
                    // A list entry whose items are missing or empty is dropped, so no empty
                    // section is shown.
                    if (resultList.isNotEmpty()){
                        result.items = resultList
                        cleanData.add(result)
                    }
                }
                "round_table"->{
                   // A single round table is added as a ChatGroup with no further checks.
                   val result = Gson().fromJson(JsonUtils.toJson(it), ChatGroup::class.java)
                    cleanData.add(result)
                }
            }
        }
        return cleanData
    }


}
