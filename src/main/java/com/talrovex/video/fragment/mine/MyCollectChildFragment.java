/*
 * Shows the user's collected items of one source type as a list that loads more pages as the user
 * scrolls. The source type comes from the fragment arguments that newInstance sets, and onCreate
 * reads it. onChildCreateView builds the presenter, adapter and scroll, touch and refresh
 * listeners, then asks for the first page. Each request goes through getData, which records in
 * isRefresh whether the response should replace the list. onSuccess handles three kinds of result:
 * the string "none", a list page, or an Integer total count.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.MyCollectChildAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.CollectPresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectChildFragment extends BaseFragment implements OperatorView, LoadFunction {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.no_content_linear)
    LinearLayout noContentLinear;

    @BindView(R.id.no_content_img)
    ImageView noContentImg;

    @BindView(R.id.no_content_text)
    TextView noContentText;

    /**
     * Source type from the arguments, sent with every request and given to the adapter.
     */
    private String status;

    /**
     * Number of items loaded so far, used as the paging start; getData(true) resets it to 0.
     */
    private int offset = 0;

    private MyCollectChildAdapter mAdapter;

    public ArrayList<Integer> array = new ArrayList<>();

    private CollectPresenter mPresenter;

    /**
     * Set by getData for each request and cleared once a refresh response has been handled, so
     * later pages append.
     */
    private boolean isRefresh = false;

    private List<Object> mList = new ArrayList<>();

    private RecyclerViewUtil mRecyclerViewUtil;

    @BindView(R.id.add_content)
    TextView addContent;

    @Override
    protected void setStatusBar() {

    }
    
    /**
     * Keeps the status in the fragment arguments, where onCreate reads it back.
     */
    public static MyCollectChildFragment newInstance(String status){
        Bundle bundle = new Bundle();
        MyCollectChildFragment fragment = new MyCollectChildFragment();
        bundle.putString("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh restarts from offset 0; otherwise the request continues from the items already
     * loaded.
     */
    public void getData(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (isRefresh){
            offset = 0;
        }
        mPresenter.loadCollects(status,offset);
    }
    
    @Override
    protected View onChildCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mSwipeRefreshLayout.setRefreshing(true);

        // The presenter must exist before getData(false) below, which calls it.
        mPresenter = new CollectPresenter();
        mPresenter.attachView(MyCollectChildFragment.this, getActivity());

        mAdapter = new MyCollectChildAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setSourceType(status);
        mAdapter.setType("collect");
        mRecyclerView.setAdapter(mAdapter);

        // The first load is not a refresh, but offset is 0 and the list is empty, so the page
        // simply fills it.
        getData(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the load-more helper, then reloads from offset 0 with isRefresh set.
                mRecyclerViewUtil.reset();
                getData(true);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance.
        status = getArguments().getString("status");
    }

    @Override
    public void initView() {
    }

    @Override
    public void onSuccess(Object object) {
        // "none" ends paging. The empty view appears only if the list is empty.
        if ("none".equals(object)){
            // A "none" for a refresh means the source now has no items, so the old list is emptied
            // and the spinner stopped.
            if (isRefresh){
                mList.clear();
                mAdapter.setItems(mList);
                mSwipeRefreshLayout.setRefreshing(false);
                isRefresh = false;
            }
            if (mList.size() != 0){
                mRecyclerView.setVisibility(View.VISIBLE);
                noContentLinear.setVisibility(View.GONE);
            }else {
                mRecyclerView.setVisibility(View.GONE);
                noContentLinear.setVisibility(View.VISIBLE);
                noContentImg.setImageResource(R.drawable.no_content);
                noContentText.setText("暂无收藏");
                // The add-content link stays hidden in this empty view.
                addContent.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();
        }else if (object instanceof List){
            // A refresh page replaces the old items instead of appending.
            if (isRefresh){
                mList.clear();
                mSwipeRefreshLayout.setRefreshing(true);
            }
            List<Object> mRecommendList = (List<Object>) object;
            mList.addAll(mRecommendList);
            // For example, offset 20 plus a page of 10 gives 30, the start of the next request.
            offset += mRecommendList.size();
            mAdapter.setItems(mList);
            mRecyclerView.setVisibility(View.VISIBLE);
            noContentLinear.setVisibility(View.GONE);
            mRecyclerViewUtil.onLoadFinished();
            if (isRefresh){
                mSwipeRefreshLayout.setRefreshing(false);
                isRefresh = false;
            }
        }else if (object instanceof  Integer){
            // an Integer is the total count: stop paging once everything is loaded
            if (offset >= (int)object){
                mRecyclerViewUtil.setNoMoreData();
            }
        }
    }

    @Override
    public void loadMore() {
        // Called by RecyclerViewUtil when more rows are needed; continues without clearing the
        // list.
        getData(false);
    }
}
