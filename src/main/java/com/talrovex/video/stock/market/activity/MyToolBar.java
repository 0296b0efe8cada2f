/*
 * A Toolbar that never consumes touch events, so a touch that reaches it is passed back up to its
 * parent.
 */
package com.talrovex.video.stock.market.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class MyToolBar extends Toolbar {


    public MyToolBar(@NonNull Context context) {
        super(context);
    }

    public MyToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
