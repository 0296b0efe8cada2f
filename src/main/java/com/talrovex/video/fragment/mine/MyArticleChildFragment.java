/*
 * Shows one status's page of the user's articles as a list that loads more pages as the user
 * scrolls. onChildCreateView builds the list, adapter and presenter, then asks for the first page.
 * Scroll, touch and pull-to-refresh events go through RecyclerViewUtil, which calls back into
 * loadMore. Presenter results arrive in onSuccess, which either appends a page of articles or, on
 * "none", ends paging and may show the empty view. The status must be set through setStatus before
 * the view is created, because it is read there once.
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

import com.talrovex.video.R;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.MyArticleChildAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.ArticlePresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MyArticleChildFragment extends BaseFragment implements OperatorView, LoadFunction {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;

    @BindView(R.id.no_content_img)
    ImageView mNoContentImg;

    @BindView(R.id.no_content_text)
    TextView mNoContentText;

    @BindView(R.id.add_text)
    TextView mAddText;

    /**
     * Number of articles loaded so far, sent as the paging start of each request; onSuccess
     * advances it and pull-to-refresh resets it to 0.
     */
    private int offset = 0;

    private MyArticleChildAdapter mAdapter;

    private ArticlePresenter mPresenter;

    /**
     * All articles loaded across pages; the adapter is handed this same list after each response.
     */
    private List<Article> mList = new ArrayList<>();

    /**
     * Status filter passed to the adapter and to every presenter request.
     */
    public String status;

    private RecyclerViewUtil mRecyclerViewUtil;


    @Override
    protected void setStatusBar() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        // Shows the refresh spinner while the first page, requested below, is loading.
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter = new MyArticleChildAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setStatus(status);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new ArticlePresenter();
        mPresenter.attachView(MyArticleChildFragment.this, getActivity());
        // First request, with offset still 0, so its response replaces rather than appends.
        mPresenter.loadMyArticles(status, offset);

        // Returns false so the RecyclerView still handles the touch itself; touches that do not
        // scroll the list still run the load-more check.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting offset first makes onSuccess treat the next response as a first page
                // and clear the old items.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadMyArticles(status, offset);
            }
        });
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onSuccess(Object object) {
        // "none" means the server has no (more) articles for this status
        if ("none".equals(object)) {
            // An offset of 0 means this "none" answers a first-page request, so items kept from
            // before a refresh are dropped.
            if (offset == 0) {
                mList.clear();
                mAdapter.setArticles(mList);
            }
            // The empty view appears only when nothing at all is loaded; a "none" after earlier
            // pages just stops paging and keeps the list visible.
            if (mList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNoContentLinear.setVisibility(View.VISIBLE);
                mNoContentImg.setVisibility(View.GONE);
                mAddText.setVisibility(View.GONE);
                if ("draft".equals(status)) {
                    mNoContentText.setText("暂无草稿");
                }else if ("pending".equals(status)){
                    mNoContentText.setText("暂无待审核文章");
                }else if ("published".equals(status)){
                    mNoContentText.setText("暂无发布文章");
                }else {
                    mNoContentText.setText("暂无被拒文章");
                }
                
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
        } else {
            // A first page after a refresh replaces the list: with 20 items shown, a refresh that
            // returns 10 leaves 10 items and offset 10.
            if (offset == 0){
                mList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoContentLinear.setVisibility(View.GONE);
            // Any result other than "none" is cast to a list of articles without a type check.
            List<Article> mRecommendList = (List<Article>) object;
            mList.addAll(mRecommendList);
            // For example, offset 10 plus a page of 10 gives 20, so the next loadMore asks from
            // position 20.
            offset += mRecommendList.size();
            mAdapter.setArticles(mList);
            mRecyclerViewUtil.onLoadFinished();
        }
    }

    @Override
    public void loadMore() {
        // Called by RecyclerViewUtil when more rows are needed; continues from the current offset
        // with the same status.
        mPresenter.loadMyArticles(status,offset);
    }

    public void setStatus(String status){
        this.status = status;
    }

}
