/*
 * Shows a paged list of comments for one entity and lets the user post a comment or reply.
 * onCreate reads entity_guid and from from the arguments, then onChildCreateView binds the views,
 * registers for bus events, builds the adapter and RecyclerViewUtil, and calls refresh. refresh
 * sets offset to 0 and calls loadMore, which asks the server for limit comments starting at
 * offset. The first page replaces the adapter's data, later pages are appended, and offset moves
 * forward by the number of ids received. The same lastCommentMap instance goes to both comment
 * dialogs, so whatever they keep in it lasts for the life of the fragment.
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
import com.talrovex.video.adapter.NewCommentListAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoadFunction so RecyclerViewUtil, which gets this fragment at construction, can call
 * back into loadMore.
 */
public class NewCommentListFragment extends BaseFragment implements LoadFunction {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.no_content_lin)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.no_content_text)
    TextView mNoContentText;
    @BindView(R.id.no_content_add)
    TextView mAddContent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView listview;

    /**
     * Id of the entity whose comments are listed; it stays 0 when the fragment has no arguments.
     */
    int entity_guid;
    List<Comment> list = new ArrayList<>();
    NewCommentListAdapter mAdapter;
    View view;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of comment ids received since the last refresh, used as the start of the next page
     * request.
     */
    private int offset = 0;
    /**
     * Page size sent with each request; refresh puts it back to 10.
     */
    private int limit = 10;
    /**
     * Passed to both showCommentDialog and showCommentDialogWithIds, so a new comment and a reply
     * share one map.
     */
    private Map<String,String> lastCommentMap = new HashMap<>();
    NewComment newComment;
    /**
     * Stays null when the fragment was built with the one-argument newInstance; it is passed to
     * the adapter and to both comment dialogs.
     */
    String from;
    RecyclerViewUtil recyclerViewUtil;

    public static NewCommentListFragment newInstance(int entity_guid) {
        NewCommentListFragment fragment = new NewCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entity_guid", entity_guid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewCommentListFragment newInstance(int entity_guid, String from) {
        NewCommentListFragment fragment = new NewCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entity_guid", entity_guid);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both this method and notifyDataChange receive every NotificationMessage; this one filters on
     * the target, and the payload must then be a Comment, whose id and username become the parent
     * of the reply.
     */
    @Subscribe
    public void createComment(NotificationMessage notificationMessage) {
        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(notificationMessage.getTarget())) {
            Comment comment = (Comment) notificationMessage.getPayload();
            String parentId = String.valueOf(comment.getComment_id());
            String parentName = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(view, String.valueOf(entity_guid), parentId, parentName, from, lastCommentMap);
        }
    }

    /**
     * The right-hand image becomes the button that opens the new-comment dialog wired up in
     * onChildCreateView.
     */
    void initView() {
        back.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_left_icon));
        title.setText("评论");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.create_comment);
    }

    /**
     * Each call asks for one page of limit comments at the current offset, ordered "mixed".
     */
    @Override
    public void loadMore() {
        Map<String, String> map = new HashMap<>(3);
        map.put("limit", limit + "");
        map.put("offset", offset + "");
        map.put("orderby", "mixed");
        Api.createV2RX(CommentService.class)
                .getNewCommentList(entity_guid, map)
                .subscribe(new BaseSubscriber<Result<NewComment>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Calls the same finish method as the success path, so a failed request
                        // ends the load as well.
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Result<NewComment> newResult) {
                        super.onNext(newResult);
                        newComment = newResult.getResultData();
                        // Example: offset 0 and 10 ids replace the data and make offset 10; next,
                        // 4 ids are appended and offset becomes 14; next, 0 ids with offset 14
                        // goes to onLoadAll.
                        if (newComment.getCommentIds().size() > 0) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            mNoContentLinear.setVisibility(View.INVISIBLE);
                            if (offset == 0) {
                                mAdapter.setNewComment(newComment);
                            } else {
                                mAdapter.appendComments(newComment);
                            }
                            mAdapter.notifyDataSetChanged();
                            recyclerViewUtil.onLoadFinished();
                            swipeRefreshLayout.setRefreshing(false);
                            // Advancing by the ids actually received, not by limit, keeps a short
                            // page from skipping comments.
                            offset = offset + newComment.getCommentIds().size();
                        } else {
                            // Zero ids on the first page means the entity has no comments, so the
                            // empty panel replaces the list.
                            if (offset == 0) {
                                //没有评论
                                setNoContent();
                                recyclerViewUtil.onLoadFinished();
                            } else {
                                onLoadAll();
                            }
                        }
                    }
                });
    }

    @Subscribe
    public void notifyDataChange(NotificationMessage notificationMessage) {
        // Unlike createComment this checks the message type, not the target.
        if (NotificationMessage.NOTIFY_TYPE.equals(notificationMessage.getType())) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_comment_list, null);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        initView();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        // Must be created before refresh below, because refresh calls reset on it; the adapter
        // must exist too, since onNext writes into it.
        recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout, listview, this);
        mAdapter = new NewCommentListAdapter(getContext(), from);
        mAdapter.setRecyclerViewUtil(recyclerViewUtil);
        listview.setAdapter(mAdapter);
        // With no item animator, the full redraws from notifyDataSetChanged happen without change
        // animations.
        listview.setItemAnimator(null);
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
                // Every scroll event hands the decision to load the next page to RecyclerViewUtil.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty user key counts as logged in; otherwise login verification starts
                // instead of the dialog.
                if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    CommentUtil.showCommentDialog(view, String.valueOf(entity_guid), from, lastCommentMap);
                } else {
                    VerifyLoginUtil.initVerify(getContext(), "评论时");
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments entity_guid stays 0 and from stays null.
            entity_guid = getArguments().getInt("entity_guid");
            from = getArguments().getString("from");
        }
    }

    /**
     * Any IndexValue posted on the bus reloads the list from the first page.
     */
    @Subscribe
    public void onEventRefresh(IndexValue indexValue) {
        refresh();
    }

    /**
     * Resetting offset to 0 makes the next onNext replace the adapter's data rather than append to
     * it.
     */
    void refresh() {
        limit = 10;
        offset = 0;
        recyclerViewUtil.reset();
        loadMore();
    }


    /**
     * Hides the list and shows the empty panel with its image and text, but hides the add button.
     */
    public void setNoContent() {
        //无内容时显示
        swipeRefreshLayout.setVisibility(View.INVISIBLE);
        mNoContentLinear.setVisibility(View.VISIBLE);
        mNoContentImg.setImageResource(R.drawable.no_content);
        mNoContentText.setVisibility(View.VISIBLE);
        mNoContentText.setText("这里还没有评论~");
        mAddContent.setVisibility(View.GONE);
    }

}
