/*
 * Paints a bar background behind this layout's children: a rectangle with an oval bump centred on
 * its top edge, first in white with a drop shadow, then in a dark colour shrunk by 1dp so a thin
 * shadowed rim stays visible. onSizeChanged places the oval from the current width, and
 * dispatchDraw insets that same RectF for a moment before the children draw on top.
 */
package com.talrovex.video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color.TRANSPARENT
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.util.DisplayUtils

class MainBottomView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    private val paint = Paint(1)
    // Padding between top and oval
    private val topOffset = DisplayUtils.floatDpToPx(4f)
    // Y position from where the square starts to be drawn
    private val rectTop = DisplayUtils.floatDpToPx(10f) + topOffset
    private val ovalWidth = DisplayUtils.floatDpToPx(46f)
    private val bounds = RectF()
    private val ovalHeight = DisplayUtils.floatDpToPx(42f)

    init {
        // A software layer makes the shadow layer render on the oval and the rectangle, since
        // hardware rendering on older Android versions draws shadow layers only for text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        // Clear up.
        canvas?.drawColor(TRANSPARENT)

        paint.style = FILL
        // Draw shadow.
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.setShadowLayer(DisplayUtils.floatDpToPx(4f).toFloat(), 0f, -DisplayUtils.twoDpPx.toFloat(), ContextCompat.getColor(context, R.color.black_50))
        canvas?.drawOval(bounds, paint)
        canvas?.drawRect(0f, rectTop.toFloat(), width.toFloat(), height.toFloat(), paint)

        // Draw background.
        paint.clearShadowLayer()
        paint.color = ContextCompat.getColor(context, R.color.black_87)
        bounds.inset(DisplayUtils.oneDpPx.toFloat(), DisplayUtils.oneDpPx.toFloat())
        canvas?.drawOval(bounds, paint)
        canvas?.drawRect(0f, rectTop + DisplayUtils.oneDpPx.toFloat(), width.toFloat(), height.toFloat(), paint)
        // Undo the 1dp inset so bounds again matches what onSizeChanged set, ready for the next
        // frame.
        bounds.inset((-DisplayUtils.oneDpPx).toFloat(), (-DisplayUtils.oneDpPx).toFloat())
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centre the 46dp oval, e.g. a 360dp-wide view gives left 157dp and right 203dp.
        val left = width / 2f - ovalWidth / 2f
        val right = width / 2f + ovalWidth / 2f
        val top = topOffset.toFloat()
        val bottom = ovalHeight + top
        bounds.set(left, top, right, bottom)
    }
}
