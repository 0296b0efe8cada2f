/*
 * Shows a paged, pull-to-refresh list of comments for one entity and lets a logged-in user open
 * CommentFragment to add one. Paging state lives in offset and limit. refresh resets them and the
 * shared list, then calls loadMore, which requests the next page and appends it, and
 * RecyclerViewUtil decides on scroll when loadMore runs again. Any IndexValue posted on EventBus,
 * such as the one CommentFragment sends after posting, triggers a full refresh. When the first
 * page fails, an empty-state panel replaces the list.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.CommentListAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CommentListFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.no_content_text)
    TextView mNoContentText;
    @BindView(R.id.add_content)
    TextView mAddContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from arguments in onCreate. from is passed to the adapter and on to CommentFragment,
     * and stays null when it was not supplied.
     */
    int entity_guid;
    String from;
    CommentListAdapter mAdapter;
    /**
     * The same list object is shared with the adapter, so it is cleared and appended in place and
     * never reassigned.
     */
    List<Comment> list = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * offset counts the comments already loaded and doubles as the request offset. A value of 0
     * marks the first page.
     */
    private int offset = 0;
    private int limit = 10;
    RecyclerViewUtil recyclerViewUtil;

    public static CommentListFragment newInstance(int entity_guid) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentListFragment newInstance(int entity_guid, String from) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_comment_list, null);
        ButterKnife.bind(this, root);
        // Registered here so that posted IndexValue events reach onEventRefresh.
        EventBusUtil.register(this);
        initView();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);

        // Created before the adapter and before the first refresh, since setRecyclerViewUtil and
        // refresh both use it.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);

        mAdapter = new CommentListAdapter(getContext(), list, from);
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        listview.setAdapter(mAdapter);
        listview.setItemAnimator(null);
        mAdapter.setArticleId(entity_guid);

        // refresh needs both mAdapter and recyclerViewUtil, so it must come after both are built.
        refresh();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll lets RecyclerViewUtil decide whether to call loadMore for the next
                // page.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user key leads to login verification instead of the comment
                // screen.
                String userKey = AppPreferences.getInstance().getUserUniqueKey();
                if (!TextUtils.isEmpty(userKey)) {
                    CommentFragment fragment;
                    // The no-tag factory is used when from is null. Either way no parent id is
                    // given, so the new comment is top-level.
                    if (from == null) {
                        fragment = CommentFragment.newInstance(entity_guid);
                    } else {
                        fragment = CommentFragment.newInstance(entity_guid, from);
                    }
                    ((BaseActivity) getContext()).startFragment(fragment, fragment.getClass().getName());
                } else {
                    VerifyLoginUtil.initVerify(getContext(), "评论时");
                }
            }
        });
        return root;
    }

    void initView() {
        back.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_back));
        title.setText("评论");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.comment_toolbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity_guid = getArguments().getInt("entity_guid");
            from = getArguments().getString("from");
        }
    }

    @Override
    public void loadMore() {
        // Example: after a first page of 10 comments, offset becomes 10, so the next call asks for
        // limit=10 and offset=10. orderby is always mixed.
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("limit", limit + "");
        params.put("offset", offset + "");
        params.put("orderby", "mixed");
        Api.createRX(CommentService.class).getCommentList(entity_guid, params).subscribe(new BaseSubscriber<ResultList<Comment>>() {
            @Override
            public void onError(Throwable e) {
                // A failure on the first page shows the empty-comment panel with the add button
                // hidden. Failures on later pages go to the base subscriber's handling.
                if (offset == 0) {
                    swipeRefreshLayout.setVisibility(View.INVISIBLE);
                    mNoContentLinear.setVisibility(View.VISIBLE);
                    mNoContentImg.setImageResource(R.drawable.empty_comment);
                    mNoContentText.setVisibility(View.VISIBLE);
                    mNoContentText.setText("这里还没有评论~");
                    mAddContent.setVisibility(View.GONE);
                } else {
                    super.onError(e);
                }
                // Called on both error branches so RecyclerViewUtil can allow another load.
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                // Marks the end of the data so scrolling stops asking for further pages.
                recyclerViewUtil.setNoMoreData();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(ResultList<Comment> comments) {
                super.onNext(comments);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.INVISIBLE);
                // The first page replaces any rows left in the list.
                if (offset == 0) {
                    list.clear();
                }  //swipe refresh
                list.addAll(comments.getResultData());
                mAdapter.notifyDataSetChanged();
                // offset follows the list size rather than adding limit. A short page of 7 after
                // 10 comments therefore sets offset to 17.
                offset = list.size();
                recyclerViewUtil.onLoadFinished();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    void refresh() {
        limit = 10;
        offset = 0;
        // The adapter's position fields are reset along with the paging state before reloading.
        mAdapter.selectedPosition = -2;
        mAdapter.latestPosition = -1;
        list.clear();
        // RecyclerViewUtil is reset before the first-page request goes out.
        recyclerViewUtil.reset();
        loadMore();
    }

    @Subscribe
    public void onEventRefresh(IndexValue value) {
        refresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }
}
