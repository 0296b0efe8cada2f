/*
 * Draws an anti-aliased filled circle whose path is rebuilt on each bounds change;
 * setColorAndShadow sets the fill and a drop shadow, then requests a redraw.
 */
package com.talrovex.video.widget.word.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A very simple round drawable that supports a configurable color and shadow.
 */
public class CircleShadowDrawable extends Drawable {

    Paint paint;
    Path path;

    public CircleShadowDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        path = new Path();
    }

    public void setColorAndShadow(int color, int shadowColor) {
        paint.setColor(color);
        // The mask keeps the shadow's RGB and ANDs its alpha with 0x26, so 0xFF000000 becomes
        // 0x26000000; the blur is 21 and the shadow is shifted 10 px down.
        paint.setShadowLayer(21, 0, 10,  (shadowColor & 0x26FFFFFF));

        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        path.reset();
        // Uses right and bottom, not width and height, so the circle is centred only when the
        // bounds start at the origin: 0,0,90,60 gives centre 45,30 and radius 20 after integer
        // division.
        path.addCircle(rect.right / 2, rect.bottom / 2, rect.bottom / 3, Path.Direction.CCW);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
