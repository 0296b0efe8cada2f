/*
 * Shows a data screen whose list is built from two network results fetched one after the other.
 * The first is a sorted list of event changes over a time window ending now, and the second is a
 * single DataVariation record. initData chains the second request after the first with flatMap,
 * fills mList in a fixed order, and notifies the adapter only after the second result arrives.
 * Pull-to-refresh runs initData again when the network is available. The back icon dismisses this
 * fragment, and the right-hand icon opens AskForHelpFragment through the hosting activity.
 */
package com.talrovex.video.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.data.DataAdapter;
import com.talrovex.video.bean.data.EventChange;
import com.talrovex.video.bean.pro.DataVariation;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ProService;
import com.talrovex.video.network.service.data.ChartService;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class DataFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.rightImg)
    ImageView mRightImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter items, in order: the sorted event-change list as one entry, a plain Object, the
     * DataVariation, and another plain Object. The plain Objects carry no data of their own.
     */
    List<Object> mList = new ArrayList<>();
    DataAdapter mAdapter;
    /**
     * Replaced as a whole by each first response in initData. Collections.sort on it requires
     * EventChange to be Comparable.
     */
    private List<EventChange> yoyList = new ArrayList<>();

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout parameters from a container are applied to the
        // root.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_data, null);
        mView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_1a1a1a));
        ButterKnife.bind(this, mView);
        // Runs right after binding because it uses the bound title bar views.
        initView();
        StatusBarUtils.applyFragmentStatusBar(this,true,mTitleBar);
        mAdapter = new DataAdapter(getContext());
        mAdapter.setItems(mList);
        mAdapter.setFragmentManager(getChildFragmentManager());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The first load starts while the view is being created; later loads come only from
        // pull-to-refresh.
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network, the spinner is stopped at once so it does not keep spinning
                // with no request in flight.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    initData();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    public void initData() {
        // Query window runs from DateTimeUtils' 29-days-back timestamp up to now, with at most 30
        // entries.
        Map<String, String> map = new HashMap<>(3);
        map.put("after", DateTimeUtils.getTimestampMinus29Days());
        // Milliseconds become whole seconds by integer division, e.g. 5999 ms gives "5".
        map.put("before", (System.currentTimeMillis()/1000) + "");//秒
        map.put("limit", "30");
        Api.createProRX(ChartService.class).getEventChange(map)
                .flatMap(new Func1<ResultList<EventChange>, Observable<Result<DataVariation>>>() {
                    @Override
                    public Observable<Result<DataVariation>> call(ResultList<EventChange> eventChangeResultList) {
                        // Runs when the first response arrives. mList is cleared here, not before
                        // the request, so the old items stay until new data comes in.
                        yoyList = eventChangeResultList.getResultData();
                        Collections.sort(yoyList);
                        mList.clear();
                        mList.add(yoyList);
                        mList.add(new Object());
                        // Returning this request makes it start only after the first response is
                        // handled, and its result reaches onNext below.
                        return Api.createProRX(ProService.class).getDataVariation(DateTimeUtils.getDataVariationDate());
                    }
                }).subscribe(new BaseSubscriber<Result<DataVariation>>() {

            @Override
            public void onNext(Result<DataVariation> dataVariationResult) {
                super.onNext(dataVariationResult);
                DataVariation dataVariation = dataVariationResult.getResultData();
                // The adapter is notified only here, once entries from both responses are in
                // mList.
                mList.add(dataVariation);
                mList.add(new Object());
                mAdapter.notifyDataSetChanged();
                // The refresh spinner stops once the combined data is shown.
                mSwipeRefreshLayout.setRefreshing(false);
                onCompleted();
            }
        });
    }


    public void initView() {
        // Styles the title bar for the dark background and shows the help icon on the right.
        mTitleBar.setBackgroundResource(R.color.black_1a1a1a);
        mBack.setImageResource(R.drawable.tp_video_icon_close_white);
        mTitle.setTextColor(0xffffffff);
        mTitle.setText("数据");
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(R.drawable.icon_data_ask);
        // drop the title bar's last child view
        mTitleBar.removeViewAt(mTitleBar.getChildCount() - 1);
    }

    /**
     * Left empty; the status bar is applied once in onChildCreateView.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * The binding class wires this to the back view through a debouncing click listener.
     */
    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }

    @OnClick(R.id.rightImg)
    public void askForHelp() {
        // The cast assumes the context is a BaseActivity; the class name is passed as
        // startFragment's second argument.
        AskForHelpFragment askForHelpFragment = AskForHelpFragment.newInstance("http://m.newsapp.example/about/help");
        ((BaseActivity) getContext()).startFragment(askForHelpFragment,AskForHelpFragment.class.getName());
    }

}
