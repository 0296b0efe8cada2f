/*
 * Shows one category as a list: a category detail header followed by pages of related articles.
 * onCreate reads the guid and title arguments, and view creation sets up the list, the
 * RecyclerViewUtil paging helper and the listeners. On the first load it requests the detail,
 * which adds the header to mList and then starts the first article page. Later pages are requested
 * through loadMore as the user scrolls or touches. Pull-to-refresh clears the list and repeats the
 * same detail-then-articles sequence, but only when no page load is running.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.CategoryAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Category;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CategoryService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talrovex.video.R;

public class CategoryFragment extends ViewPagerListFragment
        implements OperatorView, LoadFunction {
    /**
     * Read from the arguments in onCreate; it identifies the category for both the detail and
     * article requests.
     */
    private String         categoryGuid;
    /**
     * When empty, the title bar is hidden.
     */
    private String         titleText;
    private Category       category;
    private CategoryAdapter mAdapter;
    private LinearLayoutManager       mLayoutManager;
    /**
     * Mixed content: index 0 holds the Category header and the Article pages follow, and the
     * adapter shows this same list.
     */
    private List<Object>      mList  = new ArrayList<>();
    /**
     * Counts articles already loaded, not list items, so the next request skips them.
     */
    private int offset = 0;
    private int limit  = 10;
    RecyclerViewUtil recyclerViewUtil;

    /**
     * The guid and title travel in the arguments bundle, so onCreate can read them again if the
     * fragment is recreated.
     */
    public static CategoryFragment newInstance(String guid, String title) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("guid", guid);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }

    /**
     * Marks a page load as running, so the refresh listener ignores pulls until onLoadFinished,
     * and then requests limit articles starting at offset.
     */
    public void getCategoryRelateArticle(String guid) {
        recyclerViewUtil.setLoadingMore(true);
        Map<String, String> map = new HashMap<>(4);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("fields", "authors;thumb_image;number_of_reads");
        map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));

        Api.createRX(CategoryService.class)
                .getCategoryRelateArticleList(guid, map)
                .subscribe(new BaseSubscriber<ResultList<Article>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onNext(ResultList<Article> articleResultList) {
                        super.onNext(articleResultList);
                        mList.addAll(articleResultList.getResultData());
                        mAdapter.notifyDataSetChanged();
                        // the first item is the category header, not an article
                        offset = mList.size() - 1;
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void loadMore() {
        getCategoryRelateArticle(categoryGuid);
    }

    /**
     * Runs first in every load: the header has to be in mList before any article is added, so the
     * article request starts only from onNext.
     */
    public void getCategoryDetail(String guid, String size) {
        Api.createRX(CategoryService.class)
                .getCategoryDetail(guid, size)
                .subscribe(new BaseSubscriber<Result<Category>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the loading state on failure, so a later refresh is not blocked.
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onNext(Result<Category> categoryResult) {
                        super.onNext(categoryResult);
                        category = categoryResult.getResultData();
                        mList.add(category);
                        getCategoryRelateArticle(categoryGuid);
                    }
                });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_swiperefresh, container, false);
        ButterKnife.bind(this, view);

        if (TextUtils.isEmpty(titleText)) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1));
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, mRecyclerView, this);
        mAdapter = new CategoryAdapter(getContext());
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setItems(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Loads only when the list is empty, so a recreated view reuses the list that is still
        // held and does not fetch it again.
        if (mList.size() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            // The header image is requested at screen width by 165dp.
            getCategoryDetail(categoryGuid, DisplayUtils.formatSizeString(DisplayUtils
                            .getScreenWidth(),
                    DisplayUtils.intDpToPxViaApp(getActivity(), 165)));
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a page load is refused and the spinner stopped, so the list is not
                // cleared while an article page is still arriving.
                if (!recyclerViewUtil.loadingMore) {
                    offset = 0;
                    // The paging state is reset along with offset, so the reload starts again from
                    // the first page.
                    recyclerViewUtil.reset();
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    offset = 0;
                    getCategoryDetail(categoryGuid, DisplayUtils.formatSizeString
                            (DisplayUtils.getScreenWidth(),
                            DisplayUtils.intDpToPxViaApp(getActivity(), 165)));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
                // Every scroll event asks the helper whether the end is near and another page
                // should be fetched.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes touches during a refresh, so the list cannot be scrolled
                // and a page load is not started while it is being rebuilt.
                if (swipeRefreshLayout.isRefreshing()) {
                    return true;
                } else {
                    recyclerViewUtil.loadMoreIfNeeded();
                    return false;
                }
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments come from newInstance, and getArguments() is not checked for null.
        categoryGuid = getArguments().getString("guid");
        titleText = getArguments().getString("title");
    }

    @Override
    public void initView() {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
