/*
 * Draws a 270-degree white arc whose start angle follows the uptime clock, so it makes one full
 * turn per second. Each draw requests the next one, which keeps the spinner moving.
 */
package com.aliyun.rtc.alivcrtcviewcommon.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A white arc that turns once a second inside its bounds, for buttons that are loading.
 */
public class LoadingDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public LoadingDrawable() {
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) {
            return;
        }
        // Sizes follow the height: for bounds 40 px tall, the stroke is 4 px and the arc is inset
        // 10 px on each side.
        float stroke = getBounds().height() / 10f;
        paint.setStrokeWidth(stroke);
        arcRect.set(getBounds());
        arcRect.inset(getBounds().height() / 4f, getBounds().height() / 4f);
        // 250 ms into a second gives 250 * 360 / 1000 = 90 degrees.
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(arcRect, start, 270, false, paint);
        // Without this request, no further frame would be drawn.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
