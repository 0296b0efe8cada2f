/*
 * Shows a paged, pull-to-refresh list of items that InterestedPresenter fetches and hands back
 * through onSuccess, since the fragment is the presenter's OperatorView. onChildCreateView binds
 * the views, builds the presenter, adapter and RecyclerViewUtil, and starts the first load at
 * offset 0. Scrolls, touches and the refresh gesture all go through RecyclerViewUtil, which
 * receives this fragment as its LoadFunction. offset counts the items received since the last
 * reset. It is both the start position of the next request and the signal for whether a result
 * replaces mList or is appended to it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.SubscriptionAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.interested.InterestedPresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestedTagFragment extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.noContentLinear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.noContentImg)
    ImageView mNoContentImg;
    @BindView(R.id.noContentText)
    TextView mNoContentText;
    @BindView(R.id.addTalkText)
    TextView mAddContentText;
    /**
     * Items gathered across all pages since the last reset. The constructor creates it, so it
     * exists before any result arrives, and onSuccess passes it to the adapter after each change.
     */
    private List<Object> mList;
    private InterestedPresenter mPresenter;
    private SubscriptionAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Start position for the next loadTags call, equal to the number of items received since the
     * last refresh. For example, pages of 20 and then 15 items leave it at 35.
     */
    private int offset = 0;

    public InterestedTagFragment() {
        mList = new ArrayList<>();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadMore() {
         // Asks for the page that follows the items already held, starting at offset.
         mPresenter.loadTags(offset);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.item_subscription, container, false);
        ButterKnife.bind(this, mView);
        // A vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passing this fragment as the LoadFunction lets the helper's paging logic call back into
        // loadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mPresenter = new InterestedPresenter();
        // Attached before the first loadTags so that the reply reaches this fragment's onSuccess.
        mPresenter.attachView(this, getActivity());
        mAdapter = new SubscriptionAdapter();
        mAdapter.setPageName("感兴趣列表页");
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // The refresh spinner is shown by hand for the initial load, which is not started by a
        // swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.loadTags(offset);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step asks the helper whether another page should be requested.
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returns false so the touch is not consumed and the RecyclerView still scrolls
                // normally. The touch only triggers the same check as scrolling does.
                return false;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting offset back to 0 makes the next result replace mList instead of being
                // appended to it. reset() clears the helper's paging state, including any earlier
                // setNoMoreData.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadTags(offset);
            }
        });
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // "none" means no more items. The empty state is shown only when nothing has been loaded
        // since offset was last zero. Otherwise the loaded items stay and paging is marked finished.
        if ("none".equals(data)) {
            if (offset == 0) {
                mList.clear();
                mAdapter.setItems(mList);
            }
            if (mList.size() == 0) {
                mNoContentLinear.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNoContentImg.setVisibility(View.INVISIBLE);
                mNoContentText.setText("暂无话题");
                mAddContentText.setVisibility(View.GONE);
            }else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            // Marks paging as done, so loadMore is not needed again until a refresh calls reset.
            mRecyclerViewUtil.setNoMoreData();
            return;
        }  else {
            if (offset == 0) {
                // On a first load or after a refresh, the old items are dropped so that this page
                // replaces them.
                mList.clear();
            }
            mNoContentLinear.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Any result other than "none" is handled as the list of items for this page.
            List<Object> list = (List<Object>) data;
            // offset advances by the page size before the items are appended. For example, offset
            // 20 plus a page of 10 means the next request starts at 30.
            offset += list.size();
            mList.addAll(list);
            mAdapter.setItems(mList);
            mRecyclerViewUtil.onLoadFinished();
        }

    }

}
