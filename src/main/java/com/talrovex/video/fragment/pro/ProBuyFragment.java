/*
 * Shows a scrollable page of membership rights, a service statement and courses, with a price line
 * and a buy button, under a title bar that fades in as the first row scrolls away.
 * onChildCreateView wires up the list and calls loadMore, which runs getProList. getProList chains
 * three requests in sequence, appends each result to mList (the same list the adapter holds), and
 * separately fetches the price. The buy button asks the presenter for a payment record, which
 * comes back through onSuccess to open a purchase dialog. Event-bus messages for login and
 * purchase redraw the list and update the label and price line.
 */
package com.talrovex.video.fragment.pro;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.pro.ProBuyAdapter;
import com.talrovex.video.bean.CopyWriting;
import com.talrovex.video.bean.pro.ProPayment;
import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ProService;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

/**
 * Serves as its own load callback for RecyclerViewUtil and as the presenter's view, so presenter
 * results arrive in onSuccess.
 */
public class ProBuyFragment extends BaseFragment implements LoadFunction, OperatorView {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.buy_pro)
    TextView buyPro;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.line)
    TextView mLine;
    @BindView(R.id.title_bar)
    FrameLayout mTitleBar;

    private MyLinearLayoutManager mLayoutManager;
    DividerItemDecoration mDividerItemDecoration;

    QuestionCoursePresenter mPresenter;
    RecyclerViewUtil recyclerViewUtil;
    ProBuyAdapter mAdapter;
    /**
     * The list is shared with the adapter. Its rows keep the order getProList appends them:
     * placeholder, rights, statement if present, then courses.
     */
    List<Object> mList = new ArrayList<>();

    View view;

    /**
     * True while the title bar is at most half faded in and false past that point; only the scroll
     * listener writes it.
     */
    boolean isTop = true;
    /**
     * Read from the "isShowTitle" argument. Without arguments the title bar keeps its layout
     * visibility.
     */
    boolean isShowTitle = false;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mm_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // Registration is what lets chargeMoney and refreshLoginStatus receive NamedText events.
        EventBusUtil.register(this);
        if (getArguments() != null) {
            isShowTitle = getArguments().getBoolean("isShowTitle", false);
            if (isShowTitle) {
                mTitleBar.setVisibility(View.VISIBLE);
                mTitle.setText(getArguments().getString("title"));
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
        }

        mPresenter = new QuestionCoursePresenter();
        // Attaching this fragment routes the presenter's loadProPayment result to onSuccess.
        mPresenter.attachView(this, getActivity());

        mDividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mLayoutManager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        recyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new ProBuyAdapter(getContext());
        mAdapter.setItems(mList);
        mRecyclerView.setAdapter(mAdapter);

        // The spinner is switched off in the onNext or onError of the chain started by loadMore.
        mSwipeRefreshLayout.setRefreshing(true);
        loadMore();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When offline, the current rows stay in place and only the spinner is stopped.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    // The list is cleared first because getProList appends, including a new
                    // placeholder, so a reload without clearing would duplicate every row.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    ProBuyFragment.this.loadMore();
                } else {
                    recyclerViewUtil.onLoadFinished();
                }
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled while a
                // refresh is running.
                return mSwipeRefreshLayout.isRefreshing();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // The fade is computed only while row 0 is the first visible row; once it has
                // scrolled off, the bar is drawn fully opaque.
                if (pos == 0) {
                    View firstVisibleItemView = linearLayoutManager.findViewByPosition(pos);
                    //滑动距离
                    int scrollHeight = pos * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
                    // For example, a 1080 px wide screen gives 1080 * 3 / 5 = 648 px of fade
                    // distance.
                    int sliderHeight = (DisplayUtils.getScreenWidth()) * 3 / 5;//标题栏渐变高度
                    if (scrollHeight < sliderHeight) {//只有透明度为0--1的情况，1为完全不透明
                        // 滑动距离占高度比
                        float slidePercentage = 1.0f * Math.abs(scrollHeight) / sliderHeight;
                        int alpha = Math.round(slidePercentage * 255);
                        final int newColor = NightModeColors.getNightBackgroundColor(alpha);
                        mTitleBar.setBackgroundColor(newColor);

                        // Up to halfway, white title text and light icons are kept. Beyond that,
                        // dark icons and dark title text are used, and in night mode the icons are
                        // left unchanged.
                        if (slidePercentage <= 0.5) {
                            isTop = true;
                            StatusBarUtils.applyFragmentStatusBar(ProBuyFragment.this, true, mTitleBar);
                            mBack.setImageResource(R.drawable.ic_back_selector);
                            mShare.setImageResource(R.drawable.ic_v3_share_light);
                            mTitle.setTextColor(Color.WHITE);
                        } else {
                            isTop = false;
                            if (!NightModeHelper.isNightModeEnabled()) {
                                StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_night_mode_F2), 0);
                                StatusBarUtils.setStatusBarIconMode(getActivity());
                                mBack.setImageResource(R.drawable.ic_back);
                                mShare.setImageResource(R.drawable.ic_v3_share_normal);
                            } else {
                                StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_night_mode_F2), 0);
                                StatusBarUtils.setDarkStatusBar(getActivity());
                            }
                            mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_101010));
                        }
                        mLine.setVisibility(View.GONE);
                    } else {
                        mLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Scroll callbacks can arrive after the fragment is detached; without a
                    // context the colour cannot be resolved, so the callback stops here.
                    if (getContext() == null) {
                        return;
                    } else {
                        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_night_mode_F2));
                    }
                    if (!NightModeHelper.isNightModeEnabled()) {
                        mBack.setImageResource(R.drawable.ic_back);
                        mShare.setImageResource(R.drawable.ic_v3_share_normal);
                    }
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        });

        // The button label is chosen by membership: existing members see the renew wording and
        // others see the open wording.
        if (AppPreferences.getInstance().isTmtPro()) {
            buyPro.setText("立即续费");
        } else {
            buyPro.setText("立即开通");
        }

        return view;

    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }

    @OnClick(R.id.buy)
    public void buy() {
        // An empty user key is treated as logged out, and the login verification flow starts
        // instead of a purchase.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (AppPreferences.getInstance().isTmtPro()) {
                // These keys are the same ones setBuyProPrice uses, so the price shown matches the
                // payment requested.
                mPresenter.loadProPayment("renewpro");
            } else {
                mPresenter.loadProPayment("rechargepro");
            }
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }
    }

    @Subscribe
    public void chargeMoney(NamedText namedText) {
        // Each NamedText reaches both subscriber methods, and each acts only on its own url
        // values.
        if ("wallet insufficient balance".equals(namedText.getUrl())) {//余额不足 提示充值页面
            PurchaseDialogs.showBalanceDialog(getContext());
            return;
        } else if ("buy_pro_error".equals(namedText.getUrl())){

        }else if ("buy_pro_success".equals(namedText.getUrl())) {//购买成功
            ToastHelper.showShortToast("开通成功");
            // The redraw lets rows reflect the new membership state.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void getProList() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("fields", "pro_free;respondent");
        // The placeholder is added before any request starts, so it always sits at position 0 even
        // when every request fails.
        mList.add(new Object());   //占位项
        // concatMap waits for each request before starting the next, which fixes the order in
        // which results are appended. A failure at any step skips the rest and goes to onError.
        Api.createRX(ProService.class)
                .getProRights()
                .concatMap(new Func1<ResultList<ProRight>, Observable<ResultList<CopyWriting>>>() {
                    @Override
                    public Observable<ResultList<CopyWriting>> call(ResultList<ProRight> proRightResultList) {
                        mList.add(proRightResultList.getResultData());
                        return Api.createRX(UsuallyService.class).getCopyWriting("pro_server_statement");
                    }
                })
                .concatMap(new Func1<ResultList<CopyWriting>, Observable<ResultList<Course>>>() {
                    @Override
                    public Observable<ResultList<Course>> call(ResultList<CopyWriting> copyWriting) {
                        // A missing statement is not added, so the courses move up to position 2.
                        if (copyWriting.getResultData() != null) {
                            mList.add(copyWriting.getResultData());
                        }
                        return Api.createRX(QuestionService.class).getCourseList(params);
                    }
                })
                .subscribe(new BaseSubscriber<ResultList<Course>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, whatever was appended so far is still shown, at least the
                        // placeholder.
                        mAdapter.setItems(mList);
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ResultList<Course> courseResultList) {
                        super.onNext(courseResultList);
                        mList.add(courseResultList.getResultData());
                        mAdapter.setItems(mList);
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

        // The price request is started independently and does not wait for the chain above.
        setBuyProPrice();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentStatusBarLegacy(getActivity(),mTitleBar);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadMore() {
        getProList();
    }

    @Override
    public void onSuccess(Object result) {
        // Only ProPayment results are handled; any other result type is ignored.
        if (result instanceof ProPayment) {
            ProPayment proPayment = (ProPayment) result;
            // Members are charged getProPrice and everyone else getGeneralPrice. The
            // "buy_pro_success" tag is the same url value that chargeMoney matches.
            if (AppPreferences.getInstance().isTmtPro()) {
                PurchaseDialogs.showPurchaseDialog(getContext(), proPayment.getGoodsGuid(), proPayment.getTitle(), proPayment.getProPrice(), "buy_pro_success");
            } else {
                PurchaseDialogs.showPurchaseDialog(getContext(), proPayment.getGoodsGuid(), proPayment.getTitle(), proPayment.getGeneralPrice(), "buy_pro_success");
            }
        }
    }

    @Subscribe
    public void refreshLoginStatus(NamedText namedText) {
        // After login the membership state may have changed, so the rows, the label and the price
        // key are all refreshed.
        if ("login_success".equals(namedText.getUrl())) {
            mAdapter.notifyDataSetChanged();
            if (AppPreferences.getInstance().isTmtPro()) {
                buyPro.setText("立即续费");
            }
            setBuyProPrice();
        }
    }

    /**
     * The key follows membership status in the same way buy() does.
     */
    public void setBuyProPrice() {
        String key;
        if (AppPreferences.getInstance().isTmtPro()) {
            key = "renewpro";
        } else {
            key = "rechargepro";
        }
        Api.createRX(QuestionService.class)
                .getProPayment(key)
                .subscribe(new BaseSubscriber<Result<ProPayment>>() {
                    @Override
                    public void onNext(Result<ProPayment> proPaymentResult) {
                        super.onNext(proPaymentResult);
                        ProPayment proPayment = proPaymentResult.getResultData();
                        // A null result leaves the previous price text. The general price number
                        // is shown whatever the membership status.
                        if (proPayment != null) {
                            mPrice.setText("碟视频专业版 " + proPayment.getGeneralPriceNumber() + "元/年");
                        }
                    }
                });
    }

}
