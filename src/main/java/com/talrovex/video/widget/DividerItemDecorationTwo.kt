/*
 * Adds solid dividers between RecyclerView items. getItemOffsets reserves dividerSize pixels after
 * each eligible item, and onDraw paints a rectangle into that reserved strip. For
 * RecyclerView.VERTICAL the strip lies below each item and spans the list's width; any other
 * orientation puts it at each item's right edge, spanning the height. Both steps skip positions in
 * excludedPositions and the trailing one or two items, so reserved space and paint stay matched.
 * The color resource is resolved on every draw from the list's own context, which is why the
 * constructor needs no Context.
 */
package com.talrovex.video.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.util.DisplayUtils
import kotlin.math.roundToInt

class DividerItemDecorationTwo(private val orientation: Int, dividerSize: Float, private val dividerColorRes: Int, private val excludeLast: Boolean, dividerInset: Float) : RecyclerView.ItemDecoration() {
    /**
     * Adapter positions that get neither offset nor divider; starts empty and is replaced as a
     * whole by setExcludedPositions.
     */
    private var excludedPositions: MutableList<Int>
    /**
     * Scratch rect reused for every child, filled by getDecoratedBoundsWithMargins, so no
     * allocation happens per child per frame.
     */
    private val tempRect: Rect = Rect()
    private val dividerSize: Int
    private val dividerInset: Int
    private val dividerPaint: Paint

    /**
     * Defaults the divider color to R.color.broken_white.
     */
    constructor(orientation: Int, dividerSize: Float, excludeLast: Boolean, dividerInset: Float) : this(orientation, dividerSize, R.color.broken_white, excludeLast, dividerInset) {}

    /**
     * Defaults the size to 0.5, which init converts through DisplayUtils.floatDpToPx.
     */
    constructor(orientation: Int, excludeLast: Boolean, dividerInset: Float) : this(orientation, 0.5f, excludeLast, dividerInset) {}

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val top: Int
        val bottom: Int
        // With clipToPadding the canvas is clipped to the padded area and dividers run between the
        // padded edges; otherwise they span the whole list. The save and restore pair undoes the
        // clip.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val topWithInset = top + dividerInset
        val bottomWithInset = bottom - dividerInset
        // Only positions below lastPosition get a divider. Example: with 5 items, excludeLast true
        // gives 3, so positions 0 to 2 get one; with excludeLast false it gives 4, so positions 0
        // to 3 do.
        val lastPosition = if (excludeLast) parent.adapter!!.itemCount - 2 else parent.adapter!!.itemCount - 1
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (excludedPositions.contains(adapterPosition)) continue
            if (adapterPosition >= lastPosition) continue
            val layoutManager = parent.layoutManager
            // onDraw returns early without a layout manager, so this check always passes when
            // called from there. The bounds include the decoration offsets, so their right edge is
            // the outer edge of the reserved strip.
            if (layoutManager != null) {
                layoutManager.getDecoratedBoundsWithMargins(child, tempRect)
            }
            // Adding the rounded translation keeps the divider moving with its child during item
            // animations.
            val right = tempRect.right + child.translationX.roundToInt()
            // The divider fills the last dividerSize pixels, which is the strip getItemOffsets
            // reserved on the right.
            val left = right - dividerSize
            c.drawRect(left.toFloat(), topWithInset.toFloat(), right.toFloat(), bottomWithInset.toFloat(), dividerPaint)
        }
        c.restore()
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // Here the inset shortens the divider at its left and right ends; in drawHorizontal it
        // shortens the top and bottom.
        val leftWithInset = left + dividerInset
        val rightWithInset = right - dividerInset
        val lastPosition = if (excludeLast) parent.adapter!!.itemCount - 2 else parent.adapter!!.itemCount - 1
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (excludedPositions.contains(adapterPosition)) continue
            if (adapterPosition >= lastPosition) continue
            val layoutManager = parent.layoutManager
            if (layoutManager != null) {
                layoutManager.getDecoratedBoundsWithMargins(child, tempRect)
            }
            // Mirrors drawHorizontal: the bottom dividerSize pixels of the decorated bounds,
            // shifted by translationY.
            val bottom = tempRect.bottom + child.translationY.roundToInt()
            val top = bottom - dividerSize
            c.drawRect(leftWithInset.toFloat(), top.toFloat(), rightWithInset.toFloat(), bottom.toFloat(), dividerPaint)
        }
        c.restore()
    }

    /**
     * Keeps the caller's list itself, so later edits to that list also take effect. Nothing is
     * relaid out or redrawn here; changes show on the next layout and draw.
     */
    fun setExcludedPositions(excludedPositions: MutableList<Int>) {
        this.excludedPositions = excludedPositions
    }

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, nothing is set on outRect.
        val itemCount = parent.adapter?.itemCount
        if (itemCount != null) {
            if (orientation == RecyclerView.VERTICAL) {
                // Offsets follow the drawing rules. With excludeLast, only positions below
                // itemCount - 2 get space; otherwise every position but the last does.
                if (excludeLast) {
                    if (position < itemCount - 2 && !excludedPositions.contains(position)) {
                        outRect.set(0, 0, 0, dividerSize)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                } else {
                    if (position != itemCount - 1 && !excludedPositions.contains(position)) {
                        outRect.set(0, 0, 0, dividerSize)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            } else {
                if (excludeLast) {
                    if (position < itemCount - 2 && !excludedPositions.contains(position)) {
                        outRect.set(0, 0, dividerSize, 0)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                } else {
                    if (position < itemCount - 1 && !excludedPositions.contains(position)) {
                        outRect.set(0, 0, dividerSize, 0)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView,
                        state: RecyclerView.State) {
        if (parent.adapter == null || parent.layoutManager == null) return
        // The color is looked up on every frame from the list's context.
        dividerPaint.color = ContextCompat.getColor(parent.context, dividerColorRes)
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    init {

        excludedPositions = ArrayList()
        this.dividerSize = DisplayUtils.floatDpToPx(dividerSize)
        this.dividerInset = DisplayUtils.floatDpToPx(dividerInset)
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
