/*
 * Image view that turns each single tap into a left or right callback, depending on where along
 * its width the tap lands. Every touch event is passed to a gesture detector.
 */
package com.talrovex.video.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class OptionalImageView : AppCompatImageView {

    private var listener: ClickOptionalImageViewListener? = null
    private val gestureListener = GestureListener()
    private val gestureDetector: GestureDetector

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Both constructors pass through here. The listener is already set by then, because
        // property initializers run before a secondary constructor's body.
        gestureDetector = GestureDetector(context, gestureListener)
    }

    fun setListener(listener: ClickOptionalImageViewListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture, so the detector keeps receiving events up to the tap
         * release.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        // Taps beyond the left third of the view count as right clicks
        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            val x = event?.x
            if (x != null) {
                // width / 3 is integer division: at width 90 the split is 30, so x = 30 goes left
                // and x = 30.5 goes right. A null event reports neither.
                if (x > this@OptionalImageView.width / 3) {
                    this@OptionalImageView.listener?.clickRight()
                } else {
                    this@OptionalImageView.listener?.clickLeft()
                }
            }
            return super.onSingleTapUp(event)
        }
    }

    interface ClickOptionalImageViewListener {
        fun clickRight()

        fun clickLeft()
    }

}
