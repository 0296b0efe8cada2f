/*
 * Draws a rounded rectangle with a soft shadow, inset 20 px at the sides and 20 px from the top.
 * The fill and shadow paints take a color chosen from the night-mode setting when the drawable is
 * built. The path comes from onBoundsChange and the shadow only from setShadowColor. draw adds a
 * 21 px strip of the same fill starting at the bounds' height.
 */
package com.talrovex.video.widget.word.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.util.DisplayUtils;

public class NightAwareShadowDrawable extends Drawable {
    int inset = 20;
    int offsetTop = 20;
    int cornerRadius = DisplayUtils.intDpToPx(4);

    Paint fillPaint;

    Paint shadowPaint;

    Path path;

    RectF roundRect;

    public NightAwareShadowDrawable() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);

        // Night mode is read only once, here, so a later mode switch needs a new instance to
        // change the colors.
        if (NightModeHelper.isNightModeEnabled()) {
            fillPaint.setColor(0xFF1F1C19);
            shadowPaint.setColor(0xFF1F1C19);
        } else {
            fillPaint.setColor(0xFFFFFFFF);
            shadowPaint.setColor(0xFFFFFFFF);
        }

        path = new Path();
    }

    public void setShadowColor(int shadowColor) {
        // The blur equals the 4 dp corner radius and the shadow drops 4 px; the color's alpha is
        // ANDed with 0x26 while its RGB is kept.
        shadowPaint.setShadowLayer(cornerRadius, 0, 4, (shadowColor & 0x26FFFFFF));

        invalidateSelf();
    }

    public void updateState(int backgroundColor, boolean drawShadow) {
        // Both arguments are ignored, and the call only requests a redraw.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, shadowPaint);
        canvas.drawRect(inset, getBounds().height(), getBounds().width() - inset, getBounds().height() + 21, fillPaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        path.reset();

        // Coordinates come from width and height, not left and top, so the shape is placed
        // relative to the canvas origin and leaves the bottom 21 px of the bounds free.
        roundRect = new RectF(inset, offsetTop, bounds.width() - inset, bounds.height() - 21);
        // Eight radii give each of the four corners the same x and y radius.
        path.addRoundRect(roundRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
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
