/*
 * Binds a round-table chat group that is currently live to a list row. It shows the title with a
 * colour gradient, the names of the users on microphone, the avatar, the total number of people
 * and the number of speakers.
 */
package com.talrovex.video.chat.viewholder

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.databinding.ItemProcessingChatBinding
import com.talrovex.video.R

class LivingRoundTableViewHolder(
    val binding: ItemProcessingChatBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context

    /**
     * The gradient is built once per holder, from the title width measured after the first layout
     * pass. Later bind calls change the text but do not rebuild it.
     */
    init {
        // the gradient needs the measured width of the title
        binding.title.post {
            applyGradient(
                binding.title.measuredWidth.toFloat(), binding.title
            )
        }
    }

    /**
     * Runs the gradient diagonally from the top-left corner to (textWidth, textSize). CLAMP keeps
     * the end colours beyond that range, and invalidate redraws the text with the new shader.
     */
    private fun applyGradient(textWidth: Float, titleView: TextView) {
        val startColor = ContextCompat.getColor(context, R.color.theme_color)
        val endColor = ContextCompat.getColor(context, R.color._FE8F4E)
        val linearGradient = LinearGradient(
            0f, 0f, textWidth, titleView.paint.textSize, startColor, endColor,
            Shader.TileMode.CLAMP
        )
        titleView.paint.shader = linearGradient
        titleView.invalidate()
    }

    fun bind(chatGroup: ChatGroup) {
        binding.title.text = chatGroup.title
        binding.names.text =
            ChatTextUtils.buildUsernameSpan(context, chatGroup.microphone_user_list)
        binding.avatar.bindChatGroup(chatGroup, true)
        // The total counts listeners plus speakers: 40 listeners and 5 speakers show "45" here and
        // "5" as speakers.
        val listenNum = chatGroup.listen_user_num + chatGroup.microphone_user_num
        val listenNumText = listenNum.toString()
        binding.numberOfPeople.text = listenNumText
        binding.numberOfSpokesman.text = chatGroup.microphone_user_num.toString()
    }

    companion object {
        fun create(parent: ViewGroup): LivingRoundTableViewHolder {
            val itemView = ItemProcessingChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LivingRoundTableViewHolder(itemView)
        }
    }
}
