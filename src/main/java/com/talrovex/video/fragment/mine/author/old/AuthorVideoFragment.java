/*
 * Shows a paged, pull-to-refresh list of one user's videos from MineService, with an optional
 * title bar and title text. onCreate reads userGuid, title and the title-bar flag from the
 * arguments. onChildCreateView binds the views, builds RecyclerViewUtil and VideoAdapter over
 * videoList, and requests the first page; scroll and touch events let RecyclerViewUtil call
 * loadMore for later pages. Responses append to videoList with range notifications and advance
 * offset. A swipe refresh resets offset so the next response replaces the list, and onLoadAll
 * shows the empty view or marks the end of data.
 */
package com.talrovex.video.fragment.mine.author.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.VideoAdapter;
import com.talrovex.video.bean.Video;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LoadFunction so that RecyclerViewUtil, built with this fragment, can call loadMore.
 */
public class AuthorVideoFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.add_content)
    TextView mAddContent;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    private VideoAdapter videoAdapter;

    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Sent as the limit parameter; it is static and shared by every instance.
     */
    private static int pageSize = 10;
    /**
     * Count of videos received since the last reset, sent as the request offset and used as the
     * insert position for new items.
     */
    private int offset = 0;
    private String userGuid; // 用户的guid
    private String titleText; // 标题名
    private boolean hasTitlebar; // 是否有标题栏
    /**
     * Computed in onChildCreateView before the first request, which sends it as banner_image_size.
     */
    private String bannerImageSize;
    /**
     * Backing list shared with VideoAdapter and changed only in place. The positions sent to the
     * adapter assume that offset equals its size.
     */
    private List<Video> videoList = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Stores no title, so a shown title bar gets null title text.
     */
    public static AuthorVideoFragment newInstance(String guid, boolean hasTitlebar) {
        Bundle bundle = new Bundle();
        bundle.putString("userGuid", guid);
        bundle.putBoolean("hasTitlebar", hasTitlebar);
        AuthorVideoFragment fragment = new AuthorVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always shows the title bar, with the given title.
     */
    public static AuthorVideoFragment newInstance(String guid, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("userGuid", guid);
        bundle.putString("title", title);
        bundle.putBoolean("hasTitlebar", true);
        AuthorVideoFragment fragment = new AuthorVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick
    public void back() {
        // The cast throws if the hosting context is not a BaseActivity. The fragment it reports as
        // last is dismissed.
        BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.getLastFragment().dismiss();
    }

    @Override
    protected View onChildCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fra_main_video, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        bannerImageSize = DisplayUtils.getCoverSizeString();
        // The title text is applied only when the bar is shown; titleText may be null when the
        // boolean factory was used.
        if (hasTitlebar) {
            titleBar.setVisibility(View.VISIBLE);
            mTitle.setText(titleText);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch to normal scrolling. The event only prompts
                // RecyclerViewUtil to check whether to load.
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // offset is zeroed before loadMore so the request starts from the first video and
                // onNext replaces the list.
                mRecyclerViewUtil.reset();
                offset = 0;
                loadMore();
            }
        });
        videoAdapter = new VideoAdapter(videoList, mRecyclerViewUtil);
        mRecyclerView.setAdapter(videoAdapter);
        loadMore();
        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: no guid, no title and no title bar.
        if (getArguments() != null) {
            userGuid = getArguments().getString("userGuid");
            titleText = getArguments().getString("title");
            hasTitlebar = getArguments().getBoolean("hasTitlebar");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, and the response callbacks below use that to return
        // early.
        unbinder.unbind();
    }

    @Override
    public void loadMore() {

        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        // The requested fields are joined with semicolons into one parameter value.
        params.put("fields", "first_frame_image;video_course;is_free_trial;number_of_upvotes;" +
                "number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;" +
                "if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;" +
                "timing_publish_time;authors;main;title;video_classify");
        params.put("banner_image_size", bannerImageSize);
        Api.createRX(MineService.class)
                .getUserVideo(userGuid, params)
                .subscribe(new BaseSubscriber<ResultList<Video>>() {
                       @Override
                       public void onLoadAll() {
                           super.onLoadAll();
                           // A callback that arrives after unbind finds the views null and stops
                           // here.
                           if (mNoContentLinear == null) {
                               return;
                           }
                           mRecyclerViewUtil.onLoadFinished();
                           // With no videos, the empty-state layout replaces the list and the
                           // add-content view is hidden; otherwise the list is marked as having no
                           // more data.
                           if (videoList == null || videoList.size() == 0) {
                               mNoContentLinear.setVisibility(View.VISIBLE);
                               mSwipeRefresh.setVisibility(View.GONE);
                               mAddContent.setVisibility(View.GONE);
                           } else {
                               mRecyclerViewUtil.setNoMoreData();
                           }
                           videoAdapter.notifyDataSetChanged();
                       }

                       @Override
                       public void onNext(ResultList<Video> videoResultList) {
                           super.onNext(videoResultList);
                           if (mNoContentLinear == null) {
                               return;
                           }
                           // After an empty result, a later response makes the list visible again.
                           if (mNoContentLinear.getVisibility() == View.VISIBLE) {
                               mNoContentLinear.setVisibility(View.GONE);
                               mSwipeRefresh.setVisibility(View.VISIBLE);
                           }
                           mRecyclerViewUtil.onLoadFinished();
                           List<Video> videos = videoResultList.getResultData();
                           // On a first load or a refresh, the removal is announced with the old
                           // size before clearing. Example: 10 videos held gives
                           // notifyItemRangeRemoved(0, 10).
                           if (offset == 0) {
                               videoAdapter.notifyItemRangeRemoved(0, videoList.size());
                               videoList.clear();
                           }
                           videoList.addAll(videos);
                           // The insert position is offset before it advances. Example: 10 held
                           // and 7 received inserts positions 10 to 16 and then sets offset to 17.
                           // After a refresh it inserts from 0.
                           videoAdapter.notifyItemRangeInserted(offset, videos.size());
                           offset += videos.size();
                       }

                   }
                );
    }

    @Override
    protected void setStatusBar() {
        // The base status-bar setup runs only when the title bar is shown.
        if (hasTitlebar) {
            super.setStatusBar();
        }
    }



}
