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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();
                // diffX holds vertical travel and diffY the raw x coordinate. Down at y=100 and a
                // move to (300, 180) gives 80 < 300, so the event is not intercepted.
                float diffX = moveY - downY;
                float diffY = moveX;
                if (diffX < diffY) {
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
