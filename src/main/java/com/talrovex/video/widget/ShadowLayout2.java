/*
 * FrameLayout that hosts a single child and paints a soft shadow behind it, using a transparent
 * rectangle or circle drawn with a paint shadow layer. init reads the attributes into the shadow
 * fields, and updatePaint copies radius, offsets and color into the paint. onMeasure grows the
 * child's size by the radius on each enabled side plus the offsets. onLayout then insets the child
 * and the shadow bounds by the same amounts, and onDraw fills those bounds before the children
 * draw over them. The setters rebuild the paint where needed and request a new layout.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;

/**
 * 给不同形状的子view添加阴影
 */
public class ShadowLayout2 extends FrameLayout {

    /**
     * 阴影画笔
     */
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 绘制区域
     */
    private RectF shadowBounds = new RectF();

    private int shadowColor = Color.TRANSPARENT;
    private float shadowRadius = 0.0f;
    private float shadowDx = 0.0f;
    private float shadowDy = 0.f;

    // side flags: 0x0001 left, 0x0010 top, 0x0100 right, 0x1000 bottom
    private int shadowSide = 0x1111;
    // shape: 1 rectangle, 16 circle
    private int shadowShape = 1;

    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    private void init(AttributeSet attrs) {
        // The software layer lets the paint's shadow layer render for drawn shapes and not only
        // for text. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        if (typedArray != null) {
            shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, ContextCompat.getColor(getContext(), R.color.video));
            // shadow
            shadowRadius = typedArray.getDimension(R.styleable.ShadowLayout_shadowRadius, dpToPx(0.f));
            shadowDx = typedArray.getDimension(R.styleable.ShadowLayout_shadowDx, dpToPx(0.f));
            shadowDy = typedArray.getDimension(R.styleable.ShadowLayout_shadowDy, dpToPx(0.f));

            shadowSide = typedArray.getInt(R.styleable.ShadowLayout_shadowSide, 0x1111);
            shadowShape = typedArray.getInt(R.styleable.ShadowLayout_shadowShape, 1);

            typedArray.recycle();
        }

        updatePaint();
    }

    private void updatePaint() {
        // The fill is transparent, so only the blurred shadow layer shows and the shape itself
        // never does.
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public ShadowLayout2(Context context) {
        this(context, null);
    }

    public ShadowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Every addView overload refuses a second child, because measuring and layout read only
     * getChildAt(0).
     */
    @Override
    public void addView(View child) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("ShadowLayout can host only one child");
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("ShadowLayout can host only one child");
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("ShadowLayout can host only one child");
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("ShadowLayout can host only one child");
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("ShadowLayout can host only one child");
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This runs before dispatchDraw, so the shadow lies beneath the child. Shape 1 fills
        // shadowBounds, 16 draws a circle of half the smaller side at its center, and any other
        // value draws nothing.
        if (shadowShape == 1) {
            canvas.drawRect(shadowBounds, shadowPaint);
        } else if (shadowShape == 16) {
            canvas.drawCircle(shadowBounds.centerX(), shadowBounds.centerY(), Math.min(shadowBounds.width(), shadowBounds.height()) / 2, shadowPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example, measured 120 x 72 with radius 8 on all sides, dx 4 and dy 6: shadowBounds
        // becomes (8, 8, 108, 58), and a 100 x 50 child is placed at (8, 8, 108, 58).
        float drawLeft = 0f;
        float drawTop = 0f;
        float drawRight = getMeasuredWidth();
        float drawBottom = getMeasuredHeight();

        float upShadow = shadowRadius;

        int upX = 0;
        int upY = 0;

        // Each enabled side reserves shadowRadius. The inset is truncated to int for the child's
        // position but kept as a float for the shadow bounds.
        if ((shadowSide & 0x0001) == 0x0001) {
            upX = (int) upShadow;
            drawLeft = upShadow;
        }

        if ((shadowSide & 0x0010) == 0x0010) {
            upY = (int) upShadow;
            drawTop = upShadow;
        }

        if ((shadowSide & 0x0100) == 0x0100) {
            drawRight = getMeasuredWidth() - upShadow;
        }

        if ((shadowSide & 0x1000) == 0x1000) {
            drawBottom = getMeasuredHeight() - upShadow;
        }

        // A positive dx or dy shortens the right or bottom edge, keeping room for a shadow pushed
        // right or down.
        float adw = (shadowDx != 0) ? shadowDx : 0;
        float adh = (shadowDy != 0) ? shadowDy : 0;


        drawBottom = drawBottom - adh;
        drawRight = drawRight - adw;

        shadowBounds.left = drawLeft;
        shadowBounds.top = drawTop;

        shadowBounds.right = drawRight;
        shadowBounds.bottom = drawBottom;

        View childView = getChildAt(0);
        // The child is shifted only by the left and top radius; its own measured size sets the
        // other two edges.
        int left2 = upX;
        int top2 = upY;
        int right2 = left2 + childView.getMeasuredWidth();
        int bottom2 = top2 + childView.getMeasuredHeight();

        childView.layout(left2, top2, right2, bottom2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);


        View childView = getChildAt(0);
        // The child is measured with this view's specs as given, so the shadow space is not taken
        // out of what it may use.
        measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();

        int width = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        int height = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

        // Compound assignment truncates the float radius to int at each step. A 100 x 50 child
        // with radius 8, dx 4 and dy 6 yields 120 x 72.
        if ((shadowSide & 0x0001) == 0x0001) width += shadowRadius;
        if ((shadowSide & 0x0010) == 0x0010) height += shadowRadius;
        if ((shadowSide & 0x0100) == 0x0100) width += shadowRadius;
        if ((shadowSide & 0x1000) == 0x1000) height += shadowRadius;

        if (shadowDx != 0) width += shadowDx;
        if (shadowDy != 0) height += shadowDy;

        // Only EXACTLY takes the spec size as given; AT_MOST and UNSPECIFIED use the computed
        // size.
        width = measureWidthMode == MeasureSpec.EXACTLY ? measureWidth : width;// 不同的模式返回不同的宽度和高度
        height = measureHeightMode == MeasureSpec.EXACTLY ? measureHeight : height;

        setMeasuredDimension(width, height);
    }

    /**
     * The color lives only in the paint; updatePaint rebuilds the paint and the view then redraws.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updatePaint();
        requestLayout();
        postInvalidate();
    }

    public void setShadowDx(float dx) {
        shadowDx = dx;
        updatePaint();
        requestLayout();
        invalidate();
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
        updatePaint();
        requestLayout();
        invalidate();
    }

    /**
     * The radius changes both the paint blur and the space added around the child, hence both
     * updatePaint and requestLayout.
     */
    public void setShadowRadius(float radius) {
        this.shadowRadius = radius;
        updatePaint();
        requestLayout();
        invalidate();
    }

    /**
     * Sides affect only measuring and layout, so the paint is left as it is.
     */
    public void setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        requestLayout();
        invalidate();
    }
}
