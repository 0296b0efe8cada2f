package com.talrovex.video.bean.data.newchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Fills a chart with data sets: the constructor keeps the chart, one entry list, label and colour
 * per data set and the value text size, then calls setChartData() and initChart(), so a subclass
 * can read the chart's data while styling it.
 */
public abstract class BaseChartEntity<T extends Entry> {

    protected BarLineChartBase mChart;
    protected List<T>[] mEntries;
    protected String[] labels;
    protected int[] mChartColors;
    protected float mTextSize;

    protected BaseChartEntity(BarLineChartBase chart, List<T>[] entries, String[] labels,
                              int[] chartColors, int type, float textSize) {
        this.mChart = chart;
        this.mEntries = entries;
        this.labels = labels;
        this.mChartColors = chartColors;
        this.mTextSize = textSize;
        setChartData();
        initChart();
    }

    /**
     * Builds the data sets from mEntries and sets them on mChart.
     */
    protected abstract void setChartData();

    /**
     * Styles the chart once its data is set; subclasses add their axes and lines.
     */
    protected void initChart() {
        mChart.invalidate();
    }
}
