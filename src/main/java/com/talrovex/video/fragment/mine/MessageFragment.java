/*
 * Shows a pageable, pull-to-refresh list of messages loaded through MessagePresenter.loadMessages.
 * onChildCreateView binds the views, gives the adapter the shared mList, starts the refresh
 * spinner and requests offset 0. onSuccess either appends a List page and advances offset, or, on
 * the string none, ends paging and shows the empty block when no messages are held. Scroll and
 * touch events call loadMoreIfNeeded, loadMore requests from the current offset, and a swipe
 * refresh starts again from 0.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.MessageAdapter;
import com.talrovex.video.bean.MessageBean;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.MessagePresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-消息通知
 */
public class MessageFragment extends BaseFragment implements OperatorView,LoadFunction{

    @BindView(R.id.back) ImageView mBack;
    @BindView(R.id.right) ImageView mRight;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.no_content_linear) LinearLayout noContentLinear;
    @BindView(R.id.no_content_image) ImageView noConetntImg;
    @BindView(R.id.no_content_text) TextView noContentText;
    @BindView(R.id.add_content) TextView addConetnt;

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageAdapter mAdapter;

    private MessagePresenter mPresenter;

    /**
     * Holds the number of messages in mList, which is also the offset for the next request.
     */
    private int offset = 0;
    private List<MessageBean> mList = new ArrayList<MessageBean>();

    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * The cast fails unless the host activity is a BaseActivity.
     */
    @OnClick(R.id.back)
    public void back(){
        ((BaseActivity)getActivity()).getLastFragment().dismiss();
    }
    @Override
    public void initView() {

    }

    /**
     * Requests from offset, which onSuccess has already moved past the messages shown.
     */
    @Override
    public void loadMore() {
        mPresenter.loadMessages(offset);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_task, container, false);
        ButterKnife.bind(this, view);

        mTitle.setText(getResources().getString(R.string.my_message));
        mTitle.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);

        // Shows the refresh spinner before the first request.
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter = new MessageAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setMessages(mList);

        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this, getActivity());
        // The presenter must be attached before this first request.
        mPresenter.loadMessages(offset);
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
                // Returning false leaves the touch to the RecyclerView's own handling.
                return false;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting offset back to 0 makes onSuccess replace mList rather than append to it.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadMessages(offset);
            }
        });
        return view;
    }

    @Override
    public void onSuccess(Object object) {

        // Only the string none is handled specially; every other result is cast to List, so a
        // result that is neither fails the cast.
        if(object instanceof String && "none".equals((String)object)){

            // On a first page or a refresh (offset 0) the old messages are dropped and the
            // no-messages text shows. After earlier pages, the list stays visible.
            if (offset == 0) {
                mList.clear();
            }
            if(mList.size() == 0){
                mRecyclerView.setVisibility(View.GONE);
                noContentLinear.setVisibility(View.VISIBLE);
                noConetntImg.setVisibility(View.INVISIBLE);
                noContentText.setText("暂时没有通知");
                noContentText.setVisibility(View.VISIBLE);
                addConetnt.setVisibility(View.INVISIBLE);
            }else{
                mRecyclerView.setVisibility(View.VISIBLE);
                noContentLinear.setVisibility(View.GONE);
            }

            // Paging ends only on none; a page of any length, even a short one, leaves it open.
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();

        }else {
            // A List result always shows the RecyclerView, even an empty list at offset 0.
            mRecyclerView.setVisibility(View.VISIBLE);
            noContentLinear.setVisibility(View.GONE);
            List list = (List) object;
            if (offset == 0) {
                mList.clear();
            }
            mList.addAll(list);
            // Example: at offset 15 with 15 new messages, positions 15 to 29 are inserted and
            // offset moves to 30; at offset 0 the whole list is redrawn instead.
            if (offset == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(offset, list.size());
            }
            offset = offset + list.size();
            mRecyclerViewUtil.onLoadFinished();
        }

    }

}
