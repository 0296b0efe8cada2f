/*
 * Lists the subscribed special tags or special columns of the user whose guid was saved last,
 * chosen by the isSpecialTag flag, a page at a time. onChildCreateView wires the RecyclerView and
 * SwipeRefreshLayout, hands this fragment to a RecyclerViewUtil as its LoadFunction, and calls
 * loadMoreIfNeeded on it at every scroll and touch. Each response appends to mList, the same list
 * the adapter reads, and advances offset by the number of items received; pulling to refresh sets
 * offset back to 0 so the next response replaces the list.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubSpecialFragment extends BaseFragment implements LoadFunction {

    /**
     * Count of items received so far and the start of the next request, e.g. pages of 10 and then
     * 4 leave it at 14.
     */
    private int offset = 0;
    private int limit = 10;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.addConetnt)
    TextView addConetnt;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.noConetntImg)
    ImageView noConetntImg;
    @BindView(R.id.noContentText)
    TextView noContentText;
    @BindView(R.id.noContentLinear)
    LinearLayout noContentLinear;

    private List<Object> mList = new ArrayList<>();
    private SubSpecialAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Defaults to true; the value in the arguments wins once the view is created.
     */
    boolean isSpecialTag = true;

    public static SubSpecialFragment getInstance(boolean isSpecialTag) {
        SubSpecialFragment subSpecialFragment = new SubSpecialFragment();
        subSpecialFragment.isSpecialTag = isSpecialTag;
        Bundle args = new Bundle();
        // Also stored in the arguments because a fragment the system recreates comes back through
        // the no-argument constructor with only its arguments restored.
        args.putBoolean("isSpecialTag", isSpecialTag);
        subSpecialFragment.setArguments(args);
        return subSpecialFragment;
    }

    @Override
    public void loadMore() {
        // Read on every call, so each page is requested for whichever guid was saved last.
        String userId = AppPreferences.getInstance().getLastUserGuid();
        if (isSpecialTag) {
            Map<String, String> map = new HashMap<>(4);
            // Asks for the two counts and the background image that the adapter shows for a
            // special tag.
            map.put("fields", "number_of_posts;number_of_followers;tag_special_background_image");
            map.put("tag_special_background_image_size", DisplayUtils.getSizeString330());
            map.put("offset", offset + "");
            map.put("limit", limit + "");
            Api.createRX(SubScribeService.class).getSubSpecialTag(userId, map).subscribe(new BaseSubscriber<ResultList<TagSpecial>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Finishes the load on failure too; offset is left as it was, so a later
                    // loadMore asks for the same page again.
                    mRecyclerViewUtil.onLoadFinished();
                }

                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    mRecyclerViewUtil.setNoMoreData();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(ResultList<TagSpecial> resultList) {
                    super.onNext(resultList);
                    // An offset of 0 means a first load or a refresh, so old rows are dropped
                    // before the new page is added.
                    if (offset == 0) {
                        mList.clear();
                    }
                    mList.addAll(resultList.getResultData());
                    mAdapter.notifyDataSetChanged();
                    // Advances by the items actually returned, not by limit, so a short page of 7
                    // moves offset from 10 to 17.
                    offset = offset + resultList.getResultData().size();
                    mRecyclerViewUtil.onLoadFinished();
                }
            });

        } else {
            Map<String, String> map = new HashMap<>(4);
            // Same request for special columns, with the column cover image and its own size key
            // instead of the tag background.
            map.put("fields", "number_of_posts;number_of_followers;column_cover_image");
            map.put("special_column_cover_image_size", DisplayUtils.getSizeString330());
            map.put("offset", offset + "");
            map.put("limit", limit + "");
            Api.createRX(SubScribeService.class).getSubSpecial(userId, map).subscribe(new BaseSubscriber<ResultList<SpecialColumn>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mRecyclerViewUtil.onLoadFinished();
                }

                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    mRecyclerViewUtil.setNoMoreData();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(ResultList<SpecialColumn> resultList) {
                    super.onNext(resultList);
                    if (offset == 0) {
                        mList.clear();
                    }
                    mList.addAll(resultList.getResultData());
                    mAdapter.notifyDataSetChanged();
                    offset = offset + resultList.getResultData().size();
                    mRecyclerViewUtil.onLoadFinished();
                }
            });
        }
    }

    public ArrayList<Integer> array = new ArrayList<>();

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subspecial, container, false);
        if (getArguments() != null) {
            isSpecialTag = getArguments().getBoolean("isSpecialTag", true);
        }
        // Fields must be bound before the setup below touches them.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Created before loadMore because every response callback calls into it.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter = new SubSpecialAdapter(getContext(), mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is set, since onNext calls notifyDataSetChanged on it.
        loadMore();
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
                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // offset must be reset before loadMore so that the reply clears the old rows
                // instead of appending to them.
                offset = 0;
                mRecyclerViewUtil.reset();
                loadMore();
            }
        });
        return view;
    }
}
