/*
 * Fills one chat-group card with a date and time from the start time, the title, and a background,
 * tag and avatar chosen by display_status. It also sets an operation label chosen by who hosts the
 * group and what the user has reserved. Each card's width is set once at creation to the screen
 * width minus two side margins. bind sets the status visuals and then calls updateOperation in
 * every branch, which also colors the title and label by live_status.
 */
package com.talrovex.video.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.databinding.ItemMyProcessingChatBinding
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.AppPreferences

class MyProcessingViewHolder(private val binding: ItemMyProcessingChatBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    init {
        // Layout params are present because Factory.create inflates with the parent; the width is
        // set once per holder, not on each bind.
        val marginLayoutParam = binding.root.layoutParams
        // For example, on a 1080 px screen with fifteenDpPx of 45 the card is 1080 - 90 = 990 px
        // wide.
        val finalWidth = DisplayUtils.getScreenWidth() - DisplayUtils.fifteenDpPx * 2
        marginLayoutParam.width = finalWidth
        binding.root.layoutParams = marginLayoutParam
    }

    /**
     * Branches are checked in priority order: the user hosting wins over a microphone reservation,
     * which wins over a listen reservation.
     */
    private fun updateOperation(chatGroup: ChatGroup) {
        val reservation = chatGroup.reservation
        // Needs at least one host; the first host decides ownership, compared with the last
        // logged-in user's guid.
        val hostUserGuid = chatGroup.host[0].user_guid
        val loginUserGuid = AppPreferences.getInstance().getLastUserGuid()

        binding.apply {
            if (hostUserGuid.equals(loginUserGuid)) {
                operation.text = "我创建的"
                // The user's own groups show the end icon once live_status is "end", and the
                // online icon otherwise.
                val drawable = if (chatGroup.live_status == "end") {
                    ContextCompat.getDrawable(context, R.drawable.ic_my_mini_round_table_end)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_my_mini_round_table_online)
                }
                operation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else if (reservation.is_reservation_go_microphone) {
                operation.text = "已预约上麦"
                val compound = ContextCompat.getDrawable(context, R.drawable.ic_reservation_go)
                operation.setCompoundDrawablesWithIntrinsicBounds(compound, null, null, null)
            } else if (reservation.is_reservation_listen) {
                operation.text = "已预约旁听"
                val compound = ContextCompat.getDrawable(context, R.drawable.ic_reservation_listen)
                operation.setCompoundDrawablesWithIntrinsicBounds(compound, null, null, null)
            } else {
                // Text and icon are cleared explicitly because a recycled card would otherwise
                // keep the previous group's label.
                operation.text = ""
                operation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // Colors follow live_status, separate from the display_status branch in bind, and both
            // views are set every time for the same recycling reason.
            if (chatGroup.live_status == "end") {
                title.setTextColor(ContextCompat.getColor(context, R.color.text_color_C_87))
                operation.setTextColor(ContextCompat.getColor(context, R.color.text_color_D_87))
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.transparent85))
                operation.setTextColor(ContextCompat.getColor(context, R.color.transparent85))
            }
        }
    }

    fun bind(chatGroup: ChatGroup) {
        binding.apply {
            // time_start is multiplied by 1000 before formatting; for example, 1700000000 becomes
            // 1700000000000.
            date.text = ChatTextUtils.formatDayLabel(
                chatGroup.time_start * 1000
            )
            time.text = ChatTextUtils.formatTime(
                chatGroup.time_start * 1000
            )
            title.text = chatGroup.title
            // coming_soon and wait_living share one look.
            when (chatGroup.display_status) {
                "coming_soon", "wait_living" -> {
                    container.setBackgroundResource(R.drawable.bg_round_table_coming)
                    tag.visibility = View.VISIBLE
                    tag.setImageResource(R.drawable.ic_round_table_coming_tag)
                    avatar.setImageResource(R.drawable.ic_round_table_coming_avatar)
                    updateOperation(chatGroup)
                }
                "wait_start" -> {
                    container.setBackgroundResource(R.drawable.shape_start_gradient)
                    // wait_start is the only listed status that hides the tag.
                    tag.visibility = View.GONE
                    avatar.setImageResource(R.drawable.ic_avatar_ghost_start)
                    updateOperation(chatGroup)
                }
                "living" -> {
                    container.setBackgroundResource(R.drawable.shape_living_gradient)
                    tag.visibility = View.VISIBLE
                    tag.setImageResource(R.drawable.ic_icon_xyz_online)
                    avatar.setImageResource(R.drawable.ic_avatar_ghost_living)
                    updateOperation(chatGroup)
                }
                "end" -> {
                    container.setBackgroundResource(R.drawable.shape_end_gradient)
                    tag.visibility = View.VISIBLE
                    tag.setImageResource(R.drawable.ic_icon_xyz_offline)
                    avatar.setImageResource(R.drawable.ic_avatar_ghost_end)
                    updateOperation(chatGroup)
                }
                else -> {
                    updateOperation(chatGroup)
                }
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): MyProcessingViewHolder {
            val binding = ItemMyProcessingChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyProcessingViewHolder(binding)
        }
    }

}
