/*
 * Pager tab title that switches the text colour on enter and leave, and the weight of one named
 * font family on select and deselect.
 */
package com.talrovex.video.stock.market.widget.indicator

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

class ColorBoldTransitionPagerTitleView : SimplePagerTitleView2 {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, type: Int)
            : super(context, type)


    /**
     * The leave percentage is ignored, so the colour jumps to the normal resource in one step
     * instead of blending during the swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ContextCompat.getColor(context, normalColorId))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ContextCompat.getColor(context, selectedColorId))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.create("hyqihei_60s", Typeface.NORMAL)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.create("hyqihei_60s", Typeface.BOLD)

    }

}
