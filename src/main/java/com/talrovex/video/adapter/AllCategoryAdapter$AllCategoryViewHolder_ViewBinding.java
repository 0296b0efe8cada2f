/*
 * Binds the section holder of the all-categories list: its heading text and its nested grid are
 * looked up by id when the holder is built and nulled on unbind. Missing ids fail at construction,
 * and a second unbind throws because the target reference is cleared on the first.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class AllCategoryAdapter$AllCategoryViewHolder_ViewBinding implements Unbinder {
  private AllCategoryAdapter.AllCategoryViewHolder target;

  @UiThread
  public AllCategoryAdapter$AllCategoryViewHolder_ViewBinding(
      AllCategoryAdapter.AllCategoryViewHolder target, View source) {
    this.target = target;

    target.categoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryAdapter.AllCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryType = null;
    target.recyclerView = null;
  }
}
