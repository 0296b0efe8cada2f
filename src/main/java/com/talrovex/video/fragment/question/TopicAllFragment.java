/*
 * Lists every course of one question group in a pull-to-refresh list, fetched page by page from
 * QuestionCoursePresenter. newInstance copies the orientation and the group's special guid, topic
 * type and sort order into the arguments. onChildCreateView reads them, picks the cover size from
 * the orientation, builds the views and starts the first load. initData, loadMore and swipe
 * refresh all send the same request with the current offset, and onSuccess appends each page and
 * moves offset forward.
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

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.TopicAllAdapter;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class TopicAllFragment extends BaseFragment implements LoadFunction, OperatorView
{
    /**
     * These values match the strings onChildCreateView compares the orientation with.
     */
    public static final String HORIZONTAL = "horizontal";
    public static final String VERTICAL = "vertical";
    private TopicAllAdapter mAdapter;
    private String mAudioSpecialGuid;
    private String mImgSize;
    private String mOrderBy;
    private String mOrientation;
    private QuestionCoursePresenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private RecyclerViewUtil mRecyclerViewUtil;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.title)
    TextView mTitle;
    private String mTopicType;
    private int offset = 0;
    /**
     * Rows shown by the adapter; passed to it once in initView and then changed in place.
     */
    private List<Course> mList = new ArrayList();

    /**
     * Every request goes through here, so offset alone decides which page comes back.
     */
    private void initData() {
        mPresenter.loadCourses(offset, mImgSize, mAudioSpecialGuid, mTopicType, mOrderBy, mOrientation);
    }

    public static TopicAllFragment newInstance(String orientation, QuestionGroup group) {
        TopicAllFragment topicAllFragment = new TopicAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orientation", orientation);
        bundle.putString("audio_special_guid", group.getAudioSpecialGuid());
        bundle.putString("topic_type", group.getTopicType());
        bundle.putString("orderby", group.getOrderBy());
        topicAllFragment.setArguments(bundle);
        return topicAllFragment;
    }

    /**
     * Dismisses whatever fragment BaseActivity reports as last.
     */
    @OnClick
    public void back()
    {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Must run after the arguments are read, because the adapter is given mOrientation. The
     * presenter is created last, but still before onChildCreateView calls initData.
     */
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeLayout, mRecyclerView, this);
        mAdapter = new TopicAllAdapter();
        mAdapter.setData(mList, mOrientation, mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            // Offset goes back to zero so the next reply replaces mList instead of extending it.
            public void onRefresh()
            {
                offset = 0;
                mRecyclerViewUtil.reset();
                initData();
            }
        });
        mPresenter = new QuestionCoursePresenter();
        mPresenter.attachView(this, getContext());
    }

    public void loadMore()
    {
        initData();
    }

    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_swiperefresh_titlebar, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(getContext().getResources().getString(R.string.look_all));
        mOrientation = getArguments().getString("orientation");
        mAudioSpecialGuid = getArguments().getString("audio_special_guid");
        mTopicType = getArguments().getString("topic_type");
        mOrderBy = getArguments().getString("orderby");
        // Horizontal rows ask for 120x72 dp covers and vertical ones for 100x100 dp, converted to
        // pixels; any other orientation leaves mImgSize null.
        if (mOrientation.equals("horizontal")) {
            mImgSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 120), DisplayUtils.intDpToPxViaApp(getContext(), 72));
        } else if (mOrientation.equals("vertical")) {
            mImgSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        }
        initView();
        initData();
        return view;
    }

    /**
     * loadAll ends paging. Any other reply is taken as a list of Course: an empty one changes
     * nothing, and a non-empty one replaces the rows when offset is zero and otherwise appends
     * them, so two pages of 10 move offset from 0 to 20.
     */
    public void onSuccess(Object o)
    {
        if (o.equals("loadAll")) {
            mRecyclerViewUtil.setNoMoreData();
        } else {
            List<Course> list = (List) o;
            if (list.size() > 0) {
                if (offset == 0) {
                    mList.clear();
                }
                offset = offset + list.size();

                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mRecyclerViewUtil.onLoadFinished();
            }
            // The spinner is cleared for every list reply, empty or not.
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        }
    }
}
