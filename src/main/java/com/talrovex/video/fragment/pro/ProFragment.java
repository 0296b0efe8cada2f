/*
 * Builds a page with a two-column grid of eight fixed menu tiles, a flipper that cycles titles
 * from the dynamics request, and a notice area. It also shows a bulletin dialog when a recent, not
 * yet seen bulletin comes back. The fragment is meant to be made through newInstance, whose isTab
 * flag is read in onCreate. That flag and hasTitle from setHasTitle pick the title bar style when
 * the view is built. Building the view starts both network requests, and the dynamics answer fills
 * dynamicList, which the flipper's animation listener keeps reading as it wraps. onDestroyView
 * unbinds the views and cancels both requests.
 */
package com.talrovex.video.fragment.pro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.adapter.pro.ProAdapter;
import com.talrovex.video.bean.pro.Bulletin;
import com.talrovex.video.bean.pro.Dynamic;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.mine.CreditChargeFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ProService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ProFragment extends BaseFragment {
    @BindView(R.id.rv_ProAdapter)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.notice_layout)
    LinearLayout mNoticeLayout;
    @BindView(R.id.layout_title)
    RelativeLayout mTitleBar;

    /**
     * A new adapter is made, from the icon and title arrays, each time the view is rebuilt.
     */
    ProAdapter mAdapter;

    private Unbinder unbinder;

    // Both requests belong to the view that started them and end with it.
    private Subscription dynamicSubscription;
    private Subscription bulletinSubscription;

    /**
     * The flipper's animation listener holds a reference to this same list object, so
     * getDynamicList refills it in place rather than assigning a new list.
     */
    List<Dynamic> dynamicList = new ArrayList<>();

    /**
     * Set from the arguments in onCreate; true gives the tab-style title bar with no back button.
     */
    private boolean isTab = false;
    /**
     * Defaults to true; setHasTitle must be called before onChildCreateView runs for the bar style
     * to follow it.
     */
    private boolean hasTitle = true;

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    /**
     * Parallel to iconRes: entry i of each array feeds grid tile i, so both must keep the same
     * length and order.
     */
    String[] titles = {"创投数据", "前沿书库", "精彩课件", "在线课堂", "线下活动", "研究报告", "专业内参", "敬请期待"};
    int[] iconRes = {
            R.drawable.data,
            R.drawable.book,
            R.drawable.course,
            R.drawable.online,
            R.drawable.active,
            R.drawable.report,
            R.drawable.material,
            R.drawable.tobe
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle set by newInstance.
        isTab = getArguments().getBoolean("isTab");
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_proadapter, null);
        // ButterKnife fills the annotated view fields from this tree; they stay set until
        // onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        // Three bar states: hidden when hasTitle is false; otherwise isTab gives a grey01 bar,
        // gold PRO text and no back button, and its absence gives a white bar, black text and a
        // visible back button.
        if (hasTitle) {
            if (isTab) {
                mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGrey01));
                title.setText("PRO");
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGold));
                mBack.setVisibility(View.GONE);
            } else {
                mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                title.setText("专业版");
                mBack.setVisibility(View.VISIBLE);
            }
        } else {
            mTitleBar.setVisibility(View.GONE);
        }


        // Two columns, so the eight tiles lay out as four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mAdapter = new ProAdapter(getContext(), iconRes, titles);
        mRecyclerView.setAdapter(mAdapter);

        // Both requests start on every view creation and are cancelled in onDestroyView.
        getDynamicList();
        loadBulletin();

        mNoticeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // TextUtils.isEmpty treats null and empty alike, so a missing user key starts
                // login verification instead of opening the notice page.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                } else {
                    // The context is cast to BaseActivity to push the page, so the host must be
                    // one.
                    NoticeFragment noticeFragment = new NoticeFragment();
                    ((BaseActivity) getContext()).startFragment(noticeFragment, NoticeFragment.class.getName());
                }
            }
        });

        return view;

    }

    @OnClick(R.id.back)
    public void back() {
        // In the full-screen player activity, back is passed to that activity; in any other host,
        // which must be a BaseActivity, its last fragment is dismissed.
        if (getActivity() instanceof HomeFullScreenExoPlayerActivity) {
            ((HomeFullScreenExoPlayerActivity) getActivity()).clickWebViewBack();
        }else{

            ((BaseActivity) getContext()).getLastFragment().dismiss();
        }

    }


    // Shows the latest bulletin of the past seven days unless it has already been seen
    private void loadBulletin() {

        Date now = new Date();

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(now);

        calendar.add(Calendar.DATE, -7);

        Date day7ago = calendar.getTime();

        // Asks for a single bulletin (offset 0, limit 1) from the value
        // DateTimeUtils.toDayStartSeconds gives for the date seven days back.
        Map<String, String> timestamp = new HashMap<>(3);
        timestamp.put("time_start", String.valueOf(DateTimeUtils.toDayStartSeconds(day7ago)));
        timestamp.put("offset", String.valueOf(0));
        timestamp.put("limit", String.valueOf(1));

        bulletinSubscription = Api.createRX(ProService.class)
                .getBulletinList(timestamp)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // The result data is turned back into JSON; exactly {} means nothing to
                        // show, and anything else is read as an array whose first element is the
                        // bulletin.
                        String json = JsonUtils.toJson(result.getResultData());
                        if (!"{}".equals(json)) {
                            Gson gson = new Gson();
                            try {
                                JSONArray jsonArray = new JSONArray(json);
                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                Bulletin bulletin = gson.fromJson(String.valueOf(jsonObject), Bulletin.class);
                                // The key is the last user guid followed by the publish time, e.g.
                                // guid u7 and time 1600 give u71600; only when it equals the
                                // stored bulletin time is the dialog skipped.
                                boolean isUnreadPush = (AppPreferences.getInstance().getLastUserGuid() + bulletin.getTime_published()).equals(AppPreferences.getInstance().getNewBulletinTime());
                                if (!isUnreadPush) {
                                    BulletinDialogFragment.newInstance(bulletin)
                                            .show(getFragmentManager(), CreditChargeFragment.class.getName());
                                }
                            } catch (JSONException e) {
                                // A malformed answer is only printed; no dialog is shown.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Uses only the first column. For column AI and title News the text is AI-News: indices 0 to 2
     * are bold blue, and 2 to 7, the hyphen plus title, are black.
     */
    private SpannableStringBuilder buildDynamicTitle(Dynamic dynamic) {
        SpannableStringBuilder ssb;

        String guid = dynamic.getColumn().get(0).getColumn_title();
        String title = dynamic.getTitle();
        ssb = new SpannableStringBuilder(
                guid + "-" + title);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, guid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorBlue02)), 0, guid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorBlack)), guid.length(), guid.length() + title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    // Two views alternate in the flipper; the hidden one gets the next title after each flip
    private void startTitleFlipper(List<Dynamic> dynamicList) {
        // Needs at least one dynamic; with only one, both views show it.
        if (dynamicList.isEmpty()) {
            return;
        }
        // The flipper alternates between these two children, and the listener's 1 - current finds
        // the hidden one by that pairing.
        View firstView = View.inflate(getActivity(), R.layout.dynamic_item_view, null);
        TextView firstTextView = (TextView) firstView.findViewById(R.id.tv_dynamic_item_view);
        firstTextView.setText(buildDynamicTitle(dynamicList.get(0)));
        mViewFlipper.addView(firstView);

        View secondView = View.inflate(getActivity(), R.layout.dynamic_item_view, null);
        TextView secondTextView = (TextView) secondView.findViewById(R.id.tv_dynamic_item_view);
        // 1 % size picks item 1, or item 0 when the list holds a single dynamic.
        secondTextView.setText(buildDynamicTitle(dynamicList.get(1 % dynamicList.size())));
        mViewFlipper.addView(secondView);

        // The index is held in a one-element array so the anonymous listener can change it. It is
        // the position of the newest title loaded and starts at 1 because secondView holds item 1.
        int[] index = {1};

        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.open_next);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.close_next);
        mViewFlipper.setInAnimation(in);
        mViewFlipper.setOutAnimation(out);

        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the incoming view finishes animating, 1 - current is the hidden child,
                // which gets the next title. With three items: after the first flip child 1 shows
                // item 1, index becomes 2 and child 0 gets item 2; on the next flip child 1 gets 3
                // % 3 = 0, so the titles wrap.
                int current = mViewFlipper.getDisplayedChild();
                index[0]++;
                TextView textView = (TextView) mViewFlipper.getChildAt(1 - current).findViewById(R.id.tv_dynamic_item_view);
                textView.setText(buildDynamicTitle(dynamicList.get(index[0] % dynamicList.size())));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void getDynamicList() {
        // Requests the first page of ten dynamics.
        HashMap<String, String> path = new HashMap<>(2);
        path.put("offset", "0");
        path.put("limit", "10");
        dynamicSubscription = Api.createRX(ProService.class)
                .getDynamicList(path)
                .subscribe(new BaseSubscriber<ResultList<Dynamic>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors get only BaseSubscriber's handling; the list and flipper stay as
                        // they were.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResultList<Dynamic> dynamicResultList) {
                        super.onNext(dynamicResultList);
                        // Results replace the contents of the field list, which the flipper
                        // listener keeps reading as it wraps.
                        dynamicList.clear();
                        dynamicList.addAll(dynamicResultList.getResultData());

                        // The views are unbound once the page is left before the answer comes.
                        if (mViewFlipper != null) {
                            startTitleFlipper(dynamicList);
                        }
                    }
                });
    }


    @Override
    protected void setStatusBar() {
        // Without a title bar the base status bar styling is skipped.
        if (hasTitle) {
            super.setStatusBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never built; unbinding sets the bound view fields to null, which
        // the null check in getDynamicList guards against.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling keeps late answers from reaching onNext after the view is gone.
        if (dynamicSubscription != null) {
            dynamicSubscription.unsubscribe();
        }
        if (bulletinSubscription != null) {
            bulletinSubscription.unsubscribe();
        }

    }

    public static ProFragment newInstance(boolean isTab) {
        ProFragment proFragment = new ProFragment();
        Bundle bundle = new Bundle();
        // putSerializable boxes the flag to a Boolean, which getBoolean in onCreate reads back;
        // hasTitle is not set here and stays true unless setHasTitle is called.
        bundle.putSerializable("isTab", isTab);
        proFragment.setArguments(bundle);
        return proFragment;
    }

}
