/*
 * Shows a paged list of Report items in a RecyclerView with pull-to-refresh. initView sets up the
 * list, a RecyclerViewUtil and a QuestionCoursePresenter, then asks for the first page. The
 * presenter answers through onSuccess, which appends the reports and advances offset.
 * Pull-to-refresh resets offset to zero so that the next answer replaces the list, and loadMore
 * asks for the page that starts at the current offset. Every request carries mCoverImgSize, which
 * is built once from a 200 by 120 dp cover.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.ReportAllAdapter;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAllFragment extends BaseFragment implements OperatorView, LoadFunction {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @BindView(R.id.question_list)
    RecyclerView mRecyclerView;
    private View mView;
    private List<Report> mList = new ArrayList<>();
    private ReportAllAdapter mAdapter;
    private String mCoverImgSize;
    /**
     * Number of reports received since the last reset. It is the start position of the next
     * request, and zero marks a fresh load whose answer replaces the list.
     */
    private int offset = 0;
    private QuestionCoursePresenter mQuestionPresenter;
    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Dismisses whatever fragment the host reports as its last one, so the host must be a
     * BaseActivity.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void initView() {
        mTitle.setText(getActivity().getResources().getString(R.string.report_all));
        int coverWidth = DisplayUtils.intDpToPxViaApp(getContext(), 200);
        int coverHeight = DisplayUtils.intDpToPxViaApp(getContext(), 120);
        mCoverImgSize = DisplayUtils.formatSizeString(coverWidth, coverHeight);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // RecyclerViewUtil gets this fragment as its LoadFunction, which gives it loadMore to
        // call.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipRefreshLayout, mRecyclerView, this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                // offset must be zero before the answer arrives, so that onSuccess clears the old
                // reports instead of appending to them.
                mRecyclerViewUtil.reset();
                mQuestionPresenter.loadReports(offset, mCoverImgSize);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mAdapter = new ReportAllAdapter();
        mAdapter.setReports(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // The first request is sent only after the adapter and RecyclerViewUtil exist, since
        // onSuccess uses both.
        mQuestionPresenter = new QuestionCoursePresenter();
        mQuestionPresenter.attachView(this, getContext());
        mQuestionPresenter.loadReports(offset, mCoverImgSize);
    }

    @Override
    public void loadMore() {
        mQuestionPresenter.loadReports(offset, mCoverImgSize);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_report_list, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ResultList) {
            List<Report> reports = (List<Report>) ((ResultList) object).getResultData();
            // Worked case: after a refresh offset is 0, so 20 old reports are cleared and 15 new
            // ones take their place. offset then becomes 15, and the next loadMore asks from 15.
            if (offset == 0 && mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(reports);
            mAdapter.notifyDataSetChanged();
            offset += reports.size();
            mRecyclerViewUtil.onLoadFinished();
        } else if ("loadAll".equals(object)) {
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
        }
        // Runs for either kind of answer, so the refresh spinner stops after a pull-to-refresh.
        if (mSwipRefreshLayout.isRefreshing()) {
            mSwipRefreshLayout.setRefreshing(false);
        }
    }
}
