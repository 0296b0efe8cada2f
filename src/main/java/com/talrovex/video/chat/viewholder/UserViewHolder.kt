/*
 * Shows a chat user as a round avatar with a name below the same binding, created through
 * Factory.create.
 */
package com.talrovex.video.chat.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.account.bean.User
import com.talrovex.video.databinding.ItemChatUserBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppUtils

class UserViewHolder(private val binding: ItemChatUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bind(user: User) {
        // TextUtils.isEmpty returns true for null, so the !! below only runs on a non-empty
        // string.
        if (!TextUtils.isEmpty(user.avatarString)) {
            GlideUtil.loadCirclePic(context, user.avatarString!!, binding.avatar)
        } else {
            // Without an avatar string, an image resource picked from user_guid is loaded through
            // the same circle-crop call.
            GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(user.user_guid), binding.avatar)
        }
        binding.name.text = user.username
    }

    companion object Factory {
        fun create(parent: ViewGroup): UserViewHolder {
            val binding = ItemChatUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return UserViewHolder(binding)
        }
    }

}
