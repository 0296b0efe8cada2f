/*
 * Leaves gaps around each cell and paints them. getItemOffsets works out a cell's gaps from its
 * column and from whether it is in the last row. onDraw calls getItemOffsets again for each
 * visible child and paints its bottom and right gaps, so the painted strips always match the space
 * that was reserved. The span count comes from a GridLayoutManager; any other layout manager
 * counts as one column.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (or the rows of a list), filled with a colour: verticalSpace
 * between rows, horizontalSpace between columns. The default is a 1 px light grey line.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFEEEEEE;
    private final int verticalSpace;
    private final int horizontalSpace;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // Both gaps are 1 px, and colour resource 0 selects DEFAULT_COLOR.
        this(context, 1, 1, 0);
    }

    public DividerGridItemDecoration(Context context, int space, int colorRes) {
        this(context, space, space, colorRes);
    }

    public DividerGridItemDecoration(Context context, int verticalSpace, int horizontalSpace, int colorRes) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
        // A colour resource of 0 or a null context falls back to DEFAULT_COLOR.
        paint.setColor(colorRes != 0 && context != null ? ContextCompat.getColor(context, colorRes) : DEFAULT_COLOR);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // The last row holds itemCount % spanCount cells, or a full row when the count divides
        // evenly. With 7 items in 3 columns only position 6 is in the last row; with 6 items it is
        // positions 3 to 5.
        boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        // Each column gives up an equal share of the gaps, so all cells keep the same width.
        int left = column * horizontalSpace / spanCount;
        // For example, with 3 columns and a gap of 9: column 0 gets 0 left and 6 right, column 1
        // gets 3 and 3, column 2 gets 6 and 0. Each cell loses 6 px, and each right plus next left
        // adds up to 9.
        int right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // The last row gets no bottom gap, so nothing is added below the grid.
        outRect.set(left, 0, right, lastRow ? 0 : verticalSpace);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (offsets.bottom > 0) {
                // The bottom strip is widened by the cell's left and right offsets, so it also
                // covers the corners below the column gaps.
                c.drawRect(child.getLeft() - offsets.left, child.getBottom(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, paint);
            }
            if (offsets.right > 0) {
                // The right gap is painted beside the cell at the cell's own height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            }
        }
    }
}
