/*
 * Shows a paged list of round tables of one kind, either the ones the user created or the ones not
 * yet over, as chosen by the "type" argument from newInstance. otherConfig reads that argument,
 * styles the RecyclerView and gives the shared list to the adapter. getObservable builds the
 * request for the current offset and limit, and next merges each response into that list and moves
 * offset forward. Until otherConfig has run, type is null, so getObservable returns null and the
 * empty-state text is blank.
 */
package com.talrovex.video.chat.fragment

import android.os.Bundle

import com.talrovex.video.R
import com.talrovex.video.chat.adapter.MyRoundTableAdapter
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.widget.DividerItemDecorationTwo

import rx.Observable

class MyRoundTableSingleFragment : BaseSwipeRefreshNoContentFragment<ChatGroup>(),
    BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {
    private var type: String? = null
    private val adapter: MyRoundTableAdapter by lazy {
        MyRoundTableAdapter()
    }

    companion object {
        /**
         * The key "type" must match the one otherConfig reads; only "created" and "not_over" lead
         * to a request.
         */
        fun newInstance(type: String): MyRoundTableSingleFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = MyRoundTableSingleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getNoContentText(): String {
        return when (type) {
            "created" -> {
                "暂未创建小圆桌"
            }
            "not_over" -> {
                "暂无正在参与的小圆桌"
            }
            else -> {
                ""
            }
        }
    }

    override fun getObservable(): Observable<ResultList<ChatGroup>>? {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["fields"] = "live_status;time_start;reservation;host;channel_id;display_status"
        paramsMap["offset"] = offset
        paramsMap["limit"] = limit
        return when (type) {
            "created" -> {
                Api.createRX(ChatService::class.java).getMyRoundTableList(paramsMap)
            }
            "not_over" -> {
                Api.createRX(ChatService::class.java).getNotOverRoundTableList(paramsMap)
            }
            else -> {
                null
            }
        }
    }

    override fun next(t: ResultList<ChatGroup>) {
        // An offset of 0 means the first page, so earlier rows are dropped before the new page is
        // added.
        if (offset == 0) {
            list.clear()
        }
        val newData = t.resultData
        if (newData.isNotEmpty()) {
            list.addAll(newData)
            // Offset moves forward by the number of rows received: 0 plus a page of 10 gives 10
            // for the next request. An empty page leaves offset unchanged.
            offset += newData.size
        }
        getRecyclerViewAdapter().notifyDataSetChanged()
    }

    override fun otherConfig() {
        type = arguments?.getString("type")
        val px15 = DisplayUtils.fifteenDpPx
        binding.recyclerview.setPadding(px15, px15, px15, px15)
        binding.recyclerview.clipToPadding = false
        val divider = DividerItemDecorationTwo(
            1,
            20.0F,
            R.color.gray_line,
            true,
            15.0F
        )
        binding.recyclerview.addItemDecoration(divider)
        // The adapter is given the same list instance that next fills, so notifyDataSetChanged
        // shows those changes.
        adapter.setData(list, recyclerViewUtil)
        adapter.listType = type
    }

    override fun getRecyclerViewAdapter(): MyRoundTableAdapter {
        return adapter
    }
}
