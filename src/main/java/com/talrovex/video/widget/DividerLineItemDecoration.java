/*
 * Reserves a gap after every item of a linear list, the last one included, and stretches the
 * drawable over it. gap() picks the size: a positive divider spacing wins, otherwise the
 * drawable's own height or width. Call setDivider and setDividerSpacing before layout, since
 * getItemOffsets reads them.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable in the gap after each item of a linear list. The gap is the divider
 * spacing, or the drawable's own height (width when horizontal).
 */
public class DividerLineItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;
    private int dividerSpacing;

    public DividerLineItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    public void setDividerSpacing(int dividerSpacing) {
        this.dividerSpacing = dividerSpacing;
    }

    private int gap() {
        // For example, a spacing of 4 gives 4. A spacing of 0 with a 2 px tall drawable in a
        // vertical list gives 2. With no drawable the spacing is used as it is, 0 by default.
        if (dividerSpacing > 0 || divider == null) {
            return dividerSpacing;
        }
        // A drawable with no intrinsic size reports -1, which is why callers clamp the gap with
        // Math.max(0, ...).
        return orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, Math.max(0, gap()));
        } else {
            outRect.set(0, 0, Math.max(0, gap()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable the gaps may still be reserved, but nothing is painted in them.
        if (divider == null) {
            return;
        }
        int gap = Math.max(0, gap());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY keeps the divider with its item during item animations; the
                // drawable spans the parent's padded width.
                int top = child.getBottom() + (int) child.getTranslationY();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + gap);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                divider.setBounds(left, parent.getPaddingTop(), left + gap, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
