package com.talrovex.video.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.imagepager.ChildViewPager;

/**
 * The outer pager of a pager-in-pager screen. While disabled it does not page by touch (the child
 * pager moves it); while enabled it leaves a drag to the child pager as long as that can still
 * page in the drag's direction.
 */
public class ParentViewPager extends ViewPager {

    private ChildViewPager childViewPager;
    private float downX;

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildViewPager(ChildViewPager childViewPager) {
        this.childViewPager = childViewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && childViewPager != null
                && childViewPager.isShown()) {
            int direction = ev.getX() < downX ? 1 : -1;
            if (childViewPager.canScrollHorizontally(direction)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onTouchEvent(ev);
    }
}
