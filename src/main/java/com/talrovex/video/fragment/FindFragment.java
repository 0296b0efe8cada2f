/*
 * Shows a vertical list whose data and adapter are owned by FindPresenter. onChildCreateView binds
 * the views, attaches the presenter to this fragment and the RecyclerView, and starts the first
 * load. It then sets up the layout manager, the divider spacing and the presenter's adapter.
 * Pull-to-refresh calls the presenter only when the network is available. The presenter reports
 * back through the OperatorListView callbacks, and of those only setRefreshing does anything here.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.presenter.FindPresenter;
import com.talrovex.video.search.fragment.SearchFragment;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

public class FindFragment extends BaseFragment implements OperatorListView, LoadFunction {

    View mView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle) RecyclerView mRecyclerView;
    @BindView(R.id.search_bar) LinearLayout mSearchBar;

    private LinearLayoutManager mLayoutManager;
    FindPresenter findPresenter;
    RecyclerViewUtil recyclerViewUtil;
    DividerItemDecoration mDividerItemDecoration;

    /**
     * The host must be a BaseActivity; the search screen is pushed through its startFragment under
     * the SearchFragment class name.
     */
    @OnClick(R.id.search_bar) public void junmSearch() {
        ((BaseActivity) getActivity()).startFragment(new SearchFragment(), SearchFragment.class.getName());
    }

    /**
     * Left empty, so this fragment makes no status bar change of its own.
     */
    @Override protected void setStatusBar() {
    }

    @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, mView);
        mSearchBar.setVisibility(View.VISIBLE);
        findPresenter = new FindPresenter();
        findPresenter.attachView(this, getContext());
        // The presenter is given the RecyclerView before load runs; the adapter it owns is
        // attached to the list further down.
        findPresenter.setRecyclerView(mRecyclerView);
        findPresenter.load();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mDividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDividerSpacing(16);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // This fragment is passed as the LoadFunction, and its loadMore is empty, so load-more
        // requests from RecyclerViewUtil do nothing on this screen.
        recyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mRecyclerView.setAdapter(findPresenter.adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    findPresenter.refresh();
                } else {
                    // When there is no network, only the refresh indicator is stopped and no
                    // request is made.
                    recyclerViewUtil.onLoadFinished();
                }
            }
        });
        return mView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to the presenter, so autoplay is switched back on here when the view
        // is torn down.
        findPresenter.adapter.setAutoPlay(true);
    }

    @Override public void loadMore() {

    }

    @Override public void onSuccess(Object object) {

    }

    @Override public void initView() {

    }

    @Override public void setRefreshing(boolean refreshing) {
        // The flag is ignored, so both true and false end the loading state.
        recyclerViewUtil.onLoadFinished();
    }

    @Override public void setEnableRefresh(boolean enable) {

    }
}
