/*
 * A line chart base that can swap in a WaveChartRenderer carrying the wave fill drawable, and that
 * lets callers set the x-axis maximum.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.talrovex.video.R;

public class MiniWaveChart extends LineChart {

    public MiniWaveChart(Context context) {
        super(context);
    }

    public MiniWaveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniWaveChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Replaces mRenderer with a new WaveChartRenderer and hands it the wave fill drawable directly.
     */
    protected void initRenderer(){
        this.mRenderer = new WaveChartRenderer(this, this.mAnimator, this.mViewPortHandler);
        ((WaveChartRenderer) this.mRenderer).fillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_stock_wave_factor);
        // Leaves half a unit before x=0 so the first point is not drawn on the edge.
        getXAxis().setAxisMinimum(-0.5f);
    }


    /**
     * Sets the maximum of the x axis, not of a y axis.
     */
    public void setAxisMaximum(float position) {
        getXAxis().setAxisMaximum(position);
    }
}
