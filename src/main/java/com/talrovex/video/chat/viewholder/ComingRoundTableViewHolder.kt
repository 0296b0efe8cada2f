/*
 * Binds an upcoming round-table chat group to a list row. It shows the start date and time, a
 * reserve button whose icon reflects the reservation state, the avatar, the title, host and guest
 * names, and a total reservation count. The reserve button is hidden when the current user is the
 * first host.
 */
package com.talrovex.video.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.databinding.ItemCanAppointChatBinding
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.R

class ComingRoundTableViewHolder(private val binding: ItemCanAppointChatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context

    init {
        // Taken from the reserve button's view; it is used for building the name text.
        context = binding.appoint.context
    }

    fun bind(group: ChatGroup) {
        // time_start is in seconds and the formatters receive milliseconds, so 1000 seconds
        // becomes 1000000.
        val dateText = ChatTextUtils.formatDayLabel(group.time_start * 1000)
        val timeText = ChatTextUtils.formatTime(group.time_start * 1000)
        binding.time.text = "$dateText $timeText"
        // Reads host[0], so the host list must not be empty, or binding throws.
        if (group.host[0].user_guid == AppPreferences.getInstance().lastUserGuid) { //如果自己是主持人，就无需显示预约按钮了
            binding.appoint.visibility = View.GONE
        } else {
            binding.appoint.visibility = View.VISIBLE
            // reserved / not reserved icon
            if (group.reservation.is_reservation) {
                binding.appoint.setImageResource(R.drawable.ic_round_table_appointed)
            } else {
                binding.appoint.setImageResource(R.drawable.ic_round_table_appoint)
            }
        }
        binding.avatar.bindChatGroup(group, false)
        binding.title.text = group.title
        binding.names.text =
            ChatTextUtils.buildHostGuestSpan(context, group.host, group.reservation_go_microphone_user_list)
        // Adds reserved speakers and reserved listeners: 3 + 12 shows "15".
        val listenNum =
            group.reservation_go_microphone_user_num + group.reservation_listen_user_num
        val listenNumText = listenNum.toString()
        binding.numberOfAppoint.text = listenNumText
    }

    companion object {
        fun create(parent: ViewGroup): ComingRoundTableViewHolder {
            val itemView = ItemCanAppointChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ComingRoundTableViewHolder(itemView)
        }
    }
}
