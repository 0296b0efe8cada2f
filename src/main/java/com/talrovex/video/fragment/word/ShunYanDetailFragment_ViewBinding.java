/*
 * Connects a ShunYanDetailFragment to its inflated layout. The constructor looks up eight required
 * views by id and writes them into the fragment's fields. It then finds six clickable views and
 * gives each a debouncing click listener that forwards to one of the fragment's handler methods.
 * The clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the fragment fields, removes every listener and drops the target;
 * a second call throws IllegalStateException.
 */
package com.talrovex.video.fragment.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShunYanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null here to detect a
   * repeated call.
   */
  private ShunYanDetailFragment target;

  /**
   * Each of the six View fields holds a click target found in the constructor, only so unbind can
   * remove its listener; none of them is written into the fragment.
   */
  private View backView;

  private View shareView;

  private View collectView;

  private View toCommentView;

  private View commentView;

  private View upvotedView;

  @UiThread
  public ShunYanDetailFragment_ViewBinding(final ShunYanDetailFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup below; only the per-view fields keep each result.
    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another class; the quoted string names the field in that failure message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mUpvote = Utils.findRequiredViewAsType(source, R.id.upvote, "field 'mUpvote'", ImageView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", ImageView.class);
    target.mNumOfCollect = Utils.findRequiredViewAsType(source, R.id.number_of_collect, "field 'mNumOfCollect'", TextView.class);
    target.mNumOfUpvote = Utils.findRequiredViewAsType(source, R.id.number_of_upvote, "field 'mNumOfUpvote'", TextView.class);
    target.mNumOfComment = Utils.findRequiredViewAsType(source, R.id.number_of_comment, "field 'mNumOfComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener suppresses a rapid repeat click before handing the click to
    // target.back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_to_comment, "method 'clickToComment'");
    toCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickToComment();
      }
    });
    // The click target is the surrounding upvote_layout, not the upvote image bound above, so a
    // tap anywhere in that layout triggers clickUpvoted.
    view = Utils.findRequiredView(source, R.id.upvote_layout, "method 'clickUpvoted'");
    upvotedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickUpvoted();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'clickComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'clickCollect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShunYanDetailFragment target = this.target;
    // The first unbind nulls target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be released while the fragment
    // object itself lives on.
    target.mTitle = null;
    target.mSwipe = null;
    target.mRecyclerView = null;
    target.mUpvote = null;
    target.mCollect = null;
    target.mNumOfCollect = null;
    target.mNumOfUpvote = null;
    target.mNumOfComment = null;

    // Each anonymous listener captures the fragment, so removing it drops that reference as well.
    backView.setOnClickListener(null);
    backView = null;
    toCommentView.setOnClickListener(null);
    toCommentView = null;
    upvotedView.setOnClickListener(null);
    upvotedView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
