/*
 * Wires the comment-list fragment's views for ButterKnife: it looks up the list and the refresh
 * layout into the fragment's fields and routes taps on the close and write buttons to close() and
 * writeComment(). unbind reverses all of this and can succeed only once.
 */
package com.talrovex.video.video.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class VideoCommentListFragment_ViewBinding implements Unbinder {
  private VideoCommentListFragment target;

  private View closeView;

  private View writeCommentView;

  @UiThread
  public VideoCommentListFragment_ViewBinding(VideoCommentListFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source; the message names the field it
    // was meant for.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRecyclerview'",
            RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'",
            SwipeRefreshLayout.class);
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    // ButterKnife's debouncing listener filters rapid repeat taps before calling the fragment
    // method.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    writeCommentView = Utils.findRequiredView(source, R.id.iv_write_comment, "method 'writeComment'");
    writeCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentListFragment target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views bound above.
    target.mRecyclerview = null;
    target.mSwipeRefreshLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
  }
}
