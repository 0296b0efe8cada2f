/*
 * Shows a paged, pull-to-refresh list of videos and reacts to bus events about playback and the
 * network. getVideoList requests limit items starting at offset. onNext replaces the list when
 * offset is 0 and appends otherwise, then moves offset to the list size, so a refresh resets
 * offset to 0 and scrolling calls loadMore for the next page. mList is passed to the adapter once
 * and after that is only changed in place, each change followed by notifyDataSetChanged. The
 * fragment registers on the event bus when its view is created, and its @Subscribe handlers pause,
 * resume or stop the adapter's player.
 */
package com.talrovex.video.fragment.recommend;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.VideoListAdapter;
import com.talrovex.video.bean.Video;
import com.talrovex.video.event.IntState;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.TimestampValue;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.fragment.RecommendFragment;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.VideoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频列表
 */
public class VideoListFragment extends ViewPagerListFragment implements LoadFunction, TabHolderScrollingContent {

    private VideoListAdapter mAdapter;
    private List<Video> mList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Created in onChildCreateView, so getVideoList and loadMore must not run before the view
     * exists.
     */
    RecyclerViewUtil recyclerViewUtil;

    /**
     * Index of the first item in the next request. It equals mList.size() after each response, and
     * 0 means the next response replaces the list.
     */
    private int offset = 0;
    /**
     * Page size sent as the limit parameter.
     */
    private int limit = 10;

    /**
     * The mobile-data prompt that is on screen, or null when no prompt is showing.
     */
    AlertDialog alertDialog;

    /**
     * 获取视频列表
     */
    public void getVideoList() {
        //作者头像尺寸
        int side = DisplayUtils.intDpToPx(23);
        // Marks a load as running before the request is sent. onRefresh reads this flag and
        // refuses to start a refresh while a load is running.
        recyclerViewUtil.setLoadingMore(true);
        Map<String, String> map = new HashMap<>(5);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        // Semicolon-separated names of the fields the server is asked to return for each video.
        map.put("fields", "video_link;" +
                "provider;" +
                "banner;" +
                "number_of_upvotes;" +
                "number_of_comments;" +
                "number_of_shares;" +
                "if_current_user_bookmarked;" +
                "number_of_reads;" +
                "if_current_user_voted;" +
                "main;" +
                "authors;" +
                "duration;" +
                "share_link;" +
                "link_url;" +
                "link_title");
        map.put("banner_image_size", DisplayUtils.getSizeString16x9());
        // The avatar size is 23 dp converted to pixels and used for both width and height.
        map.put("authors_avatar_size", DisplayUtils.formatSizeString(side,side));
        Api.createRX(VideoService.class).getVideoList(map).subscribe(new BaseSubscriber<ResultList<Video>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // An error ends the loading state but leaves offset and mList unchanged, so the
                // next loadMore asks for the same page again.
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                // When the base subscriber reports that everything is loaded, the list is kept and
                // the helper is told there is no further page.
                recyclerViewUtil.setNoMoreData();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(ResultList<Video> v) {
                super.onNext(v);
                recyclerViewUtil.onLoadFinished();
                // offset is 0 on the first load and after a pull-to-refresh, so that response
                // replaces the old rows instead of being appended to them.
                if (offset == 0) {
                    mList.clear();
                }
                mList.addAll(v.getResultData());
                // Example: two full pages of 10 give offset 10 and then 20. If the third page
                // returns only 4 items, offset becomes 24.
                offset = mList.size();

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadMore() {
        // Load-more callback for recyclerViewUtil. It fetches the page that starts at the current
        // offset.
        getVideoList();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout, binds the views and sets the view field that is returned
        // at the end.
        super.onChildCreateView(inflater, container, savedInstanceState);
        // Registers this fragment so that the @Subscribe handlers below receive events.
        EventBusUtil.register(this);

        // The title bar is shown only when the arguments set isShowTitle. If no title string is
        // passed, a fixed default text is used.
        if (getArguments() != null && getArguments().getBoolean("isShowTitle")) {
            titleBar.setVisibility(View.VISIBLE);
            title.setText(getArguments().getString("title","视频"));
        }

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, mRecyclerView, this);

        mAdapter = new VideoListAdapter(getContext());
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setVideos(mList);
        mAdapter.setSwipeRefreshLayout(swipeRefreshLayout);
        mRecyclerView.setAdapter(mAdapter);

        // A view re-created for the same fragment instance keeps mList, so the spinner and the
        // first request only start when nothing has been loaded yet.
        if (mList.size() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            getVideoList();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that arrives during a page load is dropped and its spinner hidden, so
                // the two requests do not both write offset and mList.
                if (!recyclerViewUtil.loadingMore) {
                    offset = 0;
                    recyclerViewUtil.reset();
                    getVideoList();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step asks the helper whether the list is close enough to its end to
                // load more.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a refresh is running, returning true stops the RecyclerView from handling
                // the touch itself. Otherwise the touch also checks for load-more and the event is
                // passed on normally.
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

    @Subscribe
    public void onFullScreenBack(TimestampValue value) {
        // Acts only when the activity's top fragment is a MainFragment. It resumes the adapter's
        // player at the event's timestamp and clears the is_full_playing flag that onPause checks.
        if (((BaseActivity) getActivity()).getLastFragment() instanceof MainFragment) {
            mAdapter.seekAndPlay(value.getTimestamp());
            mAdapter.notifyDataSetChanged();
            AppPreferences.getInstance().putBoolean2("is_full_playing", false);
        }
    }


    @Subscribe
    public void onNetworkChange(IntState event) {
        // MODE_ONE opens the mobile-data prompt and MODE_TWO shows a connection-failure toast.
        // Both are skipped when a RecommendFragment is on top or when the adapter is not loading.
        if (((BaseActivity) getContext()).getLastFragment() instanceof RecommendFragment || !mAdapter.isLoading()) {
            return;
        }

        if (event.getState() == IntState.MODE_ONE) {
            // A non-null alertDialog means the prompt is already open, so repeated mobile events
            // do not stack dialogs. Both buttons and cancelling reset it to null.
            if (alertDialog == null) {
                // Playback is paused while the prompt is open. The positive button resumes it,
                // while the negative button and cancelling stop it.
                mAdapter.pausePlayer();
                alertDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("播放将消耗流量，还要继续播放吗？")
                        .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mAdapter.startPlayback();
                                alertDialog = null;
                            }
                        })
                        .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mAdapter.stopPlayback();
                                alertDialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mAdapter.stopPlayback();
                                alertDialog = null;
                            }
                        })
                        .create();
                alertDialog.show();

            }
        } else if (event.getState() == IntState.MODE_TWO) {
            ToastHelper.showShortToast("网络连接失败");
            // On a lost connection, playback stops and the rows are redrawn.
            mAdapter.stopPlayback();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment stops playback unless is_full_playing is set.
        if (!AppPreferences.getInstance().getBooleanValue("is_full_playing")) {
            mAdapter.stopPlayback();
        }
    }

    @Subscribe
    public void onStopPlay(NamedText event) {
        // Both "stop_play" and "quit" stop playback and redraw the rows, and any other text is
        // ignored. The literal is on the left of equals, so a null getUrl() just matches neither
        // branch.
        if ("stop_play".equals(event.getUrl())) {
            mAdapter.stopPlayback();
            mAdapter.notifyDataSetChanged();
        } else if ("quit".equals(event.getUrl())) {
            mAdapter.stopPlayback();
            mAdapter.notifyDataSetChanged();
        }
    }
}
