/*
 * A RelativeLayout whose three constructors pass straight to the parent class. It adds no
 * behaviour of its own.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The main screen's content area above the bottom tabs.
 */
public class InfoRelativeLayout extends RelativeLayout {

    public InfoRelativeLayout(Context context) {
        super(context);
    }

    public InfoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
