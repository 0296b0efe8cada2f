/*
 * Shows a paged list of news flashes in a RecyclerView with pull-to-refresh. NewsFlashPresenter
 * loads pages by number and reports back through onSuccess. onSuccess appends rows, advances the
 * page counter, and tells RecyclerViewUtil when loading ends or no more data exists.
 * RecyclerViewUtil calls loadMore, which requests the current page. Scrolling and touching the
 * list ask it to check whether more is needed, and refreshing starts again from page 1.
 */
package com.talrovex.video.fragment.pro;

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
import com.talrovex.video.adapter.pro.NewsFlashListAdapter;
import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.newsflash.NewsFlashPresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:快讯列表页
 */

public class NewsFlashListFragment extends BaseFragment implements OperatorView,LoadFunction {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.right)
    ImageView mRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_content_linear)
    LinearLayout noContentLinear;
    @BindView(R.id.no_content_img)
    ImageView noContentImg;
    @BindView(R.id.no_content_text)
    TextView noContentText;
    @BindView(R.id.add_content)
    TextView addContent;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Number of the next page to request. It starts at 1 and advances only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Expected length of a full page, used only to detect the last page.
     */
    private int pageSize = 10;
    private NewsFlashListAdapter mAdapter;
    private NewsFlashPresenter mProPresenter;
    /**
     * All rows loaded so far, across pages, in arrival order.
     */
    private List<NewsFlash> mList = new ArrayList<>();

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_topic_list, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText("投融资事件");
        mTitle.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        // The spinner is shown at once because the first page is requested below, during view
        // creation.
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter = new NewsFlashListAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mProPresenter = new NewsFlashPresenter();
        // The presenter must be attached to this view before the first load so its result can
        // reach onSuccess.
        mProPresenter.attachView(this, getActivity());
        mProPresenter.loadNewsFlash(page);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll lets the helper decide whether the end is near enough to fetch the
                // next page.
                mRecyclerViewUtil.loadMoreIfNeeded();

            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging: page goes back to 1, the stored rows are dropped and the
                // adapter notified, the helper is reset, and then page 1 is loaded again.
                page = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mRecyclerViewUtil.reset();
                mProPresenter.loadNewsFlash(page);
            }
        });

        return view;
    }



    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void onSuccess(Object bean) {
        // The presenter result is taken to be a list of NewsFlash; any other type would fail this
        // cast.
        List<NewsFlash> list = (List<NewsFlash>) bean;
        // An empty page ends paging without touching the page counter.
        if (list.size() == 0) {
            mRecyclerViewUtil.setNoMoreData();
            mRecyclerViewUtil.onLoadFinished();
        } else {
            mList.addAll(list);
            mAdapter.setNewsFlashes(mList);
            // The page counter advances only on a non-empty page. With pageSize 10, a page of 10
            // rows moves page from 1 to 2 and keeps loading open. A page of 7 rows still advances
            // it but then marks no more data.
            page++;
            mRecyclerViewUtil.onLoadFinished();
            // A short page means the last page was reached
            if (list.size() < pageSize) {
                mRecyclerViewUtil.setNoMoreData();
            }
        }

    }

    @Override
    public void initView() {

    }


    @Override
    public void loadMore() {

        // Requests the page after the last one loaded, since onSuccess has already advanced the
        // counter.
        mProPresenter.loadNewsFlash(page);
    }
}
