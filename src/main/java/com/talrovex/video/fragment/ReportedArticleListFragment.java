/*
 * Shows a pull-to-refresh, paged list of articles fetched for one fixed tag, under a title bar
 * with a back button. initData starts a fresh load: it bumps loadGeneration, empties the data list
 * and calls loadMore. loadMore requests the current offset and, when the reply belongs to the
 * current generation, appends it and advances offset by limit. Pull-to-refresh goes through the
 * same initData, and RecyclerViewUtil calls loadMore for later pages as the list is scrolled or
 * touched.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.adapter.TagRelatedArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ArticleService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talrovex.video.R;

@SuppressLint("ValidFragment")
public class ReportedArticleListFragment extends BaseFragment implements com.talrovex.video.util.recyclerview.LoadFunction {

    @BindView(R.id.back)
    ImageView leftImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView listview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    List<Article> data = new ArrayList<>();
    RecyclerViewUtil recyclerViewUtil;
    TagRelatedArticleAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private String sourceZhuge = null;

    private void refreshData() {
        initData();
    }

    int limit = 10;
    int offset = 0;
    /**
     * Each initData increments this, and loadMore captures it, so replies to requests sent before
     * a restart are discarded instead of being appended to the cleared list.
     */
    private int loadGeneration = 0;


    /**
     * The list is emptied and the adapter notified at once, so old items disappear before the new
     * first page arrives. mAdapter and recyclerViewUtil must already exist.
     */
    public void initData() {
        offset = 0;
        limit = 10;
        loadGeneration++;
        data.clear();
        mAdapter.notifyDataSetChanged();
        recyclerViewUtil.reset();
        loadMore();
    }

    /**
     * Only the back image and the title are shown, and back dismisses the fragment.
     */
    public void initView() {
        rightImage.setVisibility(View.GONE);
        leftImage.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("已曝光产品");
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void loadMore() {
        // Example: a page at offset 0 is sent with generation 1, then a refresh makes it 2. When
        // that reply arrives, 1 != 2, so it is ignored.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>(4);
        map.put("fields", "thumb_image;number_of_reads");
        map.put("limit", "" + limit);
        map.put("offset", "" + offset);
        map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        // Articles are requested by a fixed tag name, with the map supplying fields, paging and
        // thumbnail size.
        Api.createRX(ArticleService.class).getTagRelatedArticles("钛之选", map)
                .subscribe(new BaseSubscriber<ResultList<Article>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the loading state without checking the generation, and leaves
                        // offset unchanged.
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // A stale end-of-data reply is ignored, so it cannot mark a freshly
                        // restarted list as complete.
                        if (generation != loadGeneration) {
                            return;
                        }
                        recyclerViewUtil.setNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ResultList<Article> articleResultList) {
                        super.onNext(articleResultList);
                        if (generation != loadGeneration) {
                            return;
                        }

                        data.addAll(articleResultList.getResultData());
                        mAdapter.setArticles(data);

                        mAdapter.notifyDataSetChanged();
                        // Offset advances by limit, not by the count received. With limit 10,
                        // pages are requested at 0, 10 and 20 even when a reply holds fewer items.
                        offset += limit;
                        // Stops a pull-to-refresh spinner once a reply of the current generation
                        // arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerViewUtil.onLoadFinished();
                    }
                });
    }


    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_swiperefresh_titlebar, null);
        ButterKnife.bind(this, v);
        initView();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        listview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        mAdapter = new TagRelatedArticleAdapter(getContext());
        mAdapter.setSource("曝光产品列表页");
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setArticles(data);
        listview.setAdapter(mAdapter);
        // Called only after the adapter and recyclerViewUtil exist, because initData notifies the
        // one and resets the other.
        initData();
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Returning false lets the RecyclerView handle the touch as usual; the listener only
        // checks whether more should load.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });

        return v;
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }
}
