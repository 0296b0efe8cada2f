/*
 * Shows an auction's header data above its article list, with a title bar, a share button and
 * pull-to-refresh; the class is marked deprecated. onCreate reads the auction id from the
 * arguments. View creation wires the list and starts refresh, which fetches the auction record,
 * hands it to AuctionAdapter and then calls loadMore. loadMore pages through the articles with
 * limit and offset, and its callbacks replace or extend list and end RecyclerViewUtil's loading
 * state. Pull-to-refresh resets offset so that the next article page replaces the list.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.adapter.AuctionAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.share.BtShareTagPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class AuctionFragment extends BaseFragment implements LoadFunction{
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.id_right_text)
    TextView idRightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_image)
    ImageView leftImage;

    private RecyclerViewUtil recyclerViewUtil;
    private AuctionAdapter mAdapter;
    private List<Article> list = new ArrayList<>();
    private int limit = 10;
    private int offset = 0;
    private int total = 0;
    /**
     * This holds the auction record from the last successful header load. It stays null until that
     * load succeeds, and it is passed to both the adapter and the share window.
     */
    private Auction topTag;
    private View view;

    /**
     * Filled from the "auctionGuid" argument in onCreate and used by every request.
     */
    private int auctionGuid;
    private String sourceZhuge = null;

    /**
     * Sets up the title bar. The share icon is shown, the right text is hidden, and the left image
     * closes the fragment through dismiss.
     */
    private void initView(){
        title.setText("文章竞拍");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.share_game);
        idRightText.setVisibility(View.GONE);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The bundle key must match the one read in onCreate.
     */
    public static AuctionFragment newInstance(int auctionGuid) {
        AuctionFragment topicFragment = new AuctionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auctionGuid", auctionGuid);
        topicFragment.setArguments(bundle);
        return topicFragment;
    }

    //刷新
    private void refresh() {
        // The requested fields include the header image, whose size is set from the screen width,
        // with a height of 11/25 of that width.
        final Map<String, String> options = new HashMap<>(2);
        options.put("fields","tag_image;number_of_followers;is_current_user_following;hero_image;award;status;summary;time_started;share_link");
        int screenwidth=DisplayUtils.getScreenWidth();
        // Example: a screen 1080 pixels wide gives 1080*11/25 = 475 after integer division.
        int screenhigh=screenwidth*11/25;
        options.put("hero_image_size", DisplayUtils.formatSizeString(screenwidth,screenhigh));
        Api.createRX(AuctionService.class)
                .getAuctionMessage(auctionGuid,options)
                .subscribe(new BaseSubscriber<Result<Auction>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Still loads the articles, which also ends the refresh state.
                        loadMore();
                    }

                    @Override
                    public void onNext(Result<Auction> auctionResult) {
                        super.onNext(auctionResult);
                        // The header is stored before loadMore runs. Articles are requested only
                        // after the header call ends, both on success here and on error above.
                        topTag = auctionResult.getResultData();
                        mAdapter.setAuction(topTag);
                        mAdapter.notifyDataSetChanged();
                        idRightText.setEnabled(true);
                        loadMore();
                    }
                });
    }

    @Override
    public void loadMore() {
        // The request is sent with the current offset every time. total is stored from responses,
        // but it is not checked before sending.
        Map<String, String> options = new HashMap<>(5);
        options.put("fields", "number_of_reads;authors;thumb_image");
        options.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        options.put("orderby", "time_published");
        options.put("limit", String.valueOf(limit));
        options.put("offset", String.valueOf(offset));
        Api.createRX(AuctionService.class)
                .getAuctionList(auctionGuid, options)
                .subscribe(new BaseSubscriber<Result<List<Article>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Result<List<Article>> articleListResult) {
                        super.onNext(articleListResult);
                        // offset 0 marks the first page after creation or a refresh. Old items are
                        // dropped only at this point, when their replacement has arrived.
                        if (offset == 0) list.clear();
                        list.addAll(articleListResult.getResultData());
                        mAdapter.notifyDataSetChanged();
                        total = articleListResult.getTotal();
                        // offset follows the list size. Example: a first page of 10 gives offset
                        // 10, and the next request starts there.
                        offset = list.size();
                        recyclerViewUtil.onLoadFinished();
                    }
                });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.video_list, container, false);
        ButterKnife.bind(this,view);
        initView();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        listview.setLayoutManager(layoutManager);
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        mAdapter = new AuctionAdapter(getContext());
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mAdapter.setArticles(list);
        listview.setAdapter(mAdapter);
        // The spinner is turned on by hand for the first load, because no pull gesture started it.
        swipeRefreshLayout.setRefreshing(true);
        refresh();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only offset and RecyclerViewUtil are reset here. The list keeps its items until
                // the first new page arrives in loadMore's onNext.
                offset = 0;
                recyclerViewUtil.reset();
                refresh();
            }
        });
        // Scroll and touch events both ask RecyclerViewUtil whether the next page is due. The
        // touch listener returns false so the list still handles the touch.
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }

    //从参数中读取auctionGuid
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        auctionGuid = bundle.getInt("auctionGuid");
    }

    public void setSourceZhuge(String sourceZhuge){
        this.sourceZhuge = sourceZhuge;
    }

    @OnClick(R.id.right_image)
    public void share(){
        // The share window is given topTag, which is null until a header load has succeeded. It
        // opens at the root view with no gravity and no offset.
        BtShareTagPopWindow shareWindow = new BtShareTagPopWindow(getContext(), topTag);
        shareWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }
}
