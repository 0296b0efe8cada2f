/*
 * Shows the speakers of a finished chat room as a pull-to-refresh list. newInstance puts the room
 * id in the arguments and onCreate reads it back. onChildCreateView then wires the views, the
 * adapter and RecyclerViewUtil before the first loadData. loadData fetches the room's speakers
 * into the shared mList, which the adapter holds by reference. onSuccess is a second entry point
 * that either marks the end of data or appends a page and advances offset. Scrolls and touches ask
 * RecyclerViewUtil whether to load more, which leads to loadMore and another loadData.
 */
package com.talrovex.video.chat.fragment;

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

import com.talrovex.video.R;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.chat.adapter.ChatEndAdapter;
import com.talrovex.video.chat.network.ChatService;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.websocket.ChatUser;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatEndFragment extends BaseFragment implements OperatorView, LoadFunction {
    /**
     * Null when the fragment was created without arguments; loadData then sends no request.
     */
    String roomId;
    @BindView(R.id.timeline_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.timeline_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview_no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.recyclerview_no_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.recyclerview_no_content_text)
    TextView mNoContentText;
    @BindView(R.id.recyclerview_add_content_text)
    TextView mAddContentText;

    /**
     * Counts the users added through onSuccess. While it is 0, the next result replaces mList
     * instead of extending it. Only refresh and onSuccess change it.
     */
    private int offset = 0;
    private RecyclerViewUtil mRecyclerViewUtil;
    private ChatEndAdapter mAdapter;
    /**
     * The one list handed to the adapter. It is cleared and refilled in place, so the adapter's
     * reference stays current.
     */
    private final List<ChatUser> mList = new ArrayList<>();

    public static ChatEndFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        ChatEndFragment fragment = new ChatEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_end_authors, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.back).setOnClickListener(this::onBackClick);
        ((TextView) view.findViewById(R.id.title)).setText("讨论结束");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new ChatEndAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // Shows the refresh spinner for the first load started below.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        // Touching also checks whether more rows are needed. Returning false lets the RecyclerView
        // still receive the event and scroll.
        mRecyclerView.setOnTouchListener((v, motionEvent) -> onRecyclerTouch(v, motionEvent));
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        loadData();
        return view;
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        mRecyclerViewUtil.loadMoreIfNeeded();
        return false;
    }

    private void refresh() {
        // Resetting offset first makes the next result clear mList, and reset clears
        // RecyclerViewUtil's own state before the reload.
        offset = 0;
        mRecyclerViewUtil.reset();
        loadData();
    }

    @Override
    public void initView() {

    }

    public void loadData() {
        if (roomId != null) {
            Map<String, String> options = new HashMap<>();
            // Asks the server to include the avatar and following status, which the adapter uses
            // for each row's image and focus icon. Only the room id and these fields are sent,
            // with no offset.
            options.put("fields", "avatar;is_current_user_following");
            Api.createRX(ChatService.class).
                    getAllSpeakers(roomId, options).
                    subscribe(new BaseSubscriber<ResultList<ChatUser>>() {
                        @Override
                        public void onNext(ResultList<ChatUser> chatUserResultList) {
                            super.onNext(chatUserResultList);
                            if (offset == 0) {
                                mList.clear();
                            }
                            List<ChatUser> listNew = chatUserResultList.resultData;
                            // On an empty page the list is hidden and the empty-state panel is
                            // shown. Its image stays invisible but keeps its space, and the
                            // add-content text is removed.
                            if (listNew.size() == 0) {
                                mRecyclerView.setVisibility(View.GONE);
                                mNoContentLinear.setVisibility(View.VISIBLE);
                                mNoContentImg.setVisibility(View.INVISIBLE);
                                mNoContentText.setText("暂无作者");
                                mAddContentText.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mNoContentLinear.setVisibility(View.GONE);
                            }
                            // setUsers comes after addAll and before notifyDataSetChanged, so the
                            // adapter redraws with the new count, including the footer row.
                            mList.addAll(listNew);
                            mAdapter.setUsers(mList);
                            mRecyclerViewUtil.onLoadFinished();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
        }
    }

    @Override
    public void onSuccess(Object o) {
        // "none" marks the end of data. The empty panel appears only when nothing was loaded
        // before, and the util is told there is no more data.
        if ("none".equals(o)) {
            if (mList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNoContentLinear.setVisibility(View.VISIBLE);
                mNoContentImg.setVisibility(View.INVISIBLE);
                mNoContentText.setText("暂无作者");
                mAddContentText.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoContentLinear.setVisibility(View.GONE);
            }
            mRecyclerViewUtil.onLoadFinished();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();
        } else {
            if (offset == 0) {
                mList.clear();
            }
            mNoContentLinear.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Any other value is cast to a page of users. Example: with offset 0, a page of 10
            // clears mList, stores 10 and sets offset to 10; a following page of 10 brings both to
            // 20.
            List<ChatUser> list = (List<ChatUser>) o;
            offset += list.size();
            mList.addAll(list);
            mAdapter.setUsers(mList);
            mRecyclerViewUtil.onLoadFinished();
        }

    }
}
