package com.talrovex.video.util

import android.graphics.Paint
import android.widget.TextView

class TextStyleUtil {
    companion object {
        /**
         * 给 TextView 添加删除线
         */
        fun applyStrikeThrough(textView: TextView) {
            // Adds the strike-through flag while keeping the existing paint flags.
            textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
