/*
 * Lets a swipe past the last image of an inner pager turn the outer ParentViewPager to its next
 * page. dispatchTouchEvent records where each touch starts and checks the horizontal travel when
 * it ends. Every event still goes on to the normal ViewPager handling.
 */
package com.talrovex.video.imagepager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.widget.library.ParentViewPager;

/**
 * The image pager inside a ParentViewPager. Swiping on past its last image moves the parent
 * pager to its next page.
 */
public class ChildViewPager extends ViewPager {

    private ParentViewPager parentViewPager;
    private final int touchSlop;
    private float downX;

    public ChildViewPager(Context context) {
        this(context, null);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the platform paging slop, so only a clear swipe turns the parent page.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop() * 4;
    }

    public void setParentViewPager(ParentViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Remembered for the matching ACTION_UP.
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && parentViewPager != null
                && getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1
                && downX - ev.getX() > touchSlop && parentViewPager.getAdapter() != null
                && parentViewPager.getCurrentItem() < parentViewPager.getAdapter().getCount() - 1) {
            // Runs only when three things hold: this pager is on its last item, the finger moved
            // left by more than touchSlop, and the parent is not on its last page. For example,
            // with a slop of 64 px, a touch down at x 600 and up at x 500 travels 100 and advances
            // the parent.
            parentViewPager.setCurrentItem(parentViewPager.getCurrentItem() + 1);
        }
        return super.dispatchTouchEvent(ev);
    }
}
