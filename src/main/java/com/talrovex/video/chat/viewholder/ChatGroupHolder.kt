/*
 * Shows a nested vertical list of chat groups inside one row of an outer RecyclerView. bind keeps
 * only the ChatGroup entries of a RecommendData, refreshes the inner adapter, and shows the "more"
 * layout when the reported count is above 10. Tapping an inner row either starts login
 * verification or opens the living round table, depending on whether a login token exists.
 */
package com.talrovex.video.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.databinding.ItemProcessingChatBinding
import com.talrovex.video.databinding.ItemRecyclerViewBinding
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.widget.DividerItemDecorationTwo

class ChatGroupHolder(val binding: ItemRecyclerViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Read by the inner adapter for both its item count and its rows; bind replaces it as a whole.
     */
    private var chatGroups: List<ChatGroup> = ArrayList()

    init {
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Turns off nested scrolling, so the inner list lets the outer list scroll instead of
        // scrolling by itself.
        binding.recyclerView.isNestedScrollingEnabled = false
        val adapter = ChatGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecorationTwo(
                1,
                20f,
                android.R.color.transparent,
                false,
                0f
            )
        )
    }

    /**
     * When items is null, the previous list and adapter state are kept and no refresh happens.
     */
    fun bind(recommendData: RecommendData) {
        val list: MutableList<ChatGroup> = ArrayList()
        recommendData.items?.let {
            for (item in it) {
                // Entries of any other type are dropped silently, so the inner list can be shorter
                // than items.
                if (item is ChatGroup) {
                    list.add(item)
                }
            }
            this.chatGroups = list
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        val jsonObject = JsonUtils.toJsonObject(recommendData.item_data)
        // The "more" layout appears only above 10: a count of 10 hides it and a count of 11 shows
        // it.
        if (jsonObject.getInt("count") <= 10) {
            binding.moreLayout.visibility = View.GONE
        } else {
            binding.moreLayout.visibility = View.VISIBLE
        }
    }

    /**
     * An inner class, so it shares the holder's current chatGroups without copying them.
     */
    inner class ChatGroupAdapter : RecyclerView.Adapter<LivingRoundTableViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LivingRoundTableViewHolder {
            val binding = ItemProcessingChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val holder = LivingRoundTableViewHolder(binding)
            // The listener is attached once per created holder and reads the position when the tap
            // happens, so it still works after the holder is rebound to another row.
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // A holder that is being removed or has not been laid out yet reports NO_POSITION,
                // and such a tap is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val chatGroup = chatGroups[position]
                // Without a login token, the tap only starts verification and does not open the
                // chat group.
                if (!AppUtils.hasLoginToken()) {
                    VerifyLoginUtil.initVerify(holder.itemView.context, "")
                } else {
                    ChatGroup.startLivingRoundTable(
                        holder.itemView.context,
                        chatGroup,
                        "小圆桌首页_热聊中"
                    )
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: LivingRoundTableViewHolder, position: Int) {
            val chatGroup = chatGroups[position]
            holder.bind(chatGroup)
        }

        override fun getItemCount(): Int {
            return chatGroups.size
        }

    }

    companion object {
        fun create(parent: ViewGroup): ChatGroupHolder {
            val itemView = ItemRecyclerViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ChatGroupHolder(itemView)
        }
    }
}
