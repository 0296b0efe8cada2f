/*
 * Sets up a bare MPAndroidChart line chart with no labels, grid lines or legend. A dashed limit
 * line marks the first point's value, and the visible vertical span is pinned to the axis range.
 * setChartData builds the line data from the first entry list, and initChart reads that data back,
 * so data must already be on the chart when initChart runs. The public methods change line mode,
 * circles and fill on every data set and then redraw.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talrovex.video.bean.data.newchart.BaseChartEntity;

import java.util.List;

public class LineChartEntity2 extends BaseChartEntity<Entry> {


    public LineChartEntity2(LineChart lineChart, List<Entry>[] entries, String[] labels,
                            int[] colors, int type, float textSize) {
        super(lineChart, entries, labels, colors, type, textSize);

    }

    @Override
    protected void initChart() {
        super.initChart();

        mChart.getAxisLeft().setDrawLabels(false);
        mChart.getAxisLeft().setDrawZeroLine(false);
        mChart.getAxisLeft().setDrawGridLines(false);
//         add a limit line
        mChart.getAxisLeft().removeAllLimitLines();
        // The limit line is drawn only when the first data set has entries, at the y value of its
        // first entry; this gives a dashed reference line at the series' starting level, and the
        // removeAllLimitLines call above keeps repeated runs from stacking lines.
        if (mChart.getData().getDataSetByIndex(0).getEntryCount() > 0) {
            LimitLine ll = new LimitLine(mChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY());
            ll.setLineColor(Color.parseColor("#EEEEEE"));
            ll.setLineWidth(1);
            ll.enableDashedLine(20f, 20f, 100f);
            mChart.getAxisLeft().addLimitLine(ll);
        }
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().setDrawLabels(false);
        mChart.getLegend().setEnabled(false);
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.setNoDataText("");
        // Setting both the minimum and maximum visible Y range to the left axis's current range
        // pins the visible vertical span to that range, so it cannot zoom in or out on the Y axis.
        mChart.setVisibleYRangeMinimum(mChart.getAxisLeft().mAxisRange, YAxis.AxisDependency.LEFT);
        mChart.setVisibleYRangeMaximum(mChart.getAxisLeft().mAxisRange, YAxis.AxisDependency.LEFT);


    }

    @Override
    protected void setChartData() {
        // The array is sized to the number of entry lists, but only slot 0 is filled here, from
        // the first entry list and the first label.
        LineDataSet[] lineDataSets = new LineDataSet[mEntries.length];

        // If mEntries or labels is empty, the index throws, the error is printed, and slot 0 stays
        // null.
        try {
            lineDataSets[0] = new LineDataSet(mEntries[0], labels[0]);
            lineDataSets[0].setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSets[0].setColor(Color.parseColor("#f76135"));
            lineDataSets[0].setLineWidth(0.01f);
            lineDataSets[0].enableDashedLine(10f, 10f, 2f);
            lineDataSets[0].setFillAlpha(25);
            lineDataSets[0].setDrawValues(false);

            lineDataSets[0].setValueTextColor(mChartColors[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BarLineScatterCandleBubbleData<ILineDataSet> lineLineData = new LineData(lineDataSets);
        // The text size applies to the value labels of every data set, though value drawing is
        // turned off on the configured set.
        lineLineData.setValueTextSize(mTextSize);
        mChart.setData(lineLineData);
        // Touch is turned off, so the chart takes no drags, zooms or highlight taps.
        mChart.setTouchEnabled(false);

    }


    /**
     * Sets the given line mode on every data set of the chart.
     */
    public void setLineMode(LineDataSet.Mode mode) {

        // The chart is cast to LineChart and each data set to LineDataSet, so this works only
        // while the chart holds line data built as above; the same holds for the methods below.
        LineData data = ((LineChart) mChart).getData();

        List<ILineDataSet> dataSet = data.getDataSets();

        for (ILineDataSet set : dataSet)
            ((LineDataSet) set).setMode(mode);

        // invalidate makes the new mode show on the next draw; without it the chart keeps its old
        // look until something else redraws it.
        mChart.invalidate();
    }

    /**
     * draw the circles of the line
     */
    public void drawCircle(boolean isDraw) {

        LineData data = ((LineChart) mChart).getData();

        List<ILineDataSet> dataSet = data.getDataSets();

        for (ILineDataSet set : dataSet)
            ((LineDataSet) set).setDrawCircles(isDraw);

        // The redraw is needed here for the same reason, so the circle change shows at once.
        mChart.invalidate();
    }


    /**
     * @param drawable the fill drawable per data set, used when not null
     * @param colors   the fill color per data set, used when drawable is null
     * @param isFilled whether the area under the lines is filled
     */
    public void toggleFilled(Drawable[] drawable, int[] colors, boolean isFilled) {


        LineData data = ((LineChart) mChart).getData();

        List<ILineDataSet> dataSet = data.getDataSets();
        int size = dataSet.size();

        // Both arrays are indexed by data set position, so whichever one is used must have at
        // least as many elements as there are data sets; a drawable array, when given, wins over
        // colors.
        for (int i = 0; i < size; i++) {
            LineDataSet set = (LineDataSet) dataSet.get(i);
            if (drawable != null) {
                set.setFillDrawable(drawable[i]); //设置面积通道中的色块的颜色
            } else if (colors != null) {
                set.setFillColor(colors[i]);
            }

            // The fill flag is set even when both arrays are null, in which case the sets keep
            // whatever fill color or drawable they had.
            set.setDrawFilled(isFilled);
        }

        mChart.invalidate();
    }


}
