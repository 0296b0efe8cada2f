/*
 * Shows a horizontal strip of chat-group cards under a title that reports a count.
 * bindRecommendData reads the count from the recommendation's item_data JSON and keeps only the
 * ChatGroup entries from its items. It stores them in chatGroups and refreshes the inner adapter.
 * That adapter reads the holder's chatGroups field for its size, binding and clicks, so it shows
 * whichever list was stored last, with each card drawn by MyProcessingViewHolder.
 */
package com.talrovex.video.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.databinding.ItemMyProcessingChatGroupBinding
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.widget.DividerItemDecorationTwo

class MyProcessingChatGroupHolder(val binding: ItemMyProcessingChatGroupBinding) :
                                                                        RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private var chatGroups: List<ChatGroup> = ArrayList()

    init {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // 让 RecyclerView 完成横滑时，会自动停靠到下一项的效果。
        val lsh = LinearSnapHelper()
        lsh.attachToRecyclerView(binding.recyclerView)
        // The adapter is created once per holder and reused across binds; only the chatGroups
        // field changes.
        val adapter = MyProcessingChatGroupAdapter()
        binding.recyclerView.adapter = adapter
        val decoration = DividerItemDecorationTwo(
            RecyclerView.HORIZONTAL,
            6f,
            R.color.transparent85,
            false,
            0f
        )
        binding.recyclerView.addItemDecoration(decoration)
    }

    fun bindRecommendData(recommendType: RecommendData) {
        val countString = recommendType.item_data
        val json = JsonUtils.toJsonObject(countString)
        // The title count comes from item_data, not from how many ChatGroup items arrive, so the
        // two can differ.
        val count = json.getInt("count")
        binding.title.text = "您有${count}个正在参与的小圆桌"
        // Only more than five groups shows the "all" view: a count of 5 hides it, 6 shows it.
        if (count <= 5) {
            binding.all.visibility = View.GONE
        } else {
            binding.all.visibility = View.VISIBLE
        }

        // This local list shadows the field and replaces it only after filtering; entries that are
        // not ChatGroup are dropped.
        val chatGroups = java.util.ArrayList<ChatGroup>()
        // When items is null, the field and adapter are left as they were, so the cards from the
        // previous bind stay on screen.
        recommendType.items?.let { items ->
            items.forEach {
                if (it is ChatGroup) chatGroups.add(it)
            }
            this.chatGroups = chatGroups
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    inner class MyProcessingChatGroupAdapter :
        RecyclerView.Adapter<MyProcessingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProcessingViewHolder {
            val myProcessingViewHolder = MyProcessingViewHolder
                .Factory.create(parent)
            // The listener is set once per created card, so it looks up the position at click time
            // rather than capturing it here.
            myProcessingViewHolder.itemView.setOnClickListener(View.OnClickListener {
                val position = myProcessingViewHolder.bindingAdapterPosition
                // NO_POSITION means the card has no current adapter position, and the click is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                val chatGroup = chatGroups[position]
                ChatGroup.startRoundTable(
                    context, chatGroup, "小圆桌首页_正在参与的"
                )
            })
            return myProcessingViewHolder
        }

        override fun onBindViewHolder(holder: MyProcessingViewHolder, position: Int) {
            val chatGroup = chatGroups[position]
            holder.bind(chatGroup)
        }

        override fun getItemCount(): Int {
            return chatGroups.size
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): MyProcessingChatGroupHolder {
            // Inflated against the parent without attaching, so the layout params fit the parent
            // and RecyclerView does the attaching.
            val binding = ItemMyProcessingChatGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyProcessingChatGroupHolder(binding)
        }
    }

}
