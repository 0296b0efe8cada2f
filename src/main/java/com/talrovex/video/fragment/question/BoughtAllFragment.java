/*
 * Shows the signed-in user's purchased items in a pull-to-refresh list, and switches between a
 * login prompt, that list and an empty-content notice. initView works out four image-size strings
 * once, attaches a QuestionCoursePresenter to this view, and then either shows the login prompt
 * (no stored user key) or asks the presenter for the purchases. The presenter answers through
 * onSuccess, which refills mList, hands it to the item decoration and refreshes the adapter. A
 * "login_success" event on the bus reloads the data and brings the list back into view.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.BoughtAllAdapter;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.decoration.BoughtOrSubscribeDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoughtAllFragment extends BaseFragment implements OperatorView {
    private QuestionCoursePresenter mPresenter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<Object> mList = new ArrayList<>();
    private BoughtAllAdapter mAdapter;
    private boolean isViewCreated;
    private String mReportImageSize;
    private BoughtOrSubscribeDecoration decoration;
    private String mCourseImageSize;
    private String mCourseCoverImageSize;
    private String mAudioColumnImageSize;
    @BindView(R.id.unlogin_layout)
    LinearLayout mUnLoginLayout;
    @BindView(R.id.unlogin_image)
    ImageView mUnLoginImg;
    @BindView(R.id.error_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.error_text)
    TextView mNoContentText;
    @BindView(R.id.error_image)
    ImageView mNoContentImg;
    @BindView(R.id.add_content)
    TextView mAddContent;
    @BindView(R.id.recycler_top_line)
    View mRecyclerTopLine;


    @Override
    protected void setStatusBar() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is added to the container by the
        // fragment machinery rather than here.
        View view = inflater.inflate(R.layout.f_bought_both, container, false);
        // Binding has to come before initView, because initView reads every bound view field.
        ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroyView, so the bus subscription
        // lasts exactly as long as the view.
        EventBusUtil.register(this);
        initView();
        isViewCreated = true;
        return view;
    }

    @OnClick({R.id.login_now})
    public void loginNow() {
        VerifyLoginUtil.initVerify(getContext(), "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView() {
        // Course and report thumbnails are requested at 120×72 dp, and cover and audio-column
        // images at 100×100 dp, each converted to pixels before formatting.
        mCourseImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPx(120), DisplayUtils.intDpToPx(72));
        mCourseCoverImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        mAudioColumnImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        mReportImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPx(120), DisplayUtils.intDpToPx(72));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Item changes do not resize the RecyclerView itself, so it can skip re-measuring its own
        // bounds when the data changes.
        mRecyclerView.setHasFixedSize(true);
        mPresenter = new QuestionCoursePresenter();
        mPresenter.attachView(this, getContext());
        mAdapter = new BoughtAllAdapter();
        mAdapter.setItems(mList, false);
        mRecyclerView.setAdapter(mAdapter);
        decoration = new BoughtOrSubscribeDecoration();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerTopLine.setVisibility(View.VISIBLE);
        // A pull reloads with the same four size strings; the spinner is stopped in onSuccess once
        // the reply arrives.
        mSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.loadBoughtProducts(mCourseImageSize, mCourseCoverImageSize, mAudioColumnImageSize, mReportImageSize);
                    }
                }
        );
        // TextUtils.isEmpty treats both null and "" as no key, meaning signed out: the list is
        // hidden, the login prompt is shown and nothing is loaded.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            mSwipeRefresh.setVisibility(View.GONE);
            mUnLoginLayout.setVisibility(View.VISIBLE);
            mNoContentLinear.setVisibility(View.GONE);

        } else {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mUnLoginLayout.setVisibility(View.GONE);
            mNoContentLinear.setVisibility(View.GONE);
            mPresenter.loadBoughtProducts(mCourseImageSize, mCourseCoverImageSize, mAudioColumnImageSize, mReportImageSize);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChangeState(NamedText namedText) {
        // Only NamedText events whose getUrl is "login_success" react; every other value is
        // ignored. MAIN thread mode lets the view changes below run safely.
        if ("login_success".equals(namedText.getUrl())) {
            mPresenter.loadBoughtProducts(mCourseImageSize, mCourseCoverImageSize, mAudioColumnImageSize, mReportImageSize);
            // Visibility is switched only when the list is currently hidden, for example after the
            // login prompt or the empty notice was shown.
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mUnLoginLayout.setVisibility(View.GONE);
                mNoContentLinear.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSuccess(Object result) {
        // The presenter must pass a List here; any other type fails this unchecked cast with
        // ClassCastException.
        List<Object> list = (List<Object>) result;
        mList.clear();
        mList.addAll(list);
        decoration.setItems(mList);
        mAdapter.notifyDataSetChanged();
        // setRefreshing(false) is only needed when the reply came from a pull-to-refresh; the
        // first load in initView does not start the spinner.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // An empty result hides the list and shows the empty notice with the add-content link
        // hidden.
        if (mList.size() == 0) {
            mNoContentLinear.setVisibility(View.VISIBLE);
            mNoContentText.setText(getResources().getString(R.string.no_content_text_question_fragment));
            mAddContent.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.GONE);
        }
    }
}
