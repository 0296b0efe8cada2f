/*
 * Adapter for a paged list of live round tables: one row per ChatGroup followed by a single
 * trailing progress footer whose loading state comes from a RecyclerViewUtil. The owner supplies
 * both through setData, which does not notify the adapter, so the caller must signal changes
 * afterwards. Tapping a row opens the live round table for the group at the row's current
 * position.
 */
package com.talrovex.video.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.viewholder.LivingRoundTableViewHolder
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class AllProcessingRoundTableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var groups: List<ChatGroup> = ArrayList()
    private var progressUtil: RecyclerViewUtil? = null

    fun setData(groups: List<ChatGroup>, progressUtil: RecyclerViewUtil?) {
        this.groups = groups
        this.progressUtil = progressUtil
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; otherwise one extra slot holds the
        // footer, e.g. 3 groups give 4 items.
        return if (groups.isEmpty()) 0 else groups.size + 1
    }

    /**
     * The footer sits at index groups.size; every other position uses view type 1 for a group row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == groups.size) {
            TYPE_PROGRESS
        } else 1

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (holder as LivingRoundTableViewHolder).bind(groups[position])
        } else {
            // The footer state is only updated when a progress helper was supplied.
            progressUtil?.let { (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData()) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val holder = LivingRoundTableViewHolder.create(parent)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read at click time so the listener stays correct after items
                    // move; clicks while the row has no adapter position report NO_POSITION and
                    // are ignored.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    val group = groups!![position]
                    ChatGroup.startLivingRoundTable(parent.context, group, "热聊小圆桌列表")
                }
            })
            holder
        } else {
            ProgressBarViewHolder.create(parent)
        }
    }

    companion object {
        private val TYPE_PROGRESS = 0
    }
}
