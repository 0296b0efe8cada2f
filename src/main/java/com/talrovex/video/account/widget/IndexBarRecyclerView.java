/*
 * Implements a vertical index bar on top of RecyclerView. A touch finds the child view under the
 * finger, reports that child's index to the listener and marks it focused, and each draw colours
 * the focused child's text apart from the rest. The focus is an index among the currently attached
 * children, not an adapter position.
 */
package com.talrovex.video.account.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;

public class IndexBarRecyclerView extends RecyclerView {

    final List<Rect> itemRects = new ArrayList<>();

    private Context context;

    private int focusIndex = 0;

    private onTouchingListener touchingListener;

    public interface onTouchingListener {
        void onTouchingLetterChanged(int index);
    }

    public IndexBarRecyclerView(Context context) {
        this(context, null);
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    public IndexBarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.getChildCount(); i++) {
            // Each child is expected to hold a TextView with id content, and it is recoloured on
            // every draw.
            TextView tv = this.getChildAt(i).findViewById(R.id.content);
            if(i == focusIndex){
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_sectionColor));
            }else{
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_common_gray));
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int count = getChildCount();
        // Hit rectangles are rebuilt from the children's current bounds on each event, so they
        // follow relayout.
        itemRects.clear();
        for (int j = 0; j < count; j++) {
            View item = getChildAt(j);
            itemRects.add(new Rect(item.getLeft(), item.getTop(), item.getRight(), item.getBottom()));
            if (itemRects.get(j).contains(x, y)) {
                // Focus only moves while a listener is set.
                if (this.touchingListener != null) {
                    this.touchingListener.onTouchingLetterChanged(j);
                    invalidate();
                    focusIndex = j;
                }
            }
        }
        // Returning true consumes every event, including moves, so dragging along the bar keeps
        // reporting letters. Because super is never called, RecyclerView's own scrolling never
        // handles the touch.
        return true;
    }

    public void setFocusIndex(int index) {
        focusIndex = index;
        invalidate();
    }

    public void setOnTouchingListener(onTouchingListener onTouchingListener) {
        this.touchingListener = onTouchingListener;
    }

}
