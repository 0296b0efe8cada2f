/*
 * Shows one course's detail page. It asks QuestionCoursePresenter for the course overview, fills a
 * RecyclerView with the returned items, and sets up the bottom bar of free-listen and buy buttons
 * from the course and the user's pro status. The presenter calls back into onSuccess with a List
 * for the overview or a ProPayment for a pro purchase. EventBus NamedText messages from purchase
 * and account flows either show a balance dialog or clear and reload the overview. Scrolling fades
 * the title bar in over the header image, and isTop records which status bar style setStatusBar
 * should restore.
 */
package com.talrovex.video.fragment.question;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.account.util.NetworkUtil;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.CourseDetailAdapter;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.pro.ProPayment;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.popwindow.share.BtShareCoursePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Must be hosted by a BaseActivity, because the back, buy-pro, event and skin paths cast the
 * activity or context to it.
 */
public class CourseDetailFragment extends BaseFragment implements OperatorView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    Toolbar mTitleBar;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.mShare)
    ImageView mShare;
    @BindView(R.id.mLine)
    TextView mLine;
    @BindView(R.id.mFreeListen)
    TextView mFreeListen;
    @BindView(R.id.mVerticleLine)
    TextView mVerticleLine;
    @BindView(R.id.mBuyNow)
    TextView mBuyNow;
    @BindView(R.id.mBuyPro)
    TextView mBuyPro;

    /**
     * Set only by newInstance, never read from arguments, and passed to every overview load.
     */
    private String courseGuid;
    private QuestionCoursePresenter mPresenter;
    private CourseDetailAdapter mAdapter;
    /**
     * List handed to the adapter in initView; onSuccess appends to it and reloads clear it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Image size formatted by DisplayUtils.formatSizeString and passed to every overview load:
     * full screen width, with the height three fifths of it.
     */
    private int mImgWidth;
    private int mImgHeight;
    /**
     * Element 0 of the last loaded overview; null until onSuccess runs, which is why share and
     * onChangeSkin check it.
     */
    private Course mCourse;
    private View mView;
    /**
     * True while the title bar is at most half opaque; setStatusBar uses it to choose between the
     * two status bar styles.
     */
    boolean isTop = true;

    public static CourseDetailFragment newInstance(String guid) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.courseGuid = guid;
        return fragment;
    }

    /**
     * Dismisses whichever fragment the activity reports as last, rather than this instance
     * directly.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @OnClick(R.id.mShare)
    public void share() {
        // Does nothing until the overview has loaded, since the share popup is built from the
        // Course.
        if (mCourse != null) {
            BtShareCoursePopupWindow btShareCoursePopupWindow = new BtShareCoursePopupWindow(getContext(), mCourse);
            btShareCoursePopupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    @OnClick(R.id.mBuyNow)
    public void buy() {
        // A non-empty user key counts as logged in; otherwise the login verification flow starts
        // instead of a purchase.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            String price;
            // A discount event with a guid applies only once server time reaches its sell start;
            // before that, or with no event, the normal price for the user's tier is used. For
            // example, a pro user pays getPro_price before timeSellStart and getDiscountProPrice
            // after it.
            if (mCourse.getDiscountEvent().getGuid() != null) {
                DiscountEvent discountEvent = mCourse.getDiscountEvent();
                if (AppPreferences.getInstance().isTmtPro()) {
                    if (AppUtils.getServerTimeSeconds() < discountEvent.getTimeSellStart()) {
                        price = mCourse.getPro_price();
                    } else {
                        price = mCourse.getDiscountEvent().getDiscountProPrice();
                    }
                } else {
                    if (AppUtils.getServerTimeSeconds() < discountEvent.getTimeSellStart()) {
                        price = mCourse.getGeneral_price();
                    } else {
                        price = mCourse.getDiscountEvent().getDiscountGeneralPrice();
                    }
                }
            } else {
                if (AppPreferences.getInstance().isTmtPro()) {
                    price = mCourse.getPro_price();
                } else {
                    price = mCourse.getGeneral_price();
                }
            }
            // The price goes on as the string the Course holds; no arithmetic is done on it here.
            PurchaseDialogs.showPurchaseDialog(getContext(), mCourse.getGuid(), mCourse.getTitle(), price);
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }
    }

    @OnClick(R.id.mBuyPro)
    public void buyPro() {
        // Logged-in users request the pro payment details, which come back to onSuccess as a
        // ProPayment; everyone else is sent to LoginFragment instead.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            mPresenter.loadProPayment("rechargepro");
        } else {
            LoginFragment loginFragment = new LoginFragment();
            ((BaseActivity) getContext()).startFragment(loginFragment, LoginFragment.class.getName());
        }
    }

    /**
     * EventBus handler keyed on the NamedText url the poster sets; any other url is ignored.
     */
    @Subscribe
    public void chargeMoney(NamedText namedText) {
        // Shows the balance dialog only when the activity's last fragment is a
        // CourseDetailFragment, so a detail page sitting under another fragment stays quiet.
        if ("wallet insufficient balance".equals(namedText.getUrl())) {
            if (((BaseActivity) getContext()).getLastFragment() instanceof CourseDetailFragment) {
                PurchaseDialogs.showBalanceDialog(getContext());
            }
        } else if ("buy success".equals(namedText.getUrl())) {
            // Clearing before the reload matters because onSuccess appends with addAll; without it
            // the old items would stay above the new ones.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.loadCourseOverview(courseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight));
        } else if ("get_info_success".equals(namedText.getUrl())) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.loadCourseOverview(courseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight));
        } else if ("buy_pro_error".equals(namedText.getUrl())) {

        } else if ("buy_pro_success".equals(namedText.getUrl())) {
            // Refreshes the account info before reloading, so the pro checks in onSuccess run
            // after that refresh; on error nothing is reloaded.
            AccountUtil.fetchAllUserInfo(new NetworkUtil.GetUserAllInfoListener() {
                @Override
                public void onSuccess() {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.loadCourseOverview(courseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight));
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void initView() {
        // The presenter is created here, so every load and every onSuccess callback depends on
        // initView having run from onChildCreateView.
        mPresenter = new QuestionCoursePresenter();
        mPresenter.attachView(this, getActivity());
        mAdapter = new CourseDetailAdapter();
        mAdapter.setItems(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mImgWidth = DisplayUtils.getScreenWidth();
        // For example, a 1080 px wide screen gives 648 px; the scroll listener uses the same 3/5
        // ratio as its fade threshold.
        mImgHeight = mImgWidth * 3 / 5;
        // First load; its result arrives in onSuccess.
        mPresenter.loadCourseOverview(courseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight));
        // Fades the title bar in while the header image scrolls out of view
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The scroll offset can only be measured from the header's top while the header is
                // the first visible item; once it is gone, the bar is made fully opaque.
                if (firstVisibleItem == 0) {
                    View view = layoutManager.findViewByPosition(firstVisibleItem);
                    // With firstVisibleItem fixed at 0, this reduces to -getTop(), the number of
                    // pixels the header has scrolled up.
                    int scrolledY = firstVisibleItem * view.getHeight() - view.getTop();
                    int threshold = DisplayUtils.getScreenWidth() * 3 / 5;
                    if (scrolledY < threshold) {
                        // Worked case: a width of 1080 gives a threshold of 648; a header top of
                        // -324 gives scrolledY 324, alpha 0.5 and alphaColor round(127.5) = 128,
                        // which still takes the light branch because alpha <= 0.5.
                        float alpha = Math.abs(scrolledY) * 1.0f / threshold;
                        int alphaColor = Math.round(255 * alpha);
                        mTitleBar.setBackgroundColor(NightModeColors.getNightBackgroundColor(alphaColor));
                        // At half opacity or less, the light back and share icons and a fading
                        // title are kept; above half, the dark icons, a white status bar and a
                        // solid title colour take over.
                        if (alpha <= 0.5) {
                            isTop = true;
                            StatusBarUtils.applyFragmentStatusBar(CourseDetailFragment.this, true, mTitleBar);
                            mBack.setImageResource(R.drawable.btn_back);
                            mShare.setImageResource(R.drawable.btn_share);
                            mTitle.setTextColor(Color.argb(alphaColor, 0, 0, 0));
                        } else {
                            isTop = false;
                            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white_fefefe), 0);
                            StatusBarUtils.setStatusBarIconMode(getActivity());
                            mBack.setImageResource(R.drawable.btn_back_dark);
                            mShare.setImageResource(R.drawable.share_dark);
                            mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_222222));
                        }
                        // The divider under the title bar stays hidden during the fade and appears
                        // once scrolledY reaches the threshold.
                        mLine.setVisibility(View.GONE);
                    } else {
                        mLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Scroll callbacks can still arrive after the fragment is detached; without a
                    // context, the ContextCompat calls below would fail.
                    if (getContext() == null) {
                        return;
                    }
                    isTop = false;
                    StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white_fefefe), 0);
                    StatusBarUtils.setStatusBarIconMode(getActivity());
                    mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_fefefe));
                    mBack.setImageResource(R.drawable.btn_back_dark);
                    mShare.setImageResource(R.drawable.share_dark);
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick(R.id.mFreeListen)
    public void jumpToFreeListen() {
        SectionListFragment sectionListFragment = SectionListFragment.newInstance(mCourse.getGuid());
        ((BaseActivity) getActivity()).startFragment(sectionListFragment, SectionListFragment.class.getName());
    }

    @Override
    public void onChangeSkin() {
        super.onChangeSkin();
        // Reapplies the white text after a skin change, but only for an available course, matching
        // the colour onSuccess sets.
        if (mCourse != null) {
            if (mCourse.isAvailable()) {
                mFreeListen.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the views are bound before initView runs, because it uses the bound
        // RecyclerView and title bar.
        mView = inflater.inflate(R.layout.fragment_course_detail, container, false);
        ButterKnife.bind(this, mView);
        EventBusUtil.register(this);
        initView();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Object object) {
        // A List is the course overview: element 0 must be the Course, and the whole list, Course
        // included, is shown by the adapter.
        if (object instanceof List) {
            List<Object> objectList = (List<Object>) object;
            mCourse = (Course) objectList.get(0);
            // A null first element stops here, leaving the list and buttons untouched.
            if (mCourse == null) return;
            mTitle.setText(mCourse.getTitle());
            mList.addAll(objectList);
            mAdapter.notifyDataSetChanged();
            // The bottom bar has five cases: an available course; free audio without pro; free
            // audio with pro; no free audio without pro; and otherwise, no free audio with pro.
            if (mCourse.isAvailable()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFreeListen.getLayoutParams();
                // A width of 0 in a ConstraintLayout means match constraints, so the button
                // stretches to fill the span between its constraints.
                params.width = DisplayUtils.intDpToPx(0);
                mFreeListen.setLayoutParams(params);
                mFreeListen.setVisibility(View.VISIBLE);
                mFreeListen.setTextColor(Color.WHITE);
                mFreeListen.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                // Registers the background with the skin system so a skin change keeps the main
                // colour.
                baseActivity.updateSkinItem(mFreeListen, "background", R.color.main_color);
                mVerticleLine.setVisibility(View.GONE);
                mBuyPro.setVisibility(View.GONE);
                mBuyNow.setVisibility(View.GONE);
                // Topic types outside these lists leave the button text unchanged.
                if ("72_question".equals(mCourse.getTopic_type())) {
                    mFreeListen.setText(getContext().getResources().getString(R.string.has_own_question));
                } else if ("classic_course".equals(mCourse.getTopic_type()) || "new_question".equals(mCourse.getTopic_type()) || "workplace_diary".equals(mCourse.getTopic_type())) {
                    mFreeListen.setText(getContext().getResources().getString(R.string.has_own_audio));
                }
            } else if (mCourse.isHave_free_audio() && !AppPreferences.getInstance().isTmtPro()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFreeListen.getLayoutParams();
                params.width = DisplayUtils.intDpToPx(0);
                mFreeListen.setLayoutParams(params);
                mFreeListen.setVisibility(View.VISIBLE);
                mVerticleLine.setVisibility(View.VISIBLE);
                mBuyNow.setVisibility(View.VISIBLE);
                mBuyPro.setVisibility(View.VISIBLE);
            } else if (mCourse.isHave_free_audio() && AppPreferences.getInstance().isTmtPro()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFreeListen.getLayoutParams();
                // Pro users with free audio get a fixed 100dp free-listen button beside a green
                // buy button, with no pro offer.
                params.width = DisplayUtils.intDpToPx(100);
                mFreeListen.setLayoutParams(params);
                mFreeListen.setVisibility(View.VISIBLE);
                mVerticleLine.setVisibility(View.VISIBLE);
                mBuyNow.setVisibility(View.VISIBLE);
                mBuyNow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_80d11c));
                mBuyNow.setTextColor(Color.WHITE);
                mBuyPro.setVisibility(View.GONE);
            } else if (!mCourse.isHave_free_audio() && !AppPreferences.getInstance().isTmtPro()) {
                mBuyNow.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBuyPro.getLayoutParams();
                // A width of 0 lets the pro button fill its constraints, since the free-listen
                // button is hidden in this case.
                params.width = 0;
                mBuyPro.setLayoutParams(params);
                mBuyPro.setVisibility(View.VISIBLE);
                mFreeListen.setVisibility(View.GONE);
                mVerticleLine.setVisibility(View.GONE);
            } else {
                mBuyPro.setVisibility(View.GONE);
                mFreeListen.setVisibility(View.GONE);
                mVerticleLine.setVisibility(View.GONE);
                mBuyNow.setVisibility(View.VISIBLE);
                mBuyNow.setTextColor(Color.WHITE);
                mBuyNow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_80d11c));
            }
        } else if (object instanceof ProPayment) {
            ProPayment payment = (ProPayment) object;
            // Pro users are charged the pro price for the payment goods; the buy_pro_success tag
            // is the same url that chargeMoney reacts to.
            if (AppPreferences.getInstance().isTmtPro()) {
                PurchaseDialogs.showPurchaseDialog(getContext(), payment.getGoodsGuid(), payment.getTitle(), payment.getProPrice(), "buy_pro_success");
            } else {
                PurchaseDialogs.showPurchaseDialog(getContext(), payment.getGoodsGuid(), payment.getTitle(), payment.getGeneralPrice(), "buy_pro_success");
            }
        }
    }

    // The status bar follows the title bar state set while scrolling
    @Override
    protected void setStatusBar() {
        // Restores the style last chosen by the scroll listener, using the same calls as its two
        // branches.
        if (isTop) {
            StatusBarUtils.applyFragmentStatusBar(this, true, mTitleBar);
        } else {
            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white_fefefe), 0);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }
}
