/*
 * Connects ColumnAudioDetailFragment's bound fields and click methods to the inflated layout;
 * ButterKnife.bind(this, mView) in that fragment runs this constructor. The constructor finds each
 * view by id and stores it in the fragment. It also attaches debounced click listeners to
 * toBuyText, share and back. unbind undoes all of this. Every lookup is required, so a missing id
 * or a view of the wrong type throws an exception that names the field.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ColumnAudioDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null value is also the check that stops a second unbind.
   */
  private ColumnAudioDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View toBuyView;

  private View shareView;

  private View backView;

  @UiThread
  public ColumnAudioDetailFragment_ViewBinding(final ColumnAudioDetailFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // toBuyText is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.toBuyText, "field 'mToBuyText' and method 'toAudioPlay'");
    target.mToBuyText = Utils.castView(view, R.id.toBuyText, "field 'mToBuyText'", TextView.class);
    toBuyView = view;
    // Debouncing ignores a rapid second tap, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAudioPlay();
      }
    });
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // back has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references in the fragment so it holds no views of the released layout.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mToBuyText = null;
    target.mCommentLayout = null;
    target.mShare = null;

    // The listeners capture the fragment, so removing them drops the views' references to it.
    toBuyView.setOnClickListener(null);
    toBuyView = null;

    shareView.setOnClickListener(null);
    shareView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
