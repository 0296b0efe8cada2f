/*
 * A ConstraintLayout that paints its own rounded-rectangle background in a fixed color, then clips
 * the canvas to a slightly larger rounded shape. onSizeChanged records the size that onDraw uses,
 * so width and height stay 0 until the first size change.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;

/**
 * 带圆角背景并裁剪为圆角的 ConstraintLayout
 */
public class RoundConstraintLayout4 extends ConstraintLayout {

    int width;
    int height;

    /**
     * Gap in pixels between the view edge and the filled shape.
     */
    int inset = DisplayUtils.intDpToPx(1);

    int fillColor;

    private RectF clipRect = new RectF();
    private Path clipPath = new Path();

    private Paint paint = new Paint();

    private int cornerRadius = DisplayUtils.floatDpToPx(5);


    public RoundConstraintLayout4(Context context) {
        super(context);
        initColor(context);
        setWillNotDraw(false);
    }

    public void initColor(Context context) {
        // Every constructor calls this, so fillColor is set before the first onDraw.
        fillColor = ContextCompat.getColor(context, R.color.ffeff3fa);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with inset 2px on a 100x50 view: the fill covers (2,2) to (98,48).
        clipRect.set(inset, inset, width - inset, height - inset);
        // 绘制矩形背景
        paint.setColor(fillColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, paint);

        // 剪切空间
        clipRect.set(inset - 1, inset - 1, width - inset + 1, height - inset + 1);
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
        // From here on, drawing on this canvas is confined to the rounded shape.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw, since onDraw builds its rectangles from these fields.
        this.width = w;
        this.height = h;
    }

    public RoundConstraintLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor(context);
        setWillNotDraw(false);
    }

    public RoundConstraintLayout4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor(context);
        setWillNotDraw(false);
    }
}
