// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): draws each line
// data set as a linear or curved path, with its fill (drawable or colour), circles and value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The entries of a set as pixel pairs. */
    protected float[] pixels(LineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            pts[i * 2] = set.getEntryForIndex(i).getX();
            pts[i * 2 + 1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected Path linePath(LineDataSet set, float[] pts) {
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i + 1 < pts.length; i += 2) {
            float px = pts[i - 2], py = pts[i - 1], x = pts[i], y = pts[i + 1];
            // Every mode other than LINEAR is drawn here as a curve with both control points at
            // the midpoint x, so a stepped set comes out curved, while MPAndroidChart draws its
            // stepped and cubic modes each its own way.
            if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y);
            } else {
                float mid = (px + x) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            if (set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            Path path = linePath(set, pts);
            if (set.isDrawFilledEnabled()) drawFill(c, set, path, pts);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            // The whole line takes the set's first colour, and the circles take that colour at a
            // fixed 4 dp radius, where MPAndroidChart uses per-entry colours and the set's circle
            // colours and radius.
            mRenderPaint.setColor(set.getColor(0));
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i + 1 < pts.length; i += 2) c.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(4f), mRenderPaint);
            }
        }
    }

    /** Fills the area between the line and the bottom of the content. */
    protected void drawFill(Canvas c, LineDataSet set, Path line, float[] pts) {
        Path fill = new Path(line);
        // The fill always closes down to the content bottom, not to a fill formatter's line as in
        // MPAndroidChart.
        fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
        fill.lineTo(pts[0], mViewPortHandler.contentBottom());
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restore();
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
            c.drawPath(fill, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                mValuePaint.setColor(set.getValueTextColor(i));
                c.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                        pts[i * 2], pts[i * 2 + 1] - set.getValueTextSize() / 2f, mValuePaint);
            }
        }
    }
}
