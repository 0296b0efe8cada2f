/*
 * Connects DataFragment's view fields to views found by id in the inflated layout. It attaches
 * debounced click listeners that forward to back() and askForHelp(), and keeps both clickable
 * views so unbind can remove those listeners. After unbind the fields, listeners and stored views
 * are all cleared, and a second unbind throws.
 */
package com.talrovex.video.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  /**
   * Kept only so unbind can detach the listener set on the back view.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the listener set on the right-hand image.
   */
  private View rightImageView;

  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // Looked up once, then cast, stored and given a listener, so the field and the click handler
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters out repeated clicks that arrive close together before
    // doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       target.back();}
    });
    // Bound the same way as the back view, with clicks forwarded to askForHelp.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'mRightImage' and method 'askForHelp'");
    target.mRightImage = Utils.castView(view, R.id.right_image, "field 'mRightImage'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       target.askForHelp();}
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // target doubles as the bound flag, so a second call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.mRightImage = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The anonymous listeners hold the fragment, so removing them breaks the link from these views
    // back to it.
    backView.setOnClickListener(null);
    backView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}
