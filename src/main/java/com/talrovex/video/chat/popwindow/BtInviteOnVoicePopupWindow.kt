/*
 * Builds a popup for one chat user whose title shows the username. firstText opens the author
 * page, and thirdText shows a toast and posts a LabelHolder with the user's guid on the default
 * EventBus. secondText only closes, and every action ends by dismissing.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.databinding.PopWindowInviteOnVoiceBinding
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.popwindow.share.BasePopWindow

import org.greenrobot.eventbus.EventBus

class BtInviteOnVoicePopupWindow(
    val context: Context,
    val user: ChatUser?,
) : BasePopWindow(context) {
    private val binding: PopWindowInviteOnVoiceBinding

    interface Callback {
        fun callback()
    }

    init {
        binding = PopWindowInviteOnVoiceBinding.inflate(
            LayoutInflater.from(context))
        setContentView(binding.root)
        binding.secondText.setOnClickListener { view: View? -> dismiss() }
        // Appending "" leaves the text unchanged; a null user or username is shown as "null".
        val name = user?.username.toString() + ""
        binding.title.text = name
        binding.thirdText.setOnClickListener {
            ToastHelper.showShortToast("")
            EventBus.getDefault().post(LabelHolder("", user?.guid))
            dismiss()
        }
        binding.firstText.setOnClickListener {
            AuthorFragment.newInstance(
                user?.guid).start(
                context)
            dismiss()
        }
    }

}
