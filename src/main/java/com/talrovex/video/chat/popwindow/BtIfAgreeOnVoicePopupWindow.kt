/*
 * Builds a popup for one chat user with a title, a close action and a link to the user's author
 * page. It also has buttons that post a LabelHolder with the user's guid on the default EventBus.
 * isOnVoice decides whether the agree button appears, and every action dismisses the popup.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.databinding.PopWindowRequestOnvoiceBinding
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.widget.popwindow.share.BasePopWindow

import org.greenrobot.eventbus.EventBus

class BtIfAgreeOnVoicePopupWindow(
    context: Context,
    val user: ChatUser?,
    private val isOnVoice: Boolean
) : BasePopWindow(context) {
    val context: Context

    private val binding: PopWindowRequestOnvoiceBinding
    interface Callback {
        fun callback()
    }

    init {
        this.context = context
        binding = PopWindowRequestOnvoiceBinding.inflate(
            LayoutInflater.from(context))
        setContentView(binding.root)
        binding.thirdText.setOnClickListener { dismiss() }
        val name = user?.username.toString() + ""
        binding.title.text = name
        // When isOnVoice is true, the agree button is hidden and gets no listener, so only
        // fourthText can post the event.
        if (isOnVoice) {
            binding.agree.visibility = View.GONE
        } else {
            binding.agree.visibility = View.VISIBLE
            binding.agree.setOnClickListener {
                EventBus.getDefault().post(LabelHolder("", user?.guid))
                dismiss()
            }
        }
        binding.fourthText.setOnClickListener {
            // Posts the same LabelHolder shape as agree, so a subscriber cannot tell from the
            // event which button sent it.
            EventBus.getDefault().post(LabelHolder("", user?.guid))
            dismiss()
        }
        binding.secondText.setOnClickListener {
            AuthorFragment.newInstance(
                user?.guid).start(
                context)
            dismiss()
        }
    }


}
