// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): finds the entry
// nearest to a touch point.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Returns the entry whose drawn point is nearest to the touch, searching each set at the touched
 * x; unlike the library, no maximum highlight distance applies, so a far touch still selects.
 */
public class ChartHighlighter {
    protected final BarLineChartBase<?> mChart;

    public ChartHighlighter(BarLineChartBase<?> chart) {
        mChart = chart;
    }

    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mChart.getData().getDataSetCount(); i++) {
            IDataSet set = mChart.getData().getDataSetByIndex(i);
            float xValue = mChart.getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y).x;
            int index = set.getEntryIndex(xValue);
            if (index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            float[] px = {e.getX(), e.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(px);
            float distance = (float) Math.hypot(px[0] - x, px[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), px[0], px[1], i, -1, set.getAxisDependency());
            }
        }
        return best;
    }
}
