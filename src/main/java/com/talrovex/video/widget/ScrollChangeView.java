/*
 * Forwards each scroll-position change to one optional listener, after the superclass has handled
 * it.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollChangeView extends NestedScrollView {

    ScrollChangeView.OnScrollChangeListener scrollListener;

    public ScrollChangeView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Arguments are the new left and top, then the old left and top.
            scrollListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnScrollChangeListener(ScrollChangeView.OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    public void setEnableScroll(boolean isEnabled) {

    }

    public ScrollChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
