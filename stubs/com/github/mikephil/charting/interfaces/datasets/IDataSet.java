// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): a set of entries
// drawn in one style against one y axis.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {
    void calcMinMax();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Index of the entry whose x is nearest to xValue, or -1 when empty. */
    int getEntryIndex(float xValue);

    YAxis.AxisDependency getAxisDependency();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void setDrawValues(boolean enabled);

    void setValueTextSize(float size);

    void setValueFormatter(ValueFormatter formatter);
}
