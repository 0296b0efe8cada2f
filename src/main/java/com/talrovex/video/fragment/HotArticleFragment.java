/*
 * Pages through a list of articles from RecommendService.getHotPostsList and shows them with
 * HotArticleAdapter over the shared data list. initData starts again from offset 0, and loadMore,
 * which RecyclerViewUtil calls when the list is scrolled or touched, asks for the next limit
 * items. Each accepted page moves offset forward by limit. requestGeneration ties every response
 * to the load that started it, so a page requested before a refresh is dropped instead of being
 * mixed into the new list. The title comes from the arguments set by newInstance, and the time
 * window comes from setDuration.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.HotArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.RecommendService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment") public class HotArticleFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.back) ImageView leftImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.right) ImageView rightImage;
    @BindView(R.id.title_bar_unselected) RelativeLayout titleBar;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle) RecyclerView listview;
    private LinearLayoutManager mLayoutManager;
    List<Article> data = new ArrayList<>();
    HotArticleAdapter hotArticleAdapter;
    RecyclerViewUtil recyclerViewUtil;
    long duration;

    /**
     * Incrementing requestGeneration first makes every request still in flight stale. offset and
     * limit then go back to 0 and 10 and the util is reset. It calls recyclerViewUtil, so it can
     * run only after onChildCreateView has created that util.
     */
    public void initData() {
        requestGeneration++;
        offset = 0;
        limit = 10;
        recyclerViewUtil.reset();
        loadMore();
    }

    int limit = 10;
    int offset = 0;
    int requestGeneration = 0;

    @Override public void loadMore() {
        Map<String, String> httpMap = new HashMap<>(5);
        httpMap.put("fields", "authors;number_of_reads;thumb_image");
        httpMap.put("limit", limit + "");
        httpMap.put("offset", offset + "");
        // one week when no duration was set
        if (duration == 0) {
            httpMap.put("duration", "604800");
        } else {
            httpMap.put("duration", duration + "");
        }
        // Thumbnail size string for the 130x89 size, built from the current context.
        httpMap.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        // Worked case: a page is sent with generation 1, then a pull-to-refresh raises
        // requestGeneration to 2. When the old page answers, 1 != 2, so onNext and onLoadAll
        // return without touching data.
        final int generation = requestGeneration;
        // The offset is captured when the request is made, because the field may have moved on by
        // the time the response arrives.
        final int requestOffset = offset;
        Api.createRX(RecommendService.class).getHotPostsList(httpMap).subscribe(new BaseSubscriber<ResultList<Article>>() {
            @Override public void onError(Throwable t) {
                super.onError(t);
                // The loading state is ended on any error, stale or not; offset is left unchanged,
                // so the next loadMore asks for the same page again.
                recyclerViewUtil.onLoadFinished();
            }

            @Override public void onLoadAll() {
                super.onLoadAll();
                if (generation != requestGeneration) {
                    return;
                }
                recyclerViewUtil.setNoMoreData();
                hotArticleAdapter.notifyDataSetChanged();
            }

            @Override public void onNext(ResultList<Article> ob) {
                super.onNext(ob);
                if (generation != requestGeneration) {
                    return;
                }
                // Only the first page clears the list, so old items stay on screen until the
                // refreshed page arrives.
                if (requestOffset == 0) {
                    data.clear();
                }
                // With limit 10, offset goes 0, 10, 20 with each accepted page; it grows by limit
                // even when fewer items came back.
                offset += limit;
                data.addAll(ob.getResultData());
                hotArticleAdapter.notifyDataSetChanged();
                recyclerViewUtil.onLoadFinished();
            }
        });
    }

    @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_around_media, null);
        ButterKnife.bind(this, view);

        rightImage.setVisibility(View.GONE);
        leftImage.setVisibility(View.VISIBLE);

        title.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            // An absent or missing title falls back to the see_more string.
            title.setText(getArguments().getString("title", getActivity().getString(R.string.see_more)));
        } else {
            title.setText(getActivity().getString(R.string.see_more));
        }

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        hotArticleAdapter = new HotArticleAdapter(getContext(), data, recyclerViewUtil);
        listview.setAdapter(hotArticleAdapter);
        // initData must come after recyclerViewUtil and the adapter exist, because it resets the
        // util and the response updates the adapter.
        initData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                initData();
            }
        });
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                recyclerViewUtil.loadMoreIfNeeded();
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            }
        });
        return view;
    }

    public static HotArticleFragment newInstance(String title) {
        HotArticleFragment hotArticleFragment = new HotArticleFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        hotArticleFragment.setArguments(b);
        return hotArticleFragment;
    }

    /**
     * loadMore reads this on each request and 0 means the default window, so it must be set before
     * the view is created to affect the first page.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
