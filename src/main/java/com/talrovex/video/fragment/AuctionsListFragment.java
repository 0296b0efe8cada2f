/*
 * Shows a titled, pull-to-refresh list of auctions, loaded page by page from the auction service
 * ten at a time. View setup binds views, sets the title from the arguments, and connects the
 * adapter, RecyclerViewUtil and scroll listener before requesting a page. loadMore and
 * pull-to-refresh both go through initData, which shares the offset and list fields with its reply
 * callback. A pull resets the offset so the next reply replaces the list, and replies sent for an
 * older offset are ignored.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.adapter.AuctionsAdapter;
import com.talrovex.video.bean.Auctions;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talrovex.video.R;

public class AuctionsListFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecyclerViewUtil recyclerViewUtil;
    /**
     * offset counts the auctions already held and is the starting index for the next request.
     */
    private int limit=10,offset=0;
    private List<Auctions> mList = new ArrayList<>();
    private AuctionsAdapter adapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    /**
     * Called from the back view's click listener installed by the view binding; the annotation
     * itself names no ID.
     */
    @OnClick
    public void back(){
        this.dismiss();
    }

    /**
     * The title goes only into the arguments and is read back when the view is created.
     */
    public static AuctionsListFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        AuctionsListFragment fragment = new AuctionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_swiperefresh_titlebar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fallback title is used both when there are no arguments and when the title key is
        // absent from them.
        if(getArguments()!= null){
            title.setText(getArguments().getString("title","竞拍"));
        }else{
            title.setText("竞拍");
        }

        recyclerview.setLayoutManager(new MyLinearLayoutManager(getContext(),1,false));
        recyclerViewUtil = new RecyclerViewUtil(swipeRefresh,recyclerview,this);
        adapter = new AuctionsAdapter(mList);
        adapter.setRecyclerViewUtil(recyclerViewUtil);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(),1));
        // A pull resets the offset and RecyclerViewUtil before reloading, so the reply for offset
        // 0 clears the held list and paging starts over.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                recyclerViewUtil.reset();
                initData();
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Requests a page each time the view is created, starting from whatever offset this
        // instance currently holds.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the view fields and removes the back
        // listener.
        unbinder.unbind();
    }

    private void initData(){
        Map<String,String> params = new HashMap<>(6);
        params.put("limit",String.valueOf(limit));
        params.put("offset",String.valueOf(offset));
        // Snapshot of the offset sent with this request. If a pull resets offset meanwhile, the
        // reply is discarded: sent at 10, reset to 0, reply ignored.
        final int requestOffset = offset;
        // Asks for the hero image at 375 by 165 dp, converted to pixels for this device.
        params.put("fields","hero_image");
        params.put("hero_image_size",DisplayUtils.formatSizeString
                (DisplayUtils.intDpToPxViaApp(getContext(),375),
                        DisplayUtils.intDpToPxViaApp(getContext(),165)));
        Api.createRX(AuctionService.class).getAuctionsList(params)
                .subscribe(new BaseSubscriber<ResultList<Auctions>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // Only marks that no more data exists; the held list is left as it is.
                        recyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(ResultList<Auctions> auctionsResultList) {
                        super.onNext(auctionsResultList);
                        List<Auctions> response = auctionsResultList.getResultData();
                        // The check runs after the reply's data is read but before any field is
                        // changed.
                        if(requestOffset != offset){
                            return;
                        }
                        if(offset==0){
                            mList.clear();
                        }
                        // offset advances by the number of items received: 10, then 10 more, gives
                        // 20. An empty page leaves it unchanged.
                        offset += response.size();
                        mList.addAll(response);
                        recyclerViewUtil.onLoadFinished();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void loadMore() {
        initData();
    }
}
