/*
 * Shows one line of text in a time list and aligns it by a keyword: "left" goes to the start,
 * "right" goes to the end, and anything else, including null, is centered, with the text
 * vertically centered in every case.
 */
package com.talrovex.video.chat.viewholder

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemSelectedTimeBinding

class TimeViewHolder(val binding: ItemSelectedTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setAlignedText(alignJustify: String?, textString: String?) {
        when (alignJustify) {
            "left" -> binding.text.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> binding.text.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            else -> binding.text.gravity = Gravity.CENTER
        }
        binding.text.text = textString
    }
}
