// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): draws each bar
// from zero to its value, with its value text above (or below) it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar from zero to its animated value in pixels, optionally over a full-height shadow,
 * and its value text beyond the bar end.
 */
public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The bar of one entry in pixels. */
    protected void prepareBarRect(BarEntry e, float barWidth, Transformer transformer) {
        float[] pts = {e.getX() - barWidth / 2f, e.getY() * mAnimator.getPhaseY(), e.getX() + barWidth / 2f, 0f};
        transformer.pointValuesToPixel(pts);
        mBarRect.set(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (BarDataSet set : data.getDataSets()) {
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                prepareBarRect(set.getEntryForIndex(i), data.getBarWidth(), transformer);
                if (mChart.isDrawBarShadowEnabled()) {
                    // A fixed grey here, whereas the library takes the shadow colour from the data
                    // set.
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right, mViewPortHandler.contentBottom(), mRenderPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            float gap = set.getValueTextSize() / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                prepareBarRect(e, data.getBarWidth(), transformer);
                boolean above = (e.getY() >= 0) == mChart.isDrawValueAboveBarEnabled();
                float y = above ? mBarRect.top - gap : mBarRect.bottom + gap + set.getValueTextSize();
                mValuePaint.setColor(set.getValueTextColor(i));
                c.drawText(set.getValueFormatter().getBarLabel(e), mBarRect.centerX(), y, mValuePaint);
            }
        }
    }
}
