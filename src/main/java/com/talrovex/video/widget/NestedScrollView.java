/*
 * Subclasses the androidx NestedScrollView and adds nothing. Each constructor just forwards to the
 * matching super constructor, so the widget behaves exactly as the library one does.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's nested-scrolling scroll view (androidx NestedScrollView).
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
