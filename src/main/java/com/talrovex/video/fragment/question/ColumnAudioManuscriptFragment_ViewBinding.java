/*
 * Connects ColumnAudioManuscriptFragment's bound fields and click methods to its layout;
 * ButterKnife.bind returns this object as the Unbinder that the fragment releases in
 * onDestroyView. The constructor finds each view by id and stores it in the fragment. It also
 * attaches debounced click listeners for comment_layout, toBuyText, share and back. unbind clears
 * the fields and listeners again. Every lookup is required and throws, naming the field, if the id
 * is missing or the view has the wrong type.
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

public class ColumnAudioManuscriptFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null value is the guard against a second unbind.
   */
  private ColumnAudioManuscriptFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View commentView;

  private View buyView;

  private View shareView;

  private View backView;

  @UiThread
  public ColumnAudioManuscriptFragment_ViewBinding(final ColumnAudioManuscriptFragment target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // comment_layout is both the mCommentLayout field and the writeComment click target, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout' and method 'writeComment'");
    target.mCommentLayout = Utils.castView(view, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    commentView = view;
    // Debouncing ignores a rapid repeated tap, so one double tap opens a single comment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.toBuyText, "field 'mToBuyText' and method 'buy'");
    target.mToBuyText = Utils.castView(view, R.id.toBuyText, "field 'mToBuyText'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // The share icon is stored as mRightImg and also triggers share.
    view = Utils.findRequiredView(source, R.id.share, "field 'mRightImg' and method 'share'");
    target.mRightImg = Utils.castView(view, R.id.share, "field 'mRightImg'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The swipe layout is only a field; it has no click binding.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // back binds a method only, with no field.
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
    ColumnAudioManuscriptFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field in the fragment so no reference to the released layout remains.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCommentLayout = null;
    target.mToBuyText = null;
    target.mRightImg = null;
    target.mSwipeRefresh = null;

    // Each listener captures the fragment; removing them lets the views drop that reference.
    commentView.setOnClickListener(null);
    commentView = null;

    buyView.setOnClickListener(null);
    buyView = null;

    shareView.setOnClickListener(null);
    shareView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
