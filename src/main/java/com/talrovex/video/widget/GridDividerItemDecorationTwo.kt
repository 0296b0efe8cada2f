/*
 * Spaces the cells of a GridLayoutManager grid evenly. Each item takes a share of the horizontal
 * gap on its left and right, based on its column, and every item after the first row gets the
 * vertical gap above it. Nothing is drawn.
 */
package com.talrovex.video.widget

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.util.DisplayUtils

class GridDividerItemDecorationTwo(horizontalSpacing: Float, verticalSpacing: Float,
                                   useDp: Boolean, layoutManager: GridLayoutManager) : RecyclerView.ItemDecoration() {
    /**
     * Captured once from the layout manager, so later changes to its span count are not seen.
     */
    private val spanCount: Int
    private val horizontalSpacingPx: Int
    private val verticalSpacingPx: Int
    private val layoutManager: GridLayoutManager
    private val dividerPaint: Paint
    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Assumes each item covers one span, because span sizes are not consulted.
        val column = position % spanCount
        outRect.left = column * horizontalSpacingPx / spanCount
        // Example: spanCount 3 and a gap of 30 give left/right of 0/20, 10/10 and 20/0, so each
        // gap between neighbours sums to 30 and the outer edges get none.
        outRect.right = horizontalSpacingPx - (column + 1) * horizontalSpacingPx / spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacingPx
        }
    }

    init {
        spanCount = layoutManager.spanCount
        this.layoutManager = layoutManager
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.style = Paint.Style.FILL
        if (useDp) {
            horizontalSpacingPx = DisplayUtils.floatDpToPx(horizontalSpacing)
            verticalSpacingPx = DisplayUtils.floatDpToPx(verticalSpacing)
        } else {
            // Without useDp the values are taken as pixels and truncated.
            horizontalSpacingPx = horizontalSpacing.toInt()
            verticalSpacingPx = verticalSpacing.toInt()
        }
    }
}
