/*
 * Shows a paged, pull-to-refresh list of TagSpecial items under a title bar, and reloads it from
 * the first page on refresh or after a login event. Creating the view wires the list, the adapter
 * and RecyclerViewUtil, then sends the first request. After that, scrolling or touching the list
 * asks RecyclerViewUtil whether to load more, which calls back into loadMore and so into initData.
 * Each reply adds to mList, the list the adapter was built with, and advances offset by the number
 * of items received.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.adapter.ProjectAdapter;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.InterestedService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talrovex.video.R;

public class ProjectFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    private int limit = 10;
    /**
     * Counts the items received so far and is the start of the next page. It is set back to 0
     * before a reload so that the next reply replaces mList.
     */
    private int offset = 0;

    /**
     * ProjectAdapter is constructed with this list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TagSpecial> mList = new ArrayList<>();
    private ProjectAdapter adapter;
    private RecyclerViewUtil recyclerViewUtil;

    /**
     * Requests one page starting at the current offset. With no network, it instead shows a short
     * toast and stops the refresh spinner without touching offset. The callbacks use
     * recyclerViewUtil and adapter, so both must exist before this runs.
     */
    private void initData() {
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>(6);
            map.put("list_type", "special_report");
            map.put("orderby", "rank");
            map.put("limit", String.valueOf(limit));
            map.put("offset", String.valueOf(offset));
            map.put("fields", "tag_special_background_image;description;is_current_user_following");
            int width = DisplayUtils.getScreenWidth();
            // The requested image keeps a 375:165 width-to-height ratio at full screen width. For
            // a width of 1080 the height is 1080 * 165 / 375 = 475 after integer division.
            int height = width * 165 / 375;
            map.put("tag_special_background_image_size", DisplayUtils.formatSizeString(width, height));
            // Example: if a refresh sets offset to 0 while a page at offset 10 is in flight, that
            // reply carries requestOffset 10, which no longer equals offset 0.
            final int requestOffset = offset;
            Api.createRX(InterestedService.class).getTagSpecialList(map)
                    .subscribe(new BaseSubscriber<ResultList<TagSpecial>>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Offset is left unchanged, so the next load asks for the same page
                            // again.
                            recyclerViewUtil.onLoadFinished();
                        }

                        @Override
                        public void onLoadAll() {
                            super.onLoadAll();
                            recyclerViewUtil.setNoMoreData();
                        }

                        @Override
                        public void onNext(ResultList<TagSpecial> tagSpecialResultList) {
                            super.onNext(tagSpecialResultList);
                            // A reply to a request made before the offset was reset is ignored.
                            if (requestOffset != offset) {
                                return;
                            }
                            List<TagSpecial> mListTemp = tagSpecialResultList.getResultData();
                            // A first-page reply replaces the old items, which stay visible during
                            // a refresh until it arrives. With 25 items shown and a 10-item reply,
                            // the list becomes those 10 and offset becomes 10.
                            if (offset == 0) {
                                mList.clear();
                            }
                            // Advancing by the received count rather than by limit keeps offset
                            // correct when a page comes back short.
                            offset += mListTemp.size();
                            mList.addAll(mListTemp);
                            adapter.notifyDataSetChanged();
                            recyclerViewUtil.onLoadFinished();
                        }
                    });
        } else {
            ToastHelper.showShortToast("网络不可用");
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * The title travels in the arguments bundle, which Android keeps when it re-creates the
     * fragment; onChildCreateView reads it back.
     */
    public static ProjectFragment newInstance(String title) {
        com.talrovex.video.fragment.ProjectFragment fragment = new com.talrovex.video.fragment.ProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ProjectFragment_ViewBinding attaches this to the back view's click.
     */
    @OnClick
    public void back() {
        dismiss();
    }

    @Override
    public void loadMore() {
        initData();
    }

    /**
     * Runs on the main thread because it touches views and the adapter. Only a NamedText whose url
     * is login_success triggers a reload from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(NamedText namedText) {
        if ("login_success".equals(namedText.getUrl())) {
            offset = 0;
            recyclerViewUtil.reset();
            initData();
        }

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_swiperefresh_titlebar, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // The default title is used when there are no arguments or the title key is missing or
        // null.
        if (getArguments() != null)
            title.setText(getArguments().getString("title", "专题"));
        else {
            title.setText("专题");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // These must be created before the initData call at the end, whose callbacks use both.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefresh, recyclerview, this);
        adapter = new ProjectAdapter(mList);
        adapter.setRecyclerViewUtil(recyclerViewUtil);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting offset to 0 first is what makes the reply clear mList and replace it.
                offset = 0;
                recyclerViewUtil.reset();
                initData();
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Returning false leaves the touch to the RecyclerView's normal handling. The check also
        // runs on touch, so it can fire even when the list does not scroll.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and the event subscription, so later events and clicks no
        // longer reach views of the destroyed layout.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
