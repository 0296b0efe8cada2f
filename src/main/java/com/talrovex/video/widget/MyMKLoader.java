/*
 * Overrides MKLoader's reDraw so the spinner skips redraws unless the view is VISIBLE.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tuyenmonkey.mkloader.MKLoader;

/**
 * The app's loading spinner (an MKLoader); it only draws while visible.
 */
public class MyMKLoader extends MKLoader {

    public MyMKLoader(Context context) {
        super(context);
    }

    public MyMKLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMKLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void reDraw() {
        // Both INVISIBLE and GONE skip the redraw.
        if (getVisibility() == VISIBLE) {
            super.reDraw();
        }
    }
}
