/*
 * After each layout, builds a horizontal gradient from the current text colour to a colour halfway
 * to white and sets it as the paint's shader. The gradient spans the measured width of the text. A
 * change of text or colour only shows in the gradient after the next layout.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a left-to-right gradient from the text colour to a lighter tint of it.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int start = getCurrentTextColor();
        // Each channel moves halfway to 255 and the alpha is kept, so a red channel of 64 becomes
        // (64 + 255) / 2 = 159.
        int end = Color.argb(Color.alpha(start),
                (Color.red(start) + 255) / 2, (Color.green(start) + 255) / 2, (Color.blue(start) + 255) / 2);
        float width = getPaint().measureText(getText().toString());
        // The width is at least 1, so empty text still gets a gradient of non-zero length. CLAMP
        // keeps the end colour past the measured width.
        getPaint().setShader(new LinearGradient(0, 0, Math.max(1f, width), 0, start, end, Shader.TileMode.CLAMP));
    }
}
