/*
 * A CoordinatorLayout that logs nested-scroll callbacks and forwards the five-argument
 * onNestedScroll to one optional listener, after the usual behavior handling has run. The other
 * callbacks only log and defer to the parent class, so layout behaviors work as usual.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 测试CoordinatorLayout
 */

public class MyCoordinatorLayout extends CoordinatorLayout {
    /**
     * A single listener. Setting a new one replaces it, and null turns forwarding off.
     */
    OnNestedScrollListener nestedScrollListener;
    public MyCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // super fills consumed with what the child behaviors took; only the requested dx and dy
        // are logged.
        super.onNestedPreScroll(target, dx, dy, consumed);
        Log.e("MyCoordinatorLayout","onNestedPreScroll:"+"dx:"+dx+",dy:"+dy);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        Log.e("MyCoordinatorLayout","onNestedScroll:"+"dyConsumed:"+dyConsumed+",dyUnconsumed:"+dyUnconsumed );
        // The listener runs after super, so behaviors have already reacted to the same offsets it
        // receives.
        if (nestedScrollListener !=null){
            nestedScrollListener.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // This typed overload logs and delegates without notifying the listener, so scrolls
        // reported only through it never reach the listener.
        Log.e("MyCoordinatorLayout","onNestedScroll:"+"dyConsumed:"+dyConsumed+",dyUnconsumed:"+dyUnconsumed );
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("MyCoordinatorLayout","onNestedScroll:"+"t:"+t+",oldt:"+oldt );
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {

        // nestedScrollAxes is a bit mask of scroll axes. The returned value decides whether this
        // layout receives the rest of the nested-scroll sequence.
        Log.e("MyCoordinatorLayout","onStartNestedScroll:"+"nestedScrollAxes:"+nestedScrollAxes );

        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public void setOnNestedScrollListener(OnNestedScrollListener onNestedScrollListener){
        this.nestedScrollListener=onNestedScrollListener;
    }

    public interface OnNestedScrollListener{
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);
    }
}
