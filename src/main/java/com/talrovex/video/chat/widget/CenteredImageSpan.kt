/*
 * Draws the image centred on the middle of the text's ascent-to-descent box instead of on its
 * baseline.
 */
package com.talrovex.video.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 垂直居中的ImageSpan
 */
class CenteredImageSpan(context: Context, resourceId: Int, verticalAlignment: Int): ImageSpan(context, resourceId, verticalAlignment) {

  override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    val fontMetricsInt = paint.fontMetricsInt
    // Baseline y plus half of ascent+descent gives the text middle, minus half the drawable
    // height: y=100, ascent=-30, descent=10, bounds.bottom=20 gives 90-10=80.
    val transY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - drawable.bounds.bottom / 2

    canvas.save()
    canvas.translate(x, transY.toFloat())
    drawable.draw(canvas)
    canvas.restore()
  }
}
