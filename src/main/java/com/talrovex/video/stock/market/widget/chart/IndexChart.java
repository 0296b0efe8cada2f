/*
 * Draws one filled cubic-curve line from JSON rows and redraws when the app skin changes. loadData
 * parses the rows, uses the third element of each as the y value at x equal to the row index,
 * shifts all values up when any is negative, fixes the left axis to that range, then drawDataSet
 * builds the styled data set with the wave drawables. The entries and jsonRows lists are shared by
 * loadData, drawDataSet and resetChart. Skin callbacks are registered on construction and attach
 * and removed on detach.
 */
package com.talrovex.video.stock.market.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.talrovex.video.R;
import com.talrovex.video.bean.data.EventChange;
import com.talrovex.video.util.DisplayUtils;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IndexChart extends MiniWaveChart implements SkinCallback {

    View parentView;

    public IndexChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private List<EventChange> eventChanges = new ArrayList<>();

    /**
     * Reused across loads: loadData and resetChart both clear it, so calling setList drops points
     * loaded earlier by loadData.
     */
    private List<Entry> entries = new ArrayList<>();
    List<JSONArray> jsonRows = new ArrayList<>();

    private void resetChart(Context context) {
        entries.clear();
        DecimalFormat decimalFormat = new DecimalFormat("####.##");
        String[] labels = new String[eventChanges.size()];

        setNoDataText("");
    }

    /**
     * 公共的填充渲染方法
     */

    private void applyFill(LineChartEntity2 dataSet, Drawable[] fillDrawables, int colorSet[]) {
        // API 18 and above gets the gradient drawables; older versions fall back to the solid
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //渐变色
            dataSet.toggleFilled(fillDrawables, null, true);

        } else {
            //纯色
            dataSet.toggleFilled(null, colorSet, true);
        }
    }


    private void drawDataSet(LineChart chart, int[] colorSets, Drawable[] drawables, String label, List<Entry> entries, String[] lineLabels) {

        List[] dataSource = new ArrayList[1];
        //按照x轴的坐标排序（不然顺序错乱画不出来）
        Collections.sort(entries, new EntryXComparator());

        dataSource[0] = entries;


        chart.setMinOffset(0f);
        chart.setExtraOffsets(10f, 10f, 10f, 10f);

        //构建线集合
        LineChartEntity2 chartDataSet = new LineChartEntity2(chart, dataSource, lineLabels, colorSets, Color.parseColor("#EEEEEE"), 12f);

        chartDataSet.setLineMode(LineDataSet.Mode.CUBIC_BEZIER);
        chart.getData().setDrawValues(false);
        chartDataSet.drawCircle(false);

        //最大Y轴和最小Y轴根据数据自己变化
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setScaleMinima(1f, 1f);
        // Replaces any count from setMaxVisibleCount with one label per parsed row, counting rows
        // that were skipped after a JSONException.
        getXAxis().setLabelCount(jsonRows.size());

        applyFill(chartDataSet, drawables, colorSets);
    }


    public void initView(Context context) {
        SkinManager.getInstance().addCallback(this);
        resetChart(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), -1);
        this.setLayoutParams(layoutParams);
    }

    public void setList(List<EventChange> eventChanges) {
        this.eventChanges = eventChanges;
        // resetChart clears the entries, so the redraw happens without the points from loadData.
        resetChart(getContext());
        notifyDataSetChanged();
    }

    public void setBaseValue(float baseValue) {
    }

    public void setMaxVisibleCount(int count) {
        getXAxis().setLabelCount(count);
    }

    public void loadData(Context context, String jsonData) {
        entries.clear();
        jsonRows = ChartDataFactory.parseJsonArrays(jsonData);
        float offset = 0;
        // Both bounds start at 0, so yMin never ends above 0 and yMax never below it.
        float yMin = 0;
        float yMax = 0;
        for (int i = 0; i < jsonRows.size(); i++) {
            try {
                // Only JSONException is caught: such a row adds no entry but still uses up its
                // index i, leaving a gap on the x axis.
                float _index = Float.valueOf((String) jsonRows.get(i).get(2));
                yMin = Math.min(yMin, _index);
                yMax = Math.max(yMax, _index);

                Entry entry = new Entry(i, _index);
                this.entries.add(entry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Because yMin is at most 0, the minimum is always 0; for values -2 and 3 the axis runs
        // from 0 to 5, matching the shifted data.
        getAxisLeft().setAxisMinimum(yMin < 0 ? 0 : yMin);
        getAxisLeft().setAxisMaximum(yMin < 0 ? yMax - yMin : yMax);

        // shift all values up so that none is negative
        if (yMin < 0)
            offset = -yMin;

        // Runs after the axis bounds are set; in the example, -2 becomes 0 and 3 becomes 5.
        for (int i = 0; i < entries.size(); i++)
            entries.get(i).setY(entries.get(i).getY() + offset);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = ContextCompat.getDrawable(context, R.drawable.ic_stock_wave_line);
        drawables[1] = ContextCompat.getDrawable(context, R.drawable.ic_stock_wave_factor);

        drawDataSet(this, new int[]{Color.parseColor("#F76135")}, drawables, "", entries, new String[]{""});

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the registration made in initView from being added a second time.
        SkinManager.getInstance().removeCallback(this);
        SkinManager.getInstance().addCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the skin manager from calling back into a view that is off
        // screen.
        SkinManager.getInstance().removeCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onChangeSkin() {
        invalidate();
    }
}
