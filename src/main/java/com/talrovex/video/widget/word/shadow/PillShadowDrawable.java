/*
 * Draws a white rounded-rectangle path with corner radii of 100; onBoundsChange rebuilds the path,
 * and setShadowColor adds a drop shadow and redraws.
 */
package com.talrovex.video.widget.word.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PillShadowDrawable extends Drawable {

    Paint paint;
    Path path;

    RectF roundRect;

    public PillShadowDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        path = new Path();
    }

    public void setShadowColor(int shadowColor) {
        // The blur is 21 and the shadow drops 10 px; the color's alpha is ANDed with 0x26 while
        // its RGB is kept.
        paint.setShadowLayer(21, 0, 10, (shadowColor & 0x26FFFFFF));

        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        int left = bounds.left;
        int top = bounds.top;

        path.reset();

        // The right edge is width − left, so bounds 10,0,210,60 give a rect spanning x 10 to 190
        // and y 0 to 60.
        roundRect = new RectF(left, top, bounds.width() - left, bounds.height());
        // All four corners get radius 100 on both axes.
        path.addRoundRect(roundRect, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, Path.Direction.CW);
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
