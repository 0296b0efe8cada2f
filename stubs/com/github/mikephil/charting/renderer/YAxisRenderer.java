// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): draws a y axis:
// grid lines, zero line, limit lines, axis line and labels (set off from the content by the label x
// offset).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mLabelXOffset = (int) Utils.convertDpToPixel(5f);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
    }

    public void setLabelXOffset(int px) {
        mLabelXOffset = px;
    }

    private float pixelY(float value) {
        float[] pts = {0f, value};
        mTrans.pointValuesToPixel(pts);
        return pts[1];
    }

    private boolean drawsLabels() {
        return mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled();
    }

    /** The width the labels need beside the content. */
    public float getRequiredWidth() {
        if (!drawsLabels()) return 0f;
        mPaint.setTextSize(mYAxis.getTextSize());
        float width = 0f;
        for (float v : mYAxis.getLabelValues()) {
            width = Math.max(width, mPaint.measureText(mYAxis.getValueFormatter().getAxisLabel(v, mYAxis)));
        }
        return width + mLabelXOffset;
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        if (mYAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mYAxis.getGridColor());
            // Grid lines, and the axis line below, are fixed at 1 px, unlike MPAndroidChart, which
            // takes the axis's own grid and axis line widths.
            mPaint.setStrokeWidth(1f);
            for (float v : mYAxis.getLabelValues()) {
                float y = pixelY(v);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float y = pixelY(0f);
            mPaint.setColor(mYAxis.getZeroLineColor());
            mPaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
        }
    }

    public void renderLimitLines(Canvas c) {
        mPaint.setStyle(Paint.Style.STROKE);
        // Every limit line is drawn, with no enabled check and no label text, where MPAndroidChart
        // skips disabled limit lines and draws their labels.
        for (LimitLine line : mYAxis.getLimitLines()) {
            float y = pixelY(line.getLimit());
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth());
            mPaint.setPathEffect(line.getDashPathEffect());
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (mYAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mYAxis.getAxisLineColor());
            mPaint.setStrokeWidth(1f);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mPaint);
        }
        if (!drawsLabels()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mYAxis.getTextColor());
        mPaint.setTextSize(mYAxis.getTextSize());
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels always sit outside the content, beside the axis line, as this stub has no
        // inside-chart label position.
        for (float v : mYAxis.getLabelValues()) {
            c.drawText(mYAxis.getValueFormatter().getAxisLabel(v, mYAxis), left ? x - mLabelXOffset : x + mLabelXOffset,
                    pixelY(v) + mYAxis.getTextSize() / 3f, mPaint);
        }
    }
}
