package com.talrovex.video.widget.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab layout used with SlidingTabStrip1 colorizers; it behaves as SlidingTabLayout.
 */
public class SlidingTabLayout1 extends SlidingTabLayout {

    /**
     * Supplies the indicator and divider colour of each tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);

        int getDividerWidth();
    }

    public SlidingTabLayout1(Context context) {
        super(context);
    }

    public SlidingTabLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
