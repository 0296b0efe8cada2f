/*
 * Turns each child view into a segment and keeps the chosen child in the selected state.
 * bindSegments gives every child a click listener that selects its index and then informs the
 * listener. It runs after inflation and again whenever a child is added, so later children are
 * bound too and the stored selection is reapplied.
 */
package com.talrovex.video.widget.segmentcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of segments, one per child view declared in the layout. Exactly one segment is selected;
 * tapping a segment selects it and tells the listener its index.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener listener;
    /**
     * Defaults to 0, so the first child is selected once segments are bound; an index outside the
     * child range leaves no child selected.
     */
    private int selectedIndex;

    public SegmentControl(Context context) {
        super(context);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindSegments();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindSegments();
    }

    private void bindSegments() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            // Each lambda captures its own final copy of the loop index, so every segment reports
            // its own position.
            getChildAt(i).setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            });
        }
        // Reapplies the stored index so a newly added child gets the right selected state.
        setSelectedIndex(selectedIndex);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
