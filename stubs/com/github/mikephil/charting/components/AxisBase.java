// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): an axis: its
// value range, labels, lines and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds an axis's range, label count, granularity, limit lines and formatter; calculate and the
 * setters fill the range that getLabelValues spaces labels over.
 */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    protected boolean mCustomAxisMin, mCustomAxisMax;
    protected boolean mDrawLabels = true, mDrawGridLines = true, mDrawAxisLine = true;
    protected boolean mGranularityEnabled;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected ValueFormatter mValueFormatter;

    /** Takes the data range unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        // In this stub the data range is taken as is, unlike MPAndroidChart, which adds
        // configurable space beyond the data and, on a y axis, pads by a percentage of the range.
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : dataMin;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (mAxisMinimum == mAxisMaximum) {
            mAxisMinimum -= 1f;
            mAxisMaximum += 1f;
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** The label values: up to labelCount steps over the range, steps a multiple of the granularity when that is on. */
    public float[] getLabelValues() {
        if (mLabelCount < 2 || mAxisRange == 0f) return new float[]{mAxisMinimum};
        // Unlike the library, the step is not rounded to a significant value and labels start at
        // the axis minimum rather than at a multiple of the step; granularity rounds the step up
        // to a multiple instead of only setting a lower bound.
        float step = mAxisRange / (mLabelCount - 1);
        if (mGranularityEnabled && mGranularity > 0f) step = (float) Math.ceil(step / mGranularity) * mGranularity;
        int count = (int) Math.floor(mAxisRange / step + 1e-4) + 1;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = mAxisMinimum + i * step;
        return values;
    }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }

    public int getGridColor() { return mGridColor; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }

    public void removeAllLimitLines() { mLimitLines.clear(); }

    public List<LimitLine> getLimitLines() { return mLimitLines; }

    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            // A fixed pattern with up to two decimals, whereas the library's default axis
            // formatter picks its decimals from the label step.
            final DecimalFormat format = new DecimalFormat("#,##0.##");
            mValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return format.format(value);
                }
            };
        }
        return mValueFormatter;
    }
}
