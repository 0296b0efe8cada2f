/*
 * Binds the title bar, swipe layout, list, placeholder and add button of the atlas-and-video
 * fragment, and wires the back view to back() through a debouncing listener. The back view has no
 * field; it is kept here only so unbind can detach its listener. A second unbind throws.
 */
package com.talrovex.video.fragment.mine.author;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AuthorAtlasAndVideoFragment_ViewBinding implements Unbinder {
  private AuthorAtlasAndVideoFragment target;

  /**
   * Needed by unbind, since the fragment has no field for this view.
   */
  private View backView;

  @UiThread
  public AuthorAtlasAndVideoFragment_ViewBinding(final AuthorAtlasAndVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.noContentLinear = Utils.findRequiredViewAsType(source, R.id.id_no_content_linear, "field 'noContentLinear'", LinearLayout.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.id_add_content, "field 'addContent'", TextView.class);
    // The back view is bound only for its click, so no field is assigned.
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
    AuthorAtlasAndVideoFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.noContentLinear = null;
    target.addContent = null;

    // Detaches the listener so the view stops referencing the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
