/*
 * Adds the back-button click binding to the bindings it inherits from
 * ViewPagerListFragment_ViewBinding for CategoryFragment. Its unbind removes that listener before
 * releasing the parent's bindings.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CategoryFragment_ViewBinding extends ViewPagerListFragment_ViewBinding {
  private CategoryFragment target;

  private View backView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    // The parent bindings are made first, so the inherited fields are set before this class
    // attaches its own listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    // The parent's unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
