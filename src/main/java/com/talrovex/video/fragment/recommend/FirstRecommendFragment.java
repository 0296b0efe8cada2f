/*
 * Shows a paged recommendation feed in a RecyclerView and keeps it filled from the home posts API.
 * requestHomeList fetches the first page (on first load and on every refresh), and loadMore, the
 * LoadFunction hook handed to RecyclerViewUtil, fetches later pages; both use the shared query
 * map. parseHomeItems turns each raw entry into an Item with a typed payload and appends it to
 * mList, which the adapter and the divider decoration both read. The offset field drives paging:
 * at 0 the list is cleared before new items are added, and each parsed page moves it forward by
 * limit. Each page is cached under "HOME_LIST", and loadLocalData restores that cache when offline
 * or on a failed first request. Items of view type 29 carry an Ad whose video is auto-played on
 * Wi-Fi while visible, and paused or released as visibility and lifecycle change.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.adapter.home.FirstRecommendAdapter;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.Item;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.bean.pro.DataTopBean;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.FloatValue;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.RecommendRefreshEvent;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.RecommendService;
import com.talrovex.video.util.CacheUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.ExoPlayerUtil;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.decoration.FirstRecommendDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.observables.ConnectableObservable;

/**
 * List fragment for the first recommendation tab; implementing LoadFunction lets the
 * RecyclerViewUtil built in onChildCreateView call back into this class for more data.
 */
public class FirstRecommendFragment extends ViewPagerListFragment implements LoadFunction {

    /**
     * Query parameters shared by requestHomeList and loadMore. loadData fills the image-size and
     * field-list keys once, while mList is empty; "limit" and "offset" are rewritten before each
     * request, so later pages reuse the same size keys.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Backing list passed to the adapter and the divider decoration. parseHomeItems and
     * loadLocalData change it in place, then the adapter is told with notifyDataSetChanged.
     */
    List<Object> mList = new ArrayList<>();
    /**
     * Reused wrapper: each request's map step sets its data to the whole of mList and returns it,
     * so subscribers see the accumulated list rather than only the new page.
     */
    ResultList<Object> resultList = new ResultList<>();
    FirstRecommendAdapter adapter;
    RecyclerViewUtil recyclerViewUtil;
    RequestManager requestManager;
    /**
     * Page size sent as "limit"; the pull-to-refresh listener sets it back to 20.
     */
    int limit = 20;
    /**
     * Index of the next page to request. parseHomeItems adds limit after each parsed page, e.g. 0
     * -> 20 -> 40. The refresh paths set it back to 0, which makes the next parse clear mList.
     */
    int offset = 0;
    public static final int CLICK_FULL_SCREEN_REQUEST = 1;
    /**
     * Set true by pull-to-refresh and by the RecommendRefreshEvent handler; cleared in
     * requestHomeList's map step once a response is parsed.
     */
    private boolean isPull = false;

    private MyLinearLayoutManager mLayoutManager;

    private SimpleExoPlayer simpleExoPlayer;

    /**
     * The most recent view-type-29 Ad that was seen attached or found on screen. It is the ad that
     * is paused when the tab is hidden or paused, released in onDestroy, and matched by guid when
     * a child detaches.
     */
    private Ad playingAd;

    /**
     * Receives mList at construction and the result data again after each requestHomeList
     * response, so it decides dividers from the current items.
     */
    FirstRecommendDividerItemDecoration mDividerItemDecoration;


    /**
     * Set at the end of onChildCreateView; setUserVisibleHint checks it so loadData only runs
     * after the views it touches have been created.
     */
    private boolean isViewCreated;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class sets up the view, mRecyclerView and swipeRefreshLayout used below; it
        // must run first.
        super.onChildCreateView(inflater,container,savedInstanceState);
        // Registers this fragment so the @Subscribe onRefresh method receives
        // RecommendRefreshEvent posts.
        EventBusUtil.register(this);
        mLayoutManager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Couples the swipe layout, the list and this loader; the adapter and the listeners below
        // all drive loading through this one helper.
        this.recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, mRecyclerView, this);
        adapter = new FirstRecommendAdapter(FirstRecommendFragment.this.getContext());
        adapter.onFragmentAttached(FirstRecommendFragment.this);
        adapter.setRecyclerViewUtil(recyclerViewUtil);
        // The adapter gets mList before it is attached, so the first layout already reads the
        // shared list.
        adapter.setItems(mList);
        mRecyclerView.setAdapter(adapter);

        mDividerItemDecoration = new FirstRecommendDividerItemDecoration(DividerItemDecoration.VERTICAL,mList);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);


        // With no item animator, notifyDataSetChanged redraws rows directly instead of running
        // change animations.
        mRecyclerView.setItemAnimator(null);
        // Pull-to-refresh: resets paging to the first page (offset 0 makes parseHomeItems clear
        // mList), marks the request as a pull, and posts a NamedText so other subscribers can
        // refresh their own recommendation modules.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                limit = 20;
                offset = 0;
                isPull = true;
                recyclerViewUtil.reset();
                adapter.setNeedRefresh(true);
                requestHomeList();
                EventBus.getDefault().post(new NamedText("refreshRecommendModule"));
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only real vertical movement triggers a load check and re-enables loading;
                // horizontal-only scroll events leave it alone.
                if (dy != 0) {
                    recyclerViewUtil.loadMoreIfNeeded();
                    recyclerViewUtil.setLoadEnabled(true);
                }
                // Refresh is allowed only while the first attached child's top is at or below the
                // list's top edge, e.g. a top of -35 px means that child is partly scrolled off,
                // so a downward drag scrolls the list instead of starting a refresh.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                swipeRefreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading is switched off at rest and back on in onScrolled, so page loads are
                // triggered by scrolling rather than while the list is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    recyclerViewUtil.setLoadEnabled(false);
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a refresh runs, returning true consumes the touch so the list cannot be
                // scrolled or load more over the reloading data.
                if(swipeRefreshLayout.isRefreshing()){
                    return true;
                }
                adapter.setNeedRefresh(true);
                recyclerViewUtil.loadMoreIfNeeded();
                // Returning false lets the RecyclerView handle the touch normally after the load
                // check.
                return false;
            }
        });

        // Marked only after the adapter, helpers and listeners exist, so setUserVisibleHint never
        // loads into a half-built view.
        isViewCreated = true;
        // Drives ad video autoplay and pause as rows enter and leave the window.
        mRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachStateListener());
        return view;
    }

    /**
     * Maps each attached or detached row back to its mList entry; only entries of view type 29,
     * whose payload is an Ad, start or stop video.
     */
    class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener{

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // getChildAdapterPosition returns NO_POSITION (-1) for rows not bound to the adapter;
            // the bounds check skips those and any position past mList.
            int position = mRecyclerView.getChildAdapterPosition(view);
            if (position < mList.size() && position >= 0) {
                Object bean = mList.get(position);
                if (bean instanceof Item) {
                    Item item = (Item) bean;
                    int viewtype = Item.getItemViewType(item);
                    if (viewtype == 29) {
                        final Ad homeArticle = (Ad) item.getItem();
                        // Recorded even without Wi-Fi, so pause and release still target this ad
                        // later.
                        playingAd = homeArticle;
                        if(NetworkUtils.getInstance().isWifiConnected()){
                            // Clicking the row's play button reuses the view holder's own play
                            // handling; this only happens on Wi-Fi.
                            view.findViewById(R.id.play).performClick();
                        }
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // Pauses only when the row leaving is the current playingAd, compared by guid, so
            // scrolling past another ad row does not stop the one playing. The player is looked up
            // through the ad's video URL.
            int position = mRecyclerView.getChildAdapterPosition(view);
            if (position < mList.size() && position >= 0) {
                Object bean = mList.get(position);
                if (bean instanceof Item) {
                    Item item = (Item) bean;
                    int viewtype = Item.getItemViewType(item);
                    if (viewtype == 29) {
                        final Ad homeArticle = (Ad) item.getItem();
                        if(playingAd!=null){
                            if(homeArticle.getGuid().equals(playingAd.getGuid())){
                                ExoPlayerUtil.Companion.getInstance(homeArticle.getVideoUrl()).pause();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty override: the base class's status bar handling does not run for this fragment.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * Last top-data result from requestHomeList, stamped with the minute it was updated.
     */
    DataTopBean dataTopBean;

    /**
     * Requests the next page at the current offset, using the same query map and caching as
     * requestHomeList but without touching the divider decoration.
     */
    @Override
    public void loadMore() {
        adapter.setNeedRefresh(true);
        map.put("limit", "" + limit);
        map.put("offset", "" + offset);
        // Captures the offset this request was made for; the map step parses only if offset is
        // unchanged. For example, if a page is requested at 40 and a refresh sets offset to 0
        // before it returns, 0 != 40, so the stale page is not appended to the fresh list.
        final int requestOffset = offset;
        time = System.currentTimeMillis();
        // publish() returns a ConnectableObservable, so the two subscribers below share one
        // network call; nothing is sent until connect().
        ConnectableObservable<ResultList<Object>> mApiCall = Api.createApi(RecommendService.class).getHomePostsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResultList<Object>, ResultList<Object>>() {
                    @Override
                    public ResultList<Object> call(ResultList<Object> objectResultList) {
                        isFiltered = false;
                        if (offset == requestOffset) {
                            parseHomeItems(LocalStore.getInstance(getContext()), objectResultList);
                        }
                        // Set even when parsing was skipped, so subscribers still get the current
                        // list.
                        resultList.setResultData(mList);
                        return resultList;
                    }
                }).publish();

        // First subscriber: saves the whole accumulated mList, not just this page, under
        // "HOME_LIST" for loadLocalData.
        mApiCall.subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResultList<Object>>() {
                    @Override
                    public void onNext(ResultList<Object> objectResultList) {
                        super.onNext(objectResultList);
                        CacheUtil.getInstance().saveObject(mList, "HOME_LIST");
                    }
                });
        // Second subscriber: ends the loading state and redraws the list.
        mApiCall.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResultList<Object>>() {
                    @Override
                    public void onNext(ResultList<Object> objectResultList) {
                        super.onNext(objectResultList);
                        recyclerViewUtil.onLoadFinished();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page only ends the loading state; mList and offset keep their
                        // values, so the next attempt asks for the same page.
                        recyclerViewUtil.onLoadFinished();
                    }

                    // BaseSubscriber's onLoadAll callback: tells RecyclerViewUtil there is no more
                    // data and still redraws the list.
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                        adapter.notifyDataSetChanged();
                    }
                });
        // Starts the shared request; it must come after both subscribes or a subscriber would miss
        // the emission.
        mApiCall.connect();
    }

    /**
     * Builds one page of Items. Each raw entry is read as an Item to get its view type, then its
     * payload is deserialised either from the whole entry or from its "items" array, depending on
     * that type. Results are collected in temp and appended to mList only after the loop, so any
     * exception leaves mList and offset untouched and shows an error toast instead.
     */
    private void parseHomeItems(LocalStore localStore, ResultList<Object> objectResultList) {
        int size = objectResultList.getResultData().size();
        List<Item> temp = new ArrayList<Item>();
        try {
            Gson gson = JsonUtils.getGson();
            // The raw entries are untyped objects, so each is serialised back to JSON and read
            // again with the concrete class its view type needs.
            for (int i = 0; i < size; i++) { //进行解析
                String json = gson.toJson(objectResultList.getResultData().get(i));
                if (json == null) {
                    continue;
                }
                Item item = gson.fromJson(json, Item.class);

                JSONObject jsonObject;
                if (item == null) {
                    continue;
                }
                // A JSONObject copy of the same entry is used to test for keys such as "items" and
                // "type".
                jsonObject = new JSONObject(json);
                // Reset for each entry; only the default branch sets it, which drops that entry.
                isFiltered = false;
                Object object = null;
                // View types with no case here (17, 18, 25, 31, 35 and any above 36) reach the
                // default branch and are not shown.
                switch (Item.getItemViewType(item)) {
                    case 0:
                        if (jsonObject.has("items")) {
                            // Type 0 keeps its items as an untyped List with no further
                            // conversion.
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), List.class);
                        }
                        break;
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Article>>() {
                            }.getType());
                        }
                        // 保存文章guid
                        localStore.saveArticlePostGuids("down_article_guid", object);
                        break;
                    // Tag lists get their cover and tag images built from the parsed fields; type
                    // 4 below does the same work in the opposite order.
                    case 2:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Tag>>() {
                            }.getType());
                            if (object != null) {
                                List<Object> tags = (List<Object>) object;
                                int tagSize = tags.size();
                                for (int j = 0; j < tagSize; j++) {
                                    Tag tag = (Tag) tags.get(j);
                                    tag.formCoverImage();
                                    tag.formTagImage();
                                }
                            }
                        }
                        break;
                    case 3:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<User>>() {
                            }.getType());
                        }
                        break;
                    case 4:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Tag>>() {
                            }.getType());
                            if (object != null) {
                                List<Object> tags = (List<Object>) object;
                                int tagSize = tags.size();
                                for (int j = 0; j < tagSize; j++) {
                                    Tag tag = (Tag) tags.get(j);
                                    tag.formTagImage();
                                    tag.formCoverImage();
                                }
                            }
                        }
                        break;
                    // Types 8 and 9 are a single Article; its timestamp and read count are
                    // formatted before display, and its guid is stored like the article lists
                    // above.
                    case 8:
                    case 9:
                        object = gson.fromJson(jsonObject.toString(), Article.class);
                        ((Article) object).formedTimestamp();
                        ((Article) object).formedReadCount();

                        // 保存文章guid
                        localStore.saveArticlePostGuids("down_article_guid",object);
                        break;
                    case 10:
                        object = gson.fromJson(jsonObject.toString(), TagSpecial.class);
                        break;
                    case 11:
                        object = gson.fromJson(jsonObject.toString(), Auction.class);
                        break;
                    // Four view types share the Ad class; only type 29 is picked up by the video
                    // autoplay code.
                    case 12:
                    case 13:
                    case 16:
                    case 29:
                        object = gson.fromJson(jsonObject.toString(), Ad.class);
                        break;
                    case 14:
                        object = gson.fromJson(jsonObject.toString(), Event.class);
                        break;
                    case 15:
                        object = gson.fromJson(jsonObject.toString(), Word.class);
                        break;
                    case 19:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Course>>() {
                            }.getType());
                        }
                        break;
                    // Mixed-content groups: each child's "item_type" string is first mapped to a
                    // local code, then to the class to parse. An item_type not listed leaves the
                    // code at -1, and the default branch's continue skips just that child and goes
                    // on to the next one.
                    case 20:
                    case 21:
                        if (jsonObject.has("items")) {
                            List<Object> objects = gson.fromJson(jsonObject.getJSONArray("items").toString(), List.class);
                            if (objects != null) {
                                List<Item> commonItems = new ArrayList<>();
                                int objectSize = objects.size();
                                for (int j = 0; j < objectSize; j++) {
                                    Item childItem = new Item();
                                    Object childObject = objects.get(j);
                                    String childJson = JsonUtils.toJsonObject(childObject).toString();
                                    String item_type = JsonUtils.toJsonObject(childObject).getString("item_type");
                                    int type = -1;
                                    // The child keeps the raw item_type string, whichever class is
                                    // chosen below.
                                    childItem.setItemType(item_type);
                                    switch (item_type) {
                                        case "post"://文章
                                            type = 0;
                                            break;
                                        case "audio_topic"://课程
                                            type = 1;
                                            break;
                                        case "audio"://音频
                                            type = 2;
                                            break;
                                        case "video_article"://视频
                                            type = 3;
                                            break;
                                        case "tag"://标签
                                            type = 4;
                                            break;
                                        case "special_column"://专栏
                                            type = 5;
                                            break;
                                        case "tag-special":
                                            type = 6;
                                            break;
                                        case "event"://活动
                                            type = 7;
                                            break;
                                        case "ad"://广告
                                            type = 8;
                                            break;
                                        case "duiba_goods":
                                            type = 9;
                                            break;
                                        case "auction"://官拍
                                            type = 10;
                                            break;
                                        case "tmtpro_report"://Pro报告
                                            type = 11;
                                            break;
                                        case "atlas"://图集
                                            type = 12;
                                            break;
                                    }
                                    switch (type) {
                                        case 0:
                                            Article article = gson.fromJson(childJson, Article.class);
                                            childItem.setItem(article);
                                            break;
                                        case 1:
                                            Course course = gson.fromJson(childJson, Course.class);
                                            childItem.setItem(course);
                                            break;
                                        case 2:
                                            Audio audio = gson.fromJson(childJson, Audio.class);
                                            childItem.setItem(audio);
                                            break;
                                        case 3:
                                            Video video = gson.fromJson(childJson, Video.class);
                                            childItem.setItem(video);
                                            break;
                                        // Tags and special columns both parse as Tag; "ad" and
                                        // "duiba_goods" both parse as Ad.
                                        case 4:
                                        case 5:
                                            Tag tag = gson.fromJson(childJson, Tag.class);
                                            childItem.setItem(tag);
                                            break;
                                        case 6:
                                            TagSpecial tagSpecial = gson.fromJson(childJson, TagSpecial.class);
                                            childItem.setItem(tagSpecial);
                                            break;
                                        case 7:
                                            Event event = gson.fromJson(childJson, Event.class);
                                            childItem.setItem(event);
                                            break;
                                        case 8:
                                        case 9:
                                            Ad ad = gson.fromJson(childJson, Ad.class);
                                            childItem.setItem(ad);
                                            break;
                                        case 10:
                                            Auction auction = gson.fromJson(childJson, Auction.class);
                                            childItem.setItem(auction);
                                            break;
                                        case 11:
                                            Report report = gson.fromJson(childJson, Report.class);
                                            childItem.setItem(report);
                                            break;
                                        case 12:
                                            Atlas atlas = gson.fromJson(childJson, Atlas.class);
                                            childItem.setItem(atlas);
                                            break;
                                        default:
                                            continue;
                                    }
                                    commonItems.add(childItem);
                                }
                                // The group's payload becomes the list of typed child Items, which
                                // may be empty if every child was skipped.
                                object = commonItems;
                            }
                        }
                        break;
                    case 22:
                    case 24:
                        object = gson.fromJson(jsonObject.toString(), Atlas.class);
                        break;
                    case 23:
                    case 27:
                        object = gson.fromJson(jsonObject.toString(), Video.class);
                        break;
                    case 26:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Word>>() {
                            }.getType());
                        }
                        break;
                    // Type 28 entries need a "type" key; without it the whole entry is skipped.
                    // The type string is handed to the adapter, so with several such entries the
                    // last one parsed wins.
                    case 28: {
                        if (!jsonObject.has("type")) {
                            continue;
                        }
                        String type = jsonObject.getString("type");
                        adapter.setZhugeSource(type);
                        // Each child becomes its own Item carrying the parent's item type and
                        // title, and goes straight into temp. A child whose item_type is not one
                        // of the four handled, or whose item_type cannot be read, is still added
                        // with a null payload.
                        if (jsonObject.has("items")) {
                            List<Object> objects = gson.fromJson(jsonObject.getJSONArray("items").toString(), List.class);
                            List<Item> childItems = new ArrayList<Item>();
                            for (int j = 0; j < objects.size(); j++) {
                                JSONObject eventObject = JsonUtils.toJsonObject(objects.get(j));
                                Item childItem = new Item();
                                childItem.setItemType(item.getItemType());
                                childItem.setItemTitle(item.getItemTitle());
                                Object childObject = null;
                                try {
                                    String itemType = eventObject.getString("item_type");
                                    if ("post".equals(itemType)) {
                                        childObject = gson.fromJson(eventObject.toString(), Article.class);
                                    } else if ("video_article".equals(itemType)) {
                                        childObject = gson.fromJson(eventObject.toString(), Video.class);
                                    } else if ("atlas".equals(itemType)) {
                                        childObject = gson.fromJson(eventObject.toString(), Atlas.class);
                                    } else if ("word".equals(itemType)) {
                                        childObject = gson.fromJson(eventObject.toString(), Word.class);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                childItem.setItem(childObject);
                                childItems.add(childItem);
                            }
                            temp.addAll(childItems);
                            // Skips the add below, so the parent wrapper itself is not listed;
                            // only its children are. Without "items" the break adds the parent
                            // with a null payload.
                            continue;
                        }
                        break;
                    }
                    case 30:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Article>>() {
                            }.getType());
                        }
                        break;
                    case 32:
                    case 33:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<FmAudio>>() {
                            }.getType());
                        }
                        break;
                    case 34:
                        object = gson.fromJson(jsonObject.toString(), FmAudio.class);
                        break;
                    case 36:
                        if (jsonObject.has("items")) {
                            object = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Video>>() {
                            }.getType());
                        }
                        break;
                    default:
                        // Unknown view type: the entry is dropped.
                        isFiltered = true;
                        break;
                }
                if (!isFiltered) {
                    item.setItem(object);
                    temp.add(item);
                }
            }
            // Clearing happens only after the whole page parsed, so a failed first-page parse
            // keeps the old list on screen.
            if (offset == 0) {
                mList.clear();
            }
            mList.addAll(temp);
            // Moves forward by limit whatever the page held, e.g. 20 raw entries with 3 dropped
            // adds 17 items but still moves offset from 0 to 20.
            offset += limit;
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast("出错了");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isViewCreated && mList.isEmpty()) {
                loadData();
            } else {
                autoPlayVisibleAd();
            }
        }else {
            if(playingAd!=null){
                ExoPlayerUtil.Companion.getInstance(playingAd.getVideoUrl()).pause();
            }
        }
    }

    /**
     * Online with an empty list: fills the query map and requests the first page. Online with
     * data: only ends the loading state. Offline: ends the loading state and shows the cached list
     * instead.
     */
    public void loadData() {
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            if (mList.isEmpty()) {
                swipeRefreshLayout.setRefreshing(true);
                // Image heights follow fixed aspect ratios of the screen width, truncated by
                // integer division, e.g. a width of 1080 px gives 1080 * 330 / 750 = 475 for the
                // carousel and 1080 * 420 / 690 = 657 for top posts.
                int widthPx = DisplayUtils.getScreenWidth();
                int home_carousel_height = widthPx * 330 / 750;
                int top_post_image_height = widthPx * 420 / 690;
                // Size values are JSON-style arrays of "width_height" strings, e.g. ["1080_475"].
                map.put("homepage_top_group_image_size", "[\"" + widthPx + "_" + home_carousel_height + "\"]");

                int specialWidth = DisplayUtils.intDpToPxViaApp(getContext(), 220);
                int tagHeight = DisplayUtils.intDpToPxViaApp(getContext(), 134);
                map.put("homepage_tag_group_image_size", DisplayUtils.formatSizeString(specialWidth, tagHeight));
                String thumbImageSize = DisplayUtils.getSizeString130x89Ctx(getContext());
                map.put("thumb_image_size", thumbImageSize);
                map.put("native_ad_image_size", thumbImageSize);
                map.put("word_cover_image_size", thumbImageSize);
                // Video images ask for two sizes: a full-width one and a 130 x 89 dp thumbnail.
                map.put("video_image_size", "[\"" + widthPx + "_" + top_post_image_height + "\",\"" + DisplayUtils.intDpToPx(130) + "_" + DisplayUtils.intDpToPx(89) + "\"]");
                String focusPostImageSize = "[\"" + widthPx + "_" + top_post_image_height + "\"]";
                map.put("focus_post_image_size", focusPostImageSize);
                map.put("ad_image_size", focusPostImageSize);
                map.put("event_image_size", focusPostImageSize);
                map.put("tag_special_background_image_size", focusPostImageSize);
                String tagSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 155), DisplayUtils.intDpToPxViaApp(getContext(), 95));
                map.put("tag_image_size", tagSize);
                map.put("auction_background_image_size", focusPostImageSize);
                String hotlistPostImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 220), DisplayUtils.intDpToPxViaApp(getContext(), 134));
                map.put("hotlist_post_image_size", hotlistPostImageSize);
                map.put("homepage_article_group_image_size", hotlistPostImageSize);
                map.put("special_column_cover_image_size", focusPostImageSize);
                map.put("special_column_post_image_size", hotlistPostImageSize);
                map.put("homepage_common_group_image_size", hotlistPostImageSize);
                map.put("tivitv_post_image_size", hotlistPostImageSize);
                String userAvatarSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 110), DisplayUtils.intDpToPxViaApp(getContext(), 110));
                map.put("user_avatar_size", userAvatarSize);
                map.put("atlas_cover_image_size", thumbImageSize);
                map.put("focus_atlas_cover_image_size", focusPostImageSize);
                map.put("atlas_fields", "number_of_contents;number_of_bookmarks");
                map.put("post_fields", "number_of_bookmarks;is_pro_post");
                // Field list sent as one semicolon-separated string naming the video article
                // fields the response should include.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("is_homeList_bigImage;");
                stringBuilder.append("first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;");
                stringBuilder.append("if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;");
                stringBuilder.append("authors;main;title;video_classify");
                map.put("video_article_fields", stringBuilder.toString());
                map.put("fm_audio_fields", "fm_albums;number_of_plays;authors");
                // Limits the feed to these content subtypes.
                map.put("subtype", "post;atlas;word;video_article;fm_audios");
                requestHomeList();
            } else {
                recyclerViewUtil.onLoadFinished();
            }
        } else {
            recyclerViewUtil.onLoadFinished();
            loadLocalData();
        }
    }

    long time = 0; // 用于记录首页数据加载时间

    /**
     * Fetches the first page (or the page at the current offset) and the top-data figures in
     * parallel. Unlike loadMore, the response is always parsed; on success the divider decoration
     * is updated, and on failure the cached list is tried.
     */
    private void requestHomeList() {


        map.put("limit", "" + limit);
        map.put("offset", "" + offset);
        time = System.currentTimeMillis();
        Log.e("rxjavathread","mainthread:" + Thread.currentThread());
        // Top-data request, tagged with an encoded current timestamp. The result is kept in
        // dataTopBean, stamped with the current minute, and its investment amount for today is
        // posted as a FloatValue event.
        Api.<RecommendService>createProRX(RecommendService.class).getTopEotalEvents(DateTimeUtils.encodeCurrentTimestamp())
                .subscribe(new BaseSubscriber<Result<DataTopBean>>() {
                    @Override
                    public void onNext(Result<DataTopBean> dataToopBeanResultList) {
                        super.onNext(dataToopBeanResultList);
                        dataTopBean =  dataToopBeanResultList.getResultData();
                        dataTopBean.setUpdate_time(DateTimeUtils.formatNowMinute());
                        EventBus.getDefault().post(new FloatValue(dataTopBean.getToday_investment_amount()));
                    }
                });

        // Same publish/connect pattern as loadMore: one network call shared by the cache
        // subscriber and the UI subscriber below.
        ConnectableObservable<ResultList<Object>> rxMainCall = Api.<RecommendService>createApi(RecommendService.class).getHomePostsList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResultList<Object>, ResultList<Object>>() {
                    @Override
                    public ResultList<Object> call(ResultList<Object> objectResultList) {
                        // Clears the pull flag once the response of a pull or first-page request
                        // reaches parsing.
                        if (offset == 0 || isPull) {
                            isPull = false;
                        }

                        Log.e("rxjavathread","rxjavathread2:" + Thread.currentThread() );
                        parseHomeItems(LocalStore.getInstance(getContext()), objectResultList);
                        resultList.setResultData(mList);
                        return resultList;
                    }
                }).subscribeOn(Schedulers.io())
                .publish();

        // Caches the whole accumulated list under "HOME_LIST".
        rxMainCall
                .subscribe(new BaseSubscriber<ResultList<Object>>() {
                    @Override
                    public void onNext(ResultList<Object> objectResultList) {
                        super.onNext(objectResultList);
                        CacheUtil.getInstance().saveObject(mList, "HOME_LIST");
                    }
                });
        rxMainCall.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ResultList<Object>>() {
            // After a redraw, the divider decoration gets the new item list, and an empty
            // JSONObject is posted for any EventBus subscriber of that class.
            @Override
            public void onNext(ResultList<Object> objectResultList) {
                super.onNext(objectResultList);
                recyclerViewUtil.onLoadFinished();
                adapter.notifyDataSetChanged();
                for (int i = 0; i < resultList.getResultData().size(); i++) {
                    if (resultList.getResultData().get(i) instanceof Course) {
                    }
                }
                //设置是否显示item之间的分割线
                mDividerItemDecoration.setItems(resultList.getResultData());
                EventBus.getDefault().post(new JSONObject());
            }

            // Falls back to the cache, which loadLocalData only applies while at offset 0 with an
            // empty list, so an existing feed is not replaced.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadLocalData();
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();

                recyclerViewUtil.setNoMoreData();
                adapter.notifyDataSetChanged();
                for (int i = 0; i < resultList.getResultData().size(); i++) {
                    if (resultList.getResultData().get(i) instanceof Course) {
                    }
                }
                //设置是否显示item之间的分割线
                mDividerItemDecoration.setItems(resultList.getResultData());

            }
        });
        // Starts the shared main-list request after both subscribers are attached.
        rxMainCall.connect();
    }

    /**
     * Restores the cached list only when nothing has been loaded (offset 0 and mList empty), so
     * cached items are never mixed into a live feed; a missing cache entry leaves the list empty.
     */
    private void loadLocalData() {
        List<Object> localData;
        if (offset == 0 && mList.size() == 0) {
            localData = (List<Object>) CacheUtil.getInstance().readObject("HOME_LIST");
            if (localData != null) {
                mList.addAll(localData);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * EventBus handler for an external refresh request. It is ignored while a refresh is already
     * running, so one refresh cannot start twice. Otherwise it resets paging, scrolls to the top
     * and reloads the first page; offline, it only shows a toast.
     */
    @Subscribe
    public void onRefresh(RecommendRefreshEvent recommendRefresh) {
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            if (!swipeRefreshLayout.isRefreshing()) {
                isDoubleCLickRefresh = true;
                recyclerViewUtil.reset();
                this.offset = 0;
                this.isPull = true;
                swipeRefreshLayout.setRefreshing(true);
                recyclerViewUtil.setLoadingMore(true);
                mRecyclerView.scrollToPosition(0);
                requestHomeList();
            }
        } else {
            ToastHelper.showShortToast("网络不可用");
        }
    }

    private boolean isDoubleCLickRefresh = false;
    private boolean isFiltered = false;

    @Override
    public void onPause() {
        super.onPause();
        if(playingAd!=null){
            ExoPlayerUtil.Companion.getInstance(playingAd.getVideoUrl()).pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(playingAd!=null&&getUserVisibleHint()){
            autoPlayVisibleAd();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter's audio listener when the view goes, while the fragment itself may
        // stay alive.
        super.onDestroyView();
        adapter.removeAudioListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playingAd!=null){
            ExoPlayerUtil.Companion.getInstance(playingAd.getVideoUrl()).release();
        }
    }

    /**
     * Scans the visible rows from first to last. The first view-type-29 ad becomes playingAd, and
     * its row's play button is clicked on Wi-Fi. The scan stops at that first ad even when its
     * holder is missing or there is no Wi-Fi, so at most one ad is started.
     */
    private void autoPlayVisibleAd() {
        if(mRecyclerView!=null){
            RecyclerView.LayoutManager layout = mRecyclerView.getLayoutManager();
            if (layout instanceof LinearLayoutManager) {
                LinearLayoutManager ll = (LinearLayoutManager) layout;
                int itemPosition = ll.findFirstVisibleItemPosition();
                int lastItemPosition  = ll.findLastVisibleItemPosition();
                for( ;itemPosition<=lastItemPosition; itemPosition ++){

                    if(itemPosition < mList.size()&&mList.get(itemPosition) instanceof Item){
                        Item item = (Item) mList.get(itemPosition);
                        if (Item.getItemViewType(item) == 29) {
                            playingAd = (Ad) item.getItem();
                            // Assumes rows of view type 29 are bound to BigImageViewHolder; the
                            // holder is null when that position has no laid-out view.
                            BigImageViewHolder holder = (BigImageViewHolder) mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                            if(holder!=null&&NetworkUtils.getInstance().isWifiConnected()){
                                holder.play.performClick();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
