/*
 * Limits the height a RelativeLayout is measured at to the screen width, keeping the parent's
 * measure mode.
 */
package com.talrovex.video.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talrovex.video.util.DisplayUtils

class MaxHeightRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val baseHeight: Double = DisplayUtils.getScreenWidth() * (3.0 / 4.0)
    /**
     * Three quarters of the width times 4/3 gives the width back, e.g. 1080px → 810 → 1080.
     */
    private val maxHeight: Double = baseHeight * 4 / 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
                .coerceAtMost(maxHeight.toInt()), mode))
    }
}
