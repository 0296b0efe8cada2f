/*
 * Shows a full-screen dialog listing one video's comments, fetched ten at a time from the comment
 * service, with pull-to-refresh, scroll-driven loading of further pages, and buttons to close it
 * or write a comment. onCreateView reads the video id from the arguments, registers for event-bus
 * events, builds the list and its RecyclerViewUtil, and sends the first request. Later requests
 * come from refresh, loadMore or reloadCommentList. All of these share the offset field: at 0 the
 * next response replaces the adapter's data, and at any other value it is appended. Event-bus
 * handlers can also open a reply dialog or dismiss the dialog.
 */
package com.talrovex.video.video.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.adapter.NewCommentListAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoCommentListFragment extends DialogFragment implements View.OnClickListener, View.OnKeyListener, LoadFunction {
  /**
   * Inflated in onCreateView; it is the view handed to CommentUtil when a comment or reply dialog
   * is opened.
   */
  View           rootView;
  @BindView(R.id.rv_comments)
  RecyclerView           mRecyclerview;
  @BindView(R.id.swipe)
  SwipeRefreshLayout     mSwipeRefreshLayout;
  RecyclerViewUtil       recyclerViewUtil;
  NewCommentListAdapter adapter;
  Context          context;

  /**
   * Read from the "guid" argument; used as the request path id, as the adapter's article id and as
   * the target of new comments.
   */
  int    videoGuid;
  NewComment newComment;
  /**
   * Number of comments received so far, sent as the next request's offset; refresh and
   * reloadCommentList reset it to 0.
   */
  int    offset             = 0;

  /**
   * onCreateView reads getArguments().getInt("guid"), so the fragment must be created through this
   * factory to have its video id.
   */
  public static VideoCommentListFragment newInstance(int id) {
    Bundle bundle = new Bundle();
    bundle.putInt("guid", id);
    VideoCommentListFragment fragment = new VideoCommentListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick(R.id.iv_close)
  void close() {
    dismiss();
  }

  @Subscribe
  public void createComment(NotificationMessage notificationMessage) {
    // Other targets are ignored; for this target the payload is cast to Comment, so such messages
    // must carry a Comment.
    if (NotificationMessage.CREATE_COMMENT_TYPE.equals(notificationMessage.getTarget())) {
      String type = notificationMessage.getType();

      Comment commentWithReplyId = (Comment)notificationMessage.getPayload();
      int replyId = commentWithReplyId.getComment_id();
      String replyCommentId = String.valueOf(replyId);
      String replyUserName = commentWithReplyId.getUser().getUsername();
      // Opens a reply dialog carrying the replied comment's id and its author's username, and
      // passes the message's type through unchanged.
      CommentUtil.showCommentDialogWithIds(rootView, type,
              replyCommentId, replyUserName,
              CreateCommentDialogFragement.fmAudiosType, new HashMap<String, String>());
    }
  }

  @Subscribe
  public void dismissThis(NamedText mNamedText) {
    if ("video_comment_to_author".equals(mNamedText.getUrl())) {
      dismiss();
    }
  }

  /**
   * Requests one page of at most 10 comments starting at offset, in "mixed" order; the subscriber
   * below stores the result and updates the list.
   */
  void getData() {
    Map<String, String> queryMap = new HashMap<>(3);
    queryMap.put("limit", "10");
    queryMap.put("offset", offset + "");
    queryMap.put("orderby", "mixed");
    Api.createV2RX(CommentService.class).getNewCommentList(videoGuid, queryMap)
            .subscribe(new BaseSubscriber<Result<NewComment>>() {
              @Override
              public void onLoadAll() {
                super.onLoadAll();
                recyclerViewUtil.setNoMoreData();
                // The adapter is attached on the first response and only notified after that.
                if (mRecyclerview.getAdapter() == null) {
                  mRecyclerview.setAdapter(adapter);
                } else {
                  adapter.notifyDataSetChanged();
                }
              }

              @Override
              public void onNext(Result<NewComment> newCommentsResult) {
                super.onNext(newCommentsResult);
                newComment = newCommentsResult.getResultData();

                // offset 0 means a first load or a refresh, so the list is replaced; any other
                // value means a further page, which is appended.
                if (offset == 0) {
                  adapter.setNewComment(newComment);
                } else {
                  adapter.appendComments(newComment);
                }

                recyclerViewUtil.onLoadFinished();

                if (mRecyclerview.getAdapter() == null) {
                  mRecyclerview.setAdapter(adapter);
                } else {
                  adapter.notifyDataSetChanged();
                }
                // Example with a total of 25: pages of 10, 10 and 5 ids move offset to 10, 20 and
                // 25, and only the third equals the total, so onLoadAll marks that no more data
                // exists.
                offset += newComment.getCommentIds().size();
                if (offset == newCommentsResult.getTotal()) {
                  onLoadAll();
                }
              }
            });
  }

  @Override
  public void onClick(View v) {
    // No view id is matched, so every click reaching this listener dismisses the dialog.
    switch (v.getId()) {
      default:
        dismiss();
        break;
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    context = getActivity();
    EventBusUtil.register(this);
    videoGuid = getArguments().getInt("guid");
    // The view is inflated without a parent and bound by ButterKnife before any bound field is
    // used.
    rootView = LayoutInflater.from(getActivity()).inflate(R.layout.video_recycler_view, null);
    ButterKnife.bind(this, rootView);
    rootView.setOnClickListener(this);
    rootView.setOnKeyListener(this);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    recyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerview, this);
    adapter = new NewCommentListAdapter(context, "视频评论列表");
    adapter.setEmptyLayoutId(R.layout.video_header_comment);
    adapter.setArticleId(videoGuid + "");
    adapter.setRecyclerViewUtil(recyclerViewUtil);
    mSwipeRefreshLayout.setRefreshing(true);
    getData();

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting offset makes the response replace the list instead of appending to it.
        offset = 0;
        getData();
      }
    });
    // Both touches and scrolling ask RecyclerViewUtil whether another page is needed; returning
    // false leaves the touch to the RecyclerView.
    mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        recyclerViewUtil.loadMoreIfNeeded();
        return false;
      }
    });
    mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerViewUtil.loadMoreIfNeeded();
      }
    });

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Unregistering here stops bus events from reaching the fragment once its views are gone.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Back dismisses the dialog and returns true to consume the key; other keys return false and
    // are passed on.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.dismiss();
      return true;
    }
    return false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Set in onStart, once the dialog's window exists: transparent background and a size that
    // fills the screen.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(layoutParams);
    }
  }

  @Subscribe
  public void reloadCommentList(IndexValue indexValue) {
    int index = indexValue.getIndex();
    // Only these three index values reload the list from the start; any other value is ignored.
    if (index == 0 || index == 8 || index == 9) {
      offset = 0;
      getData();
    }
  }

  @OnClick(R.id.iv_write_comment)
  public void writeComment() {
    // Opens the dialog for a new comment on this video, passing its id as a string.
    CommentUtil.showCommentDialog(rootView, videoGuid + "",
            CreateCommentDialogFragement.videoType, new HashMap<String, String>());
  }

  /**
   * RecyclerViewUtil was given this fragment as its LoadFunction, and it calls this method to
   * fetch the page at the current offset.
   */
  @Override
  public void loadMore() {
    getData();
  }
}
