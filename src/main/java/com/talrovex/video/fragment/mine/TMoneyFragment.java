/*
 * Lists CreditsBean records in one of two modes chosen by the "status" argument. The TMoney mode
 * gets the credit title and a rule button that opens HowGetWealthFragment; any other value shows
 * the level detail title. CreditsPresenter loads pages from the offset and answers through
 * onSuccess, which appends records and advances the offset. RecyclerViewUtil calls loadMore on
 * scroll or touch, and pull-to-refresh sets the offset back to zero. A "charge_money_success"
 * event tells the adapter to redraw its top part.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrovex.video.R;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.CreditsAdapter;
import com.talrovex.video.bean.CreditsBean;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.CreditsPresenter;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TMoneyFragment extends BaseFragment implements OperatorView, LoadFunction {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.toolbar_right)
    ImageView mRight;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_search_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_search_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.no_search_content_text)
    TextView mNoContentText;
    @BindView(R.id.add_topic_text)
    TextView mAddContentText;
    private RecyclerViewUtil mRecyclerViewUtil;
    private CreditsPresenter mPresenter;
    private CreditsAdapter mAdapter;
    /**
     * Compared against status with equals, so any other value, including null, takes the level
     * branch.
     */
    public static String STATUS_TMONEY = "TMoney";
    public static String STATUS_LEVEL = "Level";
    private String status;
    private List<CreditsBean> mList = new ArrayList<>();
    /**
     * Counts the records received since the last reset and is sent as the start of the next
     * request. Zero marks a first load or a refresh.
     */
    private int offset = 0;

    /**
     * The status travels in the arguments and is read back in onCreate. onCreate reads them
     * without a null check, so the fragment must be created through this method.
     */
    public static TMoneyFragment newInstance(String param) {
        Bundle b = new Bundle();
        b.putString("status", param);
        TMoneyFragment fragment = new TMoneyFragment();
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    public void initView() {

    }


    @OnClick
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Subscribe
    public void chargeSuccess(NamedText response) {
        // Only this url triggers the update, and other NamedText events are ignored.
        if ("charge_money_success".equals(response.getUrl())) {
            mAdapter.notifyTopChanged();
        }

    }

    @OnClick
    public void clickRight() {
        ((BaseActivity) getActivity()).startFragment(new HowGetWealthFragment(), HowGetWealthFragment.class.getName());
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swiperefresh_titlebar_no_content, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);

        mTitle.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);

        if (STATUS_TMONEY.equals(status)) {
            mTitle.setText(getResources().getString(R.string.credit));
            mRight.setImageResource(R.drawable.ic_tmoney_rule);
            mRight.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText(getResources().getString(R.string.level_detail));
            mRight.setVisibility(View.GONE);
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The fragment is passed in as the LoadFunction, so loadMoreIfNeeded calls back into
        // loadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new CreditsAdapter();
        mAdapter.setSourceType(status);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new CreditsPresenter();
        mPresenter.attachView(this, getActivity());
        // The spinner shows during the first request, which starts at offset 0.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.loadCredits(offset);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is checked both on scroll and, below, on touch.
                mRecyclerViewUtil.loadMoreIfNeeded();
            }

        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Setting offset to 0 before the request makes onSuccess clear the old list when
                // the answer arrives.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadCredits(offset);

            }
        });


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments fails here.
        status = getArguments().getString("status");
    }

    @Override
    public void onSuccess(Object result) {
        // "none" marks an empty response. On a first load or a refresh it shows the empty state,
        // otherwise the current list stays; either way paging stops.
        if ("none".equals(result)) {
            // Example: a refresh answered with "none" clears the list, so the empty state shows.
            if (offset == 0) {
                mList.clear();
            }
            if (mList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNoContentLinear.setVisibility(View.VISIBLE);
                // INVISIBLE hides the image but keeps its space in the layout.
                mNoContentImg.setVisibility(View.INVISIBLE);
                mNoContentText.setText("暂无明细");
                mAddContentText.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            // setNoMoreData is called only on the "none" branch, so paging stops only after an
            // empty answer.
            mRecyclerViewUtil.setNoMoreData();

            mAdapter.notifyDataSetChanged();
        } else {

            // First page or refresh: the old records are dropped before the new ones are appended.
            if (offset == 0) {
                mList.clear();
            }
            // Any result other than "none" is treated as a list of CreditsBean.
            List<CreditsBean> list = (List<CreditsBean>) result;
            // Example: offset 0 and 20 records gives offset 20, so the next loadMore asks from
            // record 20.
            offset += list.size();
            mList.addAll(list);
            mAdapter.setCredits(mList);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoContentLinear.setVisibility(View.GONE);
            mRecyclerViewUtil.onLoadFinished();
        }

    }

    @Override
    public void loadMore() {
        // Asks for the next page from the running offset, and onSuccess then appends it.
        mPresenter.loadCredits(offset);
    }
}
