/*
 * Builds a popup for one chat user that shows the username as its title and offers three actions.
 * It can open the user's author page, post a LabelHolder event with the user's guid and name on
 * the default EventBus, or just close. Each action dismisses the popup afterwards.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.databinding.PopWindowFocusBinding
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.widget.popwindow.share.BasePopWindow

import org.greenrobot.eventbus.EventBus

class BtFocusPopupWindow(context: Context, user: ChatUser?) :
    BasePopWindow(context
    ) {
    val context: Context

    val user: ChatUser?
    private val binding: PopWindowFocusBinding

    interface Callback {
        fun callback()
    }

    init {
        this.context = context
        this.user = user
        binding = PopWindowFocusBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.secondText.setOnClickListener { v: View? -> dismiss() }
        // A null user or username becomes the text "null", since toString on a nullable receiver
        // never throws.
        val name = user?.username.toString() + ""
        binding.title.text = name
        binding.thirdText.setOnClickListener {
            EventBus.getDefault().post(LabelHolder("", user?.guid, user?.username))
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
