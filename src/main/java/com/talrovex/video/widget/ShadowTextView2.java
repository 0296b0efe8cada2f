/*
 * Text view that paints a filled rounded box with a shadow, then an optional drawable on top of
 * it, then the text, all inset by shadowRadius on every side. The constructor reads the attributes
 * and widens the padding by the radius so the text stays inside the box. onDraw redraws the box
 * from the current colors on each pass, and the setters only store values and invalidate.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;

public class ShadowTextView2 extends AppCompatTextView {

    private int textColor;
    private int shadowColor;
    private int cornerRadius;

    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF shadowBounds = new RectF();

    private Drawable backDrawable;

    public ShadowTextView2(Context context) {
        this(context, null);
    }


    public ShadowTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayUtils.getScreenWidth();
        DisplayUtils.getScreenHeight();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowTextView2);
        shadowColor = typedArray.getColor(R.styleable.ShadowTextView2_ShadowTextView2ShadowColor, ContextCompat.getColor(context, R.color.tile_content));
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowTextView2_ShadowTextView2ShadowRadius, 0);
        shadowDx = typedArray.getDimensionPixelSize(R.styleable.ShadowTextView2_ShadowTextView2Dx, 0);
        shadowDy = typedArray.getDimensionPixelSize(R.styleable.ShadowTextView2_ShadowTextView2Dy, 0);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowTextView2_ShadowTextView2CornerRadius, 0);

        backDrawable = typedArray.getDrawable(R.styleable.ShadowTextView2_ShadowTextView2BackgroundDrawable);

        // -1 is opaque white as an ARGB int, so the box is white unless the attribute or
        // setShadowAndTextColor sets another color.
        textColor = typedArray.getColor(R.styleable.ShadowTextView2_ShadowTextView2TextColor, -1);

        typedArray.recycle();
        applyShadowPadding();
    }

    private void applyShadowPadding() {
        // The software layer lets the paint's shadow layer draw around the rounded rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setStyle(Paint.Style.FILL);
        // For example, a radius of 12 plus existing padding of 8 gives 20 on that side.
        int left = shadowRadius + getPaddingStart();
        int right = shadowRadius + getPaddingEnd();
        int top = shadowRadius + getPaddingTop();
        int bottom = shadowRadius + getPaddingBottom();

        // 四周留出阴影半径的空间
        setPadding(left, top, right, bottom);

    }

    /**
     * textColor here fills the box drawn in onDraw; it is not passed to setTextColor.
     */
    public void setShadowAndTextColor(int textColor, int shadowColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        shadowPaint.setColor(textColor);
        // The blur is fixed at 20 px; shadowRadius only sets how far the box is inset from the
        // view's edges.
        shadowPaint.setShadowLayer(20f, shadowDx, shadowDy, shadowColor);

        // 在视图区域中减去阴影区域，得到内容区域
        int shadowLeft = shadowRadius;
        int shadowRight = getWidth() - shadowRadius;
        int shadowTop = shadowRadius;
        int shadowBottom = getHeight() - shadowRadius;
        shadowBounds.set(shadowLeft, shadowTop, shadowRight, shadowBottom);
        canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, shadowPaint);

        // The drawable shares the box bounds and covers the fill, and super.onDraw afterwards puts
        // the text on top.
        if (backDrawable != null) {
            backDrawable.setBounds(shadowLeft, shadowTop, shadowRight, shadowBottom);
            backDrawable.draw(canvas);
        }

        super.onDraw(canvas);
    }


    /**
     * Only the shadow color changes; the fill keeps textColor.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setbackDrawable(Drawable drawable) {
        backDrawable = drawable;
        invalidate();
    }


}
