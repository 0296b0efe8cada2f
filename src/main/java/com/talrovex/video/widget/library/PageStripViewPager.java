package com.talrovex.video.widget.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that tells which way the current swipe goes: GOING_RIGHT while the next page is
 * coming in, GOING_LEFT while the previous one is, IDLE at rest.
 */
public class PageStripViewPager extends ViewPager {

    public enum State {
        IDLE, GOING_LEFT, GOING_RIGHT
    }

    private State state = State.IDLE;
    private int oldPage;

    public PageStripViewPager(Context context) {
        super(context);
    }

    public PageStripViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return state;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (offset == 0f) {
            state = State.IDLE;
        } else {
            if (state == State.IDLE) {
                oldPage = getCurrentItem();
            }
            state = position == oldPage ? State.GOING_RIGHT : State.GOING_LEFT;
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }
}
