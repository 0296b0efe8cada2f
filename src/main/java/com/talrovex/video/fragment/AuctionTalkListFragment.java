/*
 * Shows a paged list of talks for one auction, loading ten at a time from the auction service. The
 * running offset and the loaded items live in fields shared with the request callbacks.
 * onChildCreateView binds views, registers for events, builds the adapter over the shared list and
 * triggers the first page once. After that, scrolling and touches ask the RecyclerViewUtil, which
 * was given this fragment as its LoadFunction, to load more when needed. refresh restarts from
 * offset zero, replies for an older offset are dropped, and event handlers show the empty
 * placeholder or update one talk's like state in place.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.adapter.AuctionTalkAdapter;
import com.talrovex.video.bean.Talk;
import com.talrovex.video.event.EmptyModelL;
import com.talrovex.video.event.IntBooleanPair;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ScrollChangeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import com.talrovex.video.R;

/**
 * 竞拍的评议列表
 */
public class AuctionTalkListFragment extends BaseFragment implements LoadFunction, TabHolderScrollingContent{

    AuctionTalkAdapter mAdapter;
    /**
     * Set directly by newInstance as well as stored in the arguments. Only this field is read when
     * building requests.
     */
    int auction_guid;
    List<Talk> list = new ArrayList<>();
    /**
     * offset is the number of talks already held and is sent as the next request's starting index.
     * total holds the count reported by the last reply.
     */
    int limit = 10, offset = 0, total = 0;
    /**
     * Guards the initial load so a recreated view does not request the first page again while the
     * held list survives in this instance.
     */
    boolean isFirstTime = true;
    private String sourceZhuge = null;

    @BindView(R.id.recyclerview)
    ScrollChangeRecyclerView listview;
    @BindView(R.id.no_content)
    LinearLayout noContent;

    private LinearLayoutManager mLayoutManager;
    /**
     * Supplied by the host through setSwipeRefreshLayout rather than bound from this layout. It is
     * handed to RecyclerViewUtil when the view is created, so it must be set before then to be
     * used there.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private View view;

    RecyclerViewUtil recyclerViewUtil;

    @Override
    protected void setStatusBar() {
    }

    public static AuctionTalkListFragment newInstance(int auction_guid) {
        AuctionTalkListFragment auctionFragment = new AuctionTalkListFragment();
        Bundle args = new Bundle();
        args.putInt("auction_guid", auction_guid);
        // The id is also written to the field directly so it is available without reading the
        // arguments back.
        auctionFragment.auction_guid = auction_guid;
        auctionFragment.setArguments(args);
        return auctionFragment;
    }

    /**
     * 得到RecyclerView
     * @return ScrollChangeRecyclerView
     */
    public ScrollChangeRecyclerView getRecyclerView() {
        return listview;
    }

    @Override
    public void loadMore() {

        // The request parameters carry the auction id, page size and starting offset, all as
        // strings.
        Map<String, String> map = new HashMap<>(3);
        map.put("auction_guid", "" + auction_guid);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        // Snapshot of the offset this request was sent for. For example, with a request for 20 in
        // flight, refresh sets offset to 0 and sends a new one, and the late reply for 20 no
        // longer matches.
        final int requestOffset = offset;

        Api.createRX(AuctionService.class)
                .getAuctionTalkList(map).subscribe(new BaseSubscriber<ResultList<Talk>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends RecyclerViewUtil's loading state on failure, as onNext does on success.
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                // After marking that no more data exists, shows the list if any talks are held and
                // the placeholder otherwise. The empty case is recorded in preferences under
                // has_talk_list.
                recyclerViewUtil.setNoMoreData();

                if (list.size() > 0) {
                    noContent.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }else{
                    noContent.setVisibility(View.VISIBLE);
                    AppPreferences.getInstance().putBoolean2("has_talk_list" , false);
                }
            }

            @Override
            public void onNext(ResultList<Talk> talkResultList) {
                super.onNext(talkResultList);
                // A reply to a request made before refresh() reset offset is ignored.
                if (requestOffset != offset) {
                    return;
                }
                // A first page replaces the held talks instead of appending to them, which is how
                // refresh discards old items.
                if (offset == 0) {
                    list.clear();
                }

                list.addAll(talkResultList.getResultData());
                total = talkResultList.getTotal();
                // The next offset is the count now held. For example, 10 talks after the first
                // page gives offset 10 for the second request.
                offset = list.size();
                recyclerViewUtil.onLoadFinished();

                // The placeholder is only hidden here, never shown, so an empty page leaves it as
                // it was. The preference flag is set to true only when talks exist.
                if (list.size() > 0) {
                    noContent.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();

                    AppPreferences.getInstance().putBoolean2("has_talk_list" , true);
                }
            }
        });

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auction_talk_list, container, false);
        ButterKnife.bind(this, view);// 手动绑定
        EventBusUtil.register(this);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);

        listview.setLayoutManager(mLayoutManager);
        listview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mAdapter = new AuctionTalkAdapter(getContext());
        // The adapter receives the same RecyclerViewUtil and the shared list object, so changing
        // list and notifying the adapter is enough to update the rows.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setTalks(list);
        listview.setAdapter(mAdapter);
        // Nested scrolling is switched off before the first load. setRecyclerViewScrollEnable can
        // turn it back on later.
        if (isFirstTime) {
            listview.setNestedScrollingEnabled(false);
            isFirstTime = false;
            loadMore();
        }

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Touches run the same load check as scrolling. Returning false does not consume the
        // event, so the RecyclerView still handles it.
        listview.setOnTouchListener((v, event) -> handleListTouch(v, event));

        return view;
    }

    private boolean handleListTouch(View v, MotionEvent event) {

        recyclerViewUtil.loadMoreIfNeeded();

        return false;
    }

    @Subscribe
    public void onEventRefreshAuctionTalkList(EmptyModelL emptyModelL) {
        // This event only shows the empty placeholder; the held list and the adapter are left
        // unchanged.
        noContent.setVisibility(View.VISIBLE);
    }

    public void refresh(){
        // Resetting offset makes the next reply clear the list. It also lets the guard in loadMore
        // drop any reply still pending for the old offset.
        offset = 0;
        loadMore();
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerTranslationY) {
    }

    /**
     * 开启或关闭recyclerView的嵌套滑动
     */
    public void setRecyclerViewScrollEnable(boolean setScrollEnable){

        // Guarded because this can be called before the view has been bound or after it has been
        // released.
        if(listview != null){
            listview.setNestedScrollingEnabled(setScrollEnable);
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Subscribe
    public void talkLikeEvent(IntBooleanPair intBooleanPair) {
        // 这里进行赋值的操作
        for (int i =0 ;i < list.size() ; i++) {
            // Compares the event's priority value with each talk_guid, updates only the first
            // match, then stops.
            if (list.get(i).getTalk_guid() == intBooleanPair.getPriority()) {
                if (intBooleanPair.isVisible()) {
                    list.get(i).setIf_current_user_upvoted(true);
                    // Liking adds one to the count and treats a negative stored count as zero: 3
                    // becomes 4, and -2 becomes 1.
                    int clickLikeNum = list.get(i).getLike_num() >= 0 ? list.get(i).getLike_num() : 0;
                    clickLikeNum++;
                    list.get(i).setLike_num(clickLikeNum);
                    mAdapter.notifyDataSetChanged();
                } else {
                    list.get(i).setIf_current_user_upvoted(false);
                    // Unliking subtracts one but never goes below zero: 4 becomes 3, and 0 stays
                    // 0.
                    int clickLikeNum = list.get(i).getLike_num() - 1;
                    clickLikeNum = clickLikeNum >= 0 ? clickLikeNum : 0;
                    list.get(i).setLike_num(clickLikeNum);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

}
