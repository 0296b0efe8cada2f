/*
 * Text view styled as a tag. It swaps to a pressed background with white text while a finger is
 * down or moving, and back to its normal background and color on any other touch action.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;

public class TagView extends AppCompatTextView {
    public TagView(Context context) {
        super(context);
        initStyle();
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }


    /**
     * Called from each constructor, so the default look overrides any background or text color
     * given in XML.
     */
    void initStyle() {
        setBackgroundResource(R.drawable.bg_video_tag);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white_89));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.bg_video_tag_pressed);
                break;
            default:
                setTextColor(ContextCompat.getColor(getContext(), R.color.white_89));
                setBackgroundResource(R.drawable.bg_video_tag);
                break;
        }
        // The super call still runs, so click handling is not changed by the styling.
        return super.onTouchEvent(event);
    }
}
