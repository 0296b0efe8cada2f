/*
 * A RecyclerView that forwards View scroll-position changes to a single optional listener, and
 * logs every onScrolled vertical delta at error level.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollChangeRecyclerView extends RecyclerView {

    /**
     * Holds at most one listener; null means none.
     */
    ScrollChangeRecyclerView.OnScrollChangeListener scrollListener;

    public ScrollChangeRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Called after the superclass has handled the change, with the new then the old
            // horizontal and vertical scroll positions.
            scrollListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Log.e("onScrolled", "ScrollChangeRecyclerView:dy" + dy);
    }

    /**
     * An overload that takes the nested interface, separate from View's method of the same name;
     * passing null stops forwarding.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    public ScrollChangeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
