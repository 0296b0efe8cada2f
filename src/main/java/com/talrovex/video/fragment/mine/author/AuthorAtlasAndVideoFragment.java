/*
 * Lists one author's atlases and video articles in pages of ten, fetched by guid. Each raw
 * response is run through ListConverter and fed to AtlasAndVideoAdapter. Paging works through an
 * offset advanced by each page and a RecyclerViewUtil that calls loadMore back. The ButterKnife
 * Unbinder is released in onDestroyView; after that the bound fields are null, so both network
 * callbacks check mRecyclerView and return early once the view is gone. An AuthorRefreshEvent or
 * the refresh listener restarts paging from offset 0.
 */
package com.talrovex.video.fragment.mine.author;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图集和视频合并
 */
@Deprecated
public class AuthorAtlasAndVideoFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;
    private String guid;
    private int offset = 0;
    private AtlasAndVideoAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private List<Object> mList = new ArrayList<>();
    /**
     * Kept from ButterKnife.bind so onDestroyView can null the bound views.
     */
    private Unbinder binder;
    /**
     * Computed once per view creation and reused for both the atlas cover and banner sizes.
     */
    private String atlasCoverImageSize;
    /**
     * Page size sent as the limit parameter; it is static, so it is shared by all instances.
     */
    private static int pageLimit = 10;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.no_content_linear)
    LinearLayout noContentLinear;
    @BindView(R.id.add_content)
    TextView addContent;

    @OnClick({R.id.back})
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }

    public static AuthorAtlasAndVideoFragment newInstance(String guid) {
        Bundle args = new Bundle();
        args.putString("guid", guid);
        AuthorAtlasAndVideoFragment fragment = new AuthorAtlasAndVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swiperefresh_titlebar_no_content, container, false);
        binder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        titleBar.setVisibility(View.GONE);
        atlasCoverImageSize = DisplayUtils.getSizeString130x89Ctx(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);
        // This uses the AndroidX divider with a vertical orientation.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Returning false lets the RecyclerView handle the touch normally; the listener only runs
        // the load check.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        //默认不能刷新
        mSwipeRefresh.setEnabled(false);
        // Restarts from the first page if the gesture is ever enabled.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The adapter shares mList, so the callbacks below change the rows just by editing this
        // list and notifying.
        mAdapter = new AtlasAndVideoAdapter(mList, mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        loadMore();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are not null-checked, so the fragment needs the Bundle that newInstance sets.
        guid = getArguments().getString("guid");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the network callbacks use to skip work.
        binder.unbind();
    }

    @Subscribe
    public void refreshAuthor(AuthorRefreshEvent event) {
        refresh();
    }

    public void refresh() {
        // The offset is reset before loadMore so the request starts at 0 and onNext clears the old
        // list.
        mRecyclerViewUtil.reset();
        offset = 0;
        loadMore();
    }

    @Override
    public void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(pageLimit));
        // Each subtype has its own semicolon-separated field list, and subtype names both kinds to
        // return.
        map.put("atlas_fields", "number_of_reads;atlas_cover_image;number_of_bookmarks");
        map.put("video_article_fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify");
        map.put("subtype", "video_article;atlas");
        map.put("atlas_cover_image_size", atlasCoverImageSize);
        map.put("banner_image_size", atlasCoverImageSize);
        Api.createRX(MineService.class).getUserData(guid, map)
                .subscribe(new BaseSubscriber<ResultList<Object>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // A response that arrives after the view is destroyed is ignored.
                        if (mRecyclerView == null) {
                            return;
                        }
                        mRecyclerViewUtil.onLoadFinished();
                        //如果没有数据显示占位图
                        if (mList.size() == 0) {
                            noContentLinear.setVisibility(View.VISIBLE);
                            mSwipeRefresh.setVisibility(View.GONE);
                            addContent.setVisibility(View.GONE);
                        } else {
                            mRecyclerViewUtil.setNoMoreData();
                        }
                        // Rebinds all rows so the footer picks up the new no-more-data state.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ResultList<Object> result) {
                        super.onNext(result);
                        if (mRecyclerView == null) {
                            return;
                        }
                        List<Object> responseList = result.getResultData();
                        // The adapter binds items as Atlas, Article or Video, so the converted
                        // list, not the raw one, goes into mList.
                        List<Object> list = ListConverter.INSTANCE.convert(responseList);
                        //存在占位图则隐藏掉
                        if (noContentLinear.getVisibility() == View.VISIBLE) {
                            noContentLinear.setVisibility(View.GONE);
                            mSwipeRefresh.setVisibility(View.VISIBLE);
                        }
                        // A first page replaces the old items and scrolls back to the top.
                        if (offset == 0) {
                            mList.clear();
                            mRecyclerView.scrollToPosition(0);
                        }
                        mList.addAll(list);
                        mRecyclerViewUtil.onLoadFinished();
                        mAdapter.notifyDataSetChanged();
                        // Advances by the converted count; for example, 10 then 4 gives offset 14.
                        offset += list.size();
                    }
                });
    }
}
