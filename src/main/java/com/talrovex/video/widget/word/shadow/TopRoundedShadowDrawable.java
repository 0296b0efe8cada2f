/*
 * Draws a white card shape inset 20 px at each side, with square top corners and 30 px rounded
 * bottom corners, under a drop shadow set by setShadowColor. draw paints the shadowed path first
 * and then an opaque strip over the shape's top 21 px.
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

public class TopRoundedShadowDrawable extends Drawable {

    int inset = 20;
    int offsetTop = 0;

    Paint fillPaint;
    Paint shadowPaint;
    Path path;

    RectF roundRect;

    public TopRoundedShadowDrawable() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);

        path = new Path();
    }

    public void setShadowColor(int shadowColor) {
        shadowPaint.setShadowLayer(21, 0, 10, (shadowColor & 0x26FFFFFF));

        invalidateSelf();
    }

    /**
     * Both arguments are ignored, and the call only requests a redraw.
     */
    public void updateState(int backgroundColor, boolean drawShadow) {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, shadowPaint);
        // This is drawn after the path so it lies on top, using the same horizontal insets as the
        // path.
        canvas.drawRect(inset, offsetTop, getBounds().width() - inset, offsetTop + 21, fillPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();

        // The shape ends 21 px above the bounds' bottom, so for a 100 px tall bounds it spans y 0
        // to 79.
        roundRect = new RectF(inset, offsetTop, bounds.width() - inset, offsetTop + bounds.height() - 21);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
        // corners are rounded.
        path.addRoundRect(roundRect, new float[]{0, 0, 0, 0, 30, 30, 30, 30}, Path.Direction.CW);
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
