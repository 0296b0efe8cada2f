/*
 * Adapter that shows chat room audience members as rows with a name and an avatar. It keeps its
 * own copy of the list, filled by updateAudiences. Each bind attaches a fresh
 * AudienceClickListener that hands the tapped ChatUser to clickListener.
 */
package com.talrovex.video.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemChatRoomAudienceBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DisplayUtils

class ChatRoomAudienceAdapter : RecyclerView.Adapter<ChatRoomAudienceAdapter.ViewHolder>() {

    private val audiences = ArrayList<ChatUser>()
    /**
     * Read when rows are bound, so a listener set after binding only reaches rows bound
     * afterwards.
     */
    var clickListener: OnAudienceClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(audiences[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChatRoomAudienceBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun getItemCount(): Int {
        return audiences.size
    }

    /**
     * A null list leaves the current audience unchanged, while a non-null list replaces it
     * wholesale. No change notification is sent here, so the caller must refresh the view.
     */
    fun updateAudiences(audiences: List<ChatUser>?) {
        if (audiences != null) {
            this.audiences.clear()
            this.audiences.addAll(audiences)
        }
    }

    class ViewHolder(private val binding: ItemChatRoomAudienceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(audience: ChatUser, clickListener: OnAudienceClickListener?) {
            binding.name.text = audience.username
            // Users without an avatar URL get a built-in avatar picked from their user id; others
            // load the URL with 13dp rounded corners.
            if (audience.avatar.isNullOrEmpty()) {
                binding.avatar.setImageResource(AppUtils.getAvatarResId(audience.userId))
            } else {
                GlideUtil.loadRoundedRectanglePicNoPlaceHolder(binding.root.context,
                        audience.avatar, binding.avatar, DisplayUtils.intDpToPx(13))
            }
            binding.root.setOnClickListener(AudienceClickListener(audience, clickListener))
        }
    }

    interface OnAudienceClickListener {

        fun onclickAudience(audience: ChatUser)
    }
}
