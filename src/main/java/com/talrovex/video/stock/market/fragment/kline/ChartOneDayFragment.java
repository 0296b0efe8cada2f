/*
 * Shows a stock's minute series for today: newInstance stores the code and land flag as arguments,
 * and onChildCreateView builds a OneDayChart in code and hands it to ChartKLineFragment.loadChart
 * with type "min", which styles it and fills it once the answer arrives.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.stockChart.OneDayChart;
import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;

/**
 * Today's minute-by-minute price line of a stock ("min" series).
 */
public class ChartOneDayFragment extends BaseFragment {

    OneDayChart chart;

    public static ChartOneDayFragment newInstance(String stockcode, boolean land) {
        ChartOneDayFragment fragment = new ChartOneDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stockcode", stockcode);
        bundle.putBoolean("land", land);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chart = new OneDayChart(inflater.getContext());
        chart.setId(R.id.chart);
        // getArguments() is read without a null check, so the fragment must come from newInstance;
        // a null code leaves the chart styled but empty.
        ChartKLineFragment.loadChart(chart, "min", getArguments().getString("stockcode"), getArguments().getBoolean("land"));
        return chart;
    }

    @Override
    protected void setStatusBar() {
    }
}
