/*
 * Shows a titled page listing special columns in pages of 10, using limit and offset. The first
 * page loads when the view is created. A swipe refresh sets offset back to 0, resets
 * RecyclerViewUtil and reloads. Scrolling lets RecyclerViewUtil call loadMore for the next page.
 * Each response appends to mList, which SpecialColumnAdapter shares by reference, advances offset
 * and ends the loading state. onLoadAll sets the no-more-data flag that the adapter's footer
 * reads.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.InterestedService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialColumnFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title)
    TextView title;

    /**
     * Returned by ButterKnife.bind in onChildCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Page size sent to the server. SpecialColumnAdapter's footer tests the list size modulo 10,
     * which matches this value.
     */
    private int limit = 10;
    /**
     * Count of columns received so far. Refresh sets it back to 0.
     */
    private int offset = 0;
    private List<SpecialColumn> mList = new ArrayList<>();
    private SpecialColumnAdapter adapter;
    private RecyclerViewUtil recyclerViewUtil;

    private void initData() {
        // Initial capacity 6 for the five parameters put below.
        Map<String, String> map = new HashMap<>(6);
        map.put("list_type", "special_column");
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("fields", "column_cover_image;description");
        // Asks for covers sized to 375 by 165 dp, converted to pixels for this device.
        map.put("column_cover_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 375), DisplayUtils.intDpToPxViaApp(getContext(), 165)));
        Api.createRX(InterestedService.class)
                .getSpecialColumnList(map)
                .subscribe(new BaseSubscriber<ResultList<SpecialColumn>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(ResultList<SpecialColumn> specialColumnResultList) {
                        super.onNext(specialColumnResultList);
                        List<SpecialColumn> resultData = specialColumnResultList.getResultData();
                        // Offset 0 means a first load or a refresh, so the old list is cleared
                        // before the page is appended. Example: a first page of 10 makes offset
                        // 10, and a second page of 10 makes it 20.
                        if (SpecialColumnFragment.this.offset == 0) mList.clear();
                        SpecialColumnFragment.this.offset += resultData.size();
                        mList.addAll(resultData);
                        adapter.notifyDataSetChanged();
                        // Ends the loading state so the next scroll can request another page.
                        recyclerViewUtil.onLoadFinished();
                    }
                });
    }

    /**
     * The title is stored in the arguments and read back in onChildCreateView.
     */
    public static SpecialColumnFragment newInstance(String title){
        SpecialColumnFragment specialColumnFragment = new SpecialColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        specialColumnFragment.setArguments(bundle);
        return specialColumnFragment;
    }

    @OnClick(R.id.backBtn)
    public void back(){
       dismiss();
    }

    @Override
    public void loadMore() {
        initData();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_special_column, parent, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Falls back to the same fixed default text when there are no arguments or no "title" key.
        if (getArguments() != null){
            title.setText(getArguments().getString("title","\u7279\u8272\u4e13\u680f"));
        }else {
            title.setText("\u7279\u8272\u4e13\u680f");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewUtil = new RecyclerViewUtil(swipeRefresh, recyclerview, this);
        adapter = new SpecialColumnAdapter(mList);
        // Given before the adapter is attached, because binding a footer reads RecyclerViewUtil's
        // flag.
        adapter.setRecyclerViewUtil(recyclerViewUtil);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                // RecyclerViewUtil is reset along with offset so its paging state starts over
                // before the reload.
                recyclerViewUtil.reset();
                initData();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll asks RecyclerViewUtil whether the end is near. If so, it calls
                // loadMore and initData runs with the current offset.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // First request, made after the adapter and RecyclerViewUtil are set up because the
        // callbacks use both.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }
}
