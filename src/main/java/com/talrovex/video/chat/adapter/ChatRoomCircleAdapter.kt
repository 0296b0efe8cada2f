/*
 * Adapter that draws a chat room's seat grid: a fixed set of seats filled in order from users,
 * with mic and speaking status taken from speakerStates at the same index. setUsers and
 * setSpeakerStates replace each list only when given non-null data, and neither refreshes the
 * view. Each filled seat shows the user's name, a host badge and an avatar. Online users with a
 * matching seat state also get a mic icon and a speaking border. Tapping a filled seat passes the
 * user to clickListener.
 */
package com.talrovex.video.chat.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.rtc.audiochatroom.bean.SeatInfo
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemChatRoomBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils

class ChatRoomCircleAdapter(clickListener: OnAudienceClickListener)
    : RecyclerView.Adapter<ChatRoomCircleAdapter.ViewHolder>() {

    /**
     * Settable after construction and read each time a seat is tapped, so setting it to null
     * silences taps.
     */
    var clickListener: OnAudienceClickListener? = clickListener
    /**
     * Seat order follows list order, so index 0 is the first seat.
     */
    val users = ArrayList<ChatUser>()
    /**
     * Matched to users by index only, so the two lists must be in the same seat order.
     */
    private val speakerStates = ArrayList<SeatInfo>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Seats past the end of users are reset to an empty seat.
        if (position < users.size) {
            holder.bind(users[position])
            val user = users[position]
            // Replaces any listener left from an earlier bind of this recycled view.
            holder.binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener?.onclickAudience(users[position])
                }
            })
            // A user with no guid is treated as a placeholder: the mic icon and speaking border
            // are hidden without checking online state.
            if (!user.guid.isNullOrEmpty()) {
                // Online users show the mic icon over an unmasked avatar; offline users get a name
                // faded to 50% and a mask over the avatar.
                if (user.is_online) {
                    holder.binding.avatarMask.visibility = View.INVISIBLE
                    holder.binding.name.alpha = 1.0f
                    holder.binding.speaking.visibility = View.VISIBLE
                    // The mic image and the speaking border are set only when a seat state exists
                    // at this index.
                    if (speakerStates.size > 0 && position < speakerStates.size) {
                        val state = speakerStates[position]
                        // A muted mic shows the closed icon and leaves the speaking border as it
                        // was; otherwise the open icon is shown and the border follows isSpeaking.
                        if (state.isMuteMic) {
                            holder.binding.speaking.setImageResource(R.drawable.ic_chatroom_head_close)
                        } else {
                            holder.binding.speaking.setImageResource(R.drawable.ic_chatroom_head_open_hammer)
                            if (state.isSpeaking) {
                                holder.binding.avatarSpeakingBorder.visibility = View.VISIBLE
                            } else {
                                holder.binding.avatarSpeakingBorder.visibility = View.INVISIBLE
                            }
                        }
                    }
                } else {
                    holder.binding.name.alpha = 0.5f
                    holder.binding.avatarMask.visibility = View.VISIBLE
                }
            } else {
                holder.binding.avatarSpeakingBorder.visibility = View.INVISIBLE
                holder.binding.speaking.visibility = View.INVISIBLE
            }
        } else {
            // Each item is reset because a recycled view may still carry a previous user's
            // listener, badge, name, fade or icons.
            holder.binding.container.setOnClickListener(null)
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.binding.name.text = ""
            holder.binding.name.alpha = 1.0f
            GlideUtil.loadRoundedRectanglePicNoPlaceHolder(holder.binding.root.context, R.drawable.ic_home_follow_empty,
                    holder.binding.avatar, DisplayUtils.intDpToPx(20))
            holder.binding.avatarMask.visibility = View.INVISIBLE
            holder.binding.avatarSpeakingBorder.visibility = View.INVISIBLE
            holder.binding.speaking.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Always shows a fixed number of seats; seats past the user list stay empty
    override fun getItemCount(): Int {
        return 10
    }

    /**
     * A null list keeps the current seats, while a non-null list replaces them. The caller must
     * notify the adapter afterwards.
     */
    fun setUsers(users: List<ChatUser>?) {
        if (users != null) {
            this.users.clear()
            this.users.addAll(users)
        }
    }

    /**
     * Same replace-or-ignore rule as setUsers, and it likewise does not refresh the view.
     */
    fun setSpeakerStates(speakerStates: List<SeatInfo>?) {
        if (speakerStates != null) {
            this.speakerStates.clear()
            this.speakerStates.addAll(speakerStates)
        }
    }

    interface OnAudienceClickListener {

        fun onclickAudience(audience: ChatUser)
    }

    class ViewHolder(val binding: ItemChatRoomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: ChatUser) {
            var drawable: Drawable? = null
            // Only a user_type of exactly "host" gets the badge at the start of the name. Other
            // users have the badge cleared, which matters for recycled views.
            if (user.user_type == "host") {
                drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_chatroom_host_s)
            }
            binding.name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.name.text = user.username
            // Avatar fallback order: no username shows the empty-seat image, no avatar URL shows a
            // built-in avatar chosen by user id, and otherwise the URL is loaded. All three use
            // 20dp rounded corners.
            if (user.username.isNullOrEmpty()) {
                GlideUtil.loadRoundedRectanglePicNoPlaceHolder(binding.root.context, R.drawable.ic_home_follow_empty,
                        binding.avatar, DisplayUtils.intDpToPx(20))
            } else if (user.avatar.isNullOrEmpty()) {
                GlideUtil.loadRoundedRectanglePicNoPlaceHolder(binding.root.context, AppUtils.getAvatarResId(user.userId),
                        binding.avatar, DisplayUtils.intDpToPx(20))
            } else {
                GlideUtil.loadRoundedRectanglePicNoPlaceHolder(binding.root.context, user.avatar,
                        binding.avatar, DisplayUtils.intDpToPx(20))
            }
        }
    }
}
