/*
 * Shows a paged list of categories fetched from the recommend service, with pull-to-refresh and
 * load-more on scroll. The title comes from the arguments. offset counts the items received so
 * far, and each request asks for limit items starting there. A refresh resets offset to 0. A reply
 * whose request offset no longer matches is dropped, and a first-page reply replaces the list.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.adapter.ColumnAdapter;
import com.talrovex.video.bean.Category;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.RecommendService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LoadFunction lets RecyclerViewUtil call loadMore.
 */
public class ColumnFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    private RecyclerViewUtil recyclerViewUtil;
    private ColumnAdapter adapter;
    private int limit = 10;
    private int offset = 0;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged shows every update.
     */
    private List<Category> mList = new ArrayList<>();

    private void initData() {
        Map<String, String> params = new HashMap<>(1);
        // Requests logos sized to 375 by 165 dp, converted to pixels on this device.
        params.put("logo_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 375), DisplayUtils.intDpToPxViaApp(getContext(), 165)));
        params.put("sort", "asc");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        // Captured at request time so that onNext can tell whether a refresh has happened since.
        final int requestOffset = offset;
        Api.createRX(RecommendService.class)
                .getCategoryList(params)
                .subscribe(new BaseSubscriber<ResultList<Category>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("TAG", e.toString());
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // When the subscriber reports that everything is loaded, the list helper
                        // is marked as having no more data.
                        recyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(ResultList<Category> result) {
                        super.onNext(result);
                        // A reply to a request made before a refresh reset offset is ignored.
                        if (requestOffset != offset) {
                            return;
                        }
                        // Example: the first reply, at offset 0, clears the list, appends 10 items
                        // and sets offset to 10, so the next loadMore sends offset=10. If a
                        // refresh sets offset back to 0 while that request is pending, its reply
                        // carries requestOffset 10 and is dropped.
                        List<Category> list = result.getResultData();
                        // The list is cleared only when the first page arrives, so a refresh keeps
                        // showing the old items until new ones come.
                        if (offset == 0) {
                            mList.clear();
                        }
                        // Advances by the number of items actually returned; an empty page leaves
                        // offset unchanged.
                        offset += list.size();
                        mList.addAll(list);
                        recyclerViewUtil.onLoadFinished();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Stores title under the "title" key, which onChildCreateView reads.
     */
    public static ColumnFragment newInstance(String title) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_column, container, false);
        // Fills the @BindView fields, which the lines below use. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            title.setText(getArguments().getString("title"));
        } else {
            // Fallback title used when the fragment was created without arguments.
            title.setText("栏目");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        recyclerViewUtil = new RecyclerViewUtil(swipeRefresh, recyclerview, this);
        adapter = new ColumnAdapter(mList);
        adapter.setRecyclerViewUtil(recyclerViewUtil);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before initData makes the new request ask from 0 and causes replies to
                // older requests to be discarded.
                offset = 0;
                recyclerViewUtil.reset();
                initData();

            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动至底部时加载更多
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Requests the page at the current offset each time the view is created.
        initData();
        return view;
    }

    /**
     * The generated binding attaches this to the back view's click.
     */
    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }

    @Override
    public void loadMore() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first and removes the audio player scroll listener; then unbind sets the
        // bound view fields to null.
        unbinder.unbind();
    }
}
