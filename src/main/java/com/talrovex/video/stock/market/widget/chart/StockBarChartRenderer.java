/*
 * Replaces the base renderer's value drawing: each bar gets its formatted value past its outer end
 * and its x-axis label on the opposite side, so both clear the bar whether it points up or down.
 * Sizes and typeface come from the setters and are read at draw time; without setXAxis no labels
 * are drawn. getBarIndex reuses the same bar rectangles to hit-test a touch.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the fund-flow bars: each bar's value (in the set's colour) on its outer end and its x-axis
 * label on the other side of the zero line, in the given typeface and sizes. getBarIndex finds the
 * bar under a touch.
 */
public class StockBarChartRenderer extends BarChartRenderer {

    /**
     * Axis-label paint, centred on each bar in a fixed grey; its size comes from setLabelTextSize.
     */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxis xAxis;
    private YAxis leftAxis;
    private BarChart2 chart;
    private float valueTextSize;

    public StockBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.rgb(102, 102, 102));
    }

    public void setXAxis(XAxis xAxis) {
        this.xAxis = xAxis;
    }

    public void setLeftAxis(YAxis leftAxis) {
        this.leftAxis = leftAxis;
    }

    public void setChart(BarChart2 chart) {
        this.chart = chart;
    }

    public void setValueTextSize(int size) {
        valueTextSize = size;
    }

    public void setLabelTextSize(int size) {
        labelPaint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        // mValuePaint is the base renderer's value paint, so the typeface reaches the value text
        // as well as the labels.
        mValuePaint.setTypeface(typeface);
        labelPaint.setTypeface(typeface);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            // A valueTextSize of 0, its value until set, falls back to the set's own value text
            // size.
            float textSize = valueTextSize > 0 ? valueTextSize : set.getValueTextSize();
            mValuePaint.setTextSize(textSize);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // After prepareBarRect for this entry, mBarRect holds its bar, and both text
                // positions are read from it.
                prepareBarRect(e, data.getBarWidth(), transformer);
                // A zero value counts as positive: value above the bar, label below.
                boolean positive = e.getY() >= 0;
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor(i));
                    // Half a text size above an upward bar's top, 1.2 sizes below a downward bar's
                    // bottom so the glyphs clear it: size 30 gives top - 15 or bottom + 36.
                    float y = positive ? mBarRect.top - textSize / 2f : mBarRect.bottom + textSize * 1.2f;
                    c.drawText(set.getValueFormatter().getBarLabel(e), mBarRect.centerX(), y, mValuePaint);
                }
                if (xAxis != null) {
                    float labelSize = labelPaint.getTextSize();
                    float y = positive ? mBarRect.bottom + labelSize * 1.2f : mBarRect.top - labelSize / 2f;
                    // the chart's formatter names value v by its item v + 1, so the bar at x asks for x - 1
                    c.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX() - 1), mBarRect.centerX(), y, labelPaint);
                }
            }
        }
    }

    /**
     * The index of the bar whose column contains the touch x (pixels), or -1.
     */
    public int getBarIndex(float x, float y) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return -1;
        }
        for (BarDataSet set : data.getDataSets()) {
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                prepareBarRect(set.getEntryForIndex(i), data.getBarWidth(), transformer);
                // Only x is tested, edges inclusive, so the touch y is unused, a point on a shared
                // edge goes to the earlier bar, and the index counts within the matching set.
                if (x >= mBarRect.left && x <= mBarRect.right) {
                    return i;
                }
            }
        }
        return -1;
    }
}
