/*
 * Shows a vertically scrolling list of sections loaded from the pro service, with an optional
 * toolbar whose background fades in as the first row scrolls away. onChildCreateView binds the
 * views, registers for events, gives the adapter the shared mList and calls getProList;
 * pull-to-refresh calls it again. Each response goes through dealWithData, which picks a concrete
 * model class for each section by its view type, attaches the parsed payload, and replaces mList
 * only after the whole batch has parsed. The scroll listener records isTop, so setStatusBar can
 * later restore the status bar style that matches the current scroll position.
 */
package com.talrovex.video.fragment.pro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.pro.ProTabAdapter2;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.AudioSpecial;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.pro.DataVariation;
import com.talrovex.video.bean.pro.Dynamic;
import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ProService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoadFunction so that RecyclerViewUtil can call loadMore on this fragment.
 */
public class ProTabFragment2 extends BaseFragment implements LoadFunction {

    /**
     * Root view inflated in onChildCreateView and returned from it.
     */
    View view;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    Toolbar titlebar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.divider)
    TextView divider;
    private MyLinearLayoutManager mLayoutManager;
    ProTabAdapter2 mAdapter;
    /**
     * dealWithData clears and refills this same list instance rather than assigning a new one, and
     * onNext hands it to the adapter again before notifying.
     */
    List<ProPageItem> mList = new ArrayList<>();
    DividerItemDecoration mDividerItemDecoration;

    RecyclerViewUtil recyclerViewUtil;
    /**
     * Taken from the arguments in onCreate; stays false when the fragment has no arguments.
     */
    boolean isShowTitle = false;
    /**
     * True while the toolbar background alpha is at most 0.5 near the top of the list;
     * setStatusBar reads it to choose a status bar style.
     */
    boolean isTop = true;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException; the fragment is
     * shown with its class name as the tag.
     */
    public static void startProTabFragment2(Context context, boolean isShowTitle, String title) {
        ProTabFragment2 proTabFragment = new ProTabFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putString("title", title);
        proTabFragment.setArguments(bundle);
        ((BaseActivity) context).startFragment(proTabFragment, ProTabFragment2.class.getName());
    }

    /**
     * Dismisses whatever fragment the host activity's getLastFragment returns.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without the factory method.
        if (getArguments() != null){
            isShowTitle = getArguments().getBoolean("isShowTitle", false);
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.protabfragment2, container, false);
        // Must run before any access to the @BindView fields below, which stay null until then.
        ButterKnife.bind(this, view);
        // Registration lets refreshLoginStatus receive NamedText events.
        EventBusUtil.register(this);

        if (isShowTitle) {
            titlebar.setVisibility(View.VISIBLE);
            // Reading arguments here is only reached when isShowTitle is true, which requires
            // arguments set in onCreate.
            title.setText(getArguments().getString("title"));
            title.setTextColor(Color.WHITE);
        } else {
            titlebar.setVisibility(View.GONE);
        }

        mLayoutManager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // This fragment is passed as the LoadFunction, so the helper calls back into loadMore.
        recyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mDividerItemDecoration = new DividerItemDecoration(getContext(), 1, 0);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mAdapter = new ProTabAdapter2(getContext());
        // The adapter gets mList before the first request, so the list starts out empty.
        mAdapter.setItems(mList);
        mRecyclerView.setAdapter(mAdapter);
        loadMore();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network, no request is made and recyclerViewUtil.onLoadFinished ends the
                // refresh instead.
                if (NetworkUtils.getInstance().isNetworkAvailable())
                    loadMore();
                else
                    recyclerViewUtil.onLoadFinished();
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes the touch, so the list cannot be
                // scrolled or tapped until loading ends.
                return mSwipeRefreshLayout.isRefreshing();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = manager.findFirstVisibleItemPosition();
                // The scroll offset can only be measured from the first row while that row is
                // visible.
                if (pos == 0) { //如果才顶部的位置
                    View v = manager.findViewByPosition(pos);
                    int scale = v.getHeight();
                    // Because pos is 0 here, pos * scale is 0, so offY is just the number of
                    // pixels the first row has scrolled above the list top.
                    int offY = pos * scale - v.getTop();
                    // The fade distance is three fifths of the screen width; for example, a width
                    // of 1080 px gives 648.
                    int threeQuarters = DisplayUtils.getScreenWidth() * 3 / 5;
                    if (offY < threeQuarters) { //滑动进行的百分比
                        // For example, offY 324 with a threshold of 648 gives alpha 0.5, and
                        // Math.round(127.5) gives alphaInt 128.
                        float alpha = 1f * Math.abs(offY) / threeQuarters;
                        int alphaInt = Math.round(255 * alpha);
                        titlebar.setBackgroundColor(NightModeColors.getNightBackgroundColor(alphaInt));
                        // At half opacity or less, the header style applies: status bar over the
                        // toolbar, back icon ico_nav_back and a white title.
                        if (alpha <= 0.5) {
                            isTop = true;
                            StatusBarUtils.applyFragmentStatusBar(ProTabFragment2.this, true, titlebar);
                            back.setImageResource(R.drawable.ico_nav_back);
                            title.setTextColor(Color.WHITE);
                        } else {
                            isTop = false;
                            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.C_2), 0);
                            StatusBarUtils.setStatusBarIconMode(getActivity());
                            back.setImageResource(R.drawable.nav_bar_back_w);
                            title.setTextColor(ContextCompat.getColor(getContext(), R.color.C_7_0));
                        }
                        divider.setVisibility(View.GONE);
                    } else {
                        // Past the threshold the background keeps the last alpha that was set;
                        // only the divider changes.
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The ContextCompat calls below need an attached context, so the listener
                    // returns early without one.
                    if (getContext() == null)
                        return;
                    // Once the first row is out of view, the toolbar becomes fully opaque C_2 and
                    // the status bar uses its non-top style.
                    isTop = false;
                    StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.C_2), 0);
                    StatusBarUtils.setStatusBarIconMode(getActivity());
                    titlebar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.C_2));
                    back.setImageResource(R.drawable.nav_bar_back_w);
                    divider.setVisibility(View.VISIBLE);
                }
            }
        });

        return view;
    }

    @Override
    public void loadMore() {
        getProList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter's resources together with the view.
        mAdapter.release();
    }

    /**
     * Request parameters reused on every call; each getProList overwrites the same five keys.
     */
    HashMap<String, String> map = new HashMap<>();

    /**
     * Converts fixed dp sizes to pixels, sends them as image size parameters, and applies the
     * response in onNext.
     */
    public void getProList() {
        int topHZ = DisplayUtils.intDpToPx(690);
        int topVT = DisplayUtils.intDpToPx(246);

        int topHZ2 = DisplayUtils.intDpToPx(250);
        int topVT2 = DisplayUtils.intDpToPx(186);


        int px120 = DisplayUtils.intDpToPx(120);
        // Despite its name, this holds 42 dp in pixels, used as the avatar size.
        int px30 = DisplayUtils.intDpToPx(42);


        String large = DisplayUtils.formatSizeString(px120, px120);
        String large_h = DisplayUtils.formatSizeString(topHZ, topVT);
        String large_h2 = DisplayUtils.formatSizeString(topHZ2, topVT2);
        map.put("pro_top_group_image_size", large_h);
        map.put("topic_cover_image_size", large);
        map.put("product_show_image_size", large);
        // The report size is converted through the fragment's context with intDpToPxViaApp instead
        // of intDpToPx.
        map.put("report_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 220), DisplayUtils.intDpToPxViaApp(getContext(), 134)));
        map.put("avatar_size", DisplayUtils.formatSizeString(px30, px30));
        Api.createRX(ProService.class).getProList(map).subscribe(new BaseSubscriber<ResultList<ProPageItem>>() {
            @Override
            public void onCompleted() {
                // The refresh spinner is stopped on completion, on error and on each result, so it
                // never stays spinning after a response.
                mSwipeRefreshLayout.setRefreshing(false);
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResultList<ProPageItem> resultList) {
                super.onNext(resultList);
                mSwipeRefreshLayout.setRefreshing(false);
                // Parsing runs before setItems and notify so the rows redraw with the new content;
                // if parsing fails, mList is unchanged and the old rows redraw.
                dealWithData(resultList);
                mAdapter.setItems(mList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 处理返回的数据
     */
    public void dealWithData(ResultList<ProPageItem> resultList) {
        // Each element is serialized back to JSON and read twice: as ProPageItem to get its view
        // type, and as a JSONObject so the raw "items" or "item" field can be decoded into the
        // model class for that type.
        int size = resultList.getResultData().size();
        List<ProPageItem> list = new ArrayList<>();
        try {
            Gson gson = JsonUtils.getGson();
            for (int i = 0; i < size; i++) {
                ProPageItem proPageItem = null;
                Object items = null;
                String item = gson.toJson(resultList.getResultData().get(i));//json
                if (item == null) continue;
                proPageItem = gson.fromJson(item, ProPageItem.class);
                if (proPageItem == null) continue;
                JSONObject jsonObject = new JSONObject(item);
                // True when the item has already been added (case 0 with items) or must be dropped
                // (default), which skips the common add at the end.
                boolean judge = false;//是否要跳过
                // The type code comes from ProPageItem.getItemViewType; any code not listed
                // reaches default and the section is dropped.
                switch (ProPageItem.getItemViewType(proPageItem)) {
                    case 1: //pro权益
                        // For list-shaped sections, the "items" array is decoded into a list of
                        // that case's model; without "items", the payload stays null and the
                        // section is still added.
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<ProRight>>() {
                            }.getType());
                        }
                        break;
                    case 2: //动态
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<Dynamic>>() {
                            }.getType());
                        }
                        break;
                    case 4: //7*24小时快讯
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<NewsFlash>>() {
                            }.getType());
                        }
                        break;
                    case 5:  //文章
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<Article>>() {
                            }.getType());
                        }
                        break;
                    case 13:  //classic_course
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<Course>>() {
                            }.getType());
                        }
                        break;
                    case 14:
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            items = gson.fromJson(array.toString(), new TypeToken<List<Product>>() {
                            }.getType());
                        }
                        break;
                    // Here the whole section object, not just its "items" array, is decoded as a
                    // QuestionGroup.
                    case 8:
                        if (jsonObject.has("items")) {
                            items = gson.fromJson(jsonObject.toString(), new TypeToken<QuestionGroup>() {
                            }.getType());
                        }
                        break;
                    case 11:
                    case 12:
                        if (jsonObject.has("items")) {
                            // Errors are caught locally, so the section is still added with
                            // whatever items holds at that point, possibly null or a group without
                            // item_data.
                            try {
                                items = gson.fromJson(jsonObject.toString(), new TypeToken<QuestionGroup>() {
                                }.getType());
                                ((QuestionGroup) items).setItem_data(proPageItem.getItemData());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 7:
                        // Single-object sections read the "item" key; if it is missing,
                        // getJSONObject throws, the error is logged, and the section is kept with
                        // a null payload.
                        try {
                            JSONObject itemObject = jsonObject.getJSONObject("item");
                            items = gson.fromJson(itemObject.toString(), new TypeToken<Ad>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("pro", "database error");
                        }
                        break;
                    case 6:
                        try {
                            JSONObject itemObject = jsonObject.getJSONObject("item");
                            items = gson.fromJson(itemObject.toString(), new TypeToken<Event>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("pro", "database error");
                        }
                        break;
                    case 9:
                        try {
                            JSONObject itemObject = jsonObject.getJSONObject("item");
                            items = gson.fromJson(itemObject.toString(), new TypeToken<DiscountEvent>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("pro", "database error");
                        }
                        break;
                    case 3:
                        try {
                            if (jsonObject.has("items")) {
                                // Unlike the list cases, "items" is read here as a single object.
                                JSONObject itemObject = jsonObject.getJSONObject("items");
                                items = gson.fromJson(itemObject.toString(), new TypeToken<DataVariation>() {
                                }.getType());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("pro", "database error");
                        }
                        break;
                    case 0:
                        // Mixed section: each child copies the parent's type and title and gets a
                        // payload chosen by its own item_type string; children with an unknown
                        // type are still added, with null data.
                        List<ProPageItem> childItems = new ArrayList<>();
                        if (jsonObject.has("items")) {
                            JSONArray array = jsonObject.getJSONArray("items");
                            for (int j = 0; j < array.length(); j++) {
                                // The cast assumes every element is an object; anything else
                                // throws ClassCastException, which the outer catch turns into an
                                // abort of the whole batch.
                                JSONObject object = (JSONObject) array.get(j);
                                ProPageItem childItem = new ProPageItem();
                                childItem.setItem_type(proPageItem.getItem_type());
                                childItem.setItem_title(proPageItem.getItem_title());
                                Object childData = null;
                                try {
                                    // A child without item_type throws JSONException, which is
                                    // caught here, so that child is added with null data.
                                    String type = object.getString("item_type");
                                    if ("classic_course".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Course.class);
                                    } else if ("report".equals(type) || "tmtpro_report".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Report.class);
                                    } else if ("audio".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Audio.class);
                                    } else if ("audio_special".equals(type)) {
                                        childData = gson.fromJson(object.toString(), AudioSpecial.class);
                                    } else if ("audio_topic".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Question.class);
                                    } else if ("ad".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Ad.class);
                                    }   else if ("event".equals(type)) {
                                        childData = gson.fromJson(object.toString(), Event.class);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                childItem.setItems(childData);
                                childItems.add(childItem);
                            }
                            // The parent's payload becomes the list of wrapped children. Case 0
                            // without "items" falls through to the common add with a null payload.
                            proPageItem.setItems(childItems);
                            list.add(proPageItem);
                            judge = true;
                        }
                        break;
                    default:
                        judge = true;
                        break;
                }
                // Common path: attach the decoded payload (possibly null) and keep the section.
                if (!judge) {
                    proPageItem.setItems(items);
                    list.add(proPageItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast("出错了");
            return;
        }
        //最后再将list合并到mList中
        mList.clear();
        mList.addAll(list);
    }

    @Subscribe
    public void refreshLoginStatus(NamedText proNamedText) {
        // Login and logout both just rebind every row so that login-dependent rows redraw; other
        // NamedText values are ignored.
        if ("login_success".equals(proNamedText.getUrl())) {
            mAdapter.notifyDataSetChanged();
        } else if ("logout_success".equals(proNamedText.getUrl())) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setStatusBar() {
        // Reapplies the style chosen by the last scroll event: header style near the top, opaque
        // C_2 otherwise.
        if (isTop)
            StatusBarUtils.applyFragmentStatusBar(this, true, titlebar);
        else {
            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.C_2), 0);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }
}
