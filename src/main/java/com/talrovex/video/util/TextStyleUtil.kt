package com.talrovex.video.util

import android.graphics.Paint
import android.widget.TextView

class TextStyleUtil {
    companion object {
        /**
         * 给 TextView 添加删除线
         */
        fun applyStrikeThrough(textView: TextView) {
            // Assigning replaces every existing paint flag with only the strike-through flag.
            textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
