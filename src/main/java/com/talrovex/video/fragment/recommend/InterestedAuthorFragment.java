/*
 * Shows a paged, vertical list of authors loaded through `InterestedPresenter`, with
 * pull-to-refresh and an empty state. `onChildCreateView` wires up the views, the adapter and
 * `RecyclerViewUtil`, then asks for the first page at offset 0. Scroll and touch events ask
 * `RecyclerViewUtil` whether more is needed, and it calls back into `loadMore` with the current
 * offset. Results come back in `onSuccess` as either a list of `User` or "none". `offset` is the
 * cursor that refresh, `loadMore` and `onSuccess` share, and a refresh sets it to 0 so the next
 * result replaces the list.
 */
package com.talrovex.video.fragment.recommend;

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

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.FocusAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.interested.InterestedPresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestedAuthorFragment extends BaseFragment implements OperatorView, LoadFunction {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.no_content_text)
    TextView mNoContentText;
    @BindView(R.id.add_content_text)
    TextView mAddContentText;

    private InterestedPresenter mPresenter;
    /**
     * Count of users appended so far; it is also the start of the next request. A value of 0 makes
     * the next result replace `mList` instead of extending it.
     */
    private int offset = 0;
    private FocusAdapter mAdapter;
    /**
     * Holds every page received so far, in order. The same list is passed to the adapter after
     * each page.
     */
    private List<User> mList = new ArrayList<>();

    private RecyclerViewUtil mRecyclerViewUtil;


    /**
     * Called by `RecyclerViewUtil` through `LoadFunction` to fetch the page after the ones already
     * shown. The result arrives later in `onSuccess`, which advances `offset`.
     */
    @Override
    public void loadMore() {
        mPresenter.loadAuthors(offset);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swiperefresh_no_content, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Passing `this` as the `LoadFunction` lets the util call `loadMore` when the list nears
        // its end.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new FocusAdapter();
        mAdapter.setSource("感兴趣列表页");
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new InterestedPresenter();
        // The view must be attached before the first `loadAuthors`, so the presenter has somewhere
        // to deliver `onSuccess`.
        mPresenter.attachView(this, getActivity());
        // The spinner is shown for the first load because that load is not started by a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.loadAuthors(offset);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Returning false leaves the touch unconsumed, so the `RecyclerView` still scrolls
        // normally. The check runs on touch as well as on scroll.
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
                // The reset must happen before the request so the incoming page clears `mList`
                // rather than being appended after stale items.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadAuthors(offset);
            }
        });
        return view;
    }

    /**
     * Left empty because all setup happens in `onChildCreateView`.
     */
    @Override
    public void initView() {

    }


    /**
     * "none" means no further authors. The empty state appears when the first page or a refresh
     * returns nothing; otherwise the items stay and paging is marked finished.
     */
    @Override
    public void onSuccess(Object object) {
        if ("none".equals(object)) {
            if (offset == 0) {
                mList.clear();
            }
            if (mList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNoContentLinear.setVisibility(View.VISIBLE);
                // `INVISIBLE` hides the image but keeps its space in the empty-state layout.
                mNoContentImg.setVisibility(View.INVISIBLE);
                mNoContentText.setText("暂无作者");
                mAddContentText.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();

        } else {
            // Only the first page or a refresh (offset 0) discards the previous items.
            if (offset == 0) {
                mList.clear();
            }
            mNoContentLinear.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Any result other than "none" is treated as a list of `User`.
            List<User> list = (List<User>) object;
            // Example: starting at 0, a page of 20 users moves `offset` to 20, so the next
            // `loadMore` asks from 20.
            offset += list.size();
            mList.addAll(list);
            mAdapter.setUsers(mList);
            mRecyclerViewUtil.onLoadFinished();
        }
    }
}
