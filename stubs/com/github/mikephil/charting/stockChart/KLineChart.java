// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): the K-line chart,
// drawn as a line of its values.
package com.github.mikephil.charting.stockChart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

public class KLineChart extends LineChart {
    public KLineChart(Context context) {
        super(context);
    }
}
