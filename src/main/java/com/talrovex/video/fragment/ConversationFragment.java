/*
 * Shows one conversation thread of comments, fetched in a single request by comment id, in a list
 * with a close button. The factory stores the comment id and a comment list as arguments, and
 * onCreate reads them. onChildCreateView builds the list, shows the refresh spinner and calls
 * initData, whose response replaces mData and is handed to the adapter. Because the whole thread
 * arrives at once, loadMore ends paging immediately, and pull-to-refresh only stops the spinner.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.ConversationAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment implements View.OnClickListener, LoadFunction {
    @BindView(R.id.back) ImageView leftImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.right_image) ImageView close;
    @BindView(R.id.listview) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    List<Comment> mData = new ArrayList<>();
    ConversationAdapter adapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    int comment_id;

    /**
     * list must be an ArrayList at run time, or the cast throws ClassCastException. Its elements
     * are stored in the Bundle as Parcelables.
     */
    public static ConversationFragment newInstance(int commentId, List<Comment> list) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putInt("comment_id", commentId);
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_conversation, null);
        ButterKnife.bind(this, view);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(this);
        leftImage.setVisibility(View.GONE);
        close.setVisibility(View.VISIBLE);
        title.setText("对话");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        // The spinner is shown before the request in initData and is turned off in its onNext.
        mSwipeRefreshLayout.setRefreshing(true);
        adapter = new ConversationAdapter();
        adapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(adapter);
        // Relies on onCreate having already set comment_id from the arguments.
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });

        // Touches also check whether to load more. Returning false leaves the touch to the
        // RecyclerView's own handling.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        return view;
    }

    public void initData() {
        Api.createRX(CommentService.class)
                .getConversation(comment_id).subscribe(new BaseSubscriber<ResultList<Comment>>() {
            @Override
            public void onLoadAll() {
                super.onLoadAll();
                // In the all-loaded case, paging is marked finished.
                mRecyclerViewUtil.setNoMoreData();
            }

            @Override
            public void onNext(ResultList<Comment> comments) {
                super.onNext(comments);
                // The server result replaces mData entirely, including any list that came through
                // the arguments.
                mData = comments.getResultData();
                adapter.setComments(mData);
                mRecyclerViewUtil.onLoadFinished();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMore() {
        // The whole thread comes from initData in one request, so a load-more call just closes
        // loading and marks that there is no further data.
        mRecyclerViewUtil.onLoadFinished();
        mRecyclerViewUtil.setNoMoreData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_image:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A missing comment_id reads as 0.
            comment_id = bundle.getInt("comment_id");
            mData = bundle.getParcelableArrayList("list");
        }
    }
}
