/*
 * Single-line, centred pager tab title that reports its text bounds to the MagicIndicator library,
 * so an indicator can size itself to the text. It marks the selected tab with a colour and the
 * bold default typeface. The enter and leave hooks do nothing, so the look changes only when the
 * selection settles.
 */
package com.talrovex.video.stock.market.widget.indicator

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

open class SimplePagerNewTitleView(context: Context) : AppCompatTextView(context, null), IMeasurablePagerTitleView {
    /**
     * Both colours are packed ARGB ints that default to 0, which is fully transparent, so set them
     * before the first selection callback or the text becomes invisible.
     */
    var normalColor = 0
    var selectedColor = 0

    private fun initView(context: Context) {
        gravity = Gravity.CENTER
        val padding: Int = UIUtil.dip2px(context, 15.0)
        setPadding(padding, 0, padding, 0)
        textSize = 12f
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Centres the measured text width on the view's midpoint in parent coordinates; for left 100,
     * width 80 and text 40 wide, this gives 100 + 40 - 20 = 120.
     */
    override fun getContentLeft(): Int {
        val rect = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        val textWidth = rect.width()
        return left + width / 2 - textWidth / 2
    }

    /**
     * Uses the font's full line height rather than glyph bounds, and adds no top offset.
     */
    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        val textWidth = rect.width()
        return left + width / 2 + textWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        typeface = Typeface.DEFAULT
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    init {
        initView(context)
    }
}
