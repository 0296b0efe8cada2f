/*
 * Decides in dispatchTouchEvent, before normal handling, who owns the gesture. It records the down
 * point and keeps the parent out. On each move it compares the total horizontal and vertical
 * distance since the down point. Up or cancel releases the parent again.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontally scrolling list inside a vertical one: a drag that is more horizontal than
 * vertical stays with this list; a vertical drag goes back to the parent.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claiming the gesture at the down event stops the parent from taking it before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A tie stays with this list. For example, dx 30 and dy 10 keeps the parent out,
                // while dx 5 and dy 20 lets it intercept.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still goes through RecyclerView's normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
