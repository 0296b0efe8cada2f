/*
 * Binds NewestArticleFragment's five view fields, routes clicks on the back view to back(), and
 * undoes both on unbind. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.talrovex.video.fragment.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewestArticleFragment_ViewBinding implements Unbinder {
  private NewestArticleFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the back view, which has no field
   * in the fragment.
   */
  private View backView;

  @UiThread
  public NewestArticleFragment_ViewBinding(final NewestArticleFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.no_content_linear, "field 'mNoContentLinear'", LinearLayout.class);
    target.mAddContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'mAddContent'", TextView.class);
    // The back view is required even without a field, because the click binding needs it; the
    // message names the method it serves.
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so back() is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestArticleFragment target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mNoContentLinear = null;
    target.mAddContent = null;

    // Removing the listener stops a later click from calling back() on a fragment whose view
    // fields have been cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
