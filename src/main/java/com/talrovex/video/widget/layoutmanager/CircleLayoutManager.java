/*
 * Places adapter items around a circle of fixed radius, each a fixed angle step past the last.
 * Each item's container is rotated to its angle and its first child is turned back by the same
 * amount. onLayoutChildren measures position 0 to get one shared child size, records every
 * position's angle in angles, then layoutItems adds views whose angle falls inside the visible
 * range, marking them in laidOut so none is added twice. Both scroll directions are disabled, so
 * scrollOffset is only reset and clamped here. Items must be ViewGroups with at least one child.
 */
package com.talrovex.video.widget.layoutmanager;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CircleLayoutManager extends RecyclerView.LayoutManager {

    private static float totalAngle = 360f;
    /**
     * Held per instance; each constructor call sets it for that instance only.
     */
    private float angleSpacing = 22.5f;

    /**
     * addFirstMode inserts new views at child index 0; any other mode appends them.
     */
    private static int addFirstMode = 1;
    private static int defaultMode = 2;

    //起始角度
    private int startAngle = 0;

    //最小角度
    private int minAngle;
    //最大角度
    private int maxAngle;

    //半径
    private int radius;

    //建议的子视图宽高
    private int childWidth;
    private int childHeight;

    //起始点 x,y
    private int originX;
    private int originY;


    /**
     * Degrees between consecutive positions; also the unit of getMaxScroll.
     */
    private float angleStep;

    /**
     * Tracks which positions already have an attached view in the current pass.
     */
    private SparseBooleanArray laidOut = new SparseBooleanArray();

    private SparseArray<Float> angles = new SparseArray<>();

    private float scrollOffset;

    public CircleLayoutManager() {
        this(100, 5);
    }

    public CircleLayoutManager(int radius, int offset) {
        this.radius = radius;
        scrollOffset = 0.0F;
        // Spacing is 360 divided by offset minus one; the default offset of 5 gives 90 degrees,
        // four items per turn.
        angleSpacing = totalAngle / (offset - 1);
        angleStep = angleSpacing;
        minAngle = 0;
        maxAngle = 360;
        startAngle = 0;
    }

    private int computeX(float angle) {
        // cos(360 - angle) equals cos(angle), so radius 100 at angle 0 gives x = 100 and at 90
        // gives 0.
        return ((int) (radius * Math.cos(Math.toRadians(totalAngle - angle))));
    }

    private int computeY(float angle) {
        // sin(angle - 180) equals -sin(angle), so angle 90 with radius 100 moves the item up by
        // 100.
        return ((int) (radius * Math.sin(Math.toRadians(angle - 180))));
    }

    private void clampScroll() {
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > getMaxScroll()) scrollOffset = getMaxScroll();
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private float getMaxScroll() {
        // For example, 5 items at 90 degrees allow at most 360.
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
        // Position 0 is measured once and its size is used for every child.
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        childWidth = getDecoratedMeasuredWidth(scrap);
        childHeight = getDecoratedMeasuredHeight(scrap);
        // Origin is the bottom-right of the padded area minus one child, so circle offsets are
        // measured from there.
        originX = getAvailableWidth() - childWidth;
        originY = getAvailableHeight() - childHeight;

        // Position i gets startAngle plus i times angleStep, for example 0, 90, 180 and 270.
        float angle = startAngle;
        for (int i = 0; i < getItemCount(); i++) {
            angles.put(i, angle);
            laidOut.put(i, false);
            angle += angleStep;
        }
        // Scraps every view, including the one just measured, so layoutItems adds it again from
        // the recycler.
        detachAndScrapAttachedViews(recycler);
        clampScroll();
        layoutItemsDefault(recycler, state);
    }

    private void layoutItemsDefault(RecyclerView.Recycler recycler, RecyclerView.State state) {
        layoutItems(recycler, state, defaultMode);
    }

    private void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state, int mode) {
        if (state.isPreLayout()) {
            return;
        }
        View child;
        int start = 0;
        int count;
        int position;

        // Recycles attached views whose angle left the min-max range and clears their laidOut
        // flag.
        for (start = 0; start < getChildCount(); start++) {
            child = getChildAt(start);
            position = getPosition(child);
            if (angles.get(position) - scrollOffset > maxAngle || angles.get(position) - scrollOffset < minAngle) {
                laidOut.put(position, false);
                removeAndRecycleView(child, recycler);
            }
        }
        count = getItemCount();
        ViewGroup scrap;

        for (position = 0; position < count; position++) {
            // Allows one spacing of slack past each bound and skips positions that already have a
            // view.
            if (angles.get(position) - scrollOffset > maxAngle + angleSpacing
                    || angles.get(position) - scrollOffset < minAngle - angleSpacing
                    || laidOut.get(position)) {
                continue;
            }
            scrap = (ViewGroup) recycler.getViewForPosition(position);
            View v = scrap.getChildAt(0);
            measureChildWithMargins(scrap, 0, 0);

            if (mode == addFirstMode) {
                addView(scrap, 0);
            } else {
                addView(scrap);
            }
            float child_scroll = angles.get(position);
            //偏移
            if (count > totalAngle / angleSpacing + 1) {
                child_scroll -= scrollOffset;
            }
            int angleX = computeX(child_scroll);
            int angleY = computeY(child_scroll);
            scrap.getChildAt(1);
            scrap.setRotation(child_scroll);

            //确定四个角的位置

            layoutDecorated(scrap, originX + angleX,
                    originY + angleY,
                    originX + angleX + childWidth,
                    originY + angleY + childHeight);

            // Pivot at the top centre of the first child for the reverse rotation.
            v.setPivotX((v.getWidth() / 2));
            v.setPivotY(0.0F);

            //子视图反向旋转
            v.setRotation(-child_scroll);
            laidOut.put(position, true);
        }
    }
}
