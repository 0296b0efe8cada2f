// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): the one-day
// (intraday) price line.
package com.github.mikephil.charting.stockChart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

public class OneDayChart extends LineChart {
    public OneDayChart(Context context) {
        super(context);
    }
}
