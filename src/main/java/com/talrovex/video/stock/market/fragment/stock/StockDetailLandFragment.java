/*
 * Shows a stock detail screen as a tab strip over a pager with five chart pages for one stock
 * code. These are a one-day chart, a five-day chart and K-line charts for the day, week and month
 * periods. newInstance stores the code in the arguments, and onCreate copies it into stockcode.
 * onChildCreateView then hands the code to each chart fragment, so stockcode must already be set
 * when it runs, or every chart gets null.
 */
package com.talrovex.video.stock.market.fragment.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.stock.market.SimpleFragmentPagerAdapter;
import com.talrovex.video.stock.market.fragment.kline.ChartFiveDayFragment;
import com.talrovex.video.stock.market.fragment.kline.ChartKLineFragment;
import com.talrovex.video.stock.market.fragment.kline.ChartOneDayFragment;
import com.talrovex.video.stock.widget.NoTouchScrollViewpager;

public class StockDetailLandFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoTouchScrollViewpager viewPager;
     String stockcode;

    public static StockDetailLandFragment newInstance(String stockcode) {
        Bundle args = new Bundle();
        args.putString("stockcode",stockcode);
        StockDetailLandFragment fragment = new StockDetailLandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_stockmarketdetail_page, null);
        // Binding must come right after inflation, since tabLayout and viewPager are used below.
        ButterKnife.bind(this, rootView);
        //填充各界面的数据
        final Fragment[] chartFragmentArray = {
                ChartOneDayFragment.newInstance(stockcode, true),
                ChartFiveDayFragment.newInstance(stockcode, true),
                ChartKLineFragment.newInstance("day", stockcode, true),
                ChartKLineFragment.newInstance("week", stockcode, true),
                ChartKLineFragment.newInstance("mon", stockcode, true)
        };
        // Tab labels are matched to pages by index and must stay in the same order as
        // chartFragmentArray.
        final String[] tabChart = {"分时", "五日", "日K", "周K", "月K"};

        //设置ViewPager

        viewPager.setOffscreenPageLimit(chartFragmentArray.length);
        // The child fragment manager makes the chart pages children of this fragment. Setting the
        // offscreen limit to the page count keeps all five pages alive once they are created.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(),chartFragmentArray,tabChart));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, stockcode stays null.
            stockcode =getArguments().getString("stockcode");
        }

    }
}
