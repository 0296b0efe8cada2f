/*
 * Positions every adapter item on a circle centred in the padded area, position i at i times
 * angleStep degrees clockwise from the top. onLayoutChildren measures position 0 to get one shared
 * item size, fills angles, computes the centre and then calls layoutItems. layoutItems recycles
 * any attached views and re-adds all positions without rotation. Scrolling is disabled, so
 * scrollOffset is clamped between 0 and the maximum and only shifts angles when there are more
 * than 37 items.
 */
package com.talrovex.video.widget.layoutmanager;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.util.DisplayUtils;

public class MyCircleLayoutManager extends RecyclerView.LayoutManager {

    private int startOffset = 0;
    private int centerX, centerY;
    private int radius;
    /**
     * Subtracted from both centre coordinates, putting the item's top-left corner 35dp up and left
     * of its point on the circle.
     */
    int offset22;
    private static float totalAngle = 360f;
    /**
     * Used only in the scroll threshold: 360 / 10 + 1 gives 37 items.
     */
    private static float angleGap = 10f;

    private int itemWidth;
    private int itemHeight;
    private float angleStep;
    private SparseBooleanArray laidOut = new SparseBooleanArray();
    private SparseArray<Float> angles = new SparseArray<>();
    private float scrollOffset;

    public MyCircleLayoutManager() {
        this(100, 5);
    }

    public MyCircleLayoutManager(int radius, int offset) {
        DisplayUtils.intDpToPx(70);
        offset22 = DisplayUtils.intDpToPx(35);
        DisplayUtils.intDpToPx(55);
        this.radius = radius;
        scrollOffset = 0.0F;
        // Integer division happens before the float store, so offset 7 gives 51 rather than 51.43;
        // the default 5 gives 72.
        angleStep = 360 / offset;
    }

    private int computeX(float angle) {
        // Sine for x and minus cosine for y puts angle 0 at the top and runs clockwise; at 90
        // degrees x moves right by radius.
        return (int) (centerX - offset22 + radius * Math.sin(Math.toRadians(angle)));
    }

    private int computeY(float angle) {
        return (int) (centerY - offset22 - radius * Math.cos(Math.toRadians(angle)));
    }

    private void clampScroll() {
        if (scrollOffset < 0)
            scrollOffset = 0;
        if (scrollOffset > getMaxScroll())
            scrollOffset = getMaxScroll();
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private float getMaxScroll() {
        return (getItemCount() - 1) * angleStep;
    }

    private int getAvailableHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        scrollOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout and empty data reset scroll; views are recycled only when there are no items.
        if (state.getItemCount() <= 0 || state.isPreLayout()) {
            scrollOffset = 0;
            if (state.getItemCount() == 0) {
                removeAndRecycleAllViews(recycler);
            }
            return;
        }
        // Position 0 is measured once and its size is used for every item.
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(scrap);
        itemHeight = getDecoratedMeasuredHeight(scrap);
        getAvailableWidth();
        getAvailableHeight();

        // Position i gets startOffset plus i times angleStep, for example 0, 72, 144, 216 and 288.
        float angle = startOffset;
        for (int i = 0; i < getItemCount(); i++) {
            angles.put(i, angle);
            laidOut.put(i, false);
            angle += angleStep;
        }
        detachAndScrapAttachedViews(recycler);
        clampScroll();
        // Half the padded width and height, measured from the RecyclerView's own left and top,
        // since no padding is added back in layout.
        centerX = getAvailableWidth() / 2;
        centerY = getAvailableHeight() / 2;
        layoutItems(recycler, state);
    }

    private void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        View child;
        int n = 0;
        int m;
        int i;
        // Recycles every attached view and clears its flag; after the scrap in onLayoutChildren
        // this loop finds no children.
        for (n = 0; n < getChildCount(); n++) {
            child = getChildAt(n);
            i = getPosition(child);
            laidOut.put(i, false);
            removeAndRecycleView(child, recycler);
        }
        m = getItemCount();
        ViewGroup scrap;

        // No angle range check is made, so every position is attached in one pass.
        for (i = 0; i < m; i++) {
            if (laidOut.get(i)) {
                continue;
            }
            scrap = (ViewGroup) recycler.getViewForPosition(i);
            scrap.getChildAt(0);
            measureChildWithMargins(scrap, 0, 0);
            addView(scrap);
            float child_scroll = angles.get(i);
            if (m > totalAngle / angleGap + 1) {
                child_scroll -= scrollOffset;
            }
            int angleX = computeX(child_scroll);
            int angleY = computeY(child_scroll);
            layoutDecorated(scrap, angleX,
                    angleY,
                    angleX + itemWidth,
                    angleY + itemHeight);
            // Marks the position so a later pass in the same layout does not add it twice.
            laidOut.put(i, true);

        }
    }
}
