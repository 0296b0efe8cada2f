/*
 * Draws a fixed, closed polyline along the bottom edge of the view. The shape comes from
 * pointOffsets, not from data; it is rebuilt in onSizeChanged and painted in draw.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Custom View provide Stock Fluctuate view ..
 */
public class MiniLineChart extends View {

    // hard-coded point offsets from the bottom edge
    int[] pointOffsets = new int[]{5, 6, 7, 8, 9, 10, 4, 2, 3, 0};
    Path path = new Path();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MiniLineChart(Context context) {
        super(context);
    }

    public MiniLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawPath(path, paint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // Stops before the last offset, so nine points are placed at steps of w/10; for w=100 they
        // sit at x=0, 10, ..., 80.
        for (int i = 0; i < pointOffsets.length - 1; i++) {

            if (i == 0) {
                path.moveTo(0, h - pointOffsets[i]);
            } else {
                // i * w is computed before the integer division: w=105 and i=3 gives 315/10 = 31.
                path.lineTo((i) * w / pointOffsets.length, h - pointOffsets[i]);
            }
        }
        // Closing joins the last point back to (0, h - 5).
        path.close();
    }
}
