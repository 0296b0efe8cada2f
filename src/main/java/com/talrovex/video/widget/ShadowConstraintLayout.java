/*
 * A ConstraintLayout that pads chosen sides to make room for a drop shadow and, before its
 * children draw, paints a rounded rectangle behind them. The rectangle is filled either with a
 * solid background color or with a bitmap cropped to the rounded shape. The constructor reads the
 * attributes once, and initShadow then sets up the paints and padding. onSizeChanged and
 * setBackDrawableRes set the bitmap scale, and dispatchDraw rebuilds the paths on every frame.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.BitmapUtils;

public class ShadowConstraintLayout extends ConstraintLayout {

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int shadowColor;
    private int cornerRadius;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    private boolean showRight;
    private boolean showLeft;
    private boolean showTop;
    private boolean showBottom;

    private RectF rect = new RectF();
    RectF layerRect = new RectF();

    Path backgroundPath;
    Path clipPath;

    private Drawable backDrawable;
    private int backColor;
    Bitmap backBitmap;
    Xfermode bitmapXfermode;
    Matrix bitmapMatrix;


    public ShadowConstraintLayout(Context context) {
        this(context, null);
    }

    public ShadowConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        bitmapXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        bitmapMatrix = new Matrix();


        // Software rendering is set so that the paint's shadow layer is drawn for filled shapes
        // and not only for text.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout);


        // attribute indices follow the order of the ShadowConstraintLayout styleable
        shadowColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.white));
        shadowRadius = typedArray.getDimensionPixelSize(9, 0);

        shadowDx = typedArray.getDimensionPixelSize(7, 0);
        shadowDy = typedArray.getDimensionPixelSize(8, 0);
        cornerRadius = typedArray.getDimensionPixelSize(10, 0);
        // Each side defaults to true when its attribute is absent, so all four sides show the
        // shadow unless turned off.
        showLeft = typedArray.getBoolean(3, true);
        showTop = typedArray.getBoolean(5, true);
        showRight = typedArray.getBoolean(4, true);
        showBottom = typedArray.getBoolean(2, true);

        backDrawable = typedArray.getDrawable(1);
        if (backDrawable != null) {
            // The bitmap is made only here or in setBackDrawableRes, so later changes to the
            // drawable itself are not picked up.
            backBitmap = BitmapUtils.drawableToBitmap(backDrawable);
        }
        // -2 marks that no background color was given
        backColor = typedArray.getColor(0, -2);

        typedArray.recycle();

        initShadow();

    }

    private void initShadow() {
        backgroundPath = new Path();
        clipPath = new Path();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.GREEN);

        // Each shown side gets the shadow radius plus the offset added to its padding, and left
        // and right both use dx. For example, radius 8 and dx 4 add 12px on each side. A side with
        // its shadow off gets zero padding, replacing any padding already set there.
        int paddingLeft = shadowRadius + shadowDx;
        int paddingTop = shadowRadius + shadowDy;

        setPadding(
                showLeft ? getPaddingStart() + paddingLeft : 0,
                showTop ? getPaddingTop() + paddingTop : 0,
                showRight ? paddingLeft + getPaddingEnd() : 0,
                showBottom ? getPaddingBottom() + paddingTop : 0
        );


    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // These insets match the padding from initShadow. With a width of 300 and horizontal 12,
        // the rectangle runs from x 12 to 288.
        int horizontal = shadowRadius + shadowDx;
        int vertical = shadowRadius + shadowDy;

        int right = getWidth();
        int bottom = getHeight();

        int left = showLeft ? horizontal : 0;
        int top = showTop ? vertical : 0;
        right = showRight ? getWidth() - horizontal : right;
        bottom = showBottom ? getHeight() - vertical : bottom;

        rect.set(left, top, right, bottom);

        backgroundPath.reset();
        clipPath.reset();
        backgroundPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);


        // A background color takes priority over the bitmap. If neither is set, nothing is drawn
        // behind the children.
        if (backColor !=-2) {
            shadowPaint.setColor(backColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }else if (backBitmap != null){
            shadowPaint.setColor(shadowColor);
            canvas.drawPath(backgroundPath, shadowPaint);


            layerRect.set(left, top, right, bottom);
            // The offscreen layer lets the SRC_IN mode keep bitmap pixels only where the mask path
            // was just painted, which crops the bitmap to the rounded corners.
            int layer = canvas.saveLayer(layerRect, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawPath(clipPath, maskPaint);
            maskPaint.setXfermode(bitmapXfermode);
            canvas.drawBitmap(backBitmap, bitmapMatrix, maskPaint);
            canvas.restoreToCount(layer);
            // The mode is cleared so the next frame paints the mask path normally instead of
            // compositing it with SRC_IN.
            maskPaint.setXfermode(null);
        }



        // Children are drawn last, on top of the background.
        super.dispatchDraw(canvas);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleBackBitmap(w, h);
    }

    private void scaleBackBitmap(int w, int h) {
        if (backBitmap != null) {
            // The larger ratio is used so the bitmap covers the whole view. For a 300x200 view and
            // a 150x200 bitmap, the scale is max(2, 1) = 2. Scaling is from the top-left, so the
            // overflow past the bottom is cropped.
            float scaleW = (w * 1.0f) / (backBitmap.getWidth() * 1.0f);
            float scaleH = (h * 1.0f) / (backBitmap.getHeight() * 1.0f);
            float scale = scaleW < scaleH ? scaleH : scaleW;
            bitmapMatrix.setScale(scale, scale);
        }

    }

    public void setBackDrawableRes(Drawable drawable) {
        backDrawable = drawable;
        if (backDrawable != null) {
            backBitmap = BitmapUtils.drawableToBitmap(backDrawable);
            // Before the first layout the width and height are 0, which gives a scale of 0 until
            // onSizeChanged runs.
            scaleBackBitmap(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Only the shadow layer changes. Padding stays the same because the radius and offsets are
        // unchanged.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }
}
