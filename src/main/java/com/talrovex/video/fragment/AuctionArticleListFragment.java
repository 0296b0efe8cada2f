/*
 * Lists the articles of one auction as a page inside a host that supplies the SwipeRefreshLayout
 * and can adjust scrolling. newInstance stores the auction id. onChildCreateView builds the list,
 * adapter and RecyclerViewUtil and starts the first load. Every page comes from
 * AuctionService.getAuctionList using limit and offset, and onNext appends the results and moves
 * offset to the list size. The host must call setSwipeRefreshLayout before the view is created, or
 * RecyclerViewUtil receives no layout.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.TagRelatedArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ScrollChangeRecyclerView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionArticleListFragment extends BaseFragment implements LoadFunction,TabHolderScrollingContent{

    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.listview)
    ScrollChangeRecyclerView listview;
    @BindView(R.id.id_no_content_img)
    ImageView idNoContentImg;
    @BindView(R.id.id_no_content_text)
    TextView idNoContentText;
    @BindView(R.id.id_no_content_linear)
    LinearLayout idNoContentLinear;
    /**
     * The adapter gets this list through setArticles. It is only cleared and appended in place.
     */
    List<Article> list = new ArrayList<>();

    RecyclerViewUtil recyclerViewUtil;
    SwipeRefreshLayout swipeRefreshLayout;
    TagRelatedArticleAdapter mAdapter;
    private View view;
    int limit = 10;
    /**
     * This is the start offset of the next request. It is set to the list size after each page
     * arrives.
     */
    int offset = 0;
    int total = 0;

    private String sourceZhuge = null;
    /**
     * This flag is a fragment field, so it outlives the view. It lets only the first view creation
     * disable nested scrolling.
     */
    boolean isFirstTime=true;

    /**
     * The id is put both into the arguments bundle and straight into auction_guid. loadMore reads
     * only the field.
     */
    public static AuctionArticleListFragment newInstance(int auctionGuid) {
        AuctionArticleListFragment auctionArticleListFragment = new AuctionArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auction_guid", auctionGuid);
        auctionArticleListFragment.auction_guid = auctionGuid;
        auctionArticleListFragment.setArguments(bundle);
        return auctionArticleListFragment;
    }

    int auction_guid;


    /**
     * Scrolls the root view so its content is offset by headerViewHeight pixels. Only the second
     * argument is read.
     */
    @Override
    public void adjustScroll(int scrollHeight, int headerViewHeight) {
        view.scrollTo(0, headerViewHeight);
    }

    public ScrollChangeRecyclerView getRecyclerView() {
        return listview;
    }

    /**
     * Each call sends a request with the current offset, with no check against total. Running out
     * of data is handled in onLoadAll below.
     */
    @Override
    public void loadMore() {
        Map<String, String> options = new HashMap<>(5);
        options.put("fields", "number_of_reads;authors;thumb_image;is_stick;number_of_bookmarks");
        options.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        options.put("orderby", "time_published");
        options.put("limit", String.valueOf(limit));
        options.put("offset", String.valueOf(offset));
        Api.createRX(AuctionService.class)
                .getAuctionList(auction_guid, options)
                .subscribe(new BaseSubscriber<Result<List<Article>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // This ends RecyclerViewUtil's loading state. offset is unchanged, so the
                        // next loadMore asks for the same page again.
                        super.onError(e);
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // If nothing has been loaded at all, the empty placeholder is shown with a
                        // no-articles message, and "has_article_list" is saved as false.
                        if(list.size()==0){
                            AppPreferences.getInstance().putBoolean2("has_article_list",false);
                            idNoContentImg.setImageResource(R.drawable.no_comment);
                            idNoContentText.setText("这里还没有文章~");
                            idNoContentLinear.setVisibility(View.VISIBLE);
                        }
                        recyclerViewUtil.setNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Result<List<Article>> articleListResult) {
                        // offset 0 marks a first page, so any items already held are dropped
                        // before appending. Example: a first page of 10 leaves offset at 10, and a
                        // second page of 4 moves it to 14.
                        if (offset == 0){
                            list.clear();
                        }
                        list.addAll(articleListResult.getResultData());
                        mAdapter.notifyDataSetChanged();
                        total = articleListResult.getTotal();
                        offset = list.size();
                        recyclerViewUtil.onLoadFinished();
                        // The preference is set to true on every page that arrives, so a single
                        // non-empty response overrides an earlier false.
                        AppPreferences.getInstance().putBoolean2("has_article_list",true);
                        super.onNext(articleListResult);
                    }
                });
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.content_auction_detail, container, false);
        ButterKnife.bind(this, view);
        // Views created later skip this call, because isFirstTime has already been cleared.
        if (isFirstTime){
            listview.setNestedScrollingEnabled(false);
            isFirstTime=false;
        }
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        listview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mAdapter = new TagRelatedArticleAdapter(getContext());
        // The layout given here is whatever setSwipeRefreshLayout stored beforehand. This fragment
        // sets no refresh listener on it.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setArticles(list);
        mAdapter.setSource("auction");
        listview.setAdapter(mAdapter);
        // The first page is requested before the scroll and touch listeners are attached.
        loadMore();
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }



    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    //让外面可以禁用RecyclerView的嵌套滑动
    public void setRecyclerViewScrollEnable(boolean enable) {
        // The null check lets the host call this before the view exists. In that case the call
        // does nothing.
        if (listview != null) {
            listview.setNestedScrollingEnabled(enable);
        }
    }
}
