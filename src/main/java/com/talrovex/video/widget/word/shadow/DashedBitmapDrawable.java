/*
 * Draws a white shadowed band whose left and right ends bow inward, with the bitmap centred
 * horizontally at the top and a gray dashed line at mid-height on each side of it. onBoundsChange
 * builds the band outline, and draw reads the same bounds to place the lines and the bitmap. Both
 * depend on the 20 px inset and the 0.8 × bottom curve depth, so they must change together.
 */
package com.talrovex.video.widget.word.shadow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DashedBitmapDrawable extends Drawable {

    Bitmap bitmap;

    Paint dashPaint;
    Paint bubblePaint;
    Paint shadowPaint;
    Path path;
    /**
     * Dashes are 6 px with 9 px gaps, and the pattern is shifted by 1 px.
     */
    PathEffect dashEffect = new DashPathEffect(new float[]{6, 9}, 1);

    public DashedBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;

        bubblePaint = new Paint();
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);

        path = new Path();

        dashPaint = new Paint();
        dashPaint.setColor(Color.GRAY);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(dashEffect);
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setStrokeWidth(1);
    }

    public void setShadowColor(int shadowColor) {
        // The constructor sets no shadow layer, so the shadow only appears after this call; alpha
        // is ANDed with 0x26 and RGB is kept.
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
        int left = getBounds().left + 20;
        int top = getBounds().top;

        canvas.drawPath(path, shadowPaint);
        // The left line runs from the left curve's control x to the bitmap's left edge. With
        // bounds 0,0,300,50 and a 40 px wide bitmap it goes from x 60 to 130 at y 25.
        canvas.drawLine(left + (getBounds().bottom * 0.8f)
                , getBounds().bottom / 2f
                , getBounds().right / 2f - (bitmap.getWidth() / 2f)
                , getBounds().bottom / 2f
                , dashPaint);

        canvas.drawBitmap(bitmap, getBounds().right / 2f - (bitmap.getWidth() / 2f), getBounds().top, new Paint());

        // The right line starts 5 px past the bitmap's right edge and ends at right − 20 − 0.8 ×
        // bottom, which is x 175 to 240 in the same example.
        canvas.drawLine(getBounds().right / 2f + (bitmap.getWidth() / 2f) + 5
                , getBounds().bottom / 2f
                , getBounds().right - 20 - (getBounds().bottom * 0.8f)
                , getBounds().bottom / 2f
                , dashPaint);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        int left = rect.left + 20;
        int top = rect.top;

        //reset the path so it doesn't draw multiple paths on redraw
        path.reset();

        path.moveTo(left, top);
        // The right x is rect.right − left, so the inset is mirrored only when rect.left is 0.
        path.lineTo(rect.right - left, top);
        // The control point sits 0.8 × bottom inside the right end at mid-height, so that end bows
        // inward. For bounds 0,0,300,50 it is 240,25, between corners at x 280.
        path.quadTo(rect.right - left - (rect.bottom * 0.8f), rect.bottom / 2f, rect.right - left, rect.bottom);
        path.lineTo(left, rect.bottom);
        path.quadTo(left + (rect.bottom * 0.8f), rect.bottom / 2f, left, top);
        path.close();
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
