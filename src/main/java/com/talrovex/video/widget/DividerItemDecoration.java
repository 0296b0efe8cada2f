/*
 * Puts a gap after each item and paints it. hasDivider decides for each child whether it gets a
 * gap. getItemOffsets then reserves the gap below the item (vertical) or to its right (any other
 * orientation), and onDraw paints the same gap across the parent's padded width or height. Set the
 * spacing before the list lays out, since offsets are read during layout.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the items of a linear list, 1 px thick unless setDividerSpacing sets the gap.
 * The colour is the given colour resource, or a light grey.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any orientation value other than VERTICAL is handled as horizontal.
     */
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    private static final int DEFAULT_COLOR = 0xFFEEEEEE;

    private final int orientation;
    private final Paint paint = new Paint();
    private final boolean showLastDivider;
    /**
     * The gap starts at 1 px.
     */
    private int dividerSpacing = 1;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, true);
    }

    public DividerItemDecoration(Context context, int orientation, int colorRes) {
        this(context, orientation, colorRes, true);
    }

    /**
     * showLastDivider false leaves no gap after the last item.
     */
    public DividerItemDecoration(Context context, int orientation, int colorRes, boolean showLastDivider) {
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        // A colour resource of 0 or a null context falls back to DEFAULT_COLOR.
        paint.setColor(colorRes != 0 && context != null ? ContextCompat.getColor(context, colorRes) : DEFAULT_COLOR);
    }

    public void setDividerSpacing(int dividerSpacing) {
        this.dividerSpacing = dividerSpacing;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every child gets a divider. With showLastDivider off and 5 items,
        // positions 0 to 3 get one and position 4 does not.
        return showLastDivider || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // The rectangle is zeroed explicitly, so the item gets no gap at all.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSpacing);
        } else {
            outRect.set(0, 0, dividerSpacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // Adding translationY keeps the line under the item while it moves during item
                // animations.
                int top = child.getBottom() + (int) child.getTranslationY();
                // The line runs across the parent's width inside its padding, not just the child's
                // width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSpacing, paint);
            } else {
                // Horizontal lists get a vertical strip to the right of the item, shifted by
                // translationX in the same way.
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + dividerSpacing, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
