/*
 * An ImageView forced square by its width that renders with transparent rounded corners. draw
 * renders the normal view into an offscreen ARGB bitmap, erases four corner regions from it with a
 * destination-out paint, and copies the result to the real canvas. The buffer is kept between
 * draws, replaced when the size changes, and released on detach.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrovex.video.R;

public class RoundSquareView extends AppCompatImageView {

    /**
     * Default corner radii; they are scaled by density only when no attributes are given.
     */
    private int radiusX = 5;
    private int radiusY = 5;
    /**
     * A DST_OUT paint: wherever it draws opaquely, the buffer's pixels become transparent.
     */
    private Paint cornerPaint;
    private Paint maskPaint;
    private Bitmap buffer;

    public RoundSquareView(Context context) {
        super(context);
        init(context, null);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        // Each corner path runs from one edge, to the view's corner, along the other edge, then
        // back along the arc. The closed shape is the area between the view corner and the rounded
        // edge.
        Path path = new Path();
        path.moveTo(0, getHeight() - radiusY);
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        // Bottom-left quarter of a 2*radiusX by 2*radiusY oval, from its bottom (90°) sweeping to
        // its left side (180°).
        path.arcTo(new RectF(0,
                getHeight() - radiusY * 2,
                radiusX * 2,
                getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        // Starts at the top of the oval (-90°) and sweeps back to its left side (-180°).
        path.arcTo(new RectF(0, 0, radiusX * 2, radiusY * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        // From the oval's right side (0°) clockwise to its bottom.
        path.arcTo(new RectF(getWidth() - radiusX * 2,
                getHeight() - radiusY * 2,
               getWidth(),
               getHeight()) , 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        // From the oval's top (-90°) clockwise to its right side (0°).
        path.arcTo(new RectF(getWidth() - radiusX * 2, 0,
                getWidth(), radiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QuViewRoundAngleImageView);
            // Index 1 is X and index 0 is Y. When an attribute is absent, the default is the raw
            // 5, not scaled by density.
            radiusX = ta.getDimensionPixelSize(1, radiusX);
            radiusY = ta.getDimensionPixelSize(0, radiusY);
        } else {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // For code-only construction, 5 becomes 15px at density 3, truncated.
            radiusX = (int) (radiusX * dm.density);
            radiusY = (int) (radiusY * dm.density);
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        maskPaint = new Paint();
        // A null xfermode means plain source-over, so the buffer is composited normally.
        maskPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Allocated at the view's size and reused on later draws until that size changes.
        if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
            buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas cv = new Canvas(buffer);
        // Cleared each draw, so the last frame does not show through transparent parts.
        buffer.eraseColor(Color.TRANSPARENT);

        // Background and image render into the buffer rather than the screen so the corner
        // cut-outs can erase them.
        super.draw(cv);
        // Corners are erased after the content so that they remove what was drawn.
        drawTopLeftCorner(cv);
        drawTopRightCorner(cv);
        drawBottomLeftCorner(cv);
        drawBottomRightCorner(cv);

        // cv会自动销毁，无需回收
        canvas.drawBitmap(buffer, 0, 0, maskPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // draw allocates a new buffer whenever this one is null, so the view still draws after
        // being attached again.
        if (buffer != null) {
            buffer.recycle();
            buffer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, and the measured width is then applied to
        // the height, so the view is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    public RoundSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RoundSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
}
