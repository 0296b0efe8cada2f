/*
 * Shows a stock's five-day series: newInstance stores the code and land flag as arguments, and
 * onChildCreateView builds a FiveDayChart in code and hands it to ChartKLineFragment.loadChart
 * with type "five", which styles it and fills it once the answer arrives.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.stockChart.FiveDayChart;
import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;

/**
 * The price line of a stock over the last five trading days ("five" series).
 */
public class ChartFiveDayFragment extends BaseFragment {

    FiveDayChart chart;

    public static ChartFiveDayFragment newInstance(String stockcode, boolean land) {
        ChartFiveDayFragment fragment = new ChartFiveDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stockcode", stockcode);
        bundle.putBoolean("land", land);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chart = new FiveDayChart(inflater.getContext());
        chart.setId(R.id.chart);
        // getArguments() is read without a null check, so the fragment must come from newInstance;
        // a null code leaves the chart styled but empty.
        ChartKLineFragment.loadChart(chart, "five", getArguments().getString("stockcode"), getArguments().getBoolean("land"));
        return chart;
    }

    @Override
    protected void setStatusBar() {
    }
}
