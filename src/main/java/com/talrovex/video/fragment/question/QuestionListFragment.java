/*
 * Shows a pull-to-refresh list of question feed entries, optionally under its own title bar.
 * initData requests the feed with image-size parameters, converts each raw entry on an IO thread
 * into a typed object through parseItem, then on the main thread refills mList and refreshes the
 * adapter. onCreate reads the title-bar flag from the arguments before onChildCreateView uses it.
 * Event-bus callbacks reload the list after purchases, redraw it after login changes, or show a
 * balance dialog.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.question.QuestionListAdapter;
import com.talrovex.video.bean.AudioSpecial;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.bean.question.TopGroup;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.UnsupportedCounter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;
import com.talrovex.video.R;

public class QuestionListFragment extends BaseFragment {

    @BindView(R.id.question_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.shadow_title)
    RelativeLayout mTitleBar;

    QuestionListAdapter mAdapter;

    /**
     * The same list object is passed to the adapter in onChildCreateView and in onNext; it is
     * cleared and refilled there, never replaced.
     */
    List<Object> mList = new ArrayList<>();
    /**
     * Read from the "has_title_bar" argument in onCreate; decides whether the title bar shows and
     * whether setStatusBar does anything.
     */
    private boolean hasTitleBar;

    /**
     * Picks a class from the entry's item_type and appends one object to newList: a top group
     * whose children are converted one by one, a discount event, or otherwise a question group
     * kept only when isSupportType is true. A null string adds nothing, and any exception, such as
     * a missing item_type, is printed and the whole entry is skipped.
     */
    private void parseItem(Gson gson, String s, List<Object> newList) {
        if (s != null) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String itemType = jsonObject.getString("item_type");
                if ("topic_top_group".equals(itemType)) {
                    TopGroup topGroup = gson.fromJson(s, TopGroup.class);
                    // A null item list would throw here, and the catch then drops the whole group.
                    int size = topGroup.getItems().size();
                    List<Object> topItems = new ArrayList<>();
                    List<Object> items = topGroup.getItems();

                    for (int i = 0; i < size; i++) {
                        // Each child is serialized back to JSON so its own item_type can choose
                        // the class to decode it into; any type not matched below is decoded as
                        // Ad.
                        String topItemsString = gson.toJson(items.get(i));
                        JSONObject topItemJson = new JSONObject(topItemsString);
                        String type = topItemJson.getString("item_type");
                        if ("audio_topic".equals(type)) {
                            Question question = gson.fromJson(topItemsString, Question.class);
                            topItems.add(question);
                        } else if ("audio".equals(type)) {
                            Audio audio = gson.fromJson(topItemsString, Audio.class);
                            topItems.add(audio);
                        } else if ("tmtpro_report".equals(type)) {
                            Report report = gson.fromJson(topItemsString, Report.class);
                            topItems.add(report);
                        } else if ("audio_special".equals(type)) {
                            Log.e("TAG", topItemsString);
                            AudioSpecial audioSpecial = gson.fromJson(topItemsString, AudioSpecial.class);
                            topItems.add(audioSpecial);
                        } else {
                            Ad ad = gson.fromJson(topItemsString, Ad.class);
                            topItems.add(ad);
                        }
                        // Assigned on every pass, so after the last child the group holds the
                        // converted list; an empty group skips the loop and keeps its original
                        // items.
                        topGroup.setItems(topItems);
                    }
                    newList.add(topGroup);
                } else if ("discount_event".equals(itemType)) {
                    DiscountEvent discountEvent = gson.fromJson(s, DiscountEvent.class);
                    newList.add(discountEvent);
                } else {
                    QuestionGroup questionGroup = gson.fromJson(s, QuestionGroup.class);
                    if (questionGroup.isSupportType()) {
                        newList.add(questionGroup);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the flag under "has_title_bar", the key onCreate reads back; the pager pages in
     * QuestionAllFragment pass false.
     */
    public static QuestionListFragment newInstance(boolean hasTitle) {
        QuestionListFragment questionDetailFragment = new QuestionListFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("has_title_bar", hasTitle);
        questionDetailFragment.setArguments(arguments);
        return questionDetailFragment;
    }

    /**
     * Closes the activity's last fragment, which requires the hosting activity to be a
     * BaseActivity.
     */
    @OnClick
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Reloads the list only when the event's count is exactly 1; other counts are ignored.
     */
    @Subscribe
    public void buy5MinutesOneYearSuccess(UnsupportedCounter counter) {
        if (counter.getCount() == 1) {
            initData();
        }
    }

    /**
     * Sends the request with six size parameters and feeds the parsed result into the adapter;
     * success and error both end the refresh spinner.
     */
    public void initData() {
        Map<String, String> map = new HashMap<>(9);
        // Dimensions are dp converted to pixels for the screen; for example 200 by 120 dp at a
        // density of 2 gives 400 by 240 pixels before formatSizeString formats them.
        String topic_top_group_image_size = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getActivity(), 200), DisplayUtils.intDpToPxViaApp(getContext(), 120));
        String topic_image_size = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getActivity(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        // Keeps a 750 to 180 ratio against the screen width: with a 1080-pixel screen, 1080 × 180
        // = 194400, and integer division by 750 gives a height of 259.
        String discount_event_image_size = DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), (DisplayUtils.getScreenWidth() * 180 / 750));
        // Both group and topic keys use the fixed getSizeString450 value; the 100 dp square goes
        // to the cover keys and the 200 by 120 dp size to the report key.
        map.put("topic_top_group_image_size", DisplayUtils.getSizeString450());
        map.put("topic_image_size", DisplayUtils.getSizeString450());
        map.put("topic_cover_image_size", topic_image_size);
        map.put("report_image_size", topic_top_group_image_size);
        map.put("audio_vertical_cover_image_size", topic_image_size);
        map.put("discount_event_image_size", discount_event_image_size);

        // subscribeOn runs the request and the parsing map on an IO thread; observeOn delivers
        // onNext and onError on the main thread, where views can be changed.
        Api.createRX(QuestionService.class).getQuestionList(map).subscribeOn(Schedulers.io()).map(new Func1<ResultList<Object>, ResultList<Object>>() {
            // Replaces the response data with parsed objects; entries that fail or are unsupported
            // are dropped, so the result can be shorter than the response.
            public ResultList<Object> parseResultList(ResultList<Object> object) {
                List<Object> newList = new ArrayList<>();
                int length = object.getResultData().size();
                Gson gson = JsonUtils.getGson();
                for (int i = 0; i < length; i++) {
                    String s = gson.toJson(object.getResultData().get(i));
                    parseItem(gson, s, newList);
                }
                object.setResultData(newList);
                return object;
            }

            @Override
            public ResultList<Object> call(ResultList<Object> objectResultList) {
                return parseResultList(objectResultList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResultList<Object>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the spinner on failure too, so a failed pull-to-refresh does not keep
                // spinning.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResultList<Object> objectResultList) {
                super.onNext(objectResultList);
                // Clearing and refilling keeps the list instance the adapter was built with.
                mList.clear();
                mList.addAll(objectResultList.getResultData());
                mAdapter.updateData(mList, QuestionListFragment.this);
                mAdapter.notifyDataSetChanged();

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_swiperefresh_titlebar, null);
        // Binding comes first because the title-bar branch and the list setup below use the bound
        // views.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);


        // hasTitleBar is already set here because onCreate runs before the view is created.
        if (hasTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitle.setText(getContext().getString(R.string.question_72_new));
            mRightText.setText("我的课程");
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.focus_green));
            ((BaseActivity) getActivity()).updateSkinItem(mRightText, "textColor", R.color.focus_green);
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The course page opened from here shows its own title bar, since it is not
                    // inside a pager.
                    MyCourseFragment myCourseFragment = MyCourseFragment.newInstance(true);
                    ((BaseActivity) getContext()).startFragment(myCourseFragment, "MyCourseFragment");
                }
            });
        } else {
            mTitleBar.setVisibility(View.GONE);
        }


        mAdapter = new QuestionListAdapter(getContext(), mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // Loads the first data right away; later loads come from pull-to-refresh and the event
        // handlers.
        initData();


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; a fragment created without them throws here.
        hasTitleBar = getArguments().getBoolean("has_title_bar");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onChildCreateView, so the event handlers stop running once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateLoginState(NamedText namedText) {
        // Login or logout only redraws the current rows, a purchase success reloads from the
        // server, and a low-balance message opens the balance dialog.
        if ("login_success".equals(namedText.getUrl()) || "logout_success".equals(namedText.getUrl())) {
            mAdapter.notifyDataSetChanged();
        } else if ("wallet insufficient balance".equals(namedText.getUrl())) {
            PurchaseDialogs.showBalanceDialog(getContext());
        } else if ("buy success".equals(namedText.getUrl())) {
            initData();
        }
    }

    @Override
    protected void setStatusBar() {
        // Only the fragment with its own title bar adjusts the status bar; as a pager page it
        // leaves the status bar unchanged.
        if (hasTitleBar) {
            super.setStatusBar();
        }
    }

}
