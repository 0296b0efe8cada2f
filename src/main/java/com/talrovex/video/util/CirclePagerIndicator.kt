/*
 * Draws a supplied drawable as a tab indicator for a MagicIndicator navigator and slides it
 * between tabs as the pager scrolls. The navigator passes in tab positions through
 * onPositionDataProvide. Each onPageScrolled call uses them to interpolate the drawable's bounds
 * between the current tab and the next one, then asks for a redraw. onDraw only paints the
 * drawable at those bounds, so until position data arrives, scroll events are ignored and the
 * drawable keeps whatever bounds it had.
 */
package com.talrovex.video.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class CirclePagerIndicator(context: Context, private val drawable: Drawable): View(context), IPagerIndicator {

    private var xOffset: Float = 0.toFloat()
    /**
     * Raises the drawable's bottom edge this many pixels above the view's bottom; it is applied in
     * the bounds set by onPageScrolled.
     */
    private var yOffset: Float = 0.toFloat()

    private var paint: Paint? = null

    /**
     * Tab positions from the navigator; while this is null or empty, onPageScrolled returns before
     * touching the bounds.
     */
    private var dataList: List<PositionData>? = null
    
    /**
     * The left and right edges are eased separately, so two different curves make the edges move
     * at different rates mid-scroll and the drawn width stretches and shrinks; both default to
     * linear.
     */
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (dataList == null || dataList!!.isEmpty()) {
            return
        }

        // Position data of the current and the next tab
        val current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(dataList, position)

        val next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(dataList, position + 1)

        val drawableWidth = drawable.intrinsicWidth

        // The left and right edges always sit drawableWidth apart. Example: mLeft = 100, width() = 80, a
        // 20 px drawable gives leftX = 130 and rightX = 150.
        val leftX = current.mLeft + (current.width() - drawableWidth) / 2.0f

        // Same centring, applied to the next tab.
        val nextLeftX = next.mLeft + (next.width() - drawableWidth) / 2.0f

        val rightX = current.mLeft + (current.width() + drawableWidth) / 2.0f

        val nextRightX = next.mLeft + (next.width() + drawableWidth) / 2.0f

        val left: Float
        val right: Float

        // positionOffset runs from 0 to 1 between the current and next tab; with leftX = 130,
        // nextLeftX = 230 and a linear curve, an offset of 0.25 gives left = 130 + 100 × 0.25 =
        // 155.
        left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset)
        right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset)

        // The drawable keeps its intrinsic height, with its bottom yOffset above the view's
        // bottom; e.g. height 40, intrinsic height 6 and yOffset 2 give top 32 and bottom 38, and
        // toInt() truncates each float edge.
        drawable.setBounds(left.toInt(), (height - drawable.intrinsicHeight - yOffset).toInt(), 
                right.toInt(),(height - yOffset).toInt())
        // Setting bounds does not repaint by itself; invalidate schedules onDraw with the new
        // bounds.
        invalidate()
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        this.dataList = dataList
    }

    /**
     * Null restores the linear default, so onPageScrolled always has an interpolator to call.
     */
    fun setStartInterpolator(startInterpolator: Interpolator?) {
        this.startInterpolator = startInterpolator ?: LinearInterpolator()
    }

    fun getStartInterpolator(): Interpolator? {
        return this.startInterpolator
    }

    fun setEndInterpolator(endInterpolator: Interpolator?) {
        this.endInterpolator = endInterpolator ?: LinearInterpolator()
    }

    fun getEndInterpolator(): Interpolator? {
        return endInterpolator
    }

    fun getXOffset(): Float {
        return xOffset
    }

    fun setXOffset(xOffset: Float) {
        this.xOffset = xOffset
    }

    fun getYOffset(): Float {
        return yOffset
    }

    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
    }

    fun getPaint(): Paint? {
        return paint
    }

    fun setPaint(paint: Paint?) {
        this.paint = paint
    }
}
