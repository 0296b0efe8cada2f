/*
 * Shows a paged, pull-to-refresh list of articles related to a tag title, which is passed to the
 * constructor. onChildCreateView binds the views, builds the list and its adapter and calls
 * initData. initData resets paging and calls loadMore, which requests limit articles at the
 * current offset. Each response either replaces the list (offset 0) or appends to it with a range
 * insert, then moves offset forward by limit. The scroll and touch listeners let RecyclerViewUtil
 * call loadMore again for later pages.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.TagRelatedArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ArticleService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TagRelatedArticleFragment
    extends BaseFragment implements LoadFunction {

    TagRelatedArticleAdapter tagRelatedArticleAdapter;
    RecyclerViewUtil recyclerViewUtil;
    String tagTitle;
    @BindView(R.id.back) ImageView leftImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.right) ImageView rightImage;
    @BindView(R.id.titleBar) RelativeLayout titleBar;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView listview;
    private LinearLayoutManager mLayoutManager;
    private String sourceZhuge;
    /**
     * Articles shown so far; the adapter gets this list through setArticles after each page.
     */
    List<Article> data = new ArrayList<>();
    /**
     * Paging window: offset grows by limit after each page, giving requests at 0, 10, 20 and so
     * on.
     */
    int limit = 10;
    int offset = 0;

    /**
     * The tag title is both the request key for related articles and the header text.
     */
    @SuppressLint("ValidFragment")
    public TagRelatedArticleFragment(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    /**
     * A reload: paging and the list helper are reset first, so the next response arrives with
     * offset 0 and replaces data.
     */
    public void initData() {
        offset = 0;
        limit = 10;
        recyclerViewUtil.reset();
        loadMore();
    }

    @Override
    public void loadMore() {
        // Requests authors, read and bookmark counts, thumbnail and promotion flag for each
        // article, with thumbnails sized by DisplayUtils.
        Map params = new HashMap(4);
        params.put("fields", "authors;number_of_reads;thumb_image;is_popularize;number_of_bookmarks");
        params.put("limit", limit + "");
        params.put("offset", offset + "");
        params.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        Api.createRX(ArticleService.class)
            .getTagRelatedArticles(tagTitle, params)
            .subscribe(new BaseSubscriber<ResultList<Article>>() {
                // Ends the loading state after a failure so a later pull or scroll can try again.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    recyclerViewUtil.onLoadFinished();
                }

                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    recyclerViewUtil.setNoMoreData();
                    tagRelatedArticleAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(ResultList<Article> articleResultList) {
                    super.onNext(articleResultList);
                    if (offset == 0) {
                        data.clear();
                    }
                    data.addAll(articleResultList.getResultData());
                    tagRelatedArticleAdapter.setArticles(data);
                    // The first page redraws everything. Later pages insert only the new rows:
                    // with 10 rows present and 10 more received, the insert starts at 20 - 10 = 10
                    // with a count of 10.
                    if (offset == 0) {
                        tagRelatedArticleAdapter.notifyDataSetChanged();
                    } else {
                        tagRelatedArticleAdapter.notifyItemRangeInserted(
                            data.size() - articleResultList.getResultData().size(),
                            articleResultList.getResultData().size());
                    }
                    // Moved forward by limit rather than by the number received, so a short page
                    // still advances the window by 10.
                    offset = offset + limit;
                    recyclerViewUtil.onLoadFinished();
                }
            });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tag, null);
        ButterKnife.bind(this, view);

        rightImage.setVisibility(View.GONE);
        leftImage.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText(tagTitle);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagRelatedArticleFragment.this.dismiss();
            }
        });

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        listview.setHasFixedSize(true);
        DividerItemDecoration itemDecoration =
            new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.divider_gray));
        listview.addItemDecoration(itemDecoration);
        // The helper needs the bound swipe layout and list, and it must exist before initData,
        // which calls reset on it.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        tagRelatedArticleAdapter = new TagRelatedArticleAdapter(getContext());
        // One source label is replaced by another before it is passed to the adapter; any other
        // value is passed through unchanged.
        if ("发现查看全部TV".equals(sourceZhuge)) {
            sourceZhuge = "TIVITV列表页";
        }
        tagRelatedArticleAdapter.setSource(sourceZhuge);
        tagRelatedArticleAdapter.setArticles(data);
        tagRelatedArticleAdapter.setRecyclerViewUtil(recyclerViewUtil);
        listview.setAdapter(tagRelatedArticleAdapter);
        // Shows the spinner for the initial load, which starts without a pull gesture.
        swipeRefreshLayout.setRefreshing(true);


        initData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Covers lists too short to scroll; returning false leaves the touch to the list.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }

    /**
     * Read in onChildCreateView, so it has an effect only when called before the view is created.
     */
    public void setSourceZhuge(String fromWhere) {
        sourceZhuge = fromWhere;
    }
}
