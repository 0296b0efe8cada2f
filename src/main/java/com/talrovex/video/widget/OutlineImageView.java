/*
 * An image view that draws its drawable as a rounded rectangle with 2dp corners. onLayout renders
 * the drawable into a view-sized bitmap shader, and onDraw fills the rounded bounds with that
 * shader.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class OutlineImageView extends AppCompatImageView {

    Bitmap bitmap;

    RectF bounds;

    Paint paint;

    private int cornerRadius;

    public OutlineImageView(Context context) {
        super(context);
        initPaint();
    }

    public OutlineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OutlineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // A zero width or height falls back to 100 pixels, because a bitmap cannot be created with
        // a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(width == 0 ? 100 : width, height == 0 ? 100 : height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the full size stretches the drawable to fill the bitmap, so the
        // scale type is not applied.
        drawable.setBounds(0, 0, width == 0 ? 100 : width, height == 0 ? 100 : height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void initPaint() {
        paint = new Paint();
        paint.setColor(0xff000000);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2.0f, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so nothing is drawn before the first layout that has a
        // drawable.
        if (bitmap != null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bitmap is rebuilt on every layout pass. If the drawable is removed, the previous
        // bitmap stays and is still drawn.
        if (getDrawable() != null) {
            bitmap = drawableToBitmap(getDrawable(), getWidth(), getHeight());
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }
    }
}
