/*
 * Loads round tables that are currently live, ordered by "recommend", one page at a time, into a
 * swipe-refresh list with a title bar. getObservable builds the request from the base class's
 * limit and offset. next merges each result into the shared list and advances offset. The list and
 * the adapter are linked in otherConfig. start pushes a new instance onto a BaseActivity and does
 * nothing for any other context.
 */
package com.talrovex.video.chat.fragment

import android.content.Context
import android.view.View
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.chat.adapter.AllProcessingRoundTableAdapter
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.widget.DividerItemDecorationTwo
import rx.Observable

class AllProcessingRoundTableFragment : BaseSwipeRefreshNoContentTitleBarFragment<ChatGroup>() {

    private val adapter: AllProcessingRoundTableAdapter by lazy {
        AllProcessingRoundTableAdapter()
    }

    override fun getObservable(): Observable<ResultList<ChatGroup>> {
        val params = HashMap<String, Any>()
        params["limit"] = limit
        params["offset"] = offset
        params["live_status"] = "living"
        params["orderby"] = "recommend"
        // Restricts the response to these semicolon-separated fields.
        params["fields"] = "channel_id;host;microphone_user_num;listen_user_num;microphone_user_list;display_status"

        return Api.createRX(ChatService::class.java).getRoundTableList(params)
    }

    override fun initTitleBar() {
        binding.idTitleBar.title.text = "热聊小圆桌"

        // Back dismisses the hosting BaseActivity's lastFragment, if there is one, rather than
        // finishing the activity.
        binding.idTitleBar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val context = this@AllProcessingRoundTableFragment.context
                if (context is BaseActivity) {
                    val lastFragment = context.lastFragment
                    if (lastFragment != null) {
                        lastFragment.dismiss()
                    }
                }
            }
        })
    }

    override fun next(t: ResultList<ChatGroup>) {
        // An offset of zero means a first load or a pull-to-refresh, so the old rows are dropped
        // before the new page is added.
        if (offset == 0) {
            list.clear()
        }
        val roundTables = t.resultData
        this.list.addAll(roundTables)
        recyclerViewUtil?.onLoadFinished()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        // Offset grows by the number of rows actually returned, so a first page of 20 makes the
        // next request start at 20, and an empty page leaves it unchanged.
        offset += roundTables.size
        adapter.notifyDataSetChanged()
    }

    override fun otherConfig() {
        // The adapter is given this fragment's own list, so rows appended in next appear after
        // notifyDataSetChanged.
        adapter.setData(list, recyclerViewUtil)
        val dividerItemDecoration = DividerItemDecorationTwo(
                1, 20f, R.color.component_light,
                true, 0f)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun getRecyclerViewAdapter(): AllProcessingRoundTableAdapter {
        return adapter
    }

    companion object {
        fun start(context: Context) {
            AllProcessingRoundTableFragment().run {
                (context as? BaseActivity)?.startFragment(this)
            }
        }
    }
}
