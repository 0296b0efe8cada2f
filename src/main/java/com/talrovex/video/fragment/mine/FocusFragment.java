/*
 * Shows a pageable, pull-to-refresh list of users in one of three modes chosen by the status
 * argument: the followings of the user given by userGuid, that user's fans, or a list from
 * loadVerifiedUsers. onCreate reads the arguments that newInstance set. onChildCreateView then
 * binds the views, gives the adapter the shared mList, attaches a UserListPresenter and requests
 * the first page through getData. Each result reaches onSuccess, which replaces or extends mList
 * and advances offset. Scroll and touch events call loadMoreIfNeeded, loadMore fetches from the
 * current offset, and a swipe refresh restarts from zero.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.FocusAdapter;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.UserListPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--关注/粉丝<br>
 * shows 关注, 粉丝 or 推荐作者 depending on status
 */
public class FocusFragment extends BaseFragment implements OperatorView, LoadFunction {

    /**
     * These are the values for the status argument. getData, the title and the empty-view text all
     * branch on them with equals, so status must match one of them exactly.
     */
    public static String FOCUS = "FOCUS";
    public static String FANS = "t_fans";

    public static String RECOMMEND_AUTHOR = "recommend_author";
    /**
     * Sets whose followings or fans are loaded; the RECOMMEND_AUTHOR request does not use it.
     */
    private String userGuid;
    /**
     * When non-null it replaces the RECOMMEND_AUTHOR title, and when non-empty it is also passed
     * to the adapter through setSource.
     */
    private String sourceZhuge = null;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_content_image)
    ImageView mNoContentImg;
    @BindView(R.id.no_content_text)
    TextView mNoContentText;
    @BindView(R.id.add_content)
    TextView mAddContent;

    @BindView(R.id.right)
    ImageView mRight;

    private FocusAdapter mAdapter;
    /**
     * The adapter receives this list through setUsers, and onSuccess clears or extends it before
     * notifying the adapter.
     */
    private List<User> mList = new ArrayList<User>();

    private String status;
    /**
     * Set when the view is created. onDestroyView compares it with the current
     * following count.
     */
    private int startFocus;
    /**
     * Read in onDestroyView and compared with startFocus.
     */
    private int endFocus;

    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Holds the number of users already in mList, which is also the offset sent with the next
     * request; a refresh sets it back to 0.
     */
    private int offset = 0;

    private UserListPresenter mPresenter;


    /**
     * Build the fragment through this factory. onCreate reads the three values back from the
     * arguments, and without a status the first status.equals call throws.
     */
    public static FocusFragment newInstance(String status, String userGuid, String sourceZhuge) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("userGuid", userGuid);
        args.putString("sourceZhuge", sourceZhuge);
        FocusFragment fragment = new FocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses whatever getLastFragment returns from the host; the cast fails unless the activity
     * is a BaseActivity.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void initView() {

    }

    /**
     * Requests the page that starts at offset from the presenter method that matches status; with
     * any other status nothing is requested.
     */
    public void getData() {
        if (status.equals(FOCUS)) {
            mPresenter.loadFocusUsers(offset, userGuid);
        } else if (status.equals(FANS)) {
            mPresenter.loadFans(offset, userGuid);
        } else if (status.equals(RECOMMEND_AUTHOR)) {
            mPresenter.loadVerifiedUsers(offset);
        }
    }

    /**
     * Fetches the next page, relying on onSuccess having already moved offset past the items
     * shown.
     */
    @Override
    public void loadMore() {
        getData();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_task, container, false);
        ButterKnife.bind(this, view);
        mBack.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);

        startFocus = AppPreferences.getInstance().getNumberOfFollowings();
        if (status.equals(FOCUS)) {
            mTitle.setText(getResources().getString(R.string.follow));
        } else if (status.equals(FANS)) {
            mTitle.setText(getResources().getString(R.string.fans));
        } else if (status.equals(RECOMMEND_AUTHOR)) {
            if (sourceZhuge != null) {
                mTitle.setText(sourceZhuge);
            } else {
                mTitle.setText(getResources().getString(R.string.recommend_author));
            }

        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // This fragment is passed as the LoadFunction, so the util can reach its loadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);

        mAdapter = new FocusAdapter();
        if (!TextUtils.isEmpty(sourceZhuge)) {
            mAdapter.setSource(sourceZhuge);
        }

        mAdapter.setUsers(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new UserListPresenter();
        // The presenter must be attached before getData, which calls it.
        mPresenter.attachView(this, getActivity());

        // First request, with offset still 0.
        getData();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                // Returning false lets the RecyclerView go on handling the touch as usual.
                return false;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // offset must return to 0 before getData so that onSuccess replaces mList instead
                // of appending to it.
                offset = 0;
                mRecyclerViewUtil.reset();
                getData();
            }
        });

        // Posted every time the view is created, just before it is returned.
        EventBus.getDefault().post(new NamedText("update_views"));
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onChildCreateView, so status, userGuid and sourceZhuge are set by the time
        // they are used there.
        status = getArguments().getString("status");
        userGuid = getArguments().getString("userGuid");
        sourceZhuge = getArguments().getString("sourceZhuge");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        endFocus = AppPreferences.getInstance().getNumberOfFollowings();
        // Example: 12 followings when the view was made and 11 now posts update_focus; an unfollow
        // followed by a refollow leaves 12, so nothing is posted.
        if (endFocus != startFocus) {
            EventBus.getDefault().post(new NamedText("update_focus"));
        }
    }

    @Override
    public void onSuccess(Object object) {
        // On a first page or a refresh the list is emptied and the empty view shows; on later
        // pages the loaded users stay. In both cases setNoMoreData is called.
        if ("none".equals(object)) {
            if (offset == 0) {
                mList.clear();
            }
            showEmptyView();
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();
        } else if ("error".equals(object)) {
            showEmptyView();
            mRecyclerViewUtil.onLoadFinished();
        } else if (object instanceof List) {
            List list = (List) object;
            if (offset == 0) {
                mList.clear();
            }
            mList.addAll(list);
            showEmptyView();

            // Example: at offset 20 with 7 new users, positions 20 to 26 are inserted and offset
            // becomes 27. Because 7 < 10, setNoMoreData is then called.
            if (offset == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(offset, list.size());
            }
            mRecyclerViewUtil.onLoadFinished();
            offset = offset + list.size();
            // Any page with fewer than 10 users is treated as the last one.
            if (list.size() < 10) {
                mRecyclerViewUtil.setNoMoreData();
            }
        } else {
            // For any other result type, loading ends and paging stops without touching mList.
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between the list and the no-content block by mList's size alone. FOCUS gets its own
     * text, and every other status gets the second text.
     */
    void showEmptyView() {
        if (mList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mNoContentLinear.setVisibility(View.VISIBLE);
            mNoContentImg.setVisibility(View.VISIBLE);
            mNoContentImg.setImageResource(R.drawable.search_no_result);
            mAddContent.setVisibility(View.INVISIBLE);
            if (status.equals(FOCUS)) {
                mNoContentText.setText("Ta还没有关注任何人");
            } else {
                mNoContentText.setText("Ta还没有粉丝");
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoContentLinear.setVisibility(View.GONE);
        }
    }

}
