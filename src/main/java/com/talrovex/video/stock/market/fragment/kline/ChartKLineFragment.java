/*
 * Builds a KLineChart from its arguments and fills it through loadChart, which the five-day and
 * one-day fragments also call with their own chart and type. loadChart applies the land-dependent
 * style first, then requests the series of the given type for the stock and, on the answer, turns
 * each row into one point of a single line set.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.stockChart.KLineChart;
import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.stock.market.widget.chart.ChartDataFactory;
import com.talrovex.video.stock.network.StockService;
import com.talrovex.video.stock.network.base.StockApi;
import com.talrovex.video.stock.network.base.StockResult;
import com.talrovex.video.stock.network.base.StockSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The day, week or month K-line of a stock ("day", "week", "mon"), drawn from the closing price
 * of each period. In the landscape page (land) the chart takes touches and shows its axis labels.
 */
public class ChartKLineFragment extends BaseFragment {

    KLineChart combinedchart;

    /**
     * type is passed unchanged to getKLineDetail and also labels the line set.
     */
    public static ChartKLineFragment newInstance(String type, String stockcode, boolean land) {
        ChartKLineFragment fragment = new ChartKLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("stockcode", stockcode);
        bundle.putBoolean("land", land);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        combinedchart = new KLineChart(inflater.getContext());
        combinedchart.setId(R.id.combinedchart);
        Bundle args = getArguments();
        loadChart(combinedchart, args.getString("type"), args.getString("stockcode"), args.getBoolean("land"));
        return combinedchart;
    }

    @Override
    protected void setStatusBar() {
    }

    /**
     * Fetches the series of the given type for stockcode and draws the price of each row (its
     * third field) as a line.
     */
    static void loadChart(LineChart chart, String type, String stockcode, boolean land) {
        // An empty no-data text keeps the chart blank rather than showing a message while the
        // request runs.
        chart.setNoDataText("");
        chart.setTouchEnabled(land);
        chart.getXAxis().setDrawLabels(land);
        chart.getAxisLeft().setDrawLabels(land);
        chart.getAxisRight().setDrawLabels(false);
        // A null code stops after styling, so no request is made and the chart stays empty.
        if (stockcode == null) {
            return;
        }
        StockApi.<StockService>create(StockService.class).getKLineDetail(type, stockcode)
                .subscribe(new StockSubscriber<StockResult<Object>>() {
                    @Override
                    public void onNext(StockResult<Object> result) {
                        // The base subscriber's handling runs before the chart is filled.
                        super.onNext(result);
                        // resultData arrives as a plain Object, so Gson turns it back into JSON
                        // text for ChartDataFactory to split into row arrays.
                        List<JSONArray> rows = ChartDataFactory.parseJsonArrays(new Gson().toJson(result.getResultData()));
                        List<Entry> entries = new ArrayList<>();
                        for (int i = 0; i < rows.size(); i++) {
                            try {
                                // x is the row's index and y its third field: row 4 with third
                                // field "12.35" gives Entry(4, 12.35f).
                                entries.add(new Entry(i, Float.parseFloat(rows.get(i).getString(2))));
                            } catch (JSONException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        LineDataSet set = new LineDataSet(entries, type);
                        // One orange line with no point circles and no value labels.
                        set.setColor(Color.parseColor("#F76135"));
                        set.setDrawCircles(false);
                        set.setDrawValues(false);
                        // setData replaces any earlier data and invalidate redraws.
                        chart.setData(new LineData(set));
                        chart.invalidate();
                    }
                });
    }
}
