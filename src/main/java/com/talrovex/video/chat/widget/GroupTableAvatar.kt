/*
 * Shows a chat group's host avatar, one microphone avatar and a status tag, all filled in by
 * bindChatGroup from a ChatGroup. The isOrder flag picks which user list feeds the second avatar
 * and whether the tag can appear at all. Both avatar loaders fall back to a resource avatar
 * derived from the user guid when the avatar string is null or empty.
 */
package com.talrovex.video.chat.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.talrovex.video.R
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.databinding.ViewGroupTableAvatarBinding
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.ImageLoaderUtil

import org.jetbrains.anko.backgroundResource

class GroupTableAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
  private var binding: ViewGroupTableAvatarBinding

  /**
   * Inflating with this as the root attaches the layout to this RelativeLayout; the host border
   * colour is set once here, while the microphone border is set again on every load.
   */
  init {
    binding = ViewGroupTableAvatarBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_group_table_avatar, this))
    binding.hostAvatar.setBorderColor(ContextCompat.getColor(context, R.color.bgColor))
  }

  private fun loadHostAvatar(avatarString: String?, userGuid: String?) {
    if (TextUtils.isEmpty(avatarString)) {
      GlideUtil.loadPicToRoundImg(context, AppUtils.getAvatarResId(userGuid), binding.hostAvatar, 21)
    } else {
      // TextUtils.isEmpty is true for null, so avatarString is non-null in this branch.
      GlideUtil.loadPicToRoundImg(context, avatarString!!, binding.hostAvatar, 21)
    }
  }

  private fun loadMicrophoneAvatar(avatarString: String?, userGuid: String?) {
    binding.microphoneAvatar.setBorderColor(ContextCompat.getColor(context, R.color.fillerColor))
    if (TextUtils.isEmpty(avatarString)) {
      GlideUtil.loadPicToRoundImg(context, AppUtils.getAvatarResId(userGuid), binding.microphoneAvatar, 21)
    } else {
      GlideUtil.loadPicToRoundImg(context, avatarString!!, binding.microphoneAvatar, 21)
    }
  }

  private fun updateChatTag(isOrder: Boolean, group: ChatGroup) {
    if(isOrder) {
      // Only these two display_status values show the tag: "wait_living" shows text without the
      // icon, "living" adds the sound icon, and any other value hides it.
      when(group.display_status) {
        "wait_living" -> {
          binding.chatTagLayout.visibility = View.VISIBLE
          binding.chatTagIcon.visibility = View.GONE
          binding.chatTagText.text = "\u5373\u5c06\u5f00\u59cb"
          binding.chatTagLayout.backgroundResource = R.drawable.bg_wait_chat
        }
        "living" -> {
          binding.chatTagLayout.visibility = View.VISIBLE
          binding.chatTagIcon.visibility = View.VISIBLE
          binding.chatTagText.text = "\u70ed\u804a\u4e2d"
          ImageLoaderUtil.setImage(binding.chatTagIcon, R.drawable.ic_icon_sound, true, context)
          binding.chatTagLayout.backgroundResource = R.drawable.bg_chatting
        }
        else -> {
          binding.chatTagLayout.visibility = View.GONE
        }
      }
    } else {
      binding.chatTagLayout.visibility = View.GONE
    }
  }

  fun bindChatGroup(chatGroup: ChatGroup, isOrder: Boolean) {
    // Requires host to have at least one entry; only the first one is shown.
    loadHostAvatar(chatGroup.host[0].avatarString, chatGroup.host[0].user_guid)
    val memberList = if (isOrder) {
      chatGroup.microphone_user_list?.toList()
    } else {
      chatGroup.reservation_go_microphone_user_list?.toList()
    }

    if (memberList == null || memberList.isEmpty()) {
      binding.microphoneAvatar.visibility = View.GONE
    } else {
      // 麦序显示其中一个上麦用户
      if (isOrder) {
        var userValid = false
        // Index 0 is never checked; the first later entry with a non-empty user_guid is shown, so
        // a one-element list leaves the avatar hidden.
        for (i in 1 until memberList.size) {
          if (TextUtils.isEmpty(memberList[i].user_guid)) {
            continue
          }
          userValid = true
          loadMicrophoneAvatar(memberList[i].avatarString, memberList[i].user_guid)
          break
        }
        if (userValid) {
          binding.microphoneAvatar.visibility = View.VISIBLE
        } else {
          binding.microphoneAvatar.visibility = View.GONE
        }
      } else { // 否则显示报名上麦用户的第一个
        // The first entry is used without checking its user_guid, so an empty guid is passed on to
        // the resource fallback.
        loadMicrophoneAvatar(memberList[0].avatarString, memberList[0].user_guid)
        binding.microphoneAvatar.visibility = View.VISIBLE
      }
    }
    updateChatTag(isOrder, chatGroup)
  }
}
