/*
 * Inline image span built from a drawable resource; it reports line metrics as tall as the
 * drawable and draws it centered between the line's top and bottom.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan drawn vertically centered in its line.
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // Centers the drawable in the line box: for top 0, bottom 60 and a 40 px tall drawable,
        // transY is 0 + (60 - 40) / 2 = 10.
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, final Paint.FontMetricsInt metricsInt) {
        final Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (metricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Spreads the drawable height around the font: a 40 px drawable with a 20 px font
            // gives ascent -30 and descent 10, so the line spans 40 px.
            int top = drHeight / 2 - fontHeight / 2;
            int bottom = drHeight / 2 + fontHeight / 2;

            metricsInt.ascent = -bottom;
            metricsInt.top = -bottom;
            metricsInt.bottom = top;
            metricsInt.descent = top;
        }

        return rect.right;
    }
}
