/*
 * Looks up the four views of one category tile (image, title, corner badge and update dot) and
 * stores them in the holder's fields; unbind sets them back to null. Every lookup is required, so
 * a tile layout lacking one of these ids fails when the holder is built, and unbind may run only
 * once per binding.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class AllCategoryItemAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
  private AllCategoryItemAdapter.CategoryItemViewHolder target;

  @UiThread
  public AllCategoryItemAdapter$CategoryItemViewHolder_ViewBinding(
      AllCategoryItemAdapter.CategoryItemViewHolder target, View source) {
    this.target = target;

    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryText'", TextView.class);
    target.slug = Utils.findRequiredViewAsType(source, R.id.slug, "field 'slug'", ImageView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryItemAdapter.CategoryItemViewHolder target = this.target;
    // Clearing target on the first call makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImage = null;
    target.categoryText = null;
    target.slug = null;
    target.redDot = null;
  }
}
