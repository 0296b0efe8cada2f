/*
 * LinearLayout that draws a shape behind its children, with rounded top corners, square bottom
 * corners and a paint shadow, filled with either a solid color or a scaled background bitmap. The
 * constructor reads the attributes, turns any background drawable into a bitmap and reserves
 * padding on the enabled sides. onSizeChanged and setBackDrawableRes keep the bitmap scale
 * matching the view size. dispatchDraw rebuilds the outline on every pass and draws it before
 * super.dispatchDraw, so the children land on top.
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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.BitmapUtils;

public class ShadowTopHalfRoundLinearLayout extends LinearLayout {

    /**
     * 阴影画笔
     */
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only coverage matters for this paint: the green path marks where the SRC_IN bitmap may
     * appear, and the bitmap's pixels replace its color.
     */
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * 绘制区域
     */
    private RectF clipRect = new RectF();
    RectF layerBounds = new RectF();

    Path shapePath;
    Path clipPath;

    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    private int cornerRadius;

    Xfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    Matrix shaderMatrix = new Matrix();
    Bitmap backBitmap;

    private boolean startEnabled;
    private boolean topEnabled;
    private boolean endEnabled;
    private boolean bottomEnabled;

    private Drawable backDrawable;

    private int backgroundColor;

    public ShadowTopHalfRoundLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowTopHalfRoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new PorterDuffXfermode(PorterDuff.Mode.SRC);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout);
        shadowColor = typedArray.getColor(R.styleable.ShadowConstraintLayout_ShadowConstraintShadowColor, ContextCompat.getColor(context, R.color.tile_content));
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowConstraintLayout_ShadowConstraintShadowRadius, 0);
        shadowDx = typedArray.getDimensionPixelSize(R.styleable.ShadowConstraintLayout_ShadowConstraintShadowDx, 0);
        shadowDy = typedArray.getDimensionPixelSize(R.styleable.ShadowConstraintLayout_ShadowConstraintShadowDy, 0);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowConstraintLayout_ShadowConstraintCornerRadius, 0);

        startEnabled = typedArray.getBoolean(R.styleable.ShadowConstraintLayout_ShadowConstraintStartEnabled, true);
        topEnabled = typedArray.getBoolean(R.styleable.ShadowConstraintLayout_ShadowConstraintTopEnabled, true);
        endEnabled = typedArray.getBoolean(R.styleable.ShadowConstraintLayout_ShadowConstraintEndEnabled, true);
        bottomEnabled = typedArray.getBoolean(R.styleable.ShadowConstraintLayout_ShadowConstraintBottomEnabled, true);

        backDrawable = typedArray.getDrawable(R.styleable.ShadowConstraintLayout_ShadowConstraintBackgroundDrawable);
        if (backDrawable != null) {
            backBitmap = BitmapUtils.drawableToBitmap(backDrawable);
        }

        // -2 marks that no background color was given; any other value makes dispatchDraw use the
        // solid fill instead of the bitmap.
        backgroundColor = typedArray.getColor(R.styleable.ShadowConstraintLayout_ShadowConstraintBackgroundColor, -2);
        typedArray.recycle();

        applyShadowPadding();
    }


    private void applyShadowPadding() {
        shapePath = new Path();
        clipPath = new Path();

        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.GREEN);

        // Each enabled side gets radius plus offset on top of its padding; radius 10 and dx 4 add
        // 14 at start and end. A disabled side gets padding 0, which also drops its own padding.
        int sx = shadowRadius + shadowDx;
        int sy = shadowRadius + shadowDy;

        // 只有开启的边才留出阴影空间
        int left = startEnabled ? (sx + getPaddingStart()) : 0;
        int top = topEnabled ? (sy + getPaddingTop()) : 0;
        int right = endEnabled ? (sx + getPaddingEnd()) : 0;
        int bottom = bottomEnabled ? (sy + getPaddingBottom()) : 0;

        setPadding(left, top, right, bottom);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        int sx = shadowRadius + shadowDx;
        int sy = shadowRadius + shadowDy;

        // The same side insets as the padding, without the padding itself, become the clip and
        // layer rectangle.
        int left = startEnabled ? sx : 0;
        int top = topEnabled ? sy : 0;
        int right = endEnabled ? (getWidth() - sx) : getWidth();
        int bottom = bottomEnabled ? (getHeight() - sy) : getHeight();

        clipRect.set(left, top, right, bottom);

        // 上边两角为圆角，下边两角为直角
        shapePath.reset();
        // Only the top edge is inset. The outline runs across the full width and down to the
        // view's bottom, and each top corner is a quadratic curve with its control point at the
        // corner.
        shapePath.moveTo(cornerRadius, top);
        shapePath.lineTo(getWidth() - cornerRadius, top);
        shapePath.quadTo(getWidth(), top, getWidth(), top + cornerRadius);

        shapePath.lineTo(getWidth(), getHeight());
        shapePath.lineTo(0, getHeight());

        shapePath.lineTo(0, top + cornerRadius);
        shapePath.quadTo(0, top, cornerRadius, top);

        // clipPath traces the same outline and serves as the mask for the bitmap.
        clipPath.reset();
        clipPath.moveTo(cornerRadius, top);
        clipPath.lineTo(getWidth() - cornerRadius, top);
        clipPath.quadTo(getWidth(), top, getWidth(), top + cornerRadius);

        clipPath.lineTo(getWidth(), getHeight());
        clipPath.lineTo(0, getHeight());

        clipPath.lineTo(0, top + cornerRadius);
        clipPath.quadTo(0, top, cornerRadius, top);

        if (backgroundColor != -2) {
            shadowPaint.setColor(backgroundColor);
            canvas.drawPath(shapePath, shadowPaint);
        } else if (backBitmap != null) {
            // In the bitmap case the path is first filled with shadowColor, and the bitmap is
            // masked over it afterwards.
            shadowPaint.setColor(shadowColor);
            canvas.drawPath(shapePath, shadowPaint);

            layerBounds.set(left, top, right, bottom);
            // An offscreen layer lets SRC_IN keep the bitmap only where the mask path was just
            // drawn, clipped further to layerBounds. The xfermode is cleared afterwards so later
            // mask draws are plain.
            int count = canvas.saveLayer(layerBounds, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawPath(clipPath, maskPaint);
            // 只在路径内绘制图片
            maskPaint.setXfermode(srcInXfermode);

            canvas.drawBitmap(backBitmap, shaderMatrix, maskPaint);
            canvas.restoreToCount(count);

            maskPaint.setXfermode(null);
        }

        super.dispatchDraw(canvas);
    }

    public int getEffect() {
        return shadowRadius;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleBackBitmap(w, h);
    }

    private void scaleBackBitmap(int w, int h) {
        if (backBitmap != null) {
            // Scales by the larger ratio so the bitmap covers the whole view from its top-left
            // corner. A 1080 x 600 view and a 540 x 400 bitmap give ratios 2.0 and 1.5, so the
            // scale is 2.0 and the 1080 x 800 image's overflow is cut off.
            float max = Math.max(w / (backBitmap.getWidth() * 1.0f), h / (backBitmap.getHeight() * 1.0f));
            shaderMatrix.setScale(max, max);
        }
    }

    /**
     * A null drawable keeps the previous bitmap.
     */
    public void setBackDrawableRes(Drawable drawable) {
        backDrawable = drawable;
        if (drawable != null) {
            backBitmap = BitmapUtils.drawableToBitmap(backDrawable);
            scaleBackBitmap(getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * The shadow layer is set again here; otherwise the paint keeps the shadow color set at
     * construction.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }

}
