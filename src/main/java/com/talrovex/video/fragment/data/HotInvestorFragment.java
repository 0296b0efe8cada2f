/*
 * Shows a pull-to-refresh, endlessly scrolling list of Investor rows fetched from SevenHotService.
 * onChildCreateView binds the views, wires the adapter and a RecyclerViewUtil that calls back into
 * loadMore, and then starts the first page through initData. offset, mList and the adapter are
 * shared state: each response appends to mList, redraws the list and advances offset by the number
 * of rows received. A refresh resets offset and the list and loads again from the start. Pages
 * after the first are requested only for pro users.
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
import com.talrovex.video.adapter.data.HotInvestorAdapter;
import com.talrovex.video.bean.data.Investor;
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

/**
 * Implements LoadFunction so the RecyclerViewUtil built in onChildCreateView can call back into
 * loadMore.
 */
public class HotInvestorFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    private HotInvestorAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Next row index to request, equal to the number of investors loaded so far; 0 means the first
     * page.
     */
    private int offset = 0;
    private final int limit = 20;
    private  List<Investor> mList = new ArrayList<>();

    /**
     * Restarts paging: offset, list and util are reset before loadMore, so the request asks for
     * offset 0 and passes the offset check in loadMore.
     */
    private void initData() {
        offset=0;
        mList.clear();
        mRecyclerViewUtil.reset();
        loadMore();
    }

    @Override
    public void loadMore() {
        // Page 0 is fetched for every user; any later offset is fetched only when isTmtPro() is
        // true, and otherwise loadMore returns without sending a request.
        if (offset == 0 || AppPreferences.getInstance().isTmtPro()) {//判断是否是pro用户
            Map<String, String> data = new HashMap<>(3);
            data.put("offset", String.valueOf(offset));
            data.put("limit", String.valueOf(limit));
            // The "after" parameter sends a seconds cutoff from DateTimeUtils along with offset
            // and limit.
            data.put("after", DateTimeUtils.getTodayMinus29DaysSeconds());
            Api.createProRX(SevenHotService.class).getSevenHotInvestor(data).subscribe(new BaseSubscriber<ResultList<Investor>>() {
                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    // When the subscriber reports that everything has loaded, the util is told
                    // there is no more data.
                    mRecyclerViewUtil.setNoMoreData();
                }

                @Override
                public void onNext(ResultList<Investor> resultList) {
                    super.onNext(resultList);
                    // mList is the list handed to the adapter, so rows are appended here and the
                    // adapter is then told to redraw.
                    mList.addAll(resultList.getResultData());
                    mAdapter.notifyDataSetChanged();
                    // Advances by the rows actually returned, not by limit; for example, pages of
                    // 20 and then 13 leave offset at 33 for the next request.
                    offset += resultList.getResultData().size();
                    mRecyclerViewUtil.onLoadFinished();
                    // Stops the pull-to-refresh spinner once the reloaded page arrives.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_investor, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(getContext().getResources().getString(R.string.hot_investor));
        // Back closes the host's last fragment; the context must be a BaseActivity or the cast
        // fails.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity)getContext()).getLastFragment().dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new HotInvestorAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setInvestors(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested only after the util and adapter exist, because loadMore's
        // callback uses both.
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Touching also asks the util whether to load more; returning false leaves the event to
        // the RecyclerView so scrolling still works.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }
}
