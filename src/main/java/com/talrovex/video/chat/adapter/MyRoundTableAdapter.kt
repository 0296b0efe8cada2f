/*
 * Adapter for the user's own round tables: one row per ChatGroup plus a trailing progress footer
 * whose state comes from footerUtil. setData swaps the list and the helper by reference without
 * notifying the adapter. A row tap routes by the group's live status: living opens the live room,
 * while coming_soon, wait_start and end open the detail screen. Any other status does nothing.
 */
package com.talrovex.video.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.viewholder.MyProcessingViewHolder
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class MyRoundTableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TYPE_MY: Int = 0
        private val TYPE_LOADING: Int = 1
    }

    private var groups: List<ChatGroup> = ArrayList()
    private var footerUtil: RecyclerViewUtil? = null
    var listType: String? = null

    fun setData(groups: List<ChatGroup>, footerUtil: RecyclerViewUtil?) {
        this.groups = groups
        this.footerUtil = footerUtil
    }

    override fun getItemCount(): Int {
        // An empty list shows no footer; otherwise the footer comes last, e.g. 4 groups give 5
        // items.
        return if (groups.isEmpty()) 0 else groups.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == groups.size) TYPE_LOADING else TYPE_MY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than its position; the footer is left unchanged
        // when no helper was supplied.
        if (holder is ProgressBarViewHolder) {
            if (footerUtil != null) {
                holder.setLoadingState(footerUtil!!.isNoMoreData())
            }
            return
        }
        if (holder is MyProcessingViewHolder) {
            holder.bind(groups[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return if (viewType == TYPE_LOADING) {
            ProgressBarViewHolder.create(parent)
        } else {
            val holder = MyProcessingViewHolder.create(parent)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read when tapped so it tracks later inserts and removals;
                    // clicks reporting NO_POSITION are dropped.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    val group = groups[position]
                    val self = listType == "my_created"
                    when (group.live_status) {
                        "living" -> ChatGroup.startLivingRoundTable(context, group, "我的小圆桌_我创建的列表")
                        "coming_soon", "wait_start", "end" -> ChatGroup.startRoundTableDetail(context, group, "我的小圆桌_我创建的列表")
                    }
                }
            })
            holder
        }
    }
}
