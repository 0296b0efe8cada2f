/*
 * When fillDrawable is set, the area between the line and the content bottom shows that drawable,
 * clipped to the line's shape; otherwise the base fill is drawn.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer for the mini wave charts: the area under a filled line is painted with
 * fillDrawable (the wave picture) when one is set.
 */
public class WaveChartRenderer extends LineChartRenderer {

    public Drawable fillDrawable;

    public WaveChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawFill(Canvas c, LineDataSet set, Path line, float[] pts) {
        if (fillDrawable == null) {
            super.drawFill(c, set, line, pts);
            return;
        }
        // A copy, so the line path is not altered; it is closed down to the content bottom under
        // the last x (pts[length - 2]) and back under the first.
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
        fill.lineTo(pts[0], mViewPortHandler.contentBottom());
        fill.close();
        c.save();
        c.clipPath(fill);
        // Bounds cover the whole content area, so the picture is stretched over it and the clip
        // shows only the part under the line.
        fillDrawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        fillDrawable.draw(c);
        c.restore();
    }
}
