/*
 * Reserves a gap above every RecyclerView item except the last and paints a white bar into each
 * gap. getItemOffsets and drawVertical both ask the same listener whether a position is a group
 * header and take headerHeight or normalHeight from it, so the painted bar matches the reserved
 * space. Until setListener is called, offsets are zero and bars have zero height.
 */
package com.talrovex.video.video.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt
import com.talrovex.video.R

class CommunityDividerDecoration : RecyclerView.ItemDecoration() {

    private val itemBounds = Rect()
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: GetGroupHeaderListener? = null

    interface GetGroupHeaderListener {
        val headerHeight: Int
        val normalHeight: Int
        fun isGroupHeader(position: Int):Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being animated out, keep their offsets
        // unchanged.
        if (position < 0) return
        val itemCount = parent.adapter?.itemCount
        if (null != itemCount) {
            // With 5 items, positions 0 to 3 get a top inset and position 4 gets none; a missing
            // listener also gives none.
            if (!(position < itemCount - 1 && listener != null)) {
                // The indexed setter maps to Rect.set(left, top, right, bottom), so all four sides
                // become zero.
                outRect[0, 0, 0] = 0
            } else {
                val listener = listener!!
                if (listener.isGroupHeader(position)) {
                    outRect[0, listener.headerHeight, 0] = 0
                } else {
                    outRect[0, listener.normalHeight, 0] = 0
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter != null && parent.layoutManager != null) {
            // The color is resolved again on each draw pass, so a theme or resource change takes
            // effect without recreating the decoration.
            dividerPaint.color = ContextCompat.getColor(parent.context, R.color.white)
            drawVertical(canvas, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // When the list clips to its padding, bars span only the inner width and the canvas is
        // clipped so they never cover the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        val itemCount = adapter!!.itemCount
        val childCount: Int = parent.childCount

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val index: Int = parent.getChildAdapterPosition(child)
            if (index < 0) continue
            // Mirrors getItemOffsets: the last item has no reserved gap, so nothing is painted for
            // it.
            if (index < itemCount - 1) {
                val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
                layoutManager?.getDecoratedBoundsWithMargins(child, itemBounds)
                // The divider fills the space reserved above the item by getItemOffsets
                val top: Int = itemBounds.top + child.translationY.roundToInt()
                // With no listener, bottom equals top and the rectangle is empty.
                val bottom: Int = if (null != listener) {
                    if (listener!!.isGroupHeader(index)) {
                        top + listener!!.headerHeight
                    } else {
                        top + listener!!.normalHeight
                    }
                } else {
                    top
                }
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
            }
        }
        // Undoes the clipRect made after save, so later drawing on this canvas is not clipped.
        canvas.restore()
    }


    //获取分割线尺寸
    fun setListener(listener: GetGroupHeaderListener) {
        // Nothing is invalidated here, so new sizes apply only on the next layout and draw pass.
        this.listener = listener
    }
}
