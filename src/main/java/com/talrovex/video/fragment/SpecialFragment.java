/*
 * Shows a special column page: the column's details, its subscribers and a paged list of mixed
 * posts, atlases and videos. onCreate reads the column id and title that newInstance put in the
 * arguments. onChildCreateView then binds views, hands the shared tag, users and data holders to
 * the adapter and starts initData. initData chains three requests (column, subscribers, first
 * page), and loadMore fetches later pages. Both paths turn raw items into beans, append them to
 * data and move offset forward by limit.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.adapter.SpecialAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@SuppressLint("ValidFragment")
public class SpecialFragment
    extends BaseFragment implements LoadFunction {

    /**
     * Root of the inflated layout, returned to the base class from onChildCreateView.
     */
    private View view;
    /**
     * Replaced by the subscriber list in initData; the new list reaches the adapter through the
     * setData call in onNext.
     */
    List<User> users = new ArrayList<>();
    SpecialAdapter specialAdapter;
    RecyclerViewUtil recyclerViewUtil;
    int columnGuid;
    String tagTitle;
    @BindView(R.id.back) ImageView leftImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.right) ImageView rightImage;
    @BindView(R.id.titleBar) RelativeLayout titleBar;
    /**
     * Parsed page items in display order; cleared when a page arrives with offset 0, appended to
     * otherwise.
     */
    List<Object> data = new ArrayList<>();

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private Unbinder unbinder;
    /**
     * Column details, filled in during initData's first step; still null when the adapter is first
     * created.
     */
    SpecialColumn tag;

    private String sourceZhuge = null;

    /**
     * Paging window: after each page offset grows by limit, so requests go out with offsets 0, 10,
     * 20 and so on.
     */
    int limit = 10;
    int offset = 0;

    /**
     * Builds the query for the related-items request. The same cover size is used for all three
     * item types, and results are ordered by publish time. The guid key carries the column id
     * passed as tagId.
     */
    private Map buildRelateParams(String tagId, String coverImageSize,int offset,int limit) {
        Map params = new HashMap(10);
        params.put("guid", tagId);
        params.put("limit", String.valueOf(limit));
        params.put("post_fields", "number_of_reads;thumb_image;number_of_bookmarks");
        params.put("atlas_fields", "number_of_reads;atlas_cover_image;number_of_bookmarks");
        params.put("video_article_fields", "number_of_reads;banner;number_of_bookmarks");

        params.put("thumb_image_size", coverImageSize);
        params.put("atlas_cover_image_size", coverImageSize);
        params.put("banner_image_size", coverImageSize);
        params.put("orderby","time_published");
        params.put("offset", String.valueOf(offset));
        return params;
    }

    /**
     * The bundle keys used here must match the ones onCreate reads back.
     */
    public static SpecialFragment newInstance(int columnGuid,String tag) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("column_guid", columnGuid);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns each raw list entry into a JSON object, reads its item_type and deserializes the entry
     * with Gson as an Article, Atlas or Video. Entries of any other type are dropped. An entry
     * without item_type throws JSONException, which is logged and that entry skipped. A null or
     * empty input gives an empty list. For example, entries typed post, banner and video_article
     * yield a two-item list holding an Article and a Video.
     */
    public List<Object> analyticalData(List<Object> tagRelateAdapterLists) {
        List<Object> result = new ArrayList<>();
        if (tagRelateAdapterLists != null) {
            if (tagRelateAdapterLists.size() > 0) {
                Gson gson = new Gson();
                for (int i = 0; i < tagRelateAdapterLists.size(); i++) {
                    Object o = tagRelateAdapterLists.get(i);
                    org.json.
                        JSONObject jsonObject = JsonUtils.toJsonObject(o);
                    String type = null;
                    try {
                        type = jsonObject.getString("item_type");
                        if ("post".equals(type)) {
                            Article post =
                                gson.fromJson(JsonUtils.toJsonObject(o).toString(),
                                    Article.class);
                            result.add(post);
                        } else if ("atlas".equals(type)) {
                            Atlas atlas =
                                gson.fromJson(JsonUtils.toJsonObject(o).toString(), Atlas.class);
                            result.add(atlas);
                        } else if ("video_article".equals(type)) {
                            Video video =
                                gson.fromJson(JsonUtils.toJsonObject(o).toString(), Video.class);
                            result.add(video);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Starts a full reload: paging and the list helper are reset before requesting, so the first
     * page carries offset 0 and replaces data.
     */
    public void initData() {
        offset = 0;
        limit = 10;
        recyclerViewUtil.reset();
        Map params = new HashMap(4);
        params.put("fields", "number_of_followers;is_current_user_following");
        int width = DisplayUtils.getScreenWidth();
        // The cover size is the screen width by 11/25 of it, truncated; a width of 1080 gives
        // 11880 / 25 = 475, so the value is ["1080_475"].
        params.put("special_column_cover_image_size", "[\"" + width + "_" + (width * 11 / 25) + "\"]");
        params.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        // Header avatars are requested at 35 dp converted to pixels, with the same value for width
        // and height.
        int avatarSize = DisplayUtils.intDpToPxViaApp(getContext(), 35);
        params.put("avatar_size", DisplayUtils.formatSizeString(avatarSize, avatarSize));
        Api.createApi(TagService.class)
            .getSpecialColumn(String.valueOf(columnGuid),params)
            .subscribeOn(Schedulers.io())
            .flatMap(new Func1<Result<SpecialColumn>, Observable<ResultList<User>>>() {
                @Override
                public Observable<ResultList<User>> call(Result<SpecialColumn> tagResult) {
                    tag = tagResult.getResultData();

                    Map params = new HashMap(2);
                    params.put("fields", "avatar");
                    int avatarSize = DisplayUtils.intDpToPxViaApp(getContext(), 25);
                    params.put("avatar_size", "[\"" + avatarSize + "_" + avatarSize + "\"]");
                    return Api.createApi(TagService.class)
                        .getTagSubscribers(String.valueOf(columnGuid), params);
                }
            })
            .flatMap(new Func1<ResultList<User>, Observable<ResultList<Object>>>() {
                @Override
                public Observable<ResultList<Object>> call(ResultList<User> userResultList) {
                    users = userResultList.getResultData();

                    Map<String, String> params =
                        buildRelateParams(String.valueOf(columnGuid), DisplayUtils.getSizeString130x89Ctx
                            (getContext()), offset,limit);
                    return Api.createApi(MineService.class)
                        .getTagRelateData(params);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<ResultList<Object>>() {

                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    recyclerViewUtil.setNoMoreData();
                    recyclerViewUtil.onLoadFinished();
                    specialAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(
                    ResultList<Object> tagRelateAdapterListResultList) {
                    super.onNext(tagRelateAdapterListResultList);
                    List<Object> result = analyticalData(tagRelateAdapterListResultList.getResultData());
                    // A zero offset means this is the first page of a reload, so previous items
                    // are dropped before the new ones are added.
                    if (offset == 0) {
                        data.clear();
                    }
                    data.addAll(result);
                    offset = offset + limit;

                    recyclerViewUtil.onLoadFinished();
                    // Hands the column details and subscribers from the earlier stages to the
                    // adapter together with the items.
                    specialAdapter.setData(tag, users, data);
                    specialAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. The right icon is hidden, the
     * title shows tagTitle, and the back icon dismisses the fragment.
     */
    public void initView() {
        rightImage.setVisibility(View.GONE);
        leftImage.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText(tagTitle);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialFragment.this.dismiss();
            }
        });
    }

    /**
     * Order matters here: views are bound before initView and before RecyclerViewUtil is built,
     * and the helper must exist before initData, which calls reset on it.
     */
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tag, null);
        // The returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, recyclerView, this);
        specialAdapter = new SpecialAdapter(getContext());
        // Gives the adapter the shared holders; tag is still null and data empty until initData's
        // response arrives.
        specialAdapter.setData(tag, users, data);
        specialAdapter.setTagId(columnGuid);
        specialAdapter.setRecyclerViewUtil(recyclerViewUtil);
        recyclerView.setAdapter(specialAdapter);
        // Shows the refresh spinner for the initial load, which has no pull gesture to trigger it.
        swipeRefreshLayout.setRefreshing(true);


        initData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Every scroll step asks the helper whether the end is near enough to fetch the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Also checks on touch, so a list too short to scroll can still request more; returning
        // false leaves the touch to the RecyclerView.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }

    @Override
    public void loadMore() {
        Map<String, String> params = buildRelateParams(String.valueOf(columnGuid),DisplayUtils.getSizeString130x89Ctx
            (getContext()), offset,limit);
        Api.createRX(MineService.class)
            .getTagRelateData(params)
            .subscribe(new BaseSubscriber<ResultList<Object>>() {
                @Override
                public void onLoadAll() {
                    recyclerViewUtil.setNoMoreData();
                    recyclerViewUtil.onLoadFinished();
                    specialAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(ResultList<Object> tagRelateAdapterListResultList) {
                    super.onNext(tagRelateAdapterListResultList);
                    List<Object> result = analyticalData(tagRelateAdapterListResultList.getResultData());
                    // Only true when this call follows a reset with no page loaded yet; the page
                    // then replaces data.
                    if (offset == 0) {
                        data.clear();
                    }
                    data.addAll(result);
                    offset = offset + limit;
                    recyclerViewUtil.onLoadFinished();
                    specialAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Needs the arguments set by newInstance; if a fragment is created without them, getArguments
     * returns null and these reads throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnGuid = getArguments().getInt("column_guid");
        tagTitle = getArguments().getString("tag");
    }

    /**
     * Nulls the bound view fields through the unbinder saved in onChildCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the source label passed in by the caller.
     */
    public void setSourceZhuge(String fromWhere) {
        sourceZhuge = fromWhere;
    }
}
