/*
 * Gives each row of the FM home list a divider band below it and paints a style for that band
 * chosen from the row's data. getItemOffsets reserves the band's height, onDraw fills it under the
 * rows, and onDrawOver paints a pinned "最新音频" title on top of the rows. All three methods classify
 * rows through the callback, which supplies the data object for an adapter position. Every draw
 * path sets the shared Paint's colour again before it uses it.
 */
package com.talrovex.video.fm

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.Item
import com.talrovex.video.util.DisplayUtils
import kotlin.math.roundToInt

/**
 * The context may be null; then no divider is drawn, but getItemOffsets still reserves the space.
 */
class FmHomePageDecoration(val context: Context?, val callback: FmHomeDecorationCallback)
    : RecyclerView.ItemDecoration() {

    /**
     * Reused for each child in onDraw so that drawing a frame allocates no Rect per row.
     */
    private val mBounds = Rect()

    /**
     * Shared by all draw paths; the text size and fake bold set for the title stay on it but do
     * not change how the rectangles are filled.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // The band sits below the item, so onDraw measures its top upward from the decorated
        // bottom.
        outRect.bottom = getDividerHeight(itemPosition, parent)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        var left: Int
        var right: Int
        //noinspection AndroidLintNewApi, NewApi
        if (parent.clipToPadding) {
            left = parent.getPaddingLeft()
            right = parent.getWidth() - parent.getPaddingRight()
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom())
        } else {
            left = 0
            right = parent.getWidth()
        }

        val childCount = parent.childCount
        (0..(childCount - 1)).forEach { i ->
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY makes the band follow a row while its item animation moves it.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val type = getDividerType(parent.getChildAdapterPosition(child), parent)
            // Both onDraw and getItemOffsets derive the height from getDividerType, so the painted
            // band fills exactly the reserved space.
            val top: Float = bottom - getDividerHeight(type).toFloat()
            when(type) {
                TYPE_GRAY -> {
                    context?.also {
                        paint.color = ContextCompat.getColor(it, R.color.comet_white)
                        canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom.toFloat(), paint)
                    }
                }
                // This band is 40dp: the upper 20dp is pinkish_grey and the lower 20dp is
                // comet_white.
                TYPE_WHITE_AND_GRAY -> {
                    context?.also {
                        paint.color = ContextCompat.getColor(it, R.color.pinkish_grey)
                        canvas.drawRect(left.toFloat(), top,
                                right.toFloat(), top + DisplayUtils.floatDpToPx(20f).toFloat(), paint)

                        paint.color = ContextCompat.getColor(it, R.color.comet_white)
                        canvas.drawRect(left.toFloat(), top + DisplayUtils.floatDpToPx(20f).toFloat(),
                                right.toFloat(), bottom.toFloat(), paint)
                    }
                }
                // This band is 66dp and is first filled with comet_white. The title background
                // then runs from top+20dp to bottom−1dp, a height of 45dp, and the text baseline
                // is at top+50dp, 15dp in from the left.
                TYPE_GRAY_AND_NEWEST_TITLE -> {
                    context?.also {
                        paint.color = ContextCompat.getColor(it, R.color.comet_white)
                        canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom.toFloat(), paint)

                        val drawable = ContextCompat.getDrawable(it, R.drawable.newest_title_bg)!!
                        drawable.setBounds(left, top.toInt() + DisplayUtils.floatDpToPx(20f),
                                right, bottom - DisplayUtils.floatDpToPx(1f))
                        drawable.draw(canvas)

                        paint.color = ContextCompat.getColor(it, R.color.very_dark_grey_two)
                        paint.textSize = DisplayUtils.floatDpToPx(16f).toFloat()
                        paint.isFakeBoldText = true
                        canvas.drawText("最新音频", left.toFloat() + DisplayUtils.floatDpToPx(15f),
                                top + DisplayUtils.floatDpToPx(50f), paint)
                    }
                }
                TYPE_NORMAL_LINE -> {
                    context?.also {
                        paint.color = ContextCompat.getColor(it, R.color.comet_white)
                        canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom.toFloat(), paint)
                    }
                }
            }
        }
        canvas.restore()
    }

    // Keeps the "newest audio" title pinned at the top once the list scrolls into the audio items
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        canvas.save()
        var left: Int
        var right: Int
        //noinspection AndroidLintNewApi, NewApi
        if (parent.clipToPadding) {
            left = parent.getPaddingLeft()
            right = parent.getWidth() - parent.getPaddingRight()
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom())
        } else {
            left = 0
            right = parent.getWidth()
        }
        // The topmost attached child stands in for the current scroll position.
        val mostTopView = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(mostTopView)
        val itemCount = parent.adapter?.itemCount
        if (itemCount != null) {
            // With itemCount 10, the overlay is considered only for positions 0 to 7.
            if (position in 0..(itemCount - 3)) {
                // Once audio rows fill the top of the list, the title stays pinned at y 0 to 46dp.
                if(callback.getPositionObject(position) is FmAudio) {
                    context?.also {
                        drawNewestTitle(it, canvas, left, 0f, right, DisplayUtils.floatDpToPx(46f).toFloat())
                    }
                } else if (callback.getPositionObject(position + 1) is FmAudio) {
                    val rect = Rect()
                    parent.getDecoratedBoundsWithMargins(mostTopView, rect)
                    if (rect.bottom < DisplayUtils.floatDpToPx(46f)) {
                        context?.also {
                            drawNewestTitle(it, canvas, left, 0f, right, DisplayUtils.floatDpToPx(46f).toFloat())
                        }
                    }

                }
            }
        }
        canvas.restore()
    }

    /**
     * The title band is 46dp here, which is the 66dp in-list band minus its upper 20dp grey strip.
     * The background ends 1dp above the bottom and the text baseline sits 32dp below the top.
     */
    private fun drawNewestTitle(context: Context, canvas: Canvas, left: Int, top: Float, right: Int, bottom: Float) {
        paint.color = ContextCompat.getColor(context, R.color.comet_white)
        canvas.drawRect(left.toFloat(), top,
                right.toFloat(), bottom, paint)

        val drawable = ContextCompat.getDrawable(context, R.drawable.newest_title_bg)!!
        drawable.setBounds(left, top.toInt(),
                right, bottom.toInt() - DisplayUtils.floatDpToPx(1f))
        drawable.draw(canvas)

        paint.color = ContextCompat.getColor(context, R.color.very_dark_grey_two)
        paint.textSize = DisplayUtils.floatDpToPx(16f).toFloat()
        paint.isFakeBoldText = true
        canvas.drawText("最新音频", left.toFloat() + DisplayUtils.floatDpToPx(15f),
                top + DisplayUtils.floatDpToPx(32f), paint)
    }

    /**
     * The last position gets no band, and an Item whose itemType is "fm_top_group" gets the
     * two-tone band. Any other Item gets the band with the title only if the next row is an
     * FmAudio and position+1 < itemCount−2. For example, with itemCount 10, position 6 qualifies
     * when row 7 is audio, while position 7 falls back to TYPE_GRAY. Rows that are not Items get
     * the 1dp line.
     */
    private fun getDividerType(position: Int, parent: RecyclerView): Int {
        val itemCount = parent.adapter?.itemCount
        if (itemCount != null) {
            if (position == itemCount - 1) {
                return TYPE_ZERO
            }

            val currentObject: Any? = callback.getPositionObject(position)
            if (currentObject is Item) {
                return when (currentObject.itemType) {
                    "fm_top_group" -> TYPE_WHITE_AND_GRAY
                    else -> if (position + 1 >= itemCount - 2 || callback.getPositionObject(position + 1) !is FmAudio)
                        TYPE_GRAY else TYPE_GRAY_AND_NEWEST_TITLE
                }
            }
        }
        return TYPE_NORMAL_LINE
    }

    /**
     * Returns the same heights as the position-based overload, for a type that onDraw already has.
     */
    private fun getDividerHeight(type: Int): Int {
        return when (type) {
            TYPE_ZERO -> 0
            TYPE_WHITE_AND_GRAY -> DisplayUtils.floatDpToPx(40f)
            TYPE_GRAY -> DisplayUtils.floatDpToPx(20f)
            TYPE_GRAY_AND_NEWEST_TITLE -> DisplayUtils.floatDpToPx(66f)
            else -> DisplayUtils.floatDpToPx(1f)
        }
    }

    private fun getDividerHeight(position: Int, parent: RecyclerView): Int {
        return when (getDividerType(position, parent)) {
            TYPE_ZERO -> 0
            TYPE_WHITE_AND_GRAY -> DisplayUtils.floatDpToPx(40f)
            TYPE_GRAY -> DisplayUtils.floatDpToPx(20f)
            TYPE_GRAY_AND_NEWEST_TITLE -> DisplayUtils.floatDpToPx(66f)
            else -> DisplayUtils.floatDpToPx(1f)
        }
    }

    /**
     * Returns the data object at an adapter position; only Item and FmAudio results change the
     * divider.
     */
    interface FmHomeDecorationCallback {
        fun getPositionObject(position: Int): Any
    }

    /**
     * TYPE_NORMAL_LINE has no case of its own in the height lookups and falls to their 1dp branch.
     */
    companion object {
        private const val TYPE_ZERO = 0

        private const val TYPE_WHITE_AND_GRAY = 1

        private const val TYPE_GRAY = 2

        private const val TYPE_GRAY_AND_NEWEST_TITLE = 3

        private const val TYPE_NORMAL_LINE = 5
    }
}
