/*
 * Lists one author's articles (posts and atlases) in pages of ten, fetched by the author's guid.
 * The offset counts items received so far, and each request starts there. RecyclerViewUtil calls
 * loadMore back, first on creation and then from the scroll and touch checks. refresh() resets the
 * offset and the util, so the next response replaces the list instead of extending it. An
 * AuthorRefreshEvent posted on EventBus triggers that refresh. If a finished load leaves the list
 * empty, a placeholder replaces the list.
 */
package com.talrovex.video.fragment.mine.author;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.AuthorArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AuthorArticleFragment extends BaseFragment implements LoadFunction {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.right)
    ImageView mRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_content_linear)
    LinearLayout noContentLinear;
    @BindView(R.id.no_content_text)
    TextView noContentText;
    @BindView(R.id.no_content_image)
    ImageView noContentImg;
    @BindView(R.id.add_content)
    TextView addContent;
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;

    private RecyclerViewUtil mRecyclerViewUtil;
    private AuthorArticleAdapter mAdapter;
    /**
     * This same list object is handed to the adapter, so adding to it and then notifying updates
     * the rows.
     */
    private List<Object> mList = new ArrayList<>();
    private String titleText;
    private String guid;

    /**
     * Page size sent as the limit parameter on every request.
     */
    private int limit = 10;
    /**
     * Number of items received so far; for example, after pages of 10 and 7 it is 17, and the next
     * request asks from there.
     */
    private int offset = 0;

    @OnClick({R.id.back})
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swiperefresh_titlebar_no_content, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        titleBar.setVisibility(View.GONE);
        initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Shows the spinner for the first load while disabling the pull gesture, so the user
        // cannot start a pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        // Passing this fragment as the LoadFunction lets the util call loadMore when it decides
        // the end of the list is near.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mAdapter = new AuthorArticleAdapter();
        mAdapter.setItems(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // Requests the first page at offset 0.
        loadMore();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Returning false leaves the touch event to the RecyclerView; the listener only triggers
        // the load check.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });

        // The listener is deliberately empty, so this screen has no pull-to-refresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 不提供下拉刷新
            }
        });
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // guid comes from the arguments set by newInstance and stays null when there are none;
        // setGuid can replace it.
        if (getArguments() != null) {
            guid = getArguments().getString("guid");
        }
    }

    public void initView() {
        // Falls back to the string resource when titleText is null or empty.
        mTitle.setText(TextUtils.isEmpty(titleText) ? getResources().getString(R.string.article) : titleText);
        mTitle.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
    }

    @Override
    public void loadMore() {
        final Map<String, String> map = new HashMap<>(5);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        // The same size string is sent for both the thumbnail and the atlas cover images.
        map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        map.put("atlas_cover_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        // Both subtype and fields take semicolon-separated lists.
        map.put("subtype", "post;atlas");
        map.put("fields", "thumb_image;number_of_reads;number_of_bookmarks");
        Api.createRX(MineService.class).getUserArticle(guid, map)
                .subscribe(new BaseSubscriber<ResultList<Article>>() {

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        mRecyclerViewUtil.onLoadFinished();
                        //如果没有数据显示占位图
                        if (mList.size() == 0) {
                            noContentLinear.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            addContent.setVisibility(View.GONE);
                        } else {
                            mRecyclerViewUtil.setNoMoreData();
                        }
                    }

                    @Override
                    public void onNext(ResultList<Article> result) {
                        List<Article> data = result.getResultData();
                        //存在占位图则隐藏掉
                        if (noContentLinear.getVisibility() == View.VISIBLE) {
                            noContentLinear.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A first page (offset 0) replaces the old items, so a refresh does not
                        // duplicate them.
                        if (offset == 0)
                            mList.clear();
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // Advances by the count actually returned; for example, 10 + 7 gives 17.
                        offset += data.size();
                        mRecyclerViewUtil.onLoadFinished();
                        super.onNext(result);
                    }
                });
    }

    /**
     * Delivered by EventBus because the fragment registers itself in onChildCreateView.
     */
    @Subscribe
    public void refreshAuthor(AuthorRefreshEvent event) {
        refresh();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void refresh() {
        // The offset must be zeroed before loadMore so the request starts at the top and onNext
        // clears the old items.
        offset = 0;
        mRecyclerViewUtil.reset();
        loadMore();
    }

    /**
     * Stores guid in the arguments, which onCreate reads back.
     */
    public static AuthorArticleFragment newInstance(String guid) {
        Bundle args = new Bundle();
        AuthorArticleFragment fragment = new AuthorArticleFragment();
        args.putString("guid", guid);
        fragment.setArguments(args);
        return fragment;
    }

}
