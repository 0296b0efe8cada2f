/*
 * Draws its text over a single GradientDrawable with 4dp rounded corners, which is created per
 * view and set as the background in the constructor. setBackgroundColor recolours that drawable
 * instead of replacing it with a plain colour.
 */
package com.talrovex.video.widget.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded rectangle; setBackgroundColor colours the rectangle.
 */
public class RoundRecBgTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundRecBgTextView(Context context) {
        this(context, null);
    }

    public RoundRecBgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels, for example 12px at density 3.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        // Setting the drawable again restores it if another background was set in the meantime.
        setBackground(background);
    }
}
