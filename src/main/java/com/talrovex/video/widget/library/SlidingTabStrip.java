package com.talrovex.video.widget.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of SlidingTabLayout: the same strip as SlidingTabStrip1, with the indicator position
 * and title-width flag open to callers.
 */
public class SlidingTabStrip extends SlidingTabStrip1 {

    SlidingTabStrip(Context context) {
        super(context);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSameWidthWithTitle() {
        return sameWidthWithTitle;
    }

    /**
     * Moves the indicator to position, positionOffset of the way toward the next tab.
     */
    public void setIndicatorPosition(int position, float positionOffset) {
        setScrollPosition(position, positionOffset);
    }
}
