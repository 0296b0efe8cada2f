/*
 * Hides the soft keyboard when a finger goes down outside one target EditText inside this
 * ConstraintLayout. The constructor reads the target id from XML and onFinishInflate resolves it
 * to the view. dispatchTouchEvent then tests each ACTION_DOWN against that view's screen rectangle
 * and passes the event on unchanged.
 */
package com.talrovex.video.stock.market.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrovex.video.R
import com.talrovex.video.util.KeyboardUtil

class HideSoftConstraintLayout : ConstraintLayout {
    private var editText: EditText? = null
    /**
     * -1 means no target attribute was given, so the lookup after inflation is skipped and the
     * keyboard is never hidden.
     */
    private var targetViewId = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HideSoftConstraintLayout)
            targetViewId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
        }
    }

    /**
     * Compares raw screen coordinates with the EditText's on-screen rectangle. The edges use
     * strict comparisons, so a touch exactly on the border counts as outside. A missing target or
     * a null event gives false.
     */
    private fun isTouchOutside(ev: MotionEvent?): Boolean {
        editText?.run {
            val location = IntArray(2) { 0 }.apply { getLocationOnScreen(this) }
            val touchBounds = Rect(location[0], location[1], location[0] + width, location[1] + height)
            if (ev == null) return false
            return !(ev.rawX > touchBounds.left && ev.rawX < touchBounds.right && ev.rawY > touchBounds.top && ev.rawY < touchBounds.bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (isTouchOutside(ev)) {
                        KeyboardUtil.hideSoftInput(editText)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (targetViewId != -1) {
            editText = findViewById(targetViewId)
        }
    }
}
