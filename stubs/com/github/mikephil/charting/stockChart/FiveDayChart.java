// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): the five-day
// price line.
package com.github.mikephil.charting.stockChart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

public class FiveDayChart extends LineChart {
    public FiveDayChart(Context context) {
        super(context);
    }
}
