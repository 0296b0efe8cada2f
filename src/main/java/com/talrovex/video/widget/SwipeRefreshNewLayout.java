package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshNewLayout extends SwipeRefreshLayout {

    public SwipeRefreshNewLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Y of the most recent ACTION_DOWN.
     */
    float downY;

    /**
     * X of the most recent ACTION_DOWN.
     */
    float downX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();
                // diffX holds horizontal travel and diffY vertical travel since ACTION_DOWN. A mostly
                // horizontal move is left to the children and is not intercepted.
                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);
                if (diffX > diffY) {
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
