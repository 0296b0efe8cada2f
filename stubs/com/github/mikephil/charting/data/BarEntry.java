// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): one bar's value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
