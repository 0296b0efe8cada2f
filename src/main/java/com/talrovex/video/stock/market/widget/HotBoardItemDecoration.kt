/*
 * Draws a grid of lines with rounded outer corners around the cells of a GridLayoutManager list,
 * each line as thick as the spacing. getItemOffsets leaves a spacing gap on the top and left of
 * every cell, and on the right or bottom of cells at the outer edge. onDraw strokes the edges of
 * each cell's decorated bounds. The position helpers decide which edges and corners a cell owns,
 * mostly from item, span and row counts read once at construction.
 */
package com.talrovex.video.stock.market.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HotBoardItemDecoration(
    private val context: Context,
    @ColorRes private val lineColor: Int,
    private val spacing: Int,
    private val cornerRadius: Int,
    private val layoutManager: GridLayoutManager
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()
    private var itemCount = layoutManager.itemCount
    private var spanCount = layoutManager.spanCount
    /**
     * Rows are rounded up: 7 items over 3 spans give (7 - 1) / 3 + 1 = 3 rows, and 6 items give 2.
     */
    private var rowCount = (itemCount - 1) / spanCount + 1
    init {
        paint.style = Paint.Style.STROKE
    }

    // 0 - 最左侧的列
    // 1 - 最右侧的列
    // 2 - 中间的列
    private fun getColumnType(position: Int): Int {
        // With spanCount 1, every position gives 0, so no cell is reported as the right column.
        return when {
            position % layoutManager.spanCount == 0 -> 0
            position % layoutManager.spanCount == layoutManager.spanCount - 1 -> 1
            else -> 2
        }
    }

    // 是否是最后一行
    private fun isBottomRow(position: Int): Boolean {
        // Also counts cells in the next-to-last row that have no item beneath them. 7 items over 3
        // spans leave one item in row 3, so positions 4 and 5 (columns 1 and 2, at least 7 % 3 =
        // 1) are treated as bottom.
        return (position / spanCount + 1) == rowCount || (position / spanCount + 1) == rowCount - 1 && position % spanCount >= itemCount % spanCount
    }

    // 是否是左下角
    private fun isBottomLeftCorner(position: Int): Boolean {
        return (position / spanCount + 1) == rowCount && position % spanCount == 0
    }

    // 是否是右下角
    private fun isBottomRightCorner(position: Int): Boolean {
        // With 7 items over 3 spans, position 6 qualifies as the last item and position 5 as the
        // right column of the next-to-last row, so both get a lower-right arc.
        if (position == itemCount - 1) return true
        val mainAxisCellNum = position / spanCount + 1
        val crossAxisCellType = getColumnType(position)
        return if (itemCount % spanCount == 0) {
            mainAxisCellNum == rowCount && crossAxisCellType == 1
        } else {
            (mainAxisCellNum == rowCount && position == itemCount - 1) || mainAxisCellNum == rowCount - 1 && crossAxisCellType == 1
        }
    }

    // 是否是最后一列
    private fun isRightEdge(position: Int) = position == itemCount - 1 || getColumnType(position) == 1

    // 是否是第一个Item
    private fun isFirstItem(position: Int) = position == 0

    // 是否是右上角
    private fun isTopRightCorner(position: Int): Boolean {
        // When the first row is not full, its last item is the top-right cell.
        return if (itemCount < spanCount) position == itemCount - 1 else position == spanCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = spacing
        val position = parent.getChildAdapterPosition(view)
        val paddingEnd = if (getColumnType(position) == 1 || position == itemCount - 1) spacing else 0
        val paddingBottom = when {
            (position / spanCount + 1) == rowCount -> spacing
            else -> 0
        }
        // Bottom spacing also goes to next-to-last-row cells with nothing below them, matching
        // isBottomRow, so the bottom line drawn there has room. The arguments are the left, top,
        // right and bottom offsets.
        outRect.set(padding, padding, paddingEnd, if (itemCount % spanCount != 0 && (position / spanCount + 1) == rowCount - 1
            && position % spanCount >= itemCount % spanCount) spacing else paddingBottom)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        // The colour is resolved from the resource on every draw, and each stroke is centred on an
        // edge of the decorated bounds.
        paint.color = ContextCompat.getColor(context, lineColor)
        paint.strokeWidth = spacing.toFloat()

        // The child index i is used as the adapter position for every edge test, and the loop
        // stops at the first index with no child.
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i) ?: break
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val left = bounds.left.toFloat()
            val top = bounds.top.toFloat()
            val right = bounds.right.toFloat()
            val bottom = bounds.bottom.toFloat()
            // The outer values trim the left and top lines, and the inner values trim the bottom
            // and right lines, each by cornerRadius where an arc takes that segment's place.
            var outerLeft = left
            var outerTop = top
            var outerRight = right
            var outerBottom = bottom
            var innerLeft = left
            var innerTop = top
            var innerRight = right
            var innerBottom = bottom

            if (isFirstItem(i)) {
                // 绘制左上角的圆弧
                canvas.drawArc(
                        left,
                        top,
                        left + cornerRadius * 2,
                        top + cornerRadius * 2,
                        180f,
                        90f,
                        false,
                        paint
                )
                outerLeft = left + cornerRadius
                outerTop = top + cornerRadius
            }
            if (isBottomLeftCorner(i)) {
                // 绘制左下角的圆弧
                canvas.drawArc(
                        left,
                        bottom - cornerRadius * 2,
                        left + cornerRadius * 2,
                        bottom,
                        90f,
                        90f,
                        false,
                        paint
                )
                innerLeft = left + cornerRadius
                outerBottom = bottom - cornerRadius
            }
            // A sweep of -90 from 0 runs counterclockwise from three o'clock to twelve, which is
            // the top-right quarter of the oval whose sides are twice the radius.
            if (isTopRightCorner(i)) {
                // 绘制右上角的圆弧
                canvas.drawArc(
                        right - cornerRadius * 2,
                        top,
                        right,
                        top + cornerRadius * 2,
                        0f,
                        -90f,
                        false,
                        paint
                )
                outerRight = right - cornerRadius
                innerTop = top + cornerRadius
            }
            if (isBottomRightCorner(i)) {
                // 绘制右下角的圆弧
                canvas.drawArc(
                        right - cornerRadius * 2,
                        bottom - cornerRadius * 2,
                        right,
                        bottom,
                        0f,
                        90f,
                        false,
                        paint
                )
                innerRight = right - cornerRadius
                innerBottom = bottom - cornerRadius
            }

            // 绘制左边
            canvas.drawLine(left, outerTop, left, outerBottom, paint)
            // 绘制顶部
            canvas.drawLine(outerLeft, top, outerRight, top, paint)
            // 绘制底部
            if (isBottomRow(i)) {
                canvas.drawLine(innerLeft, bottom, innerRight, bottom, paint)
            }
            // 绘制右边
            if (isRightEdge(i)) {
                canvas.drawLine(right, innerTop, right, innerBottom, paint)
            }
        }
        canvas.restore()
    }
}
