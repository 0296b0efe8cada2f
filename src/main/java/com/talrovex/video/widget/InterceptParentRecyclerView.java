/*
 * While intercept is on, each event sent to this list asks the parents not to intercept it. When
 * intercept is off, it makes no requests and the parents handle touches as usual.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A nested list that, while intercept is on, keeps its touch gestures from the parents so it
 * scrolls by itself.
 */
public class InterceptParentRecyclerView extends RecyclerView {

    /**
     * It starts off, so by default the parents can take gestures.
     */
    private boolean intercept;

    public InterceptParentRecyclerView(Context context) {
        super(context);
    }

    public InterceptParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept) {
            int action = ev.getActionMasked();
            // Every event except up and cancel keeps the request in force. Up and cancel lift it,
            // so the next gesture starts with the parents free to intercept.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
