/*
 * View that draws a check mark stroke by stroke. onSizeChanged builds the tick path from the
 * width, a ValueAnimator moves progress from 0 to 1, and each onDraw strokes the first progress
 * share of the path's length. startAnimation sets the duration and starts the animator.
 */
package com.talrovex.video.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;

public class TickView extends View {

    Path drawPath;
    Path tickPath;
    private PathMeasure pathMeasure;

    private Paint strokePaint;
    private ValueAnimator animator;

    private float progress = 0;

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    private void drawProgress(Canvas canvas) {
        drawPath.reset();
        pathMeasure.getSegment(0, pathMeasure.getLength()*progress, drawPath, true);
        // A zero-length line is appended because, on older platform versions, a segment from
        // getSegment may not render without it.
        drawPath.rLineTo(0, 0);
        canvas.drawPath(drawPath, strokePaint);
    }

    private void initAnimation() {
        drawPath = new Path();
        tickPath = new Path();
        initPaint();
        animator = ValueAnimator.ofFloat(0, 1f);
        // Accelerating, so the tick draws slowly at first and fastest near the end.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each animation frame stores the new fraction and redraws.
                progress = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.tile_content));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 2 px regardless of screen density.
        strokePaint.setStrokeWidth(2);
    }

    public void startAnimation(int duration) {
        //设置动画时长
        animator.setDuration(duration);
        //开始执行
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w;
        tickPath.reset();
        // Coordinates scale with the width only; at width 100 the tick runs from (36, 36) to (54,
        // 54) and then up to (81, 27).
        tickPath.moveTo((float)(width*0.36), (float)(width*0.36));
        tickPath.lineTo((float)(width*0.54), (float)(width*0.54));
        tickPath.lineTo((float)(width*0.81), (float)(width*0.27));
        pathMeasure = new PathMeasure(tickPath, false);
    }
}
