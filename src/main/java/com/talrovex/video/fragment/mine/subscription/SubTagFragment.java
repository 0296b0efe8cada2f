/*
 * Lists the user's subscribed tags a page at a time through a SubscriptionAdapter given mList.
 * initData resets paging and the RecyclerViewUtil and loads the first page; it runs when the view
 * is created and on each pull to refresh, while scrolling and touching call loadMoreIfNeeded on
 * the RecyclerViewUtil that holds this fragment as its LoadFunction. Each response appends to
 * mList and advances offset by the items received, clearing the list first when offset is 0.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.SubscriptionAdapter;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubTagFragment extends BaseFragment implements LoadFunction{

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private List<Object> mList = new ArrayList<>();
    private SubscriptionAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    int offset = 0;
    int limit = 10;

    /**
     * Needs mRecyclerViewUtil, so calling it before onChildCreateView has run throws a
     * NullPointerException.
     */
    public void initData() {
        // Setting offset to 0 makes the next onNext clear mList, so a refresh replaces rows rather
        // than adding to them.
        offset = 0;
        limit = 10;
        mRecyclerViewUtil.reset();
        loadMore();
    }

    @Override
    public void loadMore() {
        String userId = AppPreferences.getInstance().getLastUserGuid();
        Map<String, String> map = new HashMap<>(4);
        map.put("fields", "number_of_posts;number_of_followers;tag_image;is_current_user_following");
        // Requests a square tag image of 50 dp on each side, converted to pixels for the current
        // screen density.
        map.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 50), DisplayUtils.intDpToPxViaApp(getContext(), 50)));
        map.put("offset", offset + "");
        map.put("limit", limit + "");
        Api.createRX(SubScribeService.class).getSubTag(userId, map).subscribe(new BaseSubscriber<ResultList<Tag>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure still ends the load; offset is kept, so a retry asks for the same page.
                mRecyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                mRecyclerViewUtil.setNoMoreData();
                // In onLoadAll the list is marked as having no more data and redrawn.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(ResultList<Tag> resultList) {
                super.onNext(resultList);
                if (offset == 0) {
                    mList.clear();
                }
                mList.addAll(resultList.getResultData());
                mAdapter.notifyDataSetChanged();
                // Moves by the returned count, e.g. pages of 10 then 6 items give offset 16.
                offset = offset + resultList.getResultData().size();
                mRecyclerViewUtil.onLoadFinished();
            }
        });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subtag, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new SubscriptionAdapter();
        mAdapter.setItems(mList);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Built before initData, which calls reset on it.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // Shows the spinner for the first load started by initData.
        mSwipeRefreshLayout.setRefreshing(true);
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returning false leaves the touch unconsumed so normal scrolling continues.
                return false;
            }
        });
        return view;
    }
}
