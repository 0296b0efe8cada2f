/*
 * Shows a paged, pull-to-refresh list of one user's atlas items, fetched from MineService by the
 * user's guid. onCreate reads the guid and the title-bar flag from the arguments.
 * onChildCreateView binds the views, builds the RecyclerViewUtil and the adapter over atlasList,
 * and requests the first page. Later pages are requested when scroll or touch events lead
 * RecyclerViewUtil to call loadMore. Each response appends to atlasList and advances offset, a
 * swipe refresh resets offset to 0 so the next response replaces the list, and onLoadAll shows the
 * empty view or marks the end of data.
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
import com.talrovex.video.adapter.AtlasAdapter;
import com.talrovex.video.bean.atlas.Atlas;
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
 * Implements LoadFunction so that RecyclerViewUtil, which is built with this fragment, can call
 * back into loadMore.
 */
public class AuthorAtlasFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.no_content_linear)
    LinearLayout noContentLinear;
    @BindView(R.id.add_content)
    TextView addContent;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    private AtlasAdapter mAdapter;
    private String guid; // 用户的guid

    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Page size sent as the limit parameter; it is static, so every instance shares it.
     */
    private static int pageSize = 10;
    /**
     * Count of items received since the last reset, sent as the request offset. Example: after
     * pages of 10 and 4 items it is 14, so the next request starts at 14.
     */
    private int offset = 0;
    /**
     * Set in onChildCreateView before the first loadMore, which sends it as
     * atlas_cover_image_size.
     */
    private String atlasCoverImageSize;
    /**
     * Backing list handed to AtlasAdapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps reading the same list.
     */
    private List<Atlas> atlasList = new ArrayList<>();
    private Unbinder binder;
    /**
     * onCreate overwrites this initializer. The one-argument newInstance stores no flag, and
     * Bundle.getBoolean then returns false, so that fragment has no title bar.
     */
    private boolean hasTitleBar = true;

    public static AuthorAtlasFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        AuthorAtlasFragment fragment = new AuthorAtlasFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static AuthorAtlasFragment newInstance(String guid , boolean hasTitleBar) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        bundle.putBoolean("hasTitleBar",hasTitleBar);
        AuthorAtlasFragment fragment = new AuthorAtlasFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * AuthorAtlasFragment_ViewBinding wires this method to the back view's clicks.
     */
    @OnClick
    public void back() {
        // The cast throws if the hosting context is not a BaseActivity. The fragment that activity
        // reports as last is dismissed.
        BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.getLastFragment().dismiss();
    }
    @Override
    protected View onChildCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fra_main_video, viewGroup, false);
        binder = ButterKnife.bind(this, rootView);
        if (hasTitleBar){
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        atlasCoverImageSize = DisplayUtils.getCoverSizeString();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // RecyclerViewUtil takes the refresh layout, the list and this fragment as its
        // LoadFunction. It must exist before the listeners and the adapter below, because they all
        // use it.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Returning false leaves the touch unconsumed so normal scrolling still works. The touch
        // only gives RecyclerViewUtil another chance to start loading.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: offset is zeroed before loadMore, so the request starts at the
                // first item and onNext treats the response as a replacement.
                mRecyclerViewUtil.reset();
                offset = 0;
                loadMore();
            }
        });
        mAdapter = new AtlasAdapter(atlasList, mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        loadMore();
        return rootView;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before onChildCreateView, which depends on guid and
        // hasTitleBar.
        guid = getArguments().getString("guid");
        hasTitleBar = getArguments().getBoolean("hasTitleBar");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A response that arrives later finds noContentLinear null and
        // returns early.
        binder.unbind();
    }

    @Override
    public void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(pageSize));
        // Multi-valued parameters are joined with semicolons; subtype asks for both atlas and
        // video_article items.
        params.put("fields", "number_of_reads;atlas_cover_image;number_of_bookmarks");
        params.put("subtype", "atlas;video_article");
        params.put("atlas_cover_image_size", atlasCoverImageSize);
        Api.createRX(MineService.class)
                .getUserAtlas(guid, params)
                .subscribe(new BaseSubscriber<ResultList<Atlas>>() {
                      @Override
                      public void onLoadAll() {
                          super.onLoadAll();
                          // noContentLinear is null once the view is unbound, so a late callback
                          // does nothing instead of touching destroyed views.
                          if (noContentLinear == null) {
                              return;
                          }
                          mRecyclerViewUtil.onLoadFinished();
                          // An empty list means no response added items. The empty-state layout
                          // then replaces the list and the add-content view is hidden; otherwise
                          // the list is told there is no more data.
                          if (atlasList.size() == 0) {
                              noContentLinear.setVisibility(View.VISIBLE);
                              mSwipeRefresh.setVisibility(View.GONE);
                              addContent.setVisibility(View.GONE);
                          } else {
                              mRecyclerViewUtil.setNoMoreData();
                          }
                          mAdapter.notifyDataSetChanged();
                      }

                      @Override
                      public void onNext(ResultList<Atlas> atlasResultList) {
                          super.onNext(atlasResultList);
                          if (noContentLinear == null) {
                              return;
                          }
                          // This local shadows the field, which is why the field is reached
                          // through AuthorAtlasFragment.this below.
                          List<Atlas> atlasList = atlasResultList.getResultData();
                          // After an empty result, a later response brings the list back into
                          // view.
                          if (noContentLinear.getVisibility() == View.VISIBLE) {
                              noContentLinear.setVisibility(View.GONE);
                              mSwipeRefresh.setVisibility(View.VISIBLE);
                          }

                          // An offset of 0 means a first load or a refresh, so the old items are
                          // dropped and the view returns to the top.
                          if (offset == 0) {
                              mRecyclerView.scrollToPosition(0);
                              AuthorAtlasFragment.this.atlasList.clear();
                          }
                          AuthorAtlasFragment.this.atlasList.addAll(atlasList);
                          mRecyclerViewUtil.onLoadFinished();
                          mAdapter.notifyDataSetChanged();
                          // Advancing by the received count keeps offset equal to the size of
                          // atlasList. Example: 10 items held and 6 received gives an offset of
                          // 16.
                          offset += atlasList.size();

                      }

                  }
                );
    }

    @Override
    protected void setStatusBar() {
        if (hasTitleBar){
            super.setStatusBar();
        }
    }
}
