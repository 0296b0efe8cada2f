/*
 * Keeps a TextView's left and right compound drawables close to its text and centers them as one
 * group by padding both sides equally. onMeasure records the group width and onPreDraw turns the
 * spare width into padding. Each compound-drawable setter refreshes the cached drawable widths
 * that the group width depends on.
 */
package com.talrovex.video.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView : AppCompatTextView {
    var bodyWidth = 0
    var drawableLeftWidth = 0
    var drawableRightWidth = 0

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {}
    /**
     * A null context fails at the !! with a NullPointerException.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        updateDrawableWidths()
    }

    private fun computeBodyWidth() {
        // The text is measured as one run with the view's paint, so wrapped lines are not
        // accounted for.
        bodyWidth = (drawableLeftWidth
                + drawableRightWidth
                + paint.measureText(text.toString())).toInt()
    }

    private fun updateDrawableWidths() {
        val drawables = compoundDrawables
        drawableLeftWidth = 0
        drawableRightWidth = 0
        // Indexes 0 and 2 are the left and right drawables; top and bottom drawables do not change
        // the width.
        val left = drawables[0]
        if (left != null) {
            drawableLeftWidth = left.intrinsicWidth + compoundDrawablePadding
        }
        val right = drawables[2]
        if (right != null) {
            drawableRightWidth = right.intrinsicWidth + compoundDrawablePadding
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        computeBodyWidth()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onPreDraw(): Boolean {
        // Example: a width of 300 and a bodyWidth of 120 give 90 on each side. Vertical padding is
        // reset to 0.
        val remain = (width - bodyWidth) / 2
        setPadding(remain, 0, remain, 0)
        return super.onPreDraw()
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        updateDrawableWidths()
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateDrawableWidths()
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        updateDrawableWidths()
    }
}
