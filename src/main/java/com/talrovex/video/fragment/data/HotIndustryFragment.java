/*
 * Shows a paged list of hot industries requested with offset and limit and appended to one list
 * that the adapter displays. RecyclerViewUtil receives this fragment as its LoadFunction, and
 * scroll and touch events ask it to check whether more should load. Refresh resets offset, the
 * list and the helper, then loads the first page again. Pages after the first are requested only
 * when AppPreferences reports isTmtPro.
 */
package com.talrovex.video.fragment.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.data.HotIndustryAdapter;
import com.talrovex.video.bean.data.Industry;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.SevenHotService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotIndustryFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Created in onChildCreateView before the first initData call, which calls reset on it.
     */
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * offset counts the items received so far and is sent as the start of the next page; limit is
     * the page size.
     */
    private int offset = 0, limit = 20;
    private HotIndustryAdapter mAdapter;
    /**
     * Handed to the adapter once. loadMore appends to it and initData clears it.
     */
    private List<Industry> mList = new ArrayList<>();
    private View mView;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the same layout resource as DataFragment.
        mView = inflater.inflate(R.layout.fragment_data, container, false);
        ButterKnife.bind(this, mView);
        mTitle.setText(getContext().getResources().getString(R.string.title_data_hot_industry));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new HotIndustryAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setIndustries(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Runs only after the helper and adapter exist, since initData resets the helper and
        // loadMore updates the adapter.
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Each scroll step asks the helper whether another page is needed.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Touch triggers the same check. Returning false leaves the event to the RecyclerView, so
        // scrolling still works.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity)getContext()).getLastFragment().dismiss();
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Applies the status bar once the view exists.
        setStatusBar();
    }

    @Override
    public void loadMore() {
        // The first page is always requested. Later pages are requested only when isTmtPro is
        // true, so with it false the list stops after one page.
        if(offset==0 || AppPreferences.getInstance().isTmtPro()) {
            Map<String, String> map = new HashMap<>(3);
            map.put("offset", String.valueOf(offset));
            map.put("limit", String.valueOf(limit));
            // Limits results to a window starting 29 days back, given in seconds.
            map.put("after", DateTimeUtils.getTodayMinus29DaysSeconds());
            Api.createProRX(SevenHotService.class).getSevenHotIndusty(map)
                    .subscribe(new BaseSubscriber<ResultList<Industry>>() {
                        @Override
                        public void onLoadAll() {
                            super.onLoadAll();
                            mRecyclerViewUtil.setNoMoreData();
                        }

                        @Override
                        public void onNext(ResultList<Industry> brandResultList) {
                            super.onNext(brandResultList);
                            List<Industry> list = brandResultList.getResultData();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // offset grows by the count actually received, e.g. from 20 to 40
                            // after a full page of 20, or from 20 to 27 if only 7 come back.
                            offset += list.size();
                            // Marks this load as done so the helper may ask for the next one.
                            mRecyclerViewUtil.onLoadFinished();
                            // Ends the spinner only if a pull-to-refresh started it.
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * Resetting offset to 0 first makes the offset==0 branch apply, so the first page loads
     * whatever isTmtPro says.
     */
    private void initData() {
        offset = 0;
        mList.clear();
        mRecyclerViewUtil.reset();
        loadMore();
    }
}
