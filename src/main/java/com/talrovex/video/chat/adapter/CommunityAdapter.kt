/*
 * Adapter for the community home list: a mixed list of RecommendData and ChatGroup items followed
 * by one progress footer. getItemViewType maps each item to a row kind by its item_type and, for
 * round tables, by live status. onCreateViewHolder and onBindViewHolder both dispatch on that
 * type. The divider decoration uses the same types through isGroupHeader, headerHeight and
 * normalHeight to place section gaps. The owner supplies the items and the footer helper through
 * setData and must notify the adapter itself.
 */
package com.talrovex.video.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.viewholder.ChatGroupHolder
import com.talrovex.video.chat.viewholder.ComingRoundTableViewHolder
import com.talrovex.video.chat.viewholder.MyProcessingChatGroupHolder
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.video.decoration.CommunityDividerDecoration

class CommunityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommunityDividerDecoration.GetGroupHeaderListener {

    companion object {
        private val TYPE_MY_ROUND_TABLE = 0
        private val TYPE_LIVING_ROUND_TABLE = 1
        private val TYPE_COMING_ROUND_TABLE = 2
        private val TYPE_PROGRESS = 3
    }

    /**
     * Held by reference; an element gets a visible row only if getItemViewType maps it to a known
     * type.
     */
    private var items: List<Any> = ArrayList()
    private var footerUtil: RecyclerViewUtil? = null

    fun setData(items: List<Any>, progressUtil: RecyclerViewUtil?) {
        this.items = items
        this.footerUtil = progressUtil
    }

    /**
     * Gap the divider decoration uses above the first row of each new section: 25dp, against 20dp
     * between rows of the same section.
     */
    override val headerHeight: Int
        get() = DisplayUtils.floatDpToPx(25f)

    override fun getItemCount(): Int {
        // An empty list hides the footer too; otherwise the footer takes the slot after the last
        // item.
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == items.size) {
            return TYPE_PROGRESS
        }
        val item: Any = items[position]
        // Anything that is not a RecommendData, or that has an unmatched item_type or live status,
        // falls through to -1.
        if (item is RecommendData) {
            when (item.item_type) {
                "round_table_reservation_list" -> return TYPE_MY_ROUND_TABLE
                "round_table_living_list" -> return TYPE_LIVING_ROUND_TABLE
                "round_table" -> {
                    // A "round_table" item becomes a coming row only if its live status is
                    // coming_soon or wait_start; any other status, such as living, gives -1.
                    val round = item as ChatGroup
                    if (round.live_status.equals("coming_soon") || round.live_status.equals("wait_start")) {
                        return TYPE_COMING_ROUND_TABLE
                    }
                }
            }
        }
        return -1
    }

    override val normalHeight: Int
        get() = DisplayUtils.floatDpToPx(20f)

    /**
     * A position starts a new section when its view type differs from the row above. For example,
     * with types [0, 1, 1, 2], positions 1 and 3 are headers. The first row and the footer never
     * are.
     */
    override fun isGroupHeader(position: Int): Boolean {
        if (position == 0 || position == items.size) {
            return false
        }
        return getItemViewType(position) != getItemViewType(position - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is checked first because items has no element at index items.size.
        if (getItemViewType(position) == TYPE_PROGRESS) {
            if (footerUtil != null) {
                (holder as ProgressBarViewHolder).setLoadingState(footerUtil!!.isNoMoreData())
            }
            return
        }
        val item = items[position]
        // Each row kind binds through its own holder; rows of type -1 match no branch and get no
        // binding.
        if (getItemViewType(position) == TYPE_MY_ROUND_TABLE) {
            (holder as MyProcessingChatGroupHolder).bindRecommendData(item as RecommendData)
        } else if (getItemViewType(position) == TYPE_LIVING_ROUND_TABLE) {
            (holder as ChatGroupHolder).bind(item as RecommendData)
        } else if (getItemViewType(position) == TYPE_COMING_ROUND_TABLE) {
            (holder as ComingRoundTableViewHolder).bind(item as ChatGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            TYPE_MY_ROUND_TABLE -> {
                val holder = MyProcessingChatGroupHolder.create(parent)
                // The "view all" button opens the user's own round tables, using the parent's
                // context.
                holder.binding.viewAll.setOnClickListener(MyRoundTableClickListener(context))
                return holder
            }
            TYPE_LIVING_ROUND_TABLE -> {
                val holder = ChatGroupHolder.create(parent)
                // The "more" button opens the full list of live round tables.
                holder.binding.more.setOnClickListener(AllProcessingClickListener(context))
                return holder
            }
            TYPE_COMING_ROUND_TABLE -> {
                val holder = ComingRoundTableViewHolder.create(parent)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The position is read at click time so it matches the current list. It is
                        // NO_POSITION while the row has no adapter position.
                        val position = holder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) {
                            return
                        }
                        val item = items[position]
                        // Only ChatGroup items open the detail screen; other items ignore the
                        // click.
                        if (item is ChatGroup) {
                            ChatGroup.startRoundTableDetail(context, item, "小圆桌首页_未开始")
                        }
                    }
                })
                return holder
            }
            TYPE_PROGRESS -> return ProgressBarViewHolder.create(parent)
            else -> {
                // Unknown item types get an empty, zero-height row
                val holder = ComingRoundTableViewHolder.create(parent)
                // Reusing the coming-soon layout at height 0 keeps a row for every item, so
                // positions still line up with items.
                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = 0
                holder.itemView.layoutParams = layoutParams
                return holder
            }
        }
    }
}
